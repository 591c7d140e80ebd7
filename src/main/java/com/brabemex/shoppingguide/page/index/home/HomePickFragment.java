/*
 * The home page's pick tab, which shows a two-column RecyclerView with pull-to-refresh.
 * HomePickPresenterImpl fills the list and reaches this fragment's views, plus IndexHomeFragment's
 * static floating header widgets, through the IndexRecyclerViews getters. As in the category tab,
 * loadData waits for visibility and for initView to set isPrepared. A refresh reloads this
 * presenter and also refreshes IndexHomeFragment's presenter and the hosting IndexActivity.
 * Visibility changes toggle isShowTop and report page start and end statistics under a fixed name.
 */
package com.brabemex.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1151105.R;
import com.brabemex.shoppingguide.page.index.aindex.IndexActivity;
import com.brabemex.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.brabemex.shoppingguide.page.index.home.presenter.HomePickPresenterImpl;
import com.brabemex.shoppingguide.ui.fragment.base.BaseFragment;
import com.brabemex.shoppingguide.util.PageUtil;
import com.brabemex.shoppingguide.util.common.LogUtil;
import com.brabemex.shoppingguide.util.recycler.HomeSpaceItemDecoration;
import com.xckj.stat.sdk.b.i;

public class HomePickFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener,
        OnRefreshListener, IndexRecyclerViews {

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    private HomePickPresenter presenter;
    private boolean isOtherBuyTimerStart = false;
    /**
     * Set true in loadData and onVisible, and false in onInvisible. Within this class it is read
     * only by the debug logs.
     */
    private boolean isShowTop = false;
    private boolean isDataLoaded = false;
    private String pageName;
    private GridLayoutManager layoutManager;

    /**
     * 传递参数
     */
    public static HomePickFragment newInstance(String pageName) {
        // The page name is stored as given, null included, and read back in initView.
        Bundle bundle = new Bundle();
        bundle.putString("page_name", pageName);
        HomePickFragment fragment = new HomePickFragment();
        fragment.g(bundle);
        return fragment;
    }

    @Override
    public void G_() {
        super.G_();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }

    @Override
    protected void onInvisible() {
        LogUtil.debug("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        super.onInvisible();
        isShowTop = false;
        // Both checks are needed: mActivity is dereferenced for its application context, and
        // isInitialized keeps a tab that never finished setup from reporting a page end.
        if (isInitialized) {
            if (null != mActivity) {
                i.d();
                StatService.onPageEnd(mActivity.getApplicationContext(), "首页");
            }
        }
    }

    @Override
    protected void loadData() {
        // Loading returns early until the tab is both visible and prepared.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        presenter.updatePosition(1);
        // The flags are set before the adapter check, so every visible pass sets them, not only
        // the first load.
        isOtherBuyTimerStart = true;
        isDataLoaded = true;
        isShowTop = true;
        // Without an adapter the presenter builds the list. Once the list exists, re-showing the
        // tab only resets the position, first to 1 and then to the value derived from
        // layoutManager.
        if (null == recyclerNewsArrival.getAdapter()) {
            presenter.loadData();
        } else {
            presenter.updatePosition(layoutManager.o() + 1);
        }
    }

    @Override
    protected void initView() {
        // The page name is read here, so pageName stays null until initView has run.
        pageName = h().getString("page_name");
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(j(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.a(new HomeSpaceItemDecoration(j().getApplicationContext(), 5));
        // isPrepared is set before loadData, or its guard would return. The refresh listener is
        // attached only after this first load call.
        isPrepared = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new HomePickPresenterImpl(this);
    }

    @Override
    public Activity getActivity() {
        return mActivity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getHeaderLayout() {
        return IndexHomeFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getHeaderTabLayout() {
        return IndexHomeFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getHeaderTitleView() {
        return IndexHomeFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getHeaderSubtitleView() {
        return IndexHomeFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getHeaderBottomLayout() {
        return IndexHomeFragment.getLinearFloatToTop();
    }

    @Override
    public View getHeaderDivider() {
        return IndexHomeFragment.getViewCutLine();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.a(inflater, container, savedInstanceState);
        // Binding has to follow super.a, which builds the view that holds these ids.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The page-change callbacks in this class do nothing, including this one, onPageScrolled and
     * b(int).
     */
    @Override
    public void a(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        // The mActivity check prevents a null dereference when statistics are started before the
        // fragment has an activity.
        if (null != mActivity) {
            isShowTop = true;
            i.b("首页列表_精选");
            StatService.onPageStart(mActivity.getApplicationContext(), "首页");
            PageUtil.onPageVisible(E_(), pageName);
        }
    }

    @Override
    public void b(int state) {

    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the layout is inflated here. Arguments are read later, in initView.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void f() {
        super.f();
        // Fields are cleared after super.f(), and stay null from then on.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // The order runs from the shared header presenter, to this list, to the host activity's
        // data and then its views. The cast assumes j() returns an IndexActivity and throws
        // ClassCastException if it does not.
        IndexHomeFragment.refreshPresenter();
        presenter.loadData();
        IndexActivity activity= (IndexActivity) j();
        activity.refreshData();
        activity.refreshViews();
    }

    /**
     * Item clicks from an AdapterView are accepted but ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void s() {
        super.s();
        // super.s() runs first, then the current flag values are logged.
        LogUtil.debug("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }

}
