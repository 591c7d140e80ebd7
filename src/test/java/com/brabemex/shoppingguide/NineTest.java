/*
 * Tests the 9.9 page opened from the bottom bar of the index activity: navigation, category tabs
 * with their goods, pull-to-refresh, the app bar's control over refreshing, the float button, and
 * error pages with reload. openNine sets root and swipe from the fragment's static swipeLayout.
 * Every lookup through v searches under root, so each test calls openNine first. Loads are
 * asynchronous, so the tests wait with waitFor until goods appear before they assert.
 */
package com.brabemex.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brabemex.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.brabemex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dataoke.shoppingguide.app1151105.R;

import org.junit.Test;

public class NineTest extends AppTestBase {

    /** A goods item of the first category (精选) and one of the second (居家). */
    private static final String FIRST = "防晒冰丝开衫";
    private static final String SECOND = "运动速干短裤";

    /**
     * This is the parent of the swipe layout, so every view of the page is found under it.
     */
    private View root;
    private SwipeToLoadLayout swipe;

    /**
     * The result is cast to whatever view type the caller assigns it to, so a wrong id type fails
     * only at that assignment.
     */
    private <T extends View> T v(int id) {
        return root.findViewById(id);
    }

    private CustomTabLayout tabs() {
        return v(R.id.custom_smart_text_tab);
    }

    private RecyclerView navigation() {
        return v(R.id.recycler_nine_new_top_navigation);
    }

    /** Opens the 9.9 page from the bottom bar. */
    private void openNine() {
        click(start().findViewById(R.id.tv_index_tab_nine));
        swipe = IndexNineNewFragment.swipeLayout;
        root = (View) swipe.getParent();
    }

    private void waitForGoods(String title) {
        // findText gives null until a view under the viewpager shows the title, so this waits
        // until that category's goods are loaded.
        waitFor(() -> findText(v(R.id.viewpager), title) != null);
    }

    /** A finger pulls the page down by 290 px. */
    private void pull() {
        // The three events share one timestamp and x 50; y goes from 10 to 300, a downward drag of
        // 290 px that ends with the finger lifted.
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}};
        for (int[] move : moves) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, move[0], 50, move[1], 0));
        }
    }

    @Test
    public void showsNavigationTabsAndFirstCategoryGoods() {
        openNine();
        waitForGoods(FIRST);
        assertNotNull(findText(navigation(), "限时秒杀"));
        // Four category tabs, with the second one labelled as asserted next.
        assertEquals(4, tabs().getTabCount());
        assertEquals("居家", tabs().getTabView(1).getText().toString());
        // The second category's goods must not be present until their tab is tapped.
        assertNull(findText(v(R.id.viewpager), SECOND));
        assertFalse(shows(v(R.id.linear_loading)));
    }

    @Test
    public void tappingTabShowsItsGoods() {
        openNine();
        waitForGoods(FIRST);
        click(tabs().getTabView(1));
        waitForGoods(SECOND);
        assertNull(findText(v(R.id.viewpager), FIRST));
    }

    @Test
    public void pullToRefreshReloadsAndEnds() {
        openNine();
        waitForGoods(FIRST);
        RecyclerView.Adapter before = navigation().getAdapter();
        pull();
        // Refreshing must already have started when the UP event is dispatched, before anything is
        // waited for.
        assertTrue(swipe.isRefreshing());
        waitFor(() -> !swipe.isRefreshing());
        assertNotSame(before, navigation().getAdapter());
        assertNotNull(findText(navigation(), "限时秒杀"));
        waitForGoods(FIRST);
    }

    @Test
    public void refreshOnlyWhileAppBarFullyShown() {
        openNine();
        waitForGoods(FIRST);
        // a(false, false) collapses the bar to a negative offset and tells its listeners. The page
        // must then turn refreshing off, and a pull must not start one.
        IndexNineNewFragment.appBarLayout.a(false, false);
        assertFalse(swipe.isRefreshEnabled());
        pull();
        assertFalse(swipe.isRefreshing());
        // Expanding the bar back to offset 0 must turn refreshing on again.
        IndexNineNewFragment.appBarLayout.a(true, false);
        assertTrue(swipe.isRefreshEnabled());
    }

    @Test
    public void floatButtonShowsPositionAndGoesToTop() {
        openNine();
        waitForGoods(FIRST);
        RecyclerView goods = v(R.id.recycler_nine_goods);
        View button = v(R.id.relative_float_btn);
        // Position 2 is the third goods item, so the button reads 3 of a total of 5.
        goods.scrollToPosition(2);
        waitFor(() -> shows(button));
        assertEquals("3", ((TextView) v(R.id.tv_float_btn_num_current)).getText().toString());
        assertEquals("5", ((TextView) v(R.id.tv_float_btn_num_total)).getText().toString());
        click(v(R.id.linear_float_btn_to_top));
        assertFalse(shows(button));
        // After going to the top, the list cannot scroll up any further (direction -1).
        assertFalse(goods.canScrollVertically(-1));
    }

    @Test
    public void failedLoadShowsErrorThenReloads() throws Exception {
        // The server is stopped before the page opens, so the very first load fails.
        stopServer();
        openNine();
        waitFor(() -> shows(v(R.id.linear_error_reload)));
        startServer();
        click(v(R.id.btn_error_reload));
        waitForGoods(FIRST);
        assertFalse(shows(v(R.id.linear_error_reload)));
        // A second failure, this time in a category tab's own load, must also show the error page
        // and reload that tab.
        stopServer();
        click(tabs().getTabView(1));
        waitFor(() -> shows(v(R.id.linear_error_reload)));
        startServer();
        click(v(R.id.btn_error_reload));
        waitForGoods(SECOND);
        assertFalse(shows(v(R.id.linear_error_reload)));
    }
}
