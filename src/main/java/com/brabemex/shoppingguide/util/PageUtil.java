package com.brabemex.shoppingguide.util;

import android.content.Context;

import com.brabemex.shoppingguide.net.Api;

import java.net.URLEncoder;

public class PageUtil {

    /**
     * Reports a view of the page shown to the server, which counts views per page name.
     */
    public static void onPageVisible(Context context, String page) {
        try {
            Api.post(context, "stat?page=" + URLEncoder.encode(String.valueOf(page), "UTF-8"), Object.class, null);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
