/*
 * Lays out one home-page module inside a RecyclerView holder: margins, a background color or
 * image, a rounded store logo, a styled title and subtitle, and a horizontal goods list. bindData
 * stores the module's info and data list. applySuperBrandInfo then uses the info for layout,
 * background and logo, and hands the first data entry to the title, subtitle and goods steps. Text
 * gradients wait for a one-shot global layout callback because they need the view's measured
 * width. The goods adapter and its click listener are created with the first non-empty goods list
 * and reused on later binds.
 */
package com.brabemex.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.f.a.c_2;
import com.bumptech.glide.f.b.k;
import com.bumptech.glide.i;
import com.bumptech.glide.load.resource.a.b_2;
import com.dataoke.shoppingguide.app1151105.R;
import com.brabemex.shoppingguide.model.IntentGoodsDetailBean;
import com.brabemex.shoppingguide.page.index.home.adapter.RecHomePickSuperBrandGoodsAdapter;
import com.brabemex.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.brabemex.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.brabemex.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.brabemex.shoppingguide.util.common.DpUtil;
import com.brabemex.shoppingguide.util.common.LogUtil;
import com.brabemex.shoppingguide.util.navigation.GoodsDetailNavigator;
import com.brabemex.shoppingguide.util.picload.ImageLoader;
import com.brabemex.shoppingguide.util.picload.glide.RoundCornerTransformation;
import com.brabemex.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 超级大牌ViewHolder
 */

public final class HomeModuleSuperBrandVH extends RecyclerView.v implements View.OnClickListener {

    /**
     * main root
     */
    @Bind(R.id.linear_home_modules_super_brand_base)
    LinearLayout linear_home_modules_super_brand_base;
    /**
     * 底
     */
    @Bind(R.id.linear_super_brand_bac)
    LinearLayout linear_super_brand_bac;
    /**
     * 底
     */
    @Bind(R.id.img_super_brand_bac)
    ImageView img_super_brand_bac;

    /**
     * store icon
     */
    @Bind(R.id.img_super_brand_store_icon)
    ImageView img_super_brand_store_icon;

    @Bind(R.id.tv_super_brand_title)
    TextView tv_super_brand_title;//title
    @Bind(R.id.tv_super_brand_subtitle)
    TextView tv_super_brand_subtitle;//subtitle

    @Bind(R.id.linear_super_brand_goods_rec_base)
    LinearLayout linear_super_brand_goods_rec_base;

    @Bind(R.id.recycler_super_bran_goods)
    RecyclerView recycler_super_bran_goods;//推荐列表

    /**
     * activity is used wherever an Activity is needed: the layout manager, the goods adapter and
     * goods detail navigation. appContext serves resource lookups and image loads.
     */
    private Activity activity;
    private Context appContext;

    /**
     * recommend
     */
    private LinearLayoutManager layoutManager;
    /**
     * Built once in the constructor and reused on every bind, so each bind passes the same
     * decoration object to the RecyclerView.
     */
    private SpaceItemDecoration itemDecoration;
    /**
     * Stays null until the first non-empty goods list arrives, then lives for the rest of the
     * holder's life.
     */
    private RecHomePickSuperBrandGoodsAdapter goodsAdapter;//adapter

    private HomePageModulesListBean modulesListBean;//模块数据
    private HomePageModulesInfoBean moduleInfo;//模块样式
    private List<HomePageModulesDataBean> moduleData;//模块数据

