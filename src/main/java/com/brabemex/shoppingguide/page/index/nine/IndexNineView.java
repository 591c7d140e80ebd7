/*
 * Lists the views and hosts that NineNewPresenterImpl and NineGoodsFragment reach through: the
 * navigation list, the tab strip, the pager and the manager of its goods pages, the swipe layout,
 * and the loading and error layouts with their reload button.
 */
package com.brabemex.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.app.p;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brabemex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * The 9.9 page as NineNewPresenter sees it.
 */
public interface IndexNineView {

    RecyclerView getNavigationRecycler();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    /**
     * 获取加载异常布局
     */
    LinearLayout getErrorReloadLayout();

    /**
     * The activity passed to requests and to the navigation list's layout manager.
     */
    Activity getHostActivity();

    /**
     * Manager of the goods pages shown in the pager.
     */
    p getChildManager();

    SwipeToLoadLayout getSwipeLayout();

    FrameLayout getIndicatorBase();

    /**
     * 获取加载中布局
     */
    LinearLayout getLoadingLayout();

    /**
     * 获取刷新按钮
     */
    Button getErrorReloadButton();
}
