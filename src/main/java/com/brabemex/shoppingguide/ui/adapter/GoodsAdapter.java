/*
 * Binds a list of goods to rows of R.layout.item_goods and opens a goods detail screen when a row
 * is tapped. The adapter holds the caller's list itself, not a copy, so setData and getData work
 * on that same list. A change made to that list outside setData shows only after the adapter is
 * notified. Each bind fills the row's title, price, invalid mark and picture from one goods, and
 * sets a click handler that hands only that goods' id to GoodsDetailNavigator.
 */
package com.brabemex.shoppingguide.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.i;
import com.dataoke.shoppingguide.app1151105.R;
import com.brabemex.shoppingguide.model.IntentGoodsDetailBean;
import com.brabemex.shoppingguide.model.NormGoodsBean;
import com.brabemex.shoppingguide.util.format.PriceFormatter;
import com.brabemex.shoppingguide.util.navigation.GoodsDetailNavigator;

import java.util.List;

/**
 * Goods list items (picture, title, price, invalid mark); a tap opens the goods detail.
 */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.Holder> {

    private final Activity activity;
    /**
     * Must not be null, since getItemCount calls size() on it directly.
     */
    private List<NormGoodsBean> data;

    public GoodsAdapter(Activity activity, List<NormGoodsBean> data) {
        this.activity = activity;
        this.data = data;
    }

    /**
     * Replaces the goods and redraws the list.
     */
    public void setData(List<NormGoodsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<NormGoodsBean> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final NormGoodsBean goods = data.get(position);
        holder.title.setText(goods.getTitle());
        // The price is always shown with two decimals, so a price of 5 reads "5.00".
        holder.price.setText(PriceFormatter.format(goods.getPrice()));
        // Only an invalid value of exactly 1 shows the mark; 0 or any other value hides it with
        // GONE. This also clears a mark left on a recycled row by an earlier bind.
        holder.invalid.setVisibility(goods.getInvalid() == 1 ? View.VISIBLE : View.GONE);
        i.b(activity).a(goods.getPic()).into(holder.pic);
        // The listener is replaced on every bind because rows are recycled. It keeps the goods
        // bound here, so a tap opens the goods this row showed at its last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                bean.setId(goods.getId());
                GoodsDetailNavigator.openGoodsDetail(activity, bean);
            }
        });
    }

    public static class Holder extends RecyclerView.v {

        final ImageView pic;
        final TextView title;
        final TextView price;
        final TextView invalid;

        public Holder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.img_goods_pic);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            invalid = (TextView) itemView.findViewById(R.id.tv_goods_invalid);
        }
    }
}
