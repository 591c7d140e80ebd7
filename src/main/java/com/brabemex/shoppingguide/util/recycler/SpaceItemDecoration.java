package com.brabemex.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brabemex.shoppingguide.util.common.DpUtil;

/**
 * Spacing around list items; the type says the list's shape: 10005 a two-column goods grid,
 * 10018 a vertical list, 10021 a horizontal list.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int type;
    private final int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        this.type = type;
        this.space = DpUtil.dp2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        switch (type) {
            case 10005:
                // Half the space on each side of the gap between the two columns.
                if (position % 2 == 0) {
                    outRect.set(space, 0, space / 2, space);
                } else {
                    outRect.set(space / 2, 0, space, space);
                }
                break;
            case 10018:
                outRect.set(0, position == 0 ? space : 0, 0, space);
                break;
            case 10021:
                outRect.set(position == 0 ? space : 0, 0, space, 0);
                break;
        }
    }
}
