/*
 * View accessors that IndexHomeFragment implements, returning its bound and inflated views and its
 * activity. The fragment passes itself to IndexHomePresenter.
 */
package com.brabemex.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.m;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabemex.shoppingguide.ui.widget.DragFloatView;
import com.brabemex.shoppingguide.ui.widget.HackyViewPager;
import com.brabemex.shoppingguide.ui.widget.MyGridView;
import com.brabemex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeViews {

    MyGridView getPopGrid();
    TextView getSearchDescView();
    ImageView getFloatImageView();
    DragFloatView getDragFloatView();
    View getCutLineIndicator();
    Activity getActivity();
    /**
     * In IndexHomeFragment, this returns the fragment itself.
     */
    m getFragmentManager();
    HackyViewPager getViewPager();
    CustomTabLayout getTabLayout();
    LinearLayout getErrorReloadLayout();
    LinearLayout getFloatCloseLayout();

}
