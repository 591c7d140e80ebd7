/*
 * Accessors for a page built around a RecyclerView: its activity, the recycler and swipe-to-load
 * layouts, the header's parts and divider, and the GridLayoutManager.
 */
package com.brabemex.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface IndexRecyclerViews {

    Activity getActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getHeaderLayout();

    LinearLayout getHeaderTabLayout();

    TextView getHeaderTitleView();

    TextView getHeaderSubtitleView();

    LinearLayout getHeaderBottomLayout();

    View getHeaderDivider();

    GridLayoutManager getLayoutManager();
}
