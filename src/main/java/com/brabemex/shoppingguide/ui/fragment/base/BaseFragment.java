package com.brabemex.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.m;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the pages inside a ViewPager. The pager tells a page when it is shown or left, which
 * runs onVisible (and so loadData) or onInvisible.
 */
public abstract class BaseFragment extends m {

    protected Activity mActivity;
    protected View rootView;
    protected boolean isVisibleToUser;
    /**
     * Set by the pages once their views are set up.
     */
    protected boolean isPrepared;
    /**
     * True from the moment the page is shown until onInvisible has run.
     */
    protected boolean isInitialized;

    @Override
    public void a(Context context) {
        super.a(context);
        mActivity = (Activity) context;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        initPresenter();
    }

    /**
     * Inflates the page, binds its @Bind fields and then lets it set up its views.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initRootView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            isInitialized = true;
            onVisible();
        } else {
            onInvisible();
            isInitialized = false;
        }
    }

    @Override
    public void f() {
        super.f();
        isPrepared = false;
        rootView = null;
    }

    protected void onVisible() {
        loadData();
    }

    protected void onInvisible() {
    }

    /**
     * Inflates the page's layout into rootView.
     */
    protected abstract void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Sets up the bound views.
     */
    protected abstract void initView();

    /**
     * Loads the page's data once it is both shown and prepared.
     */
    protected abstract void loadData();

    public abstract void initPresenter();
}
