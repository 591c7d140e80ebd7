/*
 * Hosts the screen inflated from fragment_index_collect as a child fragment and acts as the view
 * for a CollectPresenter, which receives this fragment in its constructor. Inflation happens in
 * inflateViews and ButterKnife binds the fields in a. initViews then wires pull-to-refresh, sets
 * the header text, initialises the presenter and starts the first load. The IFavoriteView getters
 * hand the bound views to the presenter. Later loads come from onVisible and onRefresh, and f
 * unbinds the views.
 */
package com.brabemex.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1151105.R;
import com.brabemex.shoppingguide.page.favorite.IFavoriteView;
import com.brabemex.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.brabemex.shoppingguide.page.favorite.presenter.ICollectPresenter;
import com.brabemex.shoppingguide.page.personal.login.UserLoginActivity;
import com.brabemex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brabemex.shoppingguide.util.PageUtil;
import com.brabemex.shoppingguide.util.common.LogUtil;
import com.brabemex.shoppingguide.util.helper.LoginStateUtil;

import core.helper.PageHelper;

/**
 * Implements OnRefreshListener so the SwipeToLoadLayout can call onRefresh, and IFavoriteView so
 * the presenter can reach the views through getters.
 */
public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IFavoriteView {
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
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
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;
    /**
     * Created anew in inflateViews, so each inflation gets a fresh PageHelper.
     */
    protected PageHelper pageHelper;
    /**
     * Holds "Title" until initViews replaces it. A page-show report sent before that uses "Title"
     * as the page name.
     */
    private String title = "Title";
    private ICollectPresenter presenter;
    /**
     * Becomes true on the first checkLoginState call whatever the login result, and is never
     * reset. The check therefore runs at most once per fragment instance. The flag is not stored
     * in the arguments, so a newly created instance starts at false.
     */
    private boolean loginPrompted = false;

    // Opens the login page once when the user is not logged in
    private void checkLoginState() {
        // For example, on the first visible pass while logged out the login page opens and the
        // flag is set. If the user returns without logging in, the next visible pass skips this
        // whole block and opens nothing.
        if (!loginPrompted) {
            boolean loginState = LoginStateUtil.isLoggedIn(E_());
            if (!loginState) {
                // The login page is started from j(), the same object that getHostActivity
                // returns.
                Intent intentToLogin = new Intent(j(), UserLoginActivity.class);
                j().startActivity(intentToLogin);
                loginPrompted = true;
            } else {
                loginPrompted = true;
            }
        }
    }

    public static IndexCollectFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        // The tag travels in the arguments Bundle under the key "tag", which is handed to g before
        // the fragment is returned.
        fragment.g(args);
        return fragment;
    }

    /**
     * Each IFavoriteView getter returns its bound field unchanged, so it yields null before
     * binding in a and after unbinding in f. The presenter gets usable views only while they are
     * bound.
     */
    @Override
    public CheckBox getCheckboxAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getAllRemindText() {
        return tv_collect_all_remind;
    }

    @Override
    public LinearLayout getDeleteLayout() {
        return linear_collect_delete;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public void G_() {
        // G_ here and s below add only a debug log to the inherited behaviour.
        super.G_();
        LogUtil.d("IndexPersonalFragment-onResume->");
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getManageLayout() {
        return linear_collect_manage;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public TextView getManageText() {
        return tv_collect_manage;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getInvalidCbxLayout() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getLoadingMessageView() {
        return tvLoadingMessage;
    }

    @Override
    public TextView getInvalidNumText() {
        return tv_collect_invalid_num;
    }

    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }

    @Override
    public LinearLayout getAllBaseLayout() {
        return linear_all_base;
    }

    /**
     * The presenter stays null until this runs. initViews, onVisible and onRefresh all call it
     * without a null check.
     */
    @Override
    public void initPresenter() {
        presenter = new CollectPresenter(this);
    }

    @Override
    public TextView getAllBracket1() {
        return tv_collect_all_bracket1;
    }

    /**
     * Empty, so the call at the end of initViews has no effect. Requests go through the presenter
     * instead.
     */
    @Override
    protected void loadData() {
    }

    @Override
    public TextView getAllNumText() {
        return tv_collect_all_num;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // isPageStarted gates this whole block, so visibility changes before that flag is set
        // neither load data nor check the login.
        if (isPageStarted) {
            // This is the same request code as onRefresh. initViews uses 70002 for the first load.
            presenter.loadData(70001);

            LogUtil.d("IndexPersonalFragment-onVisible->");

            // Data loading starts before the login check; without a login it shows the not-logged-in
            // layout and sends no request.
            checkLoginState();
            PageUtil.onPageVisible(E_(), title);
        }
    }

    @Override
    public TextView getAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Only logs, and only once isPageStarted is set. Nothing is stopped or saved when the page
        // is hidden.
        if (isPageStarted) {
            LogUtil.d("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public View a(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds against the view returned by super.a, so every @Bind id must exist in
        // it or binding fails at the first missing one.
        View view = super.a(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * This reads bound views, so it must run after binding. presenter.init runs before the first
     * loadData.
     */
    @Override
    protected void initViews() {
        isPrepared = true;
        // With this listener set, a pull-to-refresh gesture calls onRefresh, which loads with
        // 70001.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The same string feeds the header text and the title passed to PageUtil.onPageVisible in
        // onVisible.
        title = "我的收藏";
        tvGoodsListTitle.setText(title);
        presenter.init();
        presenter.loadData(70002);
        loadData();
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated layout is stored in rootView without being added
        // to container here.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        pageHelper = new PageHelper();
    }

    @Override
    public void f() {
        super.f();
        // Unbinding runs after super.f. From then on, every bound field and every getter result is
        // null until the views are bound again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Uses the same request code as onVisible, so a pull-to-refresh and a return to the page
        // ask the presenter for the same load.
        presenter.loadData(70001);
    }

    @Override
    public Activity getHostActivity() {
        // Returns j() unchanged, the same object checkLoginState starts the login page from.
        return j();
    }

    /**
     * Any click passed to this listener is ignored.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public CheckBox getInvalidCheckbox() {
        return checkbox_collect_invalid;
    }

    @Override
    public void s() {
        super.s();
        LogUtil.d("IndexPersonalFragment-onPause->");
    }

    @Override
    public TextView getInvalidRemindText() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getAllCbxLayout() {
        return linear_all_cbx;
    }
}
