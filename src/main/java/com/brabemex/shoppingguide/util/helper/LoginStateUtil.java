package com.brabemex.shoppingguide.util.helper;

import android.content.Context;
import android.text.TextUtils;

/**
 * Sign-in state: the user name UserLoginActivity stores in SharedPreferences "user" / "user_name".
 */
public class LoginStateUtil {

    public static boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(getUserName(context));
    }

    /**
     * The signed-in user's name, "" when nobody is signed in.
     */
    public static String getUserName(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("user_name", "");
    }
}
