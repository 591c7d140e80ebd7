package com.brabemex.shoppingguide.util.common;

import android.content.res.Resources;

public class DpUtil {

    /**
     * Converts dp to pixels with the screen's density, rounded to the nearest pixel.
     */
    public static int dp2px(double dp) {
        return (int) Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
