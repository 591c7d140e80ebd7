package com.brabemex.shoppingguide.page.search;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1151105.R;

/**
 * Plain search screen: its title shows the keyword passed as extra "keyword".
 */
public class SearchActivity extends Activity {

    public static final String EXTRA_KEYWORD = "keyword";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ((TextView) findViewById(R.id.tv_search_title)).setText(getIntent().getStringExtra(EXTRA_KEYWORD));
    }
}
