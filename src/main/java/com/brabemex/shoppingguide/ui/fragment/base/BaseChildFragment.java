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
 * Base of the four index pages that IndexActivity hosts. The page shown gets onVisible, when it is
 * shown and whenever it resumes; the page left gets onInvisible, also when it pauses.
 */
public abstract class BaseChildFragment extends m {

    /**
     * The host activity. Static, so the pages' static helpers can reach it.
     */
    protected static Activity activity;
    protected View rootView;
    protected boolean isFragmentVisible;
    /**
     * Set once the page's views are set up.
     */
    protected boolean isPrepared;
    /**
     * True from the moment the page is shown until onInvisible has run.
     */
    protected boolean isPageStarted;

    @Override
    public void a(Context context) {
        super.a(context);
        activity = (Activity) context;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        initPresenter();
    }

    /**
     * Inflates the page, binds its @Bind fields, lets it set up its views and marks it prepared.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateViews(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initViews();
        isPrepared = true;
        return rootView;
    }

    @Override
    public void G_() {
        super.G_();
        if (getUserVisibleHint()) {
            changeVisible(true);
        }
    }

    @Override
    public void s() {
        super.s();
        if (getUserVisibleHint()) {
            changeVisible(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        boolean changed = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (changed && rootView != null) {
            changeVisible(isVisibleToUser);
        }
    }

    @Override
    public void f() {
        super.f();
        isPrepared = false;
        rootView = null;
    }

    private void changeVisible(boolean visible) {
        isFragmentVisible = visible;
        if (visible) {
            isPageStarted = true;
            onVisible();
        } else {
            onInvisible();
            isPageStarted = false;
        }
    }

    protected void onVisible() {
        loadData();
    }

    protected void onInvisible() {
    }

    /**
     * Inflates the page's layout into rootView.
     */
    protected abstract void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Sets up the bound views.
     */
    protected abstract void initViews();

    /**
     * Loads the page's data once it is both shown and prepared.
     */
    protected abstract void loadData();

    public abstract void initPresenter();
}
