/*
 * A home-page tab that shows the goods of one category in a two-column grid with pull-to-refresh.
 * Loading is handed to HomeCategoryPresenterImpl, which reaches this fragment's views and
 * IndexHomeFragment's shared floating header widgets through the IndexListViews getters. The
 * category id and name travel through the argument Bundle written in newInstance and read in
 * initRootView. loadData does nothing until the fragment is both visible and prepared. Showing and
 * hiding the tab starts and ends page statistics under the category name.
 */
package com.brabemex.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1151105.R;
import com.brabemex.shoppingguide.page.index.home.presenter.HomeCategoryPresenter;
import com.brabemex.shoppingguide.page.index.home.presenter.HomeCategoryPresenterImpl;
import com.brabemex.shoppingguide.ui.fragment.base.BaseFragment;
import com.brabemex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.brabemex.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.brabemex.shoppingguide.util.PageUtil;
import com.brabemex.shoppingguide.util.common.LogUtil;
import com.brabemex.shoppingguide.util.recycler.SpaceItemDecoration;
import com.xckj.stat.sdk.b.i;

public class HomeCategoryFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.a_2, IndexListViews {

    /**
     * Fields are filled by ButterKnife.bind in a(...) and cleared by ButterKnife.unbind in f().
     * They are null outside that window.
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    private HomeCategoryPresenter presenter;
    private GridLayoutManager layoutManager;
    /**
     * These defaults stay in place when the arguments lack a value. Because of that, getCategoryId
     * returns "" rather than null.
     */
    private String categoryId = "";
    private String categoryName = "";

    /**
     * 传递参数
     */
    public static HomeCategoryFragment newInstance(String pageName, int categoryID) {
        // The int id is stored as text, so 12 becomes "12". A null pageName is concatenated into
        // the string "null", which initRootView then accepts as a real name because it is not
        // empty.
        Bundle bundle = new Bundle();
        bundle.putString("category_id", "" + categoryID);
        bundle.putString("category_name", "" + pageName);
        HomeCategoryFragment fragment = new HomeCategoryFragment();
        fragment.g(bundle);
        return fragment;
    }

    @Override
    public void G_() {
        super.G_();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ending statistics is gated on isInitialized, so a fragment hidden before it finished
        // setting up reports no page end.
        if (isInitialized) {
            i.d();
            StatService.onPageEnd(mActivity.getApplicationContext(), categoryName);
        }

    }

    @Override
    protected void loadData() {
        // Both flags must hold. initView sets isPrepared and then calls this method, so a tab that
        // was already visible loads at that point, once the views exist.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        // Position starts at 1 and is replaced by layoutManager.o() + 1 when the list is already
        // filled.
        presenter.updatePosition(1);
        // A missing adapter means nothing has been loaded yet. In that case it runs init, then
        // prepare, then a load with code 70002, a different code from the 70001 used by onRefresh.
        if (null == recyclerGoodsList.getAdapter()) {
            presenter.init();
            presenter.prepare();
            presenter.loadGoodsList(70002);
        } else {
            presenter.updatePosition(layoutManager.o() + 1);
        }

    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two columns. The presenter reads this same manager through getLayoutManager, so it must
        // be created before loadData runs below.
        layoutManager = new GridLayoutManager(j(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.a(new SpaceItemDecoration(j().getApplicationContext(), 10005, 5));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // isPrepared has to be set before this call, or the guard in loadData returns without
        // loading.
        isPrepared = true;
        loadData();
    }

    @Override
    public void initPresenter() {
        // loadData dereferences presenter, so this method must have run before initView.
        presenter = new HomeCategoryPresenterImpl(this);
    }

    @Override
    public Activity getActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * The header getters return widgets kept statically by IndexHomeFragment. HomePickFragment
     * hands out the same instances.
     */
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
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.a(inflater, container, savedInstanceState);
        // @Bind fields stay null until this runs on the view built by super.a.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Left empty, so position calls arriving through a_2 have no effect.
     */
    @Override
    public void a(int position) {

    }

    @Override
    public LinearLayout getHeaderBottomLayout() {
        return IndexHomeFragment.getLinearFloatToTop();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getHeaderDivider() {
        return IndexHomeFragment.getViewCutLine();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The tag is the Chinese prefix joined to the category name, so a category "Food" gives
        // "首页列表_Food".
        i.b("首页列表_" + categoryName);
        StatService.onPageStart(mActivity.getApplicationContext(), categoryName);
        PageUtil.onPageVisible(E_(), categoryName);
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the layout is inflated here. Binding happens afterwards in a(...), on the view
        // returned by super.a.
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        String id = h().getString("category_id");
        // TextUtils.isEmpty treats both null and "" as empty, so a missing argument keeps the
        // default value.
        if (!TextUtils.isEmpty(id)) {
            categoryId = id;
        }
        String name = h().getString("category_name");
        if (!TextUtils.isEmpty(name)) {
            categoryName = name;
        }
        LogUtil.debug("IndexTodayCategoryFragment_initRootView--categoryID-->" + categoryId);
        LogUtil.debug("IndexTodayCategoryFragment_initRootView--categoryName-->" + categoryName);
    }

    @Override
    public void f() {
        // super.f() runs first, then ButterKnife.unbind nulls every bound field.
        super.f();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh only reloads the list, with code 70001. It does not rerun init or
        // prepare.
        presenter.loadGoodsList(70001);
    }

    @Override
    public void s() {
        super.s();
    }
}
