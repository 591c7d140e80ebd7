package com.brabemex.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1151105.R;

import java.util.List;

/**
 * Order bar of a goods list: one tappable text per order, the chosen one selected and coloured;
 * a tap tells the listener the chosen order's sort.
 */
public class GoodsListOrderByView extends LinearLayout {

    private OnOrderChangeListener listener;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the orders, the first one chosen.
     */
    public void setOrders(List<Order> orders) {
        removeAllViews();
        for (final Order order : orders) {
            final TextView text = new TextView(getContext());
            text.setText(order.getName());
            text.setGravity(Gravity.CENTER);
            text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(text);
                    listener.onOrderChange(order.getSort());
                }
            });
            addView(text, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        choose(getChildAt(0));
    }

    private void choose(View chosen) {
        for (int index = 0; index < getChildCount(); index++) {
            TextView text = (TextView) getChildAt(index);
            text.setSelected(text == chosen);
            text.setTextColor(getResources().getColor(text == chosen
                    ? R.color.color_goods_detail_name_lab : R.color.color_big_title));
        }
    }

    /**
     * Told the sort of the order the user chose.
     */
    public interface OnOrderChangeListener {
        void onOrderChange(int sort);
    }

    /**
     * One order as the server names it (wire names).
     */
    public static class Order {
        private int sort;
        private String name;

        public int getSort() {
            return sort;
        }

        public String getName() {
            return name;
        }
    }
}
