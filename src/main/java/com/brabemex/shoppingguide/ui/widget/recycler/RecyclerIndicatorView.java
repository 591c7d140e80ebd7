/*
 * Shows the rounds of a rush-buy schedule as a horizontal strip, each row a time and a status
 * text, with one position highlighted. setRounds copies the given list into the view's own list
 * and rebinds. select stores the highlighted position, rebinds every row so the old highlight goes
 * away, then scrolls to the new one. A tap on a row only reports its position to the listener; the
 * highlight moves only when the caller then calls select.
 */
package com.brabemex.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brabemex.shoppingguide.model.RushBuyRoundBean;
import com.dataoke.shoppingguide.app1151105.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 咚咚抢 场次指示器: a horizontal row of rounds (time and state), the selected one marked.
 */
public class RecyclerIndicatorView extends RecyclerView {

    /**
     * 场次点击
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The view's own copy of the rounds, so a later change to the caller's list has no effect
     * until the next setRounds.
     */
    private final List<RushBuyRoundBean> rounds = new ArrayList<>();
    private final IndicatorAdapter adapter = new IndicatorAdapter();
    /**
     * Starts at 0, so the first round is highlighted before any select. It is kept across
     * setRounds and never checked against the round count, so a position past the end highlights
     * no row.
     */
    private int selected;
    private OnItemClickListener listener;

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(adapter);
    }

    public void setRounds(List<RushBuyRoundBean> list) {
        rounds.clear();
        rounds.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * 选中场次并滚动到它
     */
    public void select(int position) {
        selected = position;
        adapter.notifyDataSetChanged();
        scrollToPosition(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private class IndicatorAdapter extends RecyclerView.Adapter<Holder> {

        @Override
        public int getItemCount() {
            return rounds.size();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ddq_round, parent, false));
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            RushBuyRoundBean round = rounds.get(position);
            holder.tvTime.setText(round.getRound_show());
            holder.tvState.setText(round.getStatus_text());
            holder.itemView.setSelected(position == selected);
            // Unselected rows are set to TRANSPARENT explicitly, because a recycled row may still
            // carry the highlight colour from an earlier bind.
            holder.itemView.setBackgroundColor(position == selected
                    ? getResources().getColor(R.color.ddq_round_selected) : Color.TRANSPARENT);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition reads the row's position at tap time rather than the one
                    // captured at bind. A listener must be set before any tap, since it is called
                    // here without a check.
                    listener.onItemClick(holder.getAdapterPosition());
                }
            });
        }
    }

    static class Holder extends RecyclerView.v {
        final TextView tvTime;
        final TextView tvState;

        Holder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_ddq_round_time);
            tvState = (TextView) itemView.findViewById(R.id.tv_ddq_round_state);
        }
    }
}
