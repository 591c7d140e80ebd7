package com.brabemex.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brabemex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.brabemex.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * Accessors a list page exposes for its views. getKeyword is the only member that returns plain
 * data rather than a view or the activity.
 */
public interface IndexListViews {

    Activity getActivity();

    BetterRecyclerView getRecyclerView();

    String getKeyword();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getFloatLayout();

    LinearLayout getLinearLayout();

    TextView getTitleView();

    TextView getCountView();

    LinearLayout getBottomLayout();

    LinearLayout getFooterLayout();

    LinearLayout getSideLayout();

    GoodsListOrderByView getOrderByView();

    Button getReloadButton();

    View getDividerView();
}
