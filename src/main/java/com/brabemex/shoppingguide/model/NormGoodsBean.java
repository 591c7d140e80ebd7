package com.brabemex.shoppingguide.model;

/**
 * One goods item as the server lists it. invalid is 1 for goods that are no longer on sale.
 */
public class NormGoodsBean {

    private String id;
    private String title;
    private String d_title;
    private double price;
    private double original_price;
    private double coupon_value;
    private String pic;
    private int sales_num;
    private int invalid;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getD_title() {
        return d_title;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public double getCoupon_value() {
        return coupon_value;
    }

    public String getPic() {
        return pic;
    }

    public int getSales_num() {
        return sales_num;
    }

    public int getInvalid() {
        return invalid;
    }
}
