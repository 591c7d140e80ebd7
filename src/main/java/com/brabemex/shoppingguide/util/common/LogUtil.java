/*
 * Writes messages to the Android log under the single tag "shoppingguide"; debug and d make the
 * same debug-level call, and e logs at error level.
 */
package com.brabemex.shoppingguide.util.common;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "shoppingguide";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
