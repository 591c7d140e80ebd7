package com.brabemex.shoppingguide.util.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The float page button of the list pages: while a list scrolls it shows the position and the
 * total, and its to-top part scrolls the list back to the top.
 */
public class FloatButtonHelper {

    /**
     * The button is shared by the lists of a page, so its to-top part is handed to the list that
     * scrolled last.
     */
    public static void attach(final RecyclerView recyclerView, final LinearLayoutManager layoutManager,
                              final RelativeLayout button, final LinearLayout numLayout,
                              final TextView current, final TextView total, final LinearLayout toTop) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                numLayout.setVisibility(View.VISIBLE);
                show(layoutManager.o() + 1, rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount(),
                        button, current, total);
                toTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recyclerView.scrollToPosition(0);
                        button.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    public static void show(int position, int totalCount, RelativeLayout button, TextView current, TextView total) {
        current.setText(String.valueOf(position));
        total.setText(String.valueOf(totalCount));
        button.setVisibility(position > 1 ? View.VISIBLE : View.GONE);
    }
}
