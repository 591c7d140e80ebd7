// Stand-in for the pull-to-refresh library's SwipeToLoadLayout: a pull down on its list at the top starts a refresh and calls the listener.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.dataoke.shoppingguide.app1151105.R;

public class SwipeToLoadLayout extends FrameLayout {

    /** How far (px) a pull must go down to refresh. */
    private static final int PULL_DISTANCE = 100;

    private OnRefreshListener onRefreshListener;
    private b_2 refreshCallback;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private final int touchSlop;
    private float downX;
    private float downY;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnRefreshListener(b_2 listener) {
        refreshCallback = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    /** true starts a refresh (when enabled and not already refreshing) and calls the listener; false ends it. */
    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            this.refreshing = false;
            return;
        }
        if (!refreshEnabled || this.refreshing) {
            return;
        }
        this.refreshing = true;
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
        if (refreshCallback != null) {
            refreshCallback.f_();
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Takes over a downward vertical move while the list is at its top. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return isPull(ev, touchSlop);
        }
        return false;
    }

    /** Refreshes when the gesture ends more than PULL_DISTANCE below where it began. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && isPull(ev, PULL_DISTANCE)) {
            setRefreshing(true);
        }
        return true;
    }

    private boolean isPull(MotionEvent ev, int distance) {
        float dy = ev.getY() - downY;
        View target = target();
        return dy > distance && dy > Math.abs(ev.getX() - downX)
                && (target == null || !target.canScrollVertically(-1));
    }

    /** The list: the child with id swipe_target, else the first child. */
    private View target() {
        View target = findViewById(R.id.swipe_target);
        return target != null ? target : getChildAt(0);
    }
}
