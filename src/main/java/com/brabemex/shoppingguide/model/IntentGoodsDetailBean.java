package com.brabemex.shoppingguide.model;

/**
 * What the goods detail screen is opened with: the goods id and where it was opened from.
 */
public class IntentGoodsDetailBean {

    private String id;
    private int fromType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }
}
