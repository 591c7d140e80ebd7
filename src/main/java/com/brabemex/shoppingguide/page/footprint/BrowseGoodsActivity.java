package com.brabemex.shoppingguide.page.footprint;

import android.app.Activity;
import android.os.Bundle;

import com.dataoke.shoppingguide.app1151105.R;

/**
 * Plain footprint screen (the goods browsed): its title only.
 */
public class BrowseGoodsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_goods);
    }
}
