package com.brabemex.shoppingguide.model;

/**
 * One goods item as the server lists it. invalid is 1 for goods that are no longer on sale.
 */
public class NormGoodsBean {

    private String id;
    private String title;
    private double price;
    private String pic;
    private int invalid;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public String getPic() {
        return pic;
    }

    public int getInvalid() {
        return invalid;
    }
}
