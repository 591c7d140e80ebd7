/*
 * Runs the home screen: a classify ViewPager with a tab strip, a drop-down grid ("pop") that jumps
 * to a page, and title buttons for search and BrowseGoodsActivity. Views come from two places:
 * ButterKnife-bound instance fields, and static fields filled in inflateViews. The static fields
 * are what togglePop, checkPushClassify and handleBackKey work on. initPresenter must run before
 * initViews, which wires the listeners and runs the presenter's setup. popState and popOpen track
 * the pop across these paths, and f unbinds the views and resets the push state.
 */
package com.brabemex.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.m;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1151105.R;
import com.brabemex.shoppingguide.cache.push.PushCidCache;
import com.brabemex.shoppingguide.model.db.Today_Classify;
import com.brabemex.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.brabemex.shoppingguide.page.index.aindex.IndexActivity;
import com.brabemex.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.brabemex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brabemex.shoppingguide.ui.widget.DragFloatView;
import com.brabemex.shoppingguide.ui.widget.HackyViewPager;
import com.brabemex.shoppingguide.ui.widget.MyGridView;
import com.brabemex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brabemex.shoppingguide.util.PageUtil;
import com.brabemex.shoppingguide.util.common.DpUtil;
import com.brabemex.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.b.i;

import java.util.List;

