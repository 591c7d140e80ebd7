/*
 * Starts GoodsDetailActivity for one goods and passes only the bean's id, as the Intent extra
 * "goods_id". The given activity serves both as the Intent's context and as the caller of
 * startActivity.
 */
package com.brabemex.shoppingguide.util.navigation;

import android.app.Activity;
import android.content.Intent;

import com.brabemex.shoppingguide.model.IntentGoodsDetailBean;
import com.brabemex.shoppingguide.page.detail.GoodsDetailActivity;

/**
 * Opens the goods detail screen.
 */
public class GoodsDetailNavigator {

    public static void openGoodsDetail(Activity activity, IntentGoodsDetailBean bean) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("goods_id", bean.getId());
        activity.startActivity(intent);
    }
}
