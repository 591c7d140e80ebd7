// Stand-in for the support library's RecyclerView: builds every item view at once inside a ScrollView (or HorizontalScrollView) and reports its scrolls.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {

    /** View holder. */
    public static abstract class v {
        public final View itemView;
        int position = -1;

        public v(View itemView) {
            this.itemView = itemView;
        }

        public int getAdapterPosition() {
            return position;
        }
    }

    public static abstract class Adapter<VH extends v> {
        RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        /** Rebuilds every item view of the attached RecyclerView. */
        public final void notifyDataSetChanged() {
            // Rebuilds at once, creating and binding a holder for every item, whereas the support
            // library's RecyclerView only marks its views stale and rebinds the visible ones on
            // its next layout.
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }
    }

    public static abstract class ItemDecoration {
        /** Fills outRect with the item's offsets; they become its margins. */
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        }
    }

    public static abstract class LayoutManager {
        RecyclerView recyclerView;

        /** Rebuilds the attached RecyclerView after a layout setting changed. */
        void changed() {
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }
    }

    public static abstract class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }

    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final List<v> holders = new ArrayList<>();
    private LayoutManager layoutManager;
    private Adapter adapter;
    private FrameLayout scroller;
    private LinearLayout content;
    private int pendingScroll = -1;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        makeScroller(false);
    }

    /**
     * The flag is ignored here, whereas the support library's RecyclerView keeps it so that
     * adapter changes which can't alter its own size don't make it request a new layout.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        layout.recyclerView = this;
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null && this.adapter.recyclerView == this) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** Adds an item decoration. */
    public void a(ItemDecoration decoration) {
        decorations.add(decoration);
        rebuild();
    }

    /** Removes an item decoration. */
    public void b(ItemDecoration decoration) {
        if (decorations.remove(decoration)) {
            rebuild();
        }
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Scrolls so the item at position starts at the top (or left); waits for layout if needed. */
    public void scrollToPosition(int position) {
        if (isLaidOut() && !isLayoutRequested()) {
            scrollNow(position);
        } else {
            pendingScroll = position;
        }
    }

    public int getChildAdapterPosition(View view) {
        for (v holder : holders) {
            if (holder.itemView == view) {
                return holder.position;
            }
        }
        return -1;
    }

    public v findViewHolderForAdapterPosition(int position) {
        // Any built position gives its holder here, even one far off screen, whereas the support
        // library's RecyclerView gives null for a position that has no laid-out view.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return scroller.canScrollVertically(direction);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (pendingScroll >= 0) {
            scrollNow(pendingScroll);
            pendingScroll = -1;
        }
    }

    /** First item whose end is past the scroll offset; -1 when there are no items. */
    int firstVisiblePosition() {
        int offset = horizontal() ? scroller.getScrollX() : scroller.getScrollY();
        for (v holder : holders) {
            View box = box(holder.itemView);
            if ((horizontal() ? box.getRight() : box.getBottom()) > offset) {
                return holder.position;
            }
        }
        return holders.isEmpty() ? -1 : 0;
    }

    int itemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private boolean horizontal() {
        return layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).orientation == LinearLayoutManager.HORIZONTAL;
    }

    /** The child of content holding the item: the item itself, or its grid row. */
    private View box(View item) {
        return item.getParent() == content ? item : (View) item.getParent();
    }

    private void scrollNow(int position) {
        if (position < 0 || position >= holders.size()) {
            return;
        }
        View box = box(holders.get(position).itemView);
        if (horizontal()) {
            scroller.scrollTo(box.getLeft(), 0);
        } else {
            scroller.scrollTo(0, box.getTop());
        }
    }

    private void makeScroller(boolean horizontal) {
        removeAllViews();
        scroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        // Only onScrolled is ever sent, from the inner scroll view's offset changes, and
        // onScrollStateChanged is never called here, whereas the support library's RecyclerView
        // also reports its idle, dragging and settling states.
        scroller.setOnScrollChangeListener((view, x, y, oldX, oldY) -> {
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                listener.onScrolled(this, x - oldX, y - oldY);
            }
        });
        content = new LinearLayout(getContext());
        content.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        scroller.addView(content, new LayoutParams(horizontal ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                horizontal ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Creates, binds and places a view for every item. */
    @SuppressWarnings("unchecked")
    void rebuild() {
        boolean horizontal = horizontal();
        if (horizontal != (scroller instanceof HorizontalScrollView)) {
            makeScroller(horizontal);
        }
        content.removeAllViews();
        holders.clear();
        if (adapter == null) {
            return;
        }
        GridLayoutManager grid = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
        LinearLayout row = null;
        int used = 0;
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            v holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            holder.position = position;
            holders.add(holder);
            adapter.onBindViewHolder(holder, position);
            LinearLayout.LayoutParams params = itemParams(holder.itemView, horizontal);
            if (grid == null) {
                content.addView(holder.itemView, params);
                continue;
            }
            int span = grid.spanSize(position);
            if (row == null || used + span > grid.getSpanCount()) {
                row = new LinearLayout(getContext());
                row.setWeightSum(grid.getSpanCount());
                content.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                used = 0;
            }
            params.width = 0;
            params.weight = span;
            row.addView(holder.itemView, params);
            used += span;
        }
    }

    /** The item's own size and margins plus the decorations' offsets. */
    private LinearLayout.LayoutParams itemParams(View item, boolean horizontal) {
        ViewGroup.LayoutParams own = item.getLayoutParams();
        LinearLayout.LayoutParams params = own != null
                ? new LinearLayout.LayoutParams(own.width, own.height)
                : new LinearLayout.LayoutParams(horizontal ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
        if (own instanceof MarginLayoutParams) {
            MarginLayoutParams margins = (MarginLayoutParams) own;
            params.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
        }
        Rect offsets = new Rect();
        for (ItemDecoration decoration : decorations) {
            offsets.setEmpty();
            decoration.getItemOffsets(offsets, item, this);
            params.leftMargin += offsets.left;
            params.topMargin += offsets.top;
            params.rightMargin += offsets.right;
            params.bottomMargin += offsets.bottom;
        }
        return params;
    }
}
