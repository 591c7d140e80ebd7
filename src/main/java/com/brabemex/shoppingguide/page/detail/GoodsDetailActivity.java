package com.brabemex.shoppingguide.page.detail;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Plain goods detail screen: shows the goods id passed as extra "goods_id".
 */
public class GoodsDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(getIntent().getStringExtra("goods_id"));
        setContentView(textView);
    }
}
