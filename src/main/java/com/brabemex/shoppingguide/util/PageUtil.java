package com.brabemex.shoppingguide.util;

import android.content.Context;
import android.net.Uri;

import com.brabemex.shoppingguide.net.Api;

public class PageUtil {

    /**
     * Reports a view of the page shown to the server, which counts views per page name.
     */
    public static void onPageVisible(Context context, String page) {
        Api.post(context, "stat?page=" + Uri.encode(String.valueOf(page)), Object.class, null);
    }
}
