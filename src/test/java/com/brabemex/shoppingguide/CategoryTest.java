/*
 * Drives the home screen's category tabs and checks their goods lists against the test server's
 * data. Each test opens the home screen and waits for the tab strip to fill. It then switches tabs
 * by click or swipe, and find must run after each switch so that page and list point at the newly
 * shown pager child. Expected titles come from goods, which filters the server's goods array by
 * cid and reorders it as the chosen sort would. waitGoods polls until the list shows exactly those
 * titles.
 */
package com.brabemex.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brabemex.shoppingguide.page.index.aindex.IndexActivity;
import com.brabemex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dataoke.shoppingguide.app1151105.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class CategoryTest extends AppTestBase {

    private IndexActivity activity;
    private View page;
    private RecyclerView list;

    /**
     * Searches the whole activity, so views that each pager page has its own copy of are looked up
     * through page instead.
     */
    private <T extends View> T v(int id) {
        return activity.findViewById(id);
    }

    private void tab(int index) {
        // Clicking a tab changes which pager child is shown, so find refreshes page and list
        // straight after; without it, later lookups would still hit the previous page.
        click(((CustomTabLayout) v(R.id.custom_smart_text_tab)).getTabView(index));
        find();
    }

    /** The page the pager shows and its list. */
    private void find() {
        // The pager keeps neighbouring pages as children, so the visible one is picked by isShown
        // rather than by index.
        ViewGroup pager = v(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (shows(pager.getChildAt(i))) {
                page = pager.getChildAt(i);
            }
        }
        list = page.findViewById(R.id.swipe_target);
    }

    private void openHome() {
        activity = start();
        // Tabs appear only after the category list arrives from the server, so no tab may be
        // clicked before this holds.
        waitFor(() -> ((CustomTabLayout) v(R.id.custom_smart_text_tab)).getTabCount() > 0);
    }

    private View item(int position) {
        // An adapter position with no bound view holder gives null here, so callers first wait
        // until the goods are shown.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> shown() {
        List<String> titles = new ArrayList<>();
        // Reads every adapter position, not only the visible ones, so all items must be bound; a
        // list with no adapter yields an empty list.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) item(i).findViewById(R.id.tv_goods_title)).getText().toString());
        }
        return titles;
    }

    /** The category's goods from the data file, in the sort's order. */
    private List<JsonObject> goods(int cid, int sort) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.array("goods")) {
            if (e.getAsJsonObject().get("cid").getAsInt() == cid) {
                found.add(e.getAsJsonObject());
            }
        }
        // The index is the sort code: 1 sorts by sales_num, 2 and 3 by price, 4 by created, and 0
        // keeps the data file's order.
        String[] keys = {null, "sales_num", "price", "price", "created"};
        if (sort > 0) {
            Comparator<JsonObject> c = Comparator.comparingDouble(g -> g.get(keys[sort]).getAsDouble());
            // Only sort 2 is ascending. For prices 59, 89 and 39, sort 2 gives 39, 59, 89 and sort
            // 3 gives 89, 59, 39.
            found.sort(sort == 2 ? c : c.reversed());
        }
        return found;
    }

    private List<String> titles(int cid, int sort) {
        List<String> titles = new ArrayList<>();
        for (JsonObject g : goods(cid, sort)) {
            titles.add(g.get("title").getAsString());
        }
        return titles;
    }

    private void waitGoods(int cid, int sort) {
        // Equality of whole lists, so the wait ends only when the category shows in full, in
        // order, with nothing extra.
        waitFor(() -> titles(cid, sort).equals(shown()));
    }

    private int[] at(View view) {
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        return xy;
    }

    private void touch(View view, int action, float x, float y) {
        // The event goes straight to this view's dispatchTouchEvent, so x and y are in the view's
        // own coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void categoryTabLoadsItsGoodsInTwoColumnsOnce() {
        openHome();
        tab(1);
        waitGoods(1, 0);
        // Kept so that a later check can show that coming back to tab 1 reuses this same item
        // view.
        View first = item(0);
        ViewGroup pager = v(R.id.viewpager);
        int w = pager.getWidth();
        // A swipe from near the right edge to near the left moves the pager one page on, from
        // category 1 to category 2.
        touch(pager, MotionEvent.ACTION_DOWN, w - 10, 300);
        touch(pager, MotionEvent.ACTION_MOVE, w / 2f, 300);
        touch(pager, MotionEvent.ACTION_UP, 10, 300);
        idle();
        find();
        waitGoods(2, 0);
        JsonObject g = goods(2, 0).get(0);
        // The price is shown with two decimals, so a data price of 69 must read 69.00.
        assertEquals(String.format("%.2f", g.get("price").getAsDouble()),
                ((TextView) item(0).findViewById(R.id.tv_goods_price)).getText().toString());
        // The same top and a larger left for the second item mean the two share one row of a
        // two-column grid.
        assertEquals(at(item(0))[1], at(item(1))[1]);
        assertTrue(at(item(1))[0] > at(item(0))[0]);
        waitFor(() -> ((ImageView) item(0).findViewById(R.id.img_goods_pic)).getDrawable() != null);
        tab(1);
        // Returning to an already loaded tab must not show the loading view again, and the first
        // item keeps its view.
        assertFalse(shows(page.findViewById(R.id.linear_loading)));
        assertSame(first, item(0));
    }

    @Test
    public void eachOrderLoadsInItsOrderAndIsChosen() {
        openHome();
        tab(2);
        ViewGroup bar = page.findViewById(R.id.order_view_today_category);
        // The order buttons are added only once the order list arrives.
        waitFor(() -> bar.getChildCount() > 0);
        List<JsonElement> orders = server.array("orders").asList();
        assertEquals(orders.size(), bar.getChildCount());
        int chosenColor = activity.getResources().getColor(R.color.color_goods_detail_name_lab);
        // Order 2 first and then order 0, so the second pass also checks that the selection moves
        // back.
        for (int i : new int[]{2, 0}) {
            JsonObject order = orders.get(i).getAsJsonObject();
            TextView text = findText(bar, order.get("name").getAsString());
            click(text);
            // Each order entry carries the sort code that goods uses to build the expected order.
            waitGoods(2, order.get("sort").getAsInt());
            for (int k = 0; k < bar.getChildCount(); k++) {
                // Exactly one child is selected: the text that was clicked.
                assertEquals(bar.getChildAt(k) == text, bar.getChildAt(k).isSelected());
            }
            assertEquals(chosenColor, text.getCurrentTextColor());
        }
    }

    @Test
    public void pullToRefreshLoadsAgainAndEnds() {
        openHome();
        tab(1);
        waitGoods(1, 0);
        View first = item(0);
        SwipeToLoadLayout swipe = page.findViewById(R.id.swipeToLoadLayout);
        // A 190 px pull down from near the top of the swipe layout starts a refresh.
        touch(swipe, MotionEvent.ACTION_DOWN, 50, 10);
        touch(swipe, MotionEvent.ACTION_MOVE, 50, 200);
        touch(swipe, MotionEvent.ACTION_UP, 50, 200);
        assertTrue(swipe.isRefreshing());
        // A refresh shows the swipe header, not the full-page loading view.
        assertFalse(shows(page.findViewById(R.id.linear_loading)));
        waitFor(() -> !swipe.isRefreshing());
        // The reload rebuilds the list, so item 0 comes back as a new view.
        assertNotSame(first, item(0));
        waitGoods(1, 0);
    }

    @Test
    @Config(qualifiers = "h360dp")
    public void floatButtonShowsPositionAndScrollsToTop() {
        openHome();
        tab(1);
        waitGoods(1, 0);
        View button = v(R.id.relative_float_btn);
        list.scrollToPosition(2);
        waitFor(() -> shows(button));
        // The counter is 1-based, so adapter position 2 reads 3; the total is the category's full
        // goods count.
        assertEquals("3", ((TextView) v(R.id.tv_float_btn_num_current)).getText().toString());
        assertEquals("" + goods(1, 0).size(), ((TextView) v(R.id.tv_float_btn_num_total)).getText().toString());
        click(v(R.id.linear_float_btn_to_top));
        // The top is reached once the first item's top lines up with the list's top.
        waitFor(() -> at(list)[1] == at(item(0))[1]);
        assertFalse(shows(button));
        list.scrollToPosition(2);
        waitFor(() -> shows(button));
        // The button belongs to the shown tab: it hides on another tab and comes back with its
        // count kept.
        tab(2);
        assertFalse(shows(button));
        tab(1);
        assertTrue(shows(button));
        assertEquals("3", ((TextView) v(R.id.tv_float_btn_num_current)).getText().toString());
    }

    @Test
    public void failedLoadShowsErrorAndReloadLoads() throws Exception {
        openHome();
        // With the server stopped, the first load of category 1 fails.
        stopServer();
        tab(1);
        View error = page.findViewById(R.id.linear_error_reload);
        waitFor(() -> shows(error));
        // startServer reuses the saved port, so the app's base URL still reaches the server.
        startServer();
        click(error.findViewById(R.id.btn_error_reload));
        waitGoods(1, 0);
        assertFalse(shows(error));
    }
}
