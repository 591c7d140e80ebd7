/*
 * Pairs a home category's numeric id with its display name; both are set by the constructor and
 * only read afterwards.
 */
package com.brabemex.shoppingguide.model.db;

/**
 * One home category: its id and name.
 */
public class Today_Classify {

    private int cid;
    private String name;

    public Today_Classify(int cid, String name) {
        this.cid = cid;
        this.name = name;
    }

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