    public HomeModuleSuperBrandVH(View v, Activity activity) {
        super(v);
        ButterKnife.bind(this, v);
        appContext = activity.getApplicationContext();
        this.activity = activity;
        // 10021: spacing type for this horizontal goods list
        itemDecoration = new SpaceItemDecoration(appContext, 10021, 5);
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * 应用样式
     *
     * @param dataBean
     * @param textView
     */
    private void applyTitleStyle(HomePageModulesDataBean dataBean, final TextView textView) {
        // A null title bean changes nothing, so the text, colors and background from an earlier
        // bind stay on the view.
        final HomePageModulesDataBean.TitleBean titleBean = dataBean.getTitle();
        if (titleBean != null) {
            final String text = titleBean.getText();
            textView.setText(text);
            // The text shader spans the view's laid-out width, which is not known at bind time, so
            // the gradient work waits for the next global layout pass.
            textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes it run once per bind. Otherwise every
                    // later layout pass would rebuild the shader, and listeners would pile up
                    // across rebinds.
                    textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // A gradient from an earlier bind is cleared first.
                    textView.getPaint().setShader(null);
                    // Example: with width 300, color_start "#FF0000" and color_end "#0000FF", the
                    // gradient runs from red at x=0 to blue at x=300. Past that width the REPEAT
                    // mode tiles the pattern.
                    int width = textView.getWidth();
                    LogUtil.d("HomeModuleCabinet4VH---tvTitle-width-->" + width);
                    String color_start = titleBean.getColor_start();//text gradient
                    // An empty color_start sets neither a shader nor a color, so the text keeps
                    // its current color with the old shader already cleared.
                    if (!TextUtils.isEmpty(color_start)) {
                        int text_color_start = 0;
                        int text_color_end = 0;
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse. The catch only logs, so a bad start or end color leaves the text
                        // with no shader and its previous color.
                        try {
                            text_color_start = Color.parseColor(color_start);
                            String color_end = titleBean.getColor_end();//text gradient
                            if (!TextUtils.isEmpty(color_end)) {
                                text_color_end = Color.parseColor(color_end);
                                Shader mShader = new LinearGradient(0, 0, width, 0,
                                        new int[]{text_color_start, text_color_end},//颜色数组   首尾颜色
                                        null,//各个阶段的颜色 停留点 颜色逐渐渐变
                                        Shader.TileMode.REPEAT);
                                // 用于定义的图形填充的重复的着色模式
                                textView.getPaint().setShader(mShader);
                                textView.setText(text);
                            } else {
                                // With only a start color, the text gets that solid color and no
                                // shader.
                                textView.setTextColor(text_color_start);
                            }

                        } catch (Throwable e) {
                            LogUtil.e("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                        }
                    }
                }
            });


            // An empty bg_start leaves the title's background as it was. Both colors give a
            // gradient drawable, and bg_start alone gives a solid color.
            String bg_start = titleBean.getBg_start();
            if (!TextUtils.isEmpty(bg_start)) {
                int bg_color_start = 0;
                int bg_color_end = 0;
                try {
                    bg_color_start = Color.parseColor(bg_start);
                    String bg_end = titleBean.getBg_end();
                    if (!TextUtils.isEmpty(bg_end)) {
                        bg_color_end = Color.parseColor(bg_end);
                        int[] colors = {bg_color_start, bg_color_end};
                        // LEFT_RIGHT places bg_color_start at the left edge and bg_color_end at
                        // the right edge.
                        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                        textView.setBackgroundDrawable(drawable);
                    } else {
                        textView.setBackgroundColor(bg_color_start);
                    }

                } catch (Throwable e) {
                    LogUtil.e("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                }
            }


        }
    }

    /**
     * set goods list
     *
     * @param dataList
     */
    private void setGoodsData(final List<HomePageModulesDataBean.NormGoodsBean> dataList) {
        // A null or empty list empties the adapter of an earlier bind. Otherwise a new layout
        // manager is set on every bind.
        if (dataList != null && dataList.size() > 0) {
            layoutManager = new LinearLayoutManager(activity);
            layoutManager.b(LinearLayoutManager.HORIZONTAL);
            recycler_super_bran_goods.setLayoutManager(layoutManager);
            recycler_super_bran_goods.b(itemDecoration);
            recycler_super_bran_goods.a(itemDecoration);
            // Only the first non-empty list creates the adapter, attaches the click listener and
            // calls setAdapter. Later lists reach the existing adapter through updateData.
            if (goodsAdapter != null) {
                LogUtil.d("HomeModuleSuperBrandVH---setHotNewData---->mHotGoodsAdapter!=null");
                goodsAdapter.updateData(dataList);
            } else {
                LogUtil.d("HomeModuleSuperBrandVH---setHotNewData---->mHotGoodsAdapter==null");
                // The adapter is built with the activity and the first list. The listener below is
                // registered only this once.
                goodsAdapter = new RecHomePickSuperBrandGoodsAdapter(activity, dataList);
                goodsAdapter.setOnItemClickListener(new RecHomePickSuperBrandGoodsAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // The item is read through goodsAdapter at click time, so after updateData
                        // a position resolves against the newest list.
                        HomePageModulesDataBean.NormGoodsBean goodsBean = goodsAdapter.getGoods(position);
                        // Only goods whose getOverdue() is nonzero open the detail page. A zero
                        // value ignores the click.
                        if (goodsBean.getOverdue() != 0) {
                            IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                            intentGoodsDetailBean.setId(goodsBean.getId());
                            intentGoodsDetailBean.setFromType(20011);
                            GoodsDetailNavigator.openGoodsDetail(activity, intentGoodsDetailBean);
                        }

                    }

                });
                recycler_super_bran_goods.setAdapter(goodsAdapter);

            }
        } else if (goodsAdapter != null) {
            goodsAdapter.updateData(new ArrayList<HomePageModulesDataBean.NormGoodsBean>());
        }
    }


