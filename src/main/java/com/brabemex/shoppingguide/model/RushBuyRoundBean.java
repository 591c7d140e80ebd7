/*
 * Gson fills one flash-sale round from ddq/rounds by field name, so round_show and status_text
 * keep the server's spelling; IndexDdqPresenterImpl opens on the round whose status is 1.
 */
package com.brabemex.shoppingguide.model;

import java.io.Serializable;

/**
 * One flash-sale round. status: 0 over, 1 running, 2 coming.
 */
public class RushBuyRoundBean implements Serializable {

    private String round_show;
    private int status;
    private String status_text;

    public String getRound_show() {
        return round_show;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }
}
