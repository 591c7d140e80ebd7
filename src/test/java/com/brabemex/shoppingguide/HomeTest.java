/*
 * Checks the home screen's top area: category tabs and their pages, the pop-up category grid,
 * back-key handling, opening by a push category id, the search bar, the floating ad and load
 * errors. The tabs are the server's classify entries behind one leading tab at page 0, which
 * linear_tab_pick selects, so classify entry i has tab and page i + 1. Each test first waits for
 * the tabs, because they are built from server data. settle idles the main looper twenty times so
 * that the pop's animations finish before visibility is checked.
 */
package com.brabemex.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabemex.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.brabemex.shoppingguide.page.index.aindex.IndexActivity;
import com.brabemex.shoppingguide.page.search.SearchActivity;
import com.brabemex.shoppingguide.ui.widget.HackyViewPager;
import com.brabemex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dataoke.shoppingguide.app1151105.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class HomeTest extends AppTestBase {

    private IndexActivity activity;

    private <T extends View> T v(int id) {
        return activity.findViewById(id);
    }

    private CustomTabLayout tabs() {
        return v(R.id.custom_smart_text_tab);
    }

    private HackyViewPager pager() {
        return v(R.id.viewpager);
    }

    private int page() {
        return pager().getCurrentItem();
    }

    /** The view of the page the pager shows. */
    private View shownPage() {
        // The pager keeps neighbouring pages as children, so the shown one is picked by isShown.
        for (int i = 0; i < pager().getChildCount(); i++) {
            if (shows(pager().getChildAt(i))) {
                return pager().getChildAt(i);
            }
        }
        return null;
    }

    private void open(Intent intent) {
        activity = start(intent);
        // Tabs come from server data, so nothing may use them before this holds.
        waitFor(() -> tabs().getTabCount() > 0);
    }

    private void openHome() {
        open(new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class));
    }

    /** Lets the pop's animations run to their end. */
    private void settle() {
        // Twenty rounds of 50 ms idling move the looper clock on by about one second.
        for (int i = 0; i < 20; i++) {
            idle();
        }
    }

    private int color(int id) {
        return activity.getResources().getColor(id);
    }

    @Test
    public void showsCategoryTabsAndTheirPages() {
        openHome();
        JsonArray classify = server.array("classify");
        // One more tab than classify entries, for the leading page 0.
        assertEquals(classify.size() + 1, tabs().getTabCount());
        for (int i = 0; i < classify.size(); i++) {
            String name = classify.get(i).getAsJsonObject().get("name").getAsString();
            // Classify entry i has tab i + 1.
            assertEquals(name, tabs().getTabView(i + 1).getText().toString());
        }
        // Page 0 has no order bar; a category page does.
        assertNull(shownPage().findViewById(R.id.order_view_today_category));
        click(tabs().getTabView(2));
        assertEquals(2, page());
        assertNotNull(shownPage().findViewById(R.id.order_view_today_category));
        TextView pick = v(R.id.tv_tab_pick);
        // The pick label keeps the plain colour while a category page shows and takes the chosen
        // colour once page 0 is back.
        assertEquals(color(R.color.color_big_title), pick.getCurrentTextColor());
        click(v(R.id.linear_tab_pick));
        assertEquals(0, page());
        assertEquals(color(R.color.color_goods_detail_name_lab), pick.getCurrentTextColor());
    }

    @Test
    public void classifyPopPicksAPageAndCloses() {
        openHome();
        View pop = v(R.id.layout_today_pop);
        click(v(R.id.linear_today_deploy));
        settle();
        assertTrue(shows(pop));
        GridView grid = v(R.id.grid_today_deploy_pop);
        // The grid lists every tab, page 0 included, in tab order.
        assertEquals(tabs().getTabCount(), grid.getCount());
        assertEquals(tabs().getTabView(3).getText(), ((TextView) grid.getChildAt(3)).getText());
        // Clicking grid cell 3 picks page 3 and closes the pop.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        settle();
        assertEquals(3, page());
        assertFalse(shows(pop));
        click(v(R.id.linear_today_deploy));
        // The close area also closes the pop.
        click(v(R.id.view_pop_close));
        settle();
        assertFalse(shows(pop));
    }

    private void backKey() {
        // Both down and up are sent, as a real key press would send them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    @Test
    public void backKeyClosesPopElseLeavesIt() {
        openHome();
        click(v(R.id.linear_today_deploy));
        // The first back press closes the open pop and keeps the activity.
        backKey();
        assertFalse(shows(v(R.id.layout_today_pop)));
        assertFalse(activity.isFinishing());
        backKey();
        // With no pop open, back finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushCategoryShowsItsPageOrTheFirst() {
        // The cid of the third classify entry, whose tab and page are 3.
        String cid = server.array("classify").get(2).getAsJsonObject().get("cid").getAsString();
        open(new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class).putExtra("push_cid", cid));
        waitFor(() -> page() == 3);
        // fromPush is back to false either way.
        assertFalse(IndexActivity.fromPush);
        controller.pause().stop().destroy();
        // An id the test expects to match no category, so the screen stays on page 0.
        open(new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class).putExtra("push_cid", "9999"));
        assertFalse(IndexActivity.fromPush);
        assertEquals(0, page());
    }

    @Test
    public void searchShowsHintAndOpensScreens() {
        // Reads the search hint from the shop-data.json resource on the test classpath.
        String hint = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/shop-data.json"),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("home").get("search_hint").getAsString();
        openHome();
        TextView search = v(R.id.tv_search_keyword);
        waitFor(() -> hint.contentEquals(search.getText()));
        click(v(R.id.linear_title_search_bac));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        // The search screen, built from the intent the home screen sent, shows the same hint.
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        assertNotNull(findText(screen.getWindow().getDecorView(), hint));
        click(v(R.id.linear_title_foot));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowseGoodsActivity.class.getName(), next.getComponent().getClassName());
    }

    private void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void floatAdShowsDragsAndCloses() {
        openHome();
        View ad = v(R.id.drag_float_view_index_ad);
        ImageView image = v(R.id.image_float_index_ad);
        waitFor(() -> shows(ad) && image.getDrawable() != null);
        touch(ad, MotionEvent.ACTION_DOWN, 10, 10);
        touch(ad, MotionEvent.ACTION_MOVE, 70, 50);
        touch(ad, MotionEvent.ACTION_UP, 70, 50);
        // A drag from (10, 10) to (70, 50) moves the ad by 60 and 40.
        assertEquals(60, ad.getTranslationX(), 0.1);
        assertEquals(40, ad.getTranslationY(), 0.1);
        assertTrue(shows(ad));
        View close = v(R.id.linear_float_close);
        // The centre of the close view, from its left and top within its parent; a tap there sent
        // to the ad hides it.
        float x = close.getLeft() + close.getWidth() / 2f;
        float y = close.getTop() + close.getHeight() / 2f;
        touch(ad, MotionEvent.ACTION_DOWN, x, y);
        touch(ad, MotionEvent.ACTION_UP, x, y);
        settle();
        assertFalse(shows(ad));
    }

    @Test
    public void failedLoadShowsErrorAndReloadLoads() throws Exception {
        // The server is down before the start, so the tab list fails and the error view shows.
        stopServer();
        activity = start();
        View error = v(R.id.linear_error_reload);
        waitFor(() -> shows(error));
        startServer();
        click(error.findViewById(R.id.btn_error_reload));
        // The tabs appear once the reload succeeds.
        waitFor(() -> tabs().getTabCount() > 0);
        assertFalse(shows(error));
    }
}
