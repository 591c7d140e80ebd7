package com.brabemex.shoppingguide.page.favorite.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.i;
import com.dataoke.shoppingguide.app1151105.R;
import com.brabemex.shoppingguide.model.NormGoodsBean;
import com.brabemex.shoppingguide.util.format.PriceFormatter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Favourite goods: picture, title, price, a mark on invalid ones, and in manage mode a check box.
 */
public class CollectGoodsAdapter extends RecyclerView.Adapter<CollectGoodsAdapter.Holder> {
    private final Activity activity;
    private List<NormGoodsBean> data = new ArrayList<>();
    private final Set<String> checkedIds = new HashSet<>();
    private boolean manageMode;

    public CollectGoodsAdapter(Activity activity) {
        this.activity = activity;
    }

    /** Replaces the list; nothing stays checked. */
    public void setData(List<NormGoodsBean> list) {
        data = list;
        checkedIds.clear();
        notifyDataSetChanged();
    }

    public void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
        notifyDataSetChanged();
    }

    /** Checks (or unchecks) every item. */
    public void checkAll(boolean checked) {
        for (NormGoodsBean goods : data) {
            setChecked(goods, checked);
        }
        notifyDataSetChanged();
    }

    /** Checks (or unchecks) the invalid items. */
    public void checkInvalid(boolean checked) {
        for (NormGoodsBean goods : data) {
            if (goods.getInvalid() == 1) {
                setChecked(goods, checked);
            }
        }
        notifyDataSetChanged();
    }

    /** Ids of the checked items, in list order. */
    public List<String> getCheckedIds() {
        List<String> ids = new ArrayList<>();
        for (NormGoodsBean goods : data) {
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
    public int getItemCount() {
        return data.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(activity.getLayoutInflater().inflate(R.layout.item_collect_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final NormGoodsBean goods = data.get(position);
        holder.title.setText(goods.getTitle());
        holder.price.setText(PriceFormatter.format(goods.getPrice()));
        holder.invalid.setVisibility(goods.getInvalid() == 1 ? View.VISIBLE : View.GONE);
        i.b(activity).a(goods.getPic()).into(holder.pic);
        holder.check.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        holder.check.setChecked(checkedIds.contains(goods.getId()));
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(goods, ((CheckBox) v).isChecked());
            }
        });
    }

    public static class Holder extends RecyclerView.v {
        final CheckBox check;
        final ImageView pic;
        final TextView title;
        final TextView price;
        final TextView invalid;

        Holder(View itemView) {
            super(itemView);
            check = (CheckBox) itemView.findViewById(R.id.cbx_collect_goods);
            pic = (ImageView) itemView.findViewById(R.id.img_collect_goods_pic);
            title = (TextView) itemView.findViewById(R.id.tv_collect_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_collect_goods_price);
            invalid = (TextView) itemView.findViewById(R.id.tv_collect_goods_invalid);
        }
    }
}