public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeViews {

    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvTitleSearchDesc;
    @Bind(R.id.linear_title_foot)
    LinearLayout linearTitleFoot;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    /**
     * These are static, so they hold the views of whichever instance last ran inflateViews, and
     * the static methods reach them without an instance.
     */
    private static LinearLayout layoutTodayPop;
    private static ImageView imgTodayDeploy;
    private static MyGridView gridTodayDeploy;
    private static TextView tvTodayChoseType;
    private static View viewPopClose;

    // 0 = classify pop closed, 1 = classify pop open
    private static int popState;
    /**
     * Each open or close resets the previous animation and loads a new one, so deployAnim has to
     * be loaded before togglePop first acts; the deploy click does that.
     */
    private static Animation deployAnim;
    private static Animation popGridAnim;
    private static Animation popLayoutDismissAnim;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    /**
     * checkPushClassify sets this to whether a push switch is being applied, and f clears it.
     */
    public static boolean popOpen = false;

    @Bind(R.id.linear_tab_pick)
    LinearLayout linear_tab_pick;
    @Bind(R.id.tv_tab_pick)
    TextView tv_tab_pick;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;

    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;
    /**
     * Static copy of a divider from inflateViews, read through getViewCutLine; it is not the same
     * view as the bound viewCutLineIndicator.
     */
    private static View viewCutLine;

    /**
     * Floating button views that other code reads through the static getters below;
     * togglePop(true) and the grid click both hide relativeFloatBtn.
     */
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatToTop;
    private static LinearLayout linearTitleTodayNew;

    /**
     * This may stay null, so onVisible and onInvisible check it before calling.
     */
    private IndexHomeFragment.VisibilityListener visibilityListener;

    /**
     * Static, so refreshPresenter and initPopGrid use the presenter of the instance that last ran
     * initPresenter.
     */
    private static IndexHomePresenter presenter;
    public static HackyViewPager viewPager;

    private CustomTabLayout customTabLayout;

    public static View getViewCutLine() {
        return viewCutLine;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatToTop() {
        return linearFloatToTop;
    }

    /**
     * Uses the presenter of whichever instance last ran initPresenter, so this throws if none
     * has.
     */
    public static void refreshPresenter() {
        presenter.refresh();
    }

    // Switches to the classify page whose cid came in with a push, if one is pending.
    public static void checkPushClassify() {
        // This is true only when the pop layout has been inflated and IndexActivity.fromPush is
        // set; otherwise the method does nothing.
        popOpen = layoutTodayPop != null && IndexActivity.fromPush;
        if (popOpen) {
            togglePop(false);
            int currentPage = 0;

            List<Today_Classify> todayClassifyList = IndexHomePresenter.todayClassifyList;
            LogUtil.debug("push-todayClassifyList-->" + todayClassifyList.size());

            // The page stays 0 when the list is empty or no cid matches.
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                String pushCid = PushCidCache.getCid();

                // The loop does not stop at a match, so the last match wins: cids 3, 7, 7 with a
                // cached "7" give page 2. Each cid is made into a string because the cached cid is
                // compared as a string.
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    String currentCid = "" + todayClassifyList.get(i).getCid();
                    if (currentCid.equals(pushCid)) {
                        currentPage = i;
                    }
                }

            }
            LogUtil.debug("push-currentPage-->" + currentPage);

            // Clearing the flag makes later calls do nothing until another push sets it again.
            IndexActivity.fromPush = false;
            viewPager.a(currentPage, true);
        }
    }


    /**
     * A grid position is passed on unchanged as the page index, just as checkPushClassify passes
     * an index into todayClassifyList.
     */
    private void switchToPage(int position) {
        togglePop(false);
        viewPager.a(position, true);
    }

    // Closes the classify pop on back; other keys are reported as handled.
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For back with the pop hidden, this returns false and leaves the key to the caller.
            if (layoutTodayPop.isShown()) {
                togglePop(false);
                return true;
            }
            return false;
        }
        return true;
    }

    private void initPopGrid() {
        // This runs on every open, so the grid is reloaded and its item listener replaced each
        // time.
        presenter.loadPopGrid();
        gridTodayDeploy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switchToPage(position);
                // Hides the float button after the jump, as togglePop(true) also does.
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    private void onSearchClick() {
        i.a(activity, "linear_click_index_to_search", "index_to_search");
        // The pop is closed, if shown, before the presenter takes over.
        togglePop(false);
        presenter.toSearch();
    }

    private void onFootClick() {
        i.a(activity, "linear_click_index_to_foot", "index_to_foot");
        togglePop(false);
        Intent intent = new Intent(E_(), BrowseGoodsActivity.class);
        activity.startActivity(intent);
    }

    public static IndexHomeFragment newInstance(String tag) {
        Bundle args = new Bundle();
        // The tag goes under the "tag" key of a new Bundle, and that Bundle is passed to g.
        args.putString("tag", tag);

        IndexHomeFragment fragment = new IndexHomeFragment();

        fragment.g(args);

        return fragment;
    }


    /**
     * true opens the pop: it starts the 0_180 rotation on imgTodayDeploy, shows the layout,
     * animates the grid in, shows the chosen-type text, hides the float button and sets popState
     * to 1. false closes the pop only if it is shown: it plays the 180_360 rotation and the grid
     * dismiss animation. The listener hides the text when that animation starts and the layout
     * when it ends, so the layout stays until the animation finishes. popState becomes 0 at once,
     * not at the end.
     */
    private static void togglePop(boolean activeAction) {
        if (activeAction) {
            deployAnim.reset();
            deployAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(deployAnim);
            layoutTodayPop.setVisibility(View.VISIBLE);
            popGridAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gridTodayDeploy.startAnimation(popGridAnim);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            popState = 1;
            relativeFloatBtn.setVisibility(View.GONE);
        } else {
            // Closing a pop that is already hidden does nothing, so callers can close it without
            // checking first.
            if (layoutTodayPop.isShown()) {
                deployAnim.reset();
                deployAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
                imgTodayDeploy.startAnimation(deployAnim);

                popGridAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeploy.startAnimation(popGridAnim);
                popLayoutDismissAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
                popGridAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewPopClose.setClickable(true);
                        layoutTodayPop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                popState = 0;
            }
        }
    }

    @Override
    public void G_() {
        super.G_();
        LogUtil.debug("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public void initPresenter() {
        // Overwrites the static presenter, so every static caller switches to this instance's
        // presenter.
        presenter = new IndexHomePresenter(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onVisible() {
        super.onVisible();

        i.b(getClass().getSimpleName() + "_首页");

        PageUtil.onPageVisible(E_(), "首页");

        LogUtil.debug("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        // i.d runs only when isPrepared from the base class is set, but the listener is told in
        // every case.
        if (isPrepared) {
            i.d();
            LogUtil.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public MyGridView getPopGrid() {
        return gridTodayDeploy;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.a(inflater, container, savedInstanceState);
        // The annotated fields are bound on the view the base class returns, so they stay null
        // until this line has run.
        ButterKnife.bind(this, view);
        LogUtil.debug("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public TextView getSearchDescView() {
        return tvTitleSearchDesc;
    }

    @Override
    public void a(Context context) {
        super.a(context);
    }

    @Override
    public ImageView getFloatImageView() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    protected void initViews() {
        // The tab layout is inflated with attachToRoot false and then added, so it takes its
        // layout params from tab and is added exactly once.
        tab.addView(LayoutInflater.from(j()).
                inflate(R.layout.layout_indicator_custom_tab_new, tab, false));

        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);

        customTabLayout.setTextSize(14.0F, 14.0F);
        // DpUtil converts 28 dp and the result is negated, so the offset is always negative.
        int offset = -DpUtil.dp2px(28.0);
        customTabLayout.setScrollOffset(offset);

        // Uses the static presenter, so initPresenter must already have run; the four setup calls
        // happen in this order on every initViews.
        presenter.init();
        presenter.refresh();
        presenter.loadData();
        presenter.finishInit();

        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);

        // The pop starts closed, so the first deploy click opens it.
        popState = 0;
        // Relies on inflateViews having assigned viewPopClose, layoutTodayPop and viewPager, since
        // ButterKnife does not bind these.
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePop(false);
            }
        });
        layoutTodayPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePop(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loaded before togglePop runs, so deployAnim is set when togglePop resets it.
                deployAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(deployAnim);
                if (popState == 0) {
                    initPopGrid();
                    togglePop(true);
                } else if (popState == 1) {
                    togglePop(false);
                    // After closing from the open state, the pager is also made non-focusable.
                    viewPager.setFocusable(false);
                }
            }
        });

        // Only b of the three callbacks acts: page 0 gives the pick label one color, and any other
        // page gives it the other.
        viewPager.setOnPageChangeListener(new ViewPager.f() {

            @Override
            public void a(int position) {

            }

            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void b(int position) {
                if (position == 0) {
                    tv_tab_pick.setTextColor(j().getResources().getColor(R.color.color_goods_detail_name_lab));
                } else {
                    tv_tab_pick.setTextColor(j().getResources().getColor(R.color.color_big_title));
                }
            }
        });

        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Scrolls the tab strip back to its start and goes to page 0, the page that colors
                // the pick label differently.
                customTabLayout.scrollTo(0, 0);
                switchToPage(0);
            }
        });

    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView is set here, and the static views are looked up from it, which replaces any
        // views from an earlier instance.
        rootView = inflater.inflate(R.layout.fragment_index_home, container, false);

        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeploy = (MyGridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);

        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);

        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);

        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);

        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);

        viewCutLine = rootView.findViewById(R.id.view_cut_line);

    }

    @Override
    public m getFragmentManager() {
        // Returns the fragment itself as the m; this compiles because the class is an m through
        // BaseChildFragment.
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void f() {
        super.f();
        // This runs IndexHomeFragment$$ViewBinder.unbind, which nulls the bound fields; the static
        // views and the presenter are left as they are.
        ButterKnife.unbind(this);
        // The cached cid is reset to "-1" and popOpen to false.
        PushCidCache.setCid("-1");
        popOpen = false;
        LogUtil.debug("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return customTabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }

    @Override
    public void onClick(View v) {
        // Shared by the search and foot title views, which register this fragment in initViews;
        // any other id falls through.
        switch (v.getId()) {
            case R.id.linear_title_search_bac:
                onSearchClick();
                break;
            case R.id.linear_title_foot:
                onFootClick();
                break;
            default:
                break;
        }
    }

}
