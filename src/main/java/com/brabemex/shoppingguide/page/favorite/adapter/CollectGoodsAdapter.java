/*
 * Adds selection to the goods list for favourites. Checks are kept by goods id in a set, so they
 * survive rebinding and scrolling, and each check box shows only in manage mode. CollectPresenter
 * calls checkAll, checkInvalid and getCheckedIds, and a new list from setData drops every check.
 */
package com.brabemex.shoppingguide.page.favorite.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.brabemex.shoppingguide.model.NormGoodsBean;
import com.brabemex.shoppingguide.ui.adapter.GoodsAdapter;
import com.dataoke.shoppingguide.app1151105.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Favourite goods: the goods items with, in manage mode, a check box each.
 */
public class CollectGoodsAdapter extends GoodsAdapter {
    private final Activity activity;
    /**
     * Keyed by id, so two items with the same id are checked and unchecked together.
     */
    private final Set<String> checkedIds = new HashSet<>();
    private boolean manageMode;

    public CollectGoodsAdapter(Activity activity) {
        super(activity, new ArrayList<NormGoodsBean>());
        this.activity = activity;
    }

    /** Replaces the list; nothing stays checked. */
    @Override
    public void setData(List<NormGoodsBean> list) {
        checkedIds.clear();
        super.setData(list);
    }

    public void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
        // A redraw is needed because each row's check box visibility is set at bind time.
        notifyDataSetChanged();
    }

    /** Checks (or unchecks) every item. */
    public void checkAll(boolean checked) {
        for (NormGoodsBean goods : getData()) {
            setChecked(goods, checked);
        }
        notifyDataSetChanged();
    }

    /** Checks (or unchecks) the invalid items. */
    public void checkInvalid(boolean checked) {
        for (NormGoodsBean goods : getData()) {
            if (goods.getInvalid() == 1) {
                setChecked(goods, checked);
            }
        }
        notifyDataSetChanged();
    }

    /** Ids of the checked items, in list order. */
    public List<String> getCheckedIds() {
        // Walks the current list instead of the set, so the order follows the list and ids no
        // longer listed are left out; e.g. list A,B,C with C and A checked gives [A, C].
        List<String> ids = new ArrayList<>();
        for (NormGoodsBean goods : getData()) {
            if (checkedIds.contains(goods.getId())) {
                ids.add(goods.getId());
            }
        }
        return ids;
    }

    private void setChecked(NormGoodsBean goods, boolean checked) {
        if (checked) {
            checkedIds.add(goods.getId());
        } else {
            checkedIds.remove(goods.getId());
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout must hold cbx_collect_goods, which onBindViewHolder looks up.
        return new Holder(activity.getLayoutInflater().inflate(R.layout.item_collect_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        final NormGoodsBean goods = getData().get(position);
        CheckBox check = (CheckBox) holder.itemView.findViewById(R.id.cbx_collect_goods);
        check.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        // Set from the set on every bind, since a recycled row still shows the state of the item
        // it held before.
        check.setChecked(checkedIds.contains(goods.getId()));
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when onClick runs, so its new state is what gets
                // stored.
                setChecked(goods, ((CheckBox) v).isChecked());
            }
        });
    }
}
