/*
 * Binds a list of goods items to rows inflated from one layout. Each row shows a loaded picture,
 * the title, and the price passed through PriceFormatter. The list given to the constructor or to
 * updateData is read on every count and bind, and updateData swaps it and redraws all rows. A tap
 * on a row goes to the listener set with setOnItemClickListener, together with the row's position,
 * which getGoods turns back into the goods item.
 */
package com.brabemex.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.i;
import com.dataoke.shoppingguide.app1151105.R;
import com.brabemex.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.brabemex.shoppingguide.util.format.PriceFormatter;

import java.util.List;

/**
 * The horizontal goods list of the super brand module: picture, title and price per item.
 */
public class RecHomePickSuperBrandGoodsAdapter extends RecyclerView.Adapter<RecHomePickSuperBrandGoodsAdapter.Holder> {

    /**
     * Tells a tap on the item at position.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    private final Activity activity;
    /**
     * Replaced whole by updateData and not copied, so changes the caller makes to the passed list
     * show up on the next count or bind.
     */
    private List<HomePageModulesDataBean.NormGoodsBean> goodsList;
    private OnItemClickListener onItemClickListener;

    public RecHomePickSuperBrandGoodsAdapter(Activity activity, List<HomePageModulesDataBean.NormGoodsBean> goodsList) {
        this.activity = activity;
        this.goodsList = goodsList;
    }

    /**
     * Swaps in the new list and redraws every row, since notifyDataSetChanged gives the
     * RecyclerView no detail about which items changed.
     */
    public void updateData(List<HomePageModulesDataBean.NormGoodsBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    /**
     * Lets a click listener map the position it was given back to a goods item. It reads the
     * current list, so after updateData the same position can name a different item.
     */
    public HomePageModulesDataBean.NormGoodsBean getGoods(int position) {
        return goodsList.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the row gets the parent's layout
        // params while RecyclerView adds the view itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_pick_super_brand_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        HomePageModulesDataBean.NormGoodsBean goods = goodsList.get(position);
        i.b(activity).a(goods.getPic()).into(holder.imgPic);
        holder.tvTitle.setText(goods.getTitle());
        // The price is a double; PriceFormatter turns it into the shown text.
        holder.tvPrice.setText(PriceFormatter.format(goods.getPrice()));
        // A new listener is set on each bind, so a recycled row takes the position of the item it
        // now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    /**
     * Looks the three views up once, when the row is created, so binds don't search the layout
     * again.
     */
    static class Holder extends RecyclerView.v {
        final ImageView imgPic;
        final TextView tvTitle;
        final TextView tvPrice;

        Holder(View itemView) {
            super(itemView);
            imgPic = (ImageView) itemView.findViewById(R.id.img_super_brand_goods_pic);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_super_brand_goods_title);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_super_brand_goods_price);
        }
    }
}
