/*
 * Shows the pick page as one list: rows for the home modules first, then the pick goods. Positions
 * below modules.size() are modules. The rest are goods, and their binding is handed to an inner
 * GoodsAdapter with the position shifted down. setData replaces both parts and redraws here,
 * because the inner adapter is never attached to a list and its changes reach the screen only
 * through this adapter.
 */
package com.brabemex.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1151105.R;
import com.brabemex.shoppingguide.model.NormGoodsBean;
import com.brabemex.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleRecommendTitleNewVH;
import com.brabemex.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleSuperBrandVH;
import com.brabemex.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.brabemex.shoppingguide.page.index.home.bean.HomePickGoods;
import com.brabemex.shoppingguide.ui.adapter.GoodsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pick page list: the home modules first (one row each, a super brand or a recommend title
 * showing the saving), then the pick goods, drawn by a GoodsAdapter.
 */
public class RecHomePickAdapter extends RecyclerView.Adapter<RecyclerView.v> {

    /**
     * module_type of the super brand module; any other module is shown as a recommend title.
     */
    private static final String MODULE_SUPER_BRAND = "super_brand";

    /**
     * Distinct values for the two module kinds and the goods; creating a goods row passes
     * TYPE_GOODS on to the inner adapter as its viewType.
     */
    private static final int TYPE_SUPER_BRAND = 0;
    private static final int TYPE_RECOMMEND_TITLE = 1;
    private static final int TYPE_GOODS = 2;

    private final Activity activity;
    private final GoodsAdapter goodsAdapter;
    private List<HomePageModulesListBean> modules = new ArrayList<>();
    /**
     * The saving from the last setData, shown as text by each recommend-title row.
     */
    private long saving;

    public RecHomePickAdapter(Activity activity) {
        this.activity = activity;
        goodsAdapter = new GoodsAdapter(activity, new ArrayList<NormGoodsBean>());
    }

    /**
     * Replaces the modules and the goods and redraws the list.
     */
    public void setData(List<HomePageModulesListBean> modules, HomePickGoods pickGoods) {
        this.modules = modules;
        saving = pickGoods.getSaving();
        goodsAdapter.setData(pickGoods.getList());
        notifyDataSetChanged();
    }

    /**
     * True for a module row (these span both columns).
     */
    public boolean isModule(int position) {
        // Module rows come first, so with 3 modules positions 0 to 2 are modules and 3 onward are
        // goods.
        return position < modules.size();
    }

    @Override
    public int getItemCount() {
        // e.g. 3 modules and 10 goods make 13 rows.
        return modules.size() + goodsAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (!isModule(position)) {
            return TYPE_GOODS;
        }
        // Any module_type other than super_brand, null included, is drawn as a recommend title.
        return MODULE_SUPER_BRAND.equals(modules.get(position).getModule_type()) ? TYPE_SUPER_BRAND : TYPE_RECOMMEND_TITLE;
    }

    @Override
    public RecyclerView.v onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_SUPER_BRAND) {
            return new HomeModuleSuperBrandVH(inflater.inflate(R.layout.item_pick_super_brand, parent, false), activity);
        } else if (viewType == TYPE_RECOMMEND_TITLE) {
            return new HomeModuleRecommendTitleNewVH(inflater.inflate(R.layout.item_pick_recommend_title, parent, false), activity);
        }
        return goodsAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.v holder, int position) {
        // The row kind is chosen by the holder's class, so a holder made by the inner adapter
        // falls to the goods branch.
        if (holder instanceof HomeModuleSuperBrandVH) {
            ((HomeModuleSuperBrandVH) holder).bindData(modules.get(position));
        } else if (holder instanceof HomeModuleRecommendTitleNewVH) {
            ((HomeModuleRecommendTitleNewVH) holder).bindData(modules.get(position), String.valueOf(saving));
        } else {
            // The goods index is the position less the module count: with 3 modules, position 5
            // binds goods 2.
            goodsAdapter.onBindViewHolder((GoodsAdapter.Holder) holder, position - modules.size());
        }
    }
}
