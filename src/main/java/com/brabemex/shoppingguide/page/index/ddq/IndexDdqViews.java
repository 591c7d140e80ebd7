/*
 * Defines what the outer rush-buy page exposes to code that drives it. It offers the view pager
 * and the root, header, loading and error-reload layouts. It also gives the retry button, the host
 * activity, the fragment manager (type p) and the RecyclerIndicatorView.
 */
package com.brabemex.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.p;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brabemex.shoppingguide.ui.widget.HackyViewPager;
import com.brabemex.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public interface IndexDdqViews {

    /**
     * 提供外部访问-关联Vp
     */
    HackyViewPager getViewPager();

    /**
     * 获取根布局
     */
    RelativeLayout getRootLayout();

    /**
     * 获取头部布局
     */
    LinearLayout getHeaderContainer();

    /**
     * 获取加载中布局
     */
    LinearLayout getLoadingContainer();

    /**
     * 获取错误重载布局
     */
    LinearLayout getErrorReloadLayout();

    /**
     * 获取刷新按钮
     */
    Button getRetryButton();

    /**
     * 获取宿主Activity
     */
    Activity getHostActivity();

    /**
     * 获取宿主支持V4包的fragment管理器
     */
    p getSupportFragmentManager();

    RecyclerIndicatorView getIndicatorView();
}
