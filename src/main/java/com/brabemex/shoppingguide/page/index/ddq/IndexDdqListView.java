/*
 * Defines what a goods-list page must expose so that its presenter can work with it. Through these
 * getters the presenter reaches the host activity, the round being shown, the recycler view and
 * its layout manager, and the empty, error, loading and reload views. It also reaches the
 * surrounding coordinator and app bar.
 */
package com.brabemex.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brabemex.shoppingguide.model.RushBuyRoundBean;
import com.brabemex.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexDdqListView {

    Activity getHostActivity();

    BetterRecyclerView getGoodsRecyclerView();

    RushBuyRoundBean getRoundBean();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    /**
     * IndexDdqNewListFragment does not return its own views for this getter or the next four. It
     * returns static views held by IndexDdqNewFragment, so every list fragment hands its presenter
     * the same objects.
     */
    RelativeLayout getErrorRootLayout();

    LinearLayout getHeaderLayout();
    LinearLayout getFooterLayout();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();
    /**
     * 获取加载异常布局
     */
    LinearLayout getErrorReloadLayout();

    /**
     * 获取加载中布局
     */
    LinearLayout getLoadingLayout();

    /**
     * 获取刷新按钮
     */
    Button getReloadButton();
}
