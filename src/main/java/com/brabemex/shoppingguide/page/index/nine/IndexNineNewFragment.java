/*
 * Builds a child page with a navigation RecyclerView, a tab strip, a view pager and loading and
 * error views, and lets a NineNewPresenter fill them through the IndexNineView getters.
 * inflateViews first inflates the layout and fills the static swipe, coordinator and app bar
 * fields. initViews then adds the tab strip, looks up the floating buttons, ties pull-to-refresh
 * to the app bar offset, sets isPrepared and calls loadData. loadData asks the presenter for data
 * only when the page is visible and prepared and the pager has no adapter yet, while onRefresh
 * reloads on every pull. Visibility changes also report page start and end to StatHelper.
 */
package com.brabemex.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.p;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1151105.R;
import com.brabemex.shoppingguide.page.index.nine.presenter.NineNewPresenter;
import com.brabemex.shoppingguide.page.index.nine.presenter.NineNewPresenterImpl;
import com.brabemex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brabemex.shoppingguide.ui.widget.HackyViewPager;
import com.brabemex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brabemex.shoppingguide.util.PageUtil;
import com.xckj.stat.sdk.helper.StatHelper;

/**
 * 首页 - 9块9 最新页面
 */

public class IndexNineNewFragment
        extends BaseChildFragment
        implements View.OnClickListener, OnRefreshListener, IndexNineView {

    /**
     * These views are static and so shared by every instance. Each call to inflateViews
     * overwrites them, so they point at the most recently inflated page until its view is
     * destroyed.
     */
    public static SwipeToLoadLayout swipeLayout;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * verticalOffset is static as well, so it holds the last offset reported by the app bar of
     * whichever page moved most recently.
     */
    public static int verticalOffset = 0;  // 记录appBarLayout的垂直偏移量

    /*
    悬浮按钮
     */
    private static RelativeLayout floatBtnLayout;// 悬浮按钮总布局
    private static LinearLayout floatBtnNumLayout;// 页码数字显示
    private static LinearLayout floatBtnToTopLayout;// 回到顶部
    private static TextView floatBtnNumCurrent;// 悬浮按钮显示当前页码
    private static TextView floatBtnNumTotal;// 悬浮按钮显示总页码


    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * tabLayout is null until initViews runs, so getTabLayout returns null before then.
     */
    private CustomTabLayout tabLayout;

    /**
     * These static getters return whatever initViews last stored. They return null before
     * initViews runs or after f has cleared the fields.
     */
    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    /**
     * Returns true for every key code except back; the event argument is not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }


    /**
     * Created in initPresenter. loadData and onRefresh both call it, so it must be set before
     * either runs.
     */
    NineNewPresenter presenter;


    /**
     * The tag is stored under the key "tag" in a fresh Bundle, which is passed to g before the
     * fragment is returned.
     */
    public static IndexNineNewFragment newInstance(String tag) {

        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.g(args);
        return fragment;
    }


    /**
     * B_, G_, a and s only call the superclass versions.
     */
    @Override
    public void B_() {
        super.B_();
    }

    @Override
    public void G_() {
        super.G_();
    }

    @Override
    public void initPresenter() {
        presenter = new NineNewPresenterImpl(this);
    }

    /**
     * Example: the first time the page is both visible and prepared, the pager has no adapter, so
     * presenter.loadData(70002) runs. Later visibility changes find an adapter and skip the
     * request. Any exception inside the block is caught and dropped, and the method then just
     * returns.
     */
    @Override
    protected void loadData() {
        if (isFragmentVisible && isPrepared) {
            try {
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
            }
        }
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        // The page name sent is the class's simple name plus a suffix, for example
        // IndexNineNewFragment_九块九.
        StatHelper.onPageStart(getClass().getSimpleName() + "_九块九");
        PageUtil.onPageVisible(E_(), "9块9");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // onPageEnd is called only when isPageStarted is set, so an end is not reported without a
        // matching start.
        if (isPageStarted) {
            StatHelper.onPageEnd();
        }
    }


    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        return super.a(inflater, container, savedInstanceState);
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }


    @Override
    protected void initViews() {

        // Inflating with indicatorBase as parent but without attaching gives the tab view layout
        // params from that parent while returning the tab view itself, which is then added exactly
        // once.
        View oneTabView = LayoutInflater.from(j())
                .inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false);
        indicatorBase.addView(oneTabView);
        // The inflated layout must contain a CustomTabLayout with this id; otherwise the cast
        // fails or the two calls below hit null.
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);

        // swipeLayout is set in inflateViews, which must run before this method. Refresh starts
        // disabled until the app bar reports it is fully shown.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setRefreshEnabled(false);

        /*初始化悬浮按钮控件*/
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);


        final SwipeToLoadLayout pageSwipeLayout = swipeLayout;
        appBarLayout.a(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // AppBarLayout reports 0 when it is fully expanded and a negative offset while
                // scrolled up. For example, -120 turns refresh off, and a later 0 turns it back
                // on.
                verticalOffset = offset;
                // This page's own swipe layout, not whichever was inflated last.
                if (verticalOffset >= 0) {
                    // 完全显示
                    pageSwipeLayout.setRefreshEnabled(true);
                } else {
                    pageSwipeLayout.setRefreshEnabled(false);
                }
            }
        });


        // Must be set before loadData, or the first load is skipped when the page is
        // already visible.
        isPrepared = true;
        // 检查是否需要加载数据
        loadData();
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }


    @Override
    public void onClick(View view) {
    }


    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fills the static view fields that initViews relies on, so it has to run first.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public p getChildManager() {
        return m();
    }


    @Override
    public void f() {
        // The static views are let go while they are still this page's, so a newer page keeps its own.
        if (appBarLayout == rootView.findViewById(R.id.app_bar_layout)) {
            swipeLayout = null;
            coordinatorLayout = null;
            appBarLayout = null;
            floatBtnLayout = null;
            floatBtnNumLayout = null;
            floatBtnToTopLayout = null;
            floatBtnNumCurrent = null;
            floatBtnNumTotal = null;
        }
        super.f();
        ButterKnife.unbind(this);
    }

    /**
     * Unlike loadData, this checks neither visibility nor the pager's adapter, so every pull asks
     * the presenter for data again.
     */
    @Override
    public void onRefresh() {
        presenter.loadData();
    }


    /**
     * Returns the shared static field, so this is the layout of whichever page inflated last, or
     * null once f has cleared it.
     */
    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }


    @Override
    public void s() {
        super.s();
    }
}
