/*
 * Shows the goods list for one RushBuyRoundBean, which newInstance stores in the fragment's
 * arguments. The fragment implements IndexDdqListView for an IndexDdqListPresenter. initRootView
 * inflates the layout and reads the bean, and a(...) binds the views. initView then configures the
 * recycler, marks the fragment prepared and calls loadData. loadData acts only while the fragment
 * is both visible and prepared. On the first pass it starts the list and loads with 70004; on
 * later passes it only updates the presenter's position. f_ reloads with 70001. A touch listener
 * reads the static app bar offset of IndexDdqNewFragment to decide whether pull-to-refresh is
 * allowed.
 */
package com.brabemex.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1151105.R;
import com.brabemex.shoppingguide.model.RushBuyRoundBean;
import com.brabemex.shoppingguide.page.index.ddq.presenter.IIndexDdqListPresenter;
import com.brabemex.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenter;
import com.brabemex.shoppingguide.ui.fragment.base.BaseFragment;
import com.brabemex.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.brabemex.shoppingguide.util.PageUtil;
import com.brabemex.shoppingguide.util.common.LogUtil;
import com.brabemex.shoppingguide.util.recycler.SpaceItemDecoration;

public class IndexDdqNewListFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.b_2, com.bigkoo.convenientbanner.listener.a_2, IndexDdqListView {

    /**
     * This field is static, so all instances share one value. Whichever instance last ran G_ (0)
     * or s (1) decides it.
     */
    public static int sFragmentState = 0;
    /**
     * The presenter is created in initPresenter. loadData and f_ call it without a null check, so
     * initPresenter must run before either of them.
     */
    private IIndexDdqListPresenter presenter;
    /**
     * This stays null until initView. The else branch of loadData reads it.
     */
    private LinearLayoutManager layoutManager;
    /**
     * This non-null default keeps the getRound_show checks from throwing before initRootView
     * replaces it with the argument.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private int currentIndex = 0;

    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean roundBean) {
        Bundle args = new Bundle();
        // This key must match the one read in initRootView. Without it the bean becomes null
        // there.
        args.putSerializable("rushBuyRound", roundBean);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.g(args);
        return fragment;
    }

    @Override
    public void G_() {
        super.G_();
        sFragmentState = 0;
    }

    @Override
    public void s() {
        super.s();
        sFragmentState = 1;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page is recorded only while it is visible to the user and the round has a non-null
        // round_show.
        if (isVisibleToUser && roundBean.getRound_show() != null) {
            // 页面统计
            PageUtil.onPageVisible(E_(), "咚咚抢");
        }
    }

    //预加载
    @Override
    protected void loadData() {
        // Both flags must be true. A call made before initView or while the fragment is hidden
        // does nothing, and initView makes one call itself once isPrepared is set.
        if (isVisibleToUser && isPrepared) {
            presenter.setCurrentPosition(1);
            // A null adapter is treated as the first load. Once an adapter is present, later calls
            // only move the position and do not fetch again. Example: if layoutManager.o() returns
            // 4, the position becomes 5. If mActivity is null, the first load is skipped and is
            // only retried by a later call made while the adapter is still null.
            if (recyclerGoodsList.getAdapter() == null) {
                if (mActivity != null) {
                    presenter.initList();
                    presenter.loadData(70004);
                }
            } else {
                presenter.setCurrentPosition(layoutManager.o() + 1);
            }
        }
    }

    @Override
    public void initPresenter() {
        // 创建Presenter
        presenter = new IndexDdqListPresenter(this);
    }

    @Override
    protected void initView() {
        // 设置view
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.a(new SpaceItemDecoration(j().getApplicationContext(), 10018, 15));

        // This is set only after layoutManager is assigned, because the else branch of loadData
        // reads it.
        isPrepared = true;
        loadData();

        // 设置刷新监听
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The listener returns false, so the swipe layout still handles every event itself. The
        // listener only adjusts whether refresh is enabled.
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A gesture's first move is measured from where it went down.
                        lastX = rawX;
                        lastY = rawY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int offsetY = rawY - lastY;
                        lastX = rawX;
                        lastY = rawY;
                        // Raw y grows downward, so a positive offset means the finger moved down.
                        // Example: moving from y=300 to y=320 gives an offset of 20. With
                        // appBarOffset at -50, the app bar gets a(true, true) and refresh is
                        // turned off for that move. With appBarOffset at 0 or above, refresh is
                        // turned back on. Upward moves leave the refresh setting as it is.
                        if (offsetY > 0) {
                            // 当前向下滑动,原本向上滑出去了，但是停止在中间某个位置
                            if (IndexDdqNewFragment.appBarOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.a(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        LogUtil.debug("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * This method is empty, so the scroll total passed in is ignored.
     */
    @Override
    public void a(int scrollTotal) {
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getGoodsRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    /**
     * This and the four getters below return the static views of IndexDdqNewFragment rather than
     * views bound in this fragment.
     */
    @Override
    public RelativeLayout getErrorRootLayout() {
        return IndexDdqNewFragment.getFloatButton();
    }

    @Override
    public LinearLayout getHeaderLayout() {
        return IndexDdqNewFragment.getFloatNumLayout();
    }

    @Override
    public LinearLayout getFooterLayout() {
        return IndexDdqNewFragment.getFloatToTopLayout();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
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
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.a(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void a(Context context) {
        super.a(context);
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        // The round stored under the argument key replaces the empty default from this point on.
        roundBean = (RushBuyRoundBean) h().getSerializable("rushBuyRound");
    }

    @Override
    public void f() {
        // Unbinding sets every bound view field back to null, so view getters called after f
        // return null.
        super.f();
        ButterKnife.unbind(this);
    }

    /**
     * These fields are package-private because the generated ViewBinder, in the same package,
     * assigns them directly.
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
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
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    @Override
    public void f_() {
        // Reloads with a different code from the first load in loadData.
        presenter.loadData(70001);
    }

    /**
     * These hold the raw position from the previous touch event. ACTION_MOVE needs lastY to
     * compute the vertical offset of each move.
     */
    int lastX = 0;
    int lastY = 0;
}
