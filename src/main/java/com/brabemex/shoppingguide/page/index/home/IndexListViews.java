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
 * Accessors a list page exposes for its views. getCategoryId is the only member that returns plain
 * data rather than a view or the activity.
 */
public interface IndexListViews {

    Activity getActivity();

    BetterRecyclerView getRecyclerView();

    String getCategoryId();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getHeaderLayout();

    LinearLayout getHeaderTabLayout();

    TextView getHeaderTitleView();

    TextView getHeaderSubtitleView();

    LinearLayout getHeaderBottomLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    GoodsListOrderByView getOrderView();

    Button getErrorReloadButton();

    View getHeaderDivider();
}
