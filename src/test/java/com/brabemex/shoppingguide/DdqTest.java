/*
 * Tests the ddq tab of the home screen: its round indicator, one pager page per round, pull
 * refresh, the scroll-to-top button and load errors. openDdq clicks the tab and keeps the content
 * frame's child 1 as ddq, and every later lookup starts from it. The expected rounds are fetched
 * straight from the test server's ddq/rounds endpoint. The round with status 1 must be both the
 * selected indicator item and the pager's current page. Goods are recognised by finding their
 * title text in the shown page.
 */
package com.brabemex.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brabemex.shoppingguide.page.index.aindex.IndexActivity;
import com.brabemex.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.dataoke.shoppingguide.app1151105.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class DdqTest extends AppTestBase {

    private IndexActivity activity;
    private View ddq;

    private <T extends View> T v(int id) {
        return ddq.findViewById(id);
    }

    private RecyclerIndicatorView indicator() {
        return v(R.id.recycler_indicator);
    }

    private View round(int i) {
        // A round with no bound view holder in the indicator gives null here.
        return indicator().findViewHolderForAdapterPosition(i).itemView;
    }

    private ViewPager pager() {
        return v(R.id.viewpager);
    }

    /** The list page the pager shows. */
    private View page() {
        // The pager keeps neighbouring pages as children, so the visible one is picked by isShown.
        ViewGroup pager = pager();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (shows(pager.getChildAt(i))) {
                return pager.getChildAt(i);
            }
        }
        // Null until a page shows; waitGoods checks for this.
        return null;
    }

    private void openDdq() {
        activity = start();
        click(activity.findViewById(R.id.tv_index_tab_ddq));
        ddq = ((ViewGroup) activity.findViewById(R.id.frame_index_content)).getChildAt(1);
    }

    private void waitGoods(String title) {
        waitFor(() -> page() != null && findText(page(), title) != null);
    }

    private void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** A finger drag from y0 to y1, seen by the view after its first move. */
    private void drag(View view, float y0, float y1) {
        touch(view, MotionEvent.ACTION_DOWN, 100, y0);
        // A first 50 px step in the drag's direction, then the full distance: for 100 to 300 the
        // moves go to 150 and then 300.
        touch(view, MotionEvent.ACTION_MOVE, 100, y0 + (y1 > y0 ? 50 : -50));
        touch(view, MotionEvent.ACTION_MOVE, 100, y1);
        touch(view, MotionEvent.ACTION_UP, 100, y1);
    }

    @Test
    public void roundsShownWithStatesAndRunningPageAndStayInStep() throws Exception {
        openDdq();
        waitGoods("碎花雪纺连衣裙");
        JsonArray rounds;
        // Fetches the rounds from the server directly, so the test compares against what the
        // server gives under the fixed clock set in the base class.
        try (Reader in = new InputStreamReader(new URL(server.baseUrl() + "ddq/rounds").openStream(), StandardCharsets.UTF_8)) {
            rounds = JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("data");
        }
        assertEquals(rounds.size(), indicator().getAdapter().getItemCount());
        for (int i = 0; i < rounds.size(); i++) {
            JsonObject r = rounds.get(i).getAsJsonObject();
            assertNotNull(findText(round(i), r.get("round_show").getAsString()));
            assertNotNull(findText(round(i), r.get("status_text").getAsString()));
            // Only the round with status 1 is selected, and it is the pager's current page.
            assertEquals(r.get("status").getAsInt() == 1, round(i).isSelected());
            assertEquals(r.get("status").getAsInt() == 1, pager().getCurrentItem() == i);
        }
        // Clicking a round moves the pager and the selection together.
        click(round(0));
        assertEquals(0, pager().getCurrentItem());
        waitGoods("每日坚果混合装30袋");
        assertTrue(round(0).isSelected());
        assertFalse(round(2).isSelected());
        // A down at x 300 and an up at x 20 with no move in between still turn the pager one page
        // forward, and the indicator follows.
        touch(pager(), MotionEvent.ACTION_DOWN, 300, 200);
        touch(pager(), MotionEvent.ACTION_UP, 20, 200);
        assertEquals(1, pager().getCurrentItem());
        assertTrue(round(1).isSelected());
        assertFalse(round(0).isSelected());
    }

    @Test
    public void roundGoodsListedAndEmptyRoundShowsEmpty() {
        openDdq();
        waitGoods("碎花雪纺连衣裙");
        // The price is shown with two decimals.
        assertNotNull(findText(page(), "89.00"));
        assertFalse(shows(page().findViewById(R.id.relative_empty_base)));
        // Round 4's page shows the empty view instead of goods.
        click(round(4));
        waitFor(() -> shows(page().findViewById(R.id.relative_empty_base)));
        assertFalse(shows(page().findViewById(R.id.linear_loading)));
    }

    @Test
    public void pullRefreshEndsAndPullWithBarUpExpandsIt() {
        openDdq();
        waitGoods("碎花雪纺连衣裙");
        SwipeToLoadLayout swipe = page().findViewById(R.id.swipeToLoadLayout);
        AppBarLayout bar = v(R.id.app_bar_layout);
        bar.a(false, false);
        // This first 200 px pull brings the bar's offset back to 0 and starts no refresh.
        drag(swipe, 100, 300);
        assertEquals(0, bar.getOffset());
        assertFalse(swipe.isRefreshing());
        // A second, 300 px pull with the bar open does refresh.
        drag(swipe, 100, 400);
        assertTrue(swipe.isRefreshing());
        waitFor(() -> !swipe.isRefreshing());
        assertNotNull(findText(page(), "碎花雪纺连衣裙"));
    }

    @Test
    public void floatButtonShowsPositionAndGoesToTop() {
        openDdq();
        waitGoods("碎花雪纺连衣裙");
        View button = v(R.id.relative_float_btn);
        RecyclerView list = page().findViewById(R.id.swipe_target);
        assertFalse(shows(button));
        // Two upward drags of 280 px each scroll the list far enough to show the button.
        for (int i = 0; i < 2; i++) {
            drag(page().findViewById(R.id.swipeToLoadLayout), 300, 20);
            idle();
        }
        assertTrue(shows(button));
        TextView current = button.findViewById(R.id.tv_float_btn_num_current);
        // After scrolling, the counter reads more than 1 and the total reads 5 for this round's
        // list.
        assertTrue(Integer.parseInt(current.getText().toString()) > 1);
        assertEquals("5", ((TextView) button.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        click(button.findViewById(R.id.linear_float_btn_to_top));
        assertFalse(shows(button));
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).o());
    }

    @Test
    public void failedLoadsShowErrorAndRetryLoads() throws Exception {
        // The server is down before the tab opens, so the tab's own error view shows rather than a
        // page's.
        stopServer();
        openDdq();
        View error = v(R.id.linear_error_reload);
        waitFor(() -> shows(error));
        assertFalse(shows(v(R.id.linear_loading)));
        startServer();
        error.findViewById(R.id.btn_error_reload).performClick();
        // Retrying shows the loading view at once, before any idling.
        assertTrue(shows(v(R.id.linear_loading)));
        assertFalse(shows(error));
        waitGoods("碎花雪纺连衣裙");
        assertFalse(shows(error));
        stopServer();
        // With the server stopped again, only round 3's page fails, and the error view inside that
        // page shows.
        click(round(3));
        View pageError = page().findViewById(R.id.linear_error_reload);
        waitFor(() -> shows(pageError));
        startServer();
        click(pageError.findViewById(R.id.btn_error_reload));
        // After its reload, round 3's page lists its goods.
        waitGoods("纯棉POLO衫");
        assertFalse(shows(pageError));
    }
}
