// Stand-in for the support library's ViewPager: one fragment page shown at a time, created when first shown; a horizontal swipe turns the page.
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.m;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library ViewPager, which lays pages side by side, scrolls them during a drag and
 * keeps the pages next to the current one created, this stub stacks each page in its own frame. It
 * hides all frames but the current one and creates a page only when it is first shown.
 */
public class ViewPager extends FrameLayout {

    /** Page change listener: a(state), a(position, offset, offsetPixels), b(position) = page selected. */
    public interface f {
        void a(int state);

        void a(int position, float offset, int offsetPixels);

        void b(int position);
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void a(int state);

        void b(int position);
    }

    private f listener;
    private final List<f> listeners = new ArrayList<>();
    private FragmentPagerAdapter adapter;
    private final SparseArray<FrameLayout> frames = new SparseArray<>();
    private final SparseArray<m> pages = new SparseArray<>();
    private int current;
    private float downX;
    private float downY;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPageChangeListener(f listener) {
        this.listener = listener;
    }

    public void addOnPageChangeListener(f listener) {
        listeners.add(listener);
    }

    /** Drops the old pages; the page current at the next step is shown then, unless a() showed one. */
    public void setAdapter(FragmentPagerAdapter adapter) {
        if (this.adapter != null) {
            for (int i = 0; i < pages.size(); i++) {
                this.adapter.destroyItem(pages.valueAt(i));
            }
        }
        pages.clear();
        frames.clear();
        removeAllViews();
        this.adapter = adapter;
        current = 0;
        post(new Runnable() {
            @Override
            public void run() {
                if (ViewPager.this.adapter != null && ViewPager.this.adapter.getCount() > 0 && pages.get(current) == null) {
                    show(current);
                }
            }
        });
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    /** Shows page item and tells the listeners. */
    public void a(int item, boolean smooth) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current && pages.get(item) != null) {
            return;
        }
        show(item);
        // Only page selection (b) is ever reported here. The library also reports scroll offsets
        // and scroll states during drags and settling.
        if (listener != null) {
            listener.b(item);
        }
        for (f l : new ArrayList<>(listeners)) {
            l.b(item);
        }
    }

    public int getCurrentItem() {
        return current;
    }

    private void show(int position) {
        m old = pages.get(current);
        if (old != null && current != position) {
            old.setUserVisibleHint(false);
        }
        for (int i = 0; i < frames.size(); i++) {
            frames.valueAt(i).setVisibility(frames.keyAt(i) == position ? View.VISIBLE : View.GONE);
        }
        current = position;
        m page = pages.get(position);
        if (page == null) {
            FrameLayout frame = new FrameLayout(getContext());
            frames.put(position, frame);
            addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            page = adapter.instantiateItem(frame, position);
            pages.put(position, page);
        }
        page.setUserVisibleHint(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > getWidth() / 4f && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                a(current + (dx < 0 ? 1 : -1), true);
            }
        }
        return handled;
    }

    /** Keeps the gesture when no page view takes it, so the swipe's UP still arrives. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return true;
    }
}
