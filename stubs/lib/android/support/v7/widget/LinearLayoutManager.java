// Stand-in for the support library's LinearLayoutManager: picks a vertical or horizontal list and reports the first visible item.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    /** Sets the orientation. */
    public void b(int orientation) {
        this.orientation = orientation;
        changed();
    }

    /** Adapter position of the first visible item, -1 when none. */
    public int o() {
        return recyclerView == null ? -1 : recyclerView.firstVisiblePosition();
    }

    public int getItemCount() {
        return recyclerView == null ? 0 : recyclerView.itemCount();
    }
}
