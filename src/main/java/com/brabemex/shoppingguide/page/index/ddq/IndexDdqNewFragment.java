/*
 * Fragment page that hosts a view pager with a tab indicator and loading and error layouts, and
 * hands these views to an IndexDdqPresenterImpl through the IndexDdqViews getters. inflateViews
 * inflates the layout and stores the float button views, the coordinator and the app bar in static
 * fields, which the static getters expose. initViews then listens to app bar offsets, marks the
 * page prepared and calls loadData. loadData asks the presenter to load only when the page is
 * visible and prepared and its pager still has no adapter. onVisible and onInvisible report page
 * start and end to two statistics services, and f releases the static views and unbinds the bound
 * fields.
 */
package com.brabemex.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.p;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1151105.R;
import com.brabemex.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.brabemex.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.brabemex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brabemex.shoppingguide.ui.widget.HackyViewPager;
import com.brabemex.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.brabemex.shoppingguide.util.PageUtil;
import com.brabemex.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.helper.StatHelper;

/**
 * 首页 咚咚抢
 */

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqViews {

    /**
     * 悬浮按钮
     */
    private static RelativeLayout floatButton;
    /**
     * 悬浮按钮
     */
    private static LinearLayout floatNumLayout;
    /**
     * 悬浮按钮
     */
    private static LinearLayout floatToTopLayout;
    /**
     * 悬浮按钮
     */
    private static TextView floatNumCurrent;
    /**
     * 悬浮按钮
     */
    private static TextView floatNumTotal;
    /**
     * coordinator layout
     */
    public static CoordinatorLayout coordinatorLayout;
    /**
     * app bar layout
     */
    public static AppBarLayout appBarLayout;

    /**
     * app bar offset
     */
    public static int appBarOffset = 0;

    /**
     * These fields are package-private so the generated ViewBinder in this package can assign
     * them. They stay null until bind runs and are set to null again by unbind in f.
     */
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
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
     * Set in initPresenter. loadData dereferences it, so initPresenter must run before a load is
     * attempted; otherwise the resulting NullPointerException is caught and only logged.
     */
    private IndexDdqPresenter presenter;

    /**
     * Each static getter returns the view stored by the latest inflateViews. It returns null
     * before any inflation, or after the page that owns the views has cleared them in f.
     */
    public static RelativeLayout getFloatButton() {
        return floatButton;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    /**
     * Only keyCode decides the result: KEYCODE_BACK gives false and any other code gives true.
     */
    public static boolean isBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Puts tag into a Bundle under the key "tag" and passes that Bundle to g on a new fragment.
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.g(args);
        return fragment;
    }

    @Override
    public LinearLayout getLoadingContainer() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    protected void loadData() {
        // All three checks must hold before the presenter is called: visible, prepared (isPrepared
        // is set in initViews), and a non-null pager without an adapter. Once an adapter is set,
        // later calls do not load again. Exceptions are logged and swallowed, so a failed load
        // leaves no adapter and the next call retries.
        if (isFragmentVisible && isPrepared) {
            try {
                if (viewpager != null && viewpager.getAdapter() == null) {
                    presenter.loadData();
                }
            } catch (Exception e) {
                LogUtil.debug("IndexFragments-error-->" + e.toString());
            }
        }
    }


    @Override
    protected void onVisible() {
        super.onVisible();

        // The page name "咚咚抢" must stay identical to the one passed to onPageEnd in onInvisible,
        // so that the start and end reports pair up.
        StatService.onPageStart(j(), "咚咚抢");
        // StatHelper receives the simple class name plus the suffix, for example
        // "IndexDdqNewFragment_咚咚抢". Its onPageEnd in onInvisible takes no name.
        StatHelper.onPageStart(this.getClass().getSimpleName() + "_咚咚抢");
        PageUtil.onPageVisible(E_(), "咚咚抢");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Page end is reported only while isPageStarted is true, whereas the start in onVisible
        // has no such guard.
        if (isPageStarted) {
            StatService.onPageEnd(j(), "咚咚抢");
            StatHelper.onPageEnd();
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.a(inflater, container, savedInstanceState);
    }

    @Override
    protected void initViews() {
        // Uses the static appBarLayout assigned in inflateViews, so inflateViews must run before this or
        // the call dereferences null. Every offset change overwrites the static appBarOffset,
        // which always holds the latest value.
        appBarLayout.a(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOffset = verticalOffset;
            }
        });
        // isPrepared is set only after the listener is attached, and loadData is then tried at
        // once. If the page is not visible yet, nothing loads here.
        isPrepared = true;
        loadData();
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views below are kept in static fields. Each inflation replaces them, so the static
        // getters return views from whichever instance last ran inflateViews.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        floatButton = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public void f() {
        // The static views are let go while they are still this page's, so a newer page keeps its own.
        if (appBarLayout == rootView.findViewById(R.id.app_bar_layout)) {
            floatButton = null;
            floatNumLayout = null;
            floatToTopLayout = null;
            floatNumCurrent = null;
            floatNumTotal = null;
            coordinatorLayout = null;
            appBarLayout = null;
        }
        // The superclass teardown runs after the static views are released. ButterKnife.unbind
        // then nulls the @Bind fields through the generated binder.
        super.f();
        ButterKnife.unbind(this);
    }

    @Override
    public RelativeLayout getRootLayout() {
        // The root layout given to the presenter is the bound relative_tab_bac view, not rootView.
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public p getSupportFragmentManager() {
        return m();
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    @Override
    public LinearLayout getHeaderContainer() {
        // Returns the same linearLoading view as getLoadingContainer.
        return linearLoading;
    }
}
