package com.brabemex.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1151105.R;
import com.brabemex.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.brabemex.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.brabemex.shoppingguide.util.NumberAnimator;
import com.brabemex.shoppingguide.util.common.DpUtil;
import com.brabemex.shoppingguide.util.common.LogUtil;
import com.brabemex.shoppingguide.util.format.PriceFormatter;

/**
 * ViewHolder for the recommend title row. It shows an optional title and a total amount, laid out
 * from the module's info bean on each bind.
 */
public final class HomeModuleRecommendTitleNewVH extends RecyclerView.v implements View.OnClickListener {
    private Activity activity;
    private Context appContext;

    @Bind(R.id.linear_home_modules_recommend_title_base)
    LinearLayout linear_home_modules_recommend_title_base;//root
    @Bind(R.id.tv_home_modules_recommend_title)
    TextView tv_home_modules_recommend_title;//title
    @Bind(R.id.tv_modules_home_recommend_title_total_hold)
    TextView tv_modules_home_recommend_title_total_hold;
    @Bind(R.id.tv_modules_home_recommend_title_total)
    TextView tv_modules_home_recommend_title_total;//总金额


    private HomePageModulesListBean modulesListBean;
    private HomePageModulesInfoBean moduleInfo;
    private String moneyText = "2048";

    public HomeModuleRecommendTitleNewVH(View v, Activity activity) {
        super(v);
        // Fills the @Bind fields through the generated ViewBinder. It must run before any bound
        // view is touched.
        ButterKnife.bind(this, v);
        appContext = activity.getApplicationContext();
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * The raw text is shown first, so the hold view has content even if parsing fails. On success
     * it is replaced by the formatted value and the total view animates to num. A null or
     * non-numeric moneyText throws inside the try, and both views show the raw text.
     */
    private void updateTotalMoney() {
        LogUtil.d("HomeModuleRecommendTitleNewVH--setTotalMoney-NumAnim-totalStr-->" + moneyText);
        tv_modules_home_recommend_title_total_hold.setText(moneyText);
        try {
            float num = Float.parseFloat(moneyText);
            tv_modules_home_recommend_title_total_hold.setText(PriceFormatter.format(num));
            // 350L is passed as the animation length.
            NumberAnimator.animate(tv_modules_home_recommend_title_total, num, 350L);
        } catch (Throwable e) {
            tv_modules_home_recommend_title_total.setText(moneyText);
        }
    }

    /**
     * 应用title info
     */
    private void applyTitleInfo() {
        // With a null moduleInfo nothing is changed, so a recycled holder keeps the visibility and
        // layout from its previous bind.
        if (moduleInfo != null) {
            if (moduleInfo.getTitle_visible() == 1) {
                linear_home_modules_recommend_title_base.setVisibility(View.VISIBLE);
                String title = moduleInfo.getTitle();
                // A null or empty title clears the text of an earlier bind.
                if (!a.a.a.a.o.h.a(title)) {
                    tv_home_modules_recommend_title.setText(title);
                } else {
                    tv_home_modules_recommend_title.setText("");
                }
                // The cast assumes the root sits in a LinearLayout. Height is fixed at 50dp.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linear_home_modules_recommend_title_base.getLayoutParams();
                layoutParams.height = DpUtil.dp2px(50.0);
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                int margin_top = moduleInfo.getMargin_top();
                int margin_bottom = moduleInfo.getMargin_bottom();
                // Only top and bottom margins are applied, converted from dp; horizontal margins
                // are always 0.
                layoutParams.setMargins(0, DpUtil.dp2px(margin_top), 0, DpUtil.dp2px(margin_bottom));//上下边距
                linear_home_modules_recommend_title_base.setLayoutParams(layoutParams);
            } else {
                linear_home_modules_recommend_title_base.setVisibility(View.GONE);
            }
        }
    }

    private void refreshTotalMoney() {
        updateTotalMoney();
    }


    /**
     * 绑定数据
     *
     * @param listBean
     */
    public void bindData(HomePageModulesListBean listBean, String totalMoney) {
        // listBean must not be null. Both fields are stored before the apply steps because those
        // read the fields, not parameters.
        modulesListBean = listBean;
        moduleInfo = modulesListBean.getModule_info();
        moneyText = totalMoney;

        applyTitleInfo();
        refreshTotalMoney();

    }

}
