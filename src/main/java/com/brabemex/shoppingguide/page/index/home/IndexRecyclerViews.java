package com.brabemex.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Accessors a recycler-based page exposes for its views, its swipe layout and its grid manager.
 */
public interface IndexRecyclerViews {

    Activity getActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getRelativeLayout();

    LinearLayout getLinearLayout();

    TextView getFirstTextView();

    TextView getSecondTextView();

    LinearLayout getBottomLayout();

    View getDividerView();

    GridLayoutManager getGridManager();
}