    /**
     * applySubTitle
     *
     * @param dataBean
     * @param textView
     */
    private void applySubtitleStyle(HomePageModulesDataBean dataBean, final TextView textView) {
        // The subtitle is hidden when show_count_down is 1, the bean is null, or the text is
        // empty, and shown otherwise.
        final HomePageModulesDataBean.SubtitleBean subtitleBean = dataBean.getSubtitle();
        int show_count_down = dataBean.getShow_count_down();
        if (show_count_down != 1) {
            if (subtitleBean != null) {
                final String text = subtitleBean.getText();
                if (TextUtils.isEmpty(text)) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(text);
                    // Same deferred shader handling as the title: it runs once per bind after
                    // layout, clears any old shader, then applies a gradient or a solid color.
                    textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            // A gradient from an earlier bind is cleared first.
                            textView.getPaint().setShader(null);
                            int width = textView.getWidth();

                            LogUtil.d("HomeModuleCabinet4VH---tvSubTitle-width-->" + width);

                            String color_start = subtitleBean.getColor_start();//text gradient
                            if (!TextUtils.isEmpty(color_start)) {
                                int text_color_start = 0;
                                int text_color_end = 0;
                                try {
                                    text_color_start = Color.parseColor(color_start);
                                    String color_end = subtitleBean.getColor_end();//text gradient
                                    if (!TextUtils.isEmpty(color_end)) {
                                        text_color_end = Color.parseColor(color_end);
                                        Shader mShader = new LinearGradient(0, 0, width, 0,
                                                new int[]{text_color_start, text_color_end},//颜色数组   首尾颜色
                                                null,//各个阶段的颜色 停留点 颜色逐渐渐变
                                                Shader.TileMode.REPEAT);
                                        // 用于定义的图形填充的重复的着色模式
                                        textView.getPaint().setShader(mShader);
                                        textView.setText(text);
                                    } else {
                                        textView.setTextColor(text_color_start);
                                    }

                                } catch (Throwable e) {
                                    LogUtil.e("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                                }
                            }
                        }
                    });
                    // Unlike the title, an empty bg_start resets the subtitle's background to
                    // transparent, so a background from an earlier bind does not carry over.
                    String bg_start = subtitleBean.getBg_start();
                    if (!TextUtils.isEmpty(bg_start)) {
                        int bg_color_start = 0;
                        int bg_color_end = 0;
                        try {
                            bg_color_start = Color.parseColor(bg_start);
                            String bg_end = subtitleBean.getBg_end();
                            if (!TextUtils.isEmpty(bg_end)) {
                                bg_color_end = Color.parseColor(bg_end);
                                int[] colors = {bg_color_start, bg_color_end};
                                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                                textView.setBackgroundDrawable(drawable);
                            } else {
                                textView.setBackgroundColor(bg_color_start);
                            }

                        } catch (Throwable e) {
                            LogUtil.e("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                        }
                    } else {
                        textView.setBackgroundColor(Color.TRANSPARENT);
                    }
                }

            } else {
                textView.setVisibility(View.GONE);
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 应用超级大牌 info
     */
    private void applySuperBrandInfo() {
        // A null moduleInfo skips every step below, so all views keep the state of an earlier
        // bind.
        if (moduleInfo != null) {
            // The cast assumes the root's layout params are FrameLayout.LayoutParams. Any other
            // type throws ClassCastException here.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linear_home_modules_super_brand_base.getLayoutParams();
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            // Margins arrive in dp from the module info and are converted with DpUtil.dp2px before
            // being set as pixel margins. Left and right margins stay 0.
            int margin_top = DpUtil.dp2px(moduleInfo.getMargin_top());
            int margin_bottom = DpUtil.dp2px(moduleInfo.getMargin_bottom());
            layoutParams.setMargins(0, margin_top, 0, margin_bottom);//上下边距
            LogUtil.d("HomeModuleSuperBrandVH-setSuperBrandInfo--top-->" + margin_top);
            LogUtil.d("HomeModuleSuperBrandVH-setSuperBrandInfo--bottom-->" + margin_bottom);
            linear_home_modules_super_brand_base.setLayoutParams(layoutParams);

            //bg
            final String bg_image = moduleInfo.getBg_image();//background image
            String bg_color = moduleInfo.getBg_color();//background color used when there is no image
            // A non-empty bg_image takes precedence, and bg_color is then ignored. With no image,
            // an empty or unparseable bg_color falls back to the color_white resource.
            if (TextUtils.isEmpty(bg_image)) {
                //color
                if (TextUtils.isEmpty(bg_color)) {
                    linear_super_brand_bac.setBackgroundColor(appContext.getResources().getColor(R.color.color_white));
                } else {
                    try {
                        linear_super_brand_bac.setBackgroundColor(Color.parseColor(bg_color));
                    } catch (Throwable e) {
                        e.printStackTrace();
                        linear_super_brand_bac.setBackgroundColor(appContext.getResources().getColor(R.color.color_white));
                    }
                }
            } else {
                //image load
                i.b(appContext)
                        .a(bg_image)
                        .a(new k<View, b_2>(linear_super_brand_bac) {
                            @Override
                            public void a(b_2 resource, c_2<? super b_2> glideAnimation) {
                                a.setBackgroundDrawable(resource.getCurrent());
                            }
                        });
            }

            String logo = moduleInfo.getLogo();
            // The store logo is drawn with a 4dp radius on all four corners.
            int radius = DpUtil.dp2px(4.0);
            ImageLoader.loadRoundImage(appContext, radius, 0, RoundCornerTransformation.CornerType.ALL, logo, img_super_brand_store_icon);


            // An empty or null list, or a null first element, skips the title, subtitle and goods
            // steps, and those views keep whatever an earlier bind set.
            if (moduleData != null && moduleData.size() > 0) {
                HomePageModulesDataBean dataBean = moduleData.get(0);
                if (dataBean != null) {
                    applyTitleStyle(dataBean, tv_super_brand_title);
                    applySubtitleStyle(dataBean, tv_super_brand_subtitle);
                    setGoodsData(dataBean.getGoods_list());
                    //todo 暂时只显示第一组商品

                }
            }


        }
    }


    /**
     * 绑定数据
     *
     * @param listBean
     */
    public void bindData(HomePageModulesListBean listBean) {
        // listBean must not be null. Both fields are stored before applySuperBrandInfo because it
        // reads them.
        modulesListBean = listBean;
        // getModule_info may return null. applySuperBrandInfo checks for that and then does
        // nothing.
        moduleInfo = modulesListBean.getModule_info();
        moduleData = modulesListBean.getModule_data();
        applySuperBrandInfo();

    }


}
