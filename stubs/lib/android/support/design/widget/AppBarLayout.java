// Stand-in for the design library's AppBarLayout: a vertical bar that keeps an offset (0 expanded, negative collapsed) and tells listeners.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();
    private int offset;
    private boolean laidOut;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Adds an offset listener. */
    public void a(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    /** Expands (offset 0) or collapses (offset -height, -1 before layout) and tells every listener. */
    public void a(boolean expanded, boolean animate) {
        offset = expanded ? 0 : (getHeight() > 0 ? -getHeight() : -1);
        dispatchOffset();
    }

    public int getOffset() {
        return offset;
    }

    /** The first layout reports the starting offset, as the real bar does. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!laidOut) {
            laidOut = true;
            dispatchOffset();
        }
    }

    private void dispatchOffset() {
        for (OnOffsetChangedListener listener : new ArrayList<>(listeners)) {
            listener.onOffsetChanged(this, offset);
        }
    }
}
