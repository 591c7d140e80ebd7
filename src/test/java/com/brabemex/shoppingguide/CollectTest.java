/*
 * Exercises the favourites tab of the home screen: sign-in gating, loading, manage mode, deletion,
 * refresh and error recovery. Sign-in goes through a separately built UserLoginActivity, which
 * must finish when its login button is pressed. After a sign-in, the tests bring in the new data
 * by sending the home activity through pause and resume or by a pull. Lookups start from page, so
 * open must run before v, count or item. In the server data, user demo has five favourites, of
 * which the ones at positions 2 and 4 are invalid, and user lily has two.
 */
package com.brabemex.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brabemex.shoppingguide.page.index.aindex.IndexActivity;
import com.brabemex.shoppingguide.page.personal.login.UserLoginActivity;
import com.dataoke.shoppingguide.app1151105.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CollectTest extends AppTestBase {

    private IndexActivity activity;
    private View page;

    /** Opens the favourites tab; its data is not yet idled in. */
    private void open() {
        activity = start();
        activity.findViewById(R.id.tv_index_tab_collect).performClick();
        // The content frame's child at index 1 is taken as the favourites page; the click above is
        // not idled, so its data arrives later.
        page = ((ViewGroup) activity.findViewById(R.id.frame_index_content)).getChildAt(1);
    }

    private void openAs(String user, int items) {
        signIn(user);
        open();
        // Waits until the list holds exactly the expected number of items.
        waitFor(() -> count() == items);
    }

    private void signIn(String name) {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_user_name)).setText(name);
        click(login.findViewById(R.id.btn_login));
        // A finishing login activity shows that the login was accepted.
        assertTrue(login.isFinishing());
    }

    private <T extends View> T v(int id) {
        return page.findViewById(id);
    }

    private int count() {
        return ((RecyclerView) v(R.id.swipe_target)).getAdapter().getItemCount();
    }

    private View item(int i, int id) {
        // A position with no bound view holder gives null, so callers wait for the items first.
        return ((RecyclerView) v(R.id.swipe_target)).findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    private boolean checked(int i) {
        CheckBox box = (CheckBox) item(i, R.id.cbx_collect_goods);
        // A hidden checkbox counts as unchecked, so this reads true only in manage mode.
        return shows(box) && box.isChecked();
    }

    private String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    private void touch(int action, float y) {
        v(R.id.swipeToLoadLayout).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, y, 0));
    }

    private void pull() {
        // A pull from y 100 to 300 on the swipe layout, with a first short move of 50 px.
        touch(MotionEvent.ACTION_DOWN, 100);
        touch(MotionEvent.ACTION_MOVE, 150);
        touch(MotionEvent.ACTION_MOVE, 300);
        touch(MotionEvent.ACTION_UP, 300);
    }

    private void assertLoginOpened() {
        // getNextStartedActivity removes the newest started intent from Robolectric's queue, so
        // each check uses up one start.
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notSignedInShowsNotLoginAndOpensSignInOnce() {
        open();
        idle();
        // The tab's title text is shown even when signed out.
        assertNotNull(findText(page, "我的收藏"));
        assertTrue(shows(v(R.id.linear_not_login)));
        assertFalse(shows(v(R.id.swipe_target)));
        // Opening the tab while signed out starts the login screen once.
        assertLoginOpened();
        click(activity.findViewById(R.id.tv_index_tab_home));
        click(activity.findViewById(R.id.tv_index_tab_collect));
        // Switching away and back does not start it again.
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(v(R.id.btn_to_login));
        // The login button on the page starts it again.
        assertLoginOpened();
    }

    @Test
    public void signInThenFavouritesLoadOnReturn() {
        open();
        signIn("demo");
        // Signing in while the tab is open shows nothing new until the activity goes through pause
        // and resume.
        controller.pause().resume();
        assertFalse(shows(v(R.id.linear_not_login)));
        // That reload does not show the full-page loading view.
        assertFalse(shows(v(R.id.linear_loading)));
        waitFor(() -> count() == 5);
        assertEquals("高腰阔腿牛仔裤", ((TextView) item(0, R.id.tv_goods_title)).getText().toString());
        // The first favourite's price, with two decimals.
        assertEquals("69.00", ((TextView) item(0, R.id.tv_goods_price)).getText().toString());
        assertFalse(shows(item(0, R.id.tv_goods_invalid)));
        // Position 2 holds an invalid favourite and shows its marker.
        assertTrue(shows(item(2, R.id.tv_goods_invalid)));
        waitFor(() -> ((ImageView) item(0, R.id.img_goods_pic)).getDrawable() != null);
    }

    @Test
    public void manageModeShowsCountsAndSelects() {
        openAs("demo", 5);
        // Outside manage mode the bottom bar and the item checkboxes are hidden.
        assertFalse(shows(v(R.id.linear_all_base)));
        assertFalse(shows(item(0, R.id.cbx_collect_goods)));
        click(v(R.id.linear_collect_manage));
        assertEquals("完成", text(R.id.tv_collect_manage));
        assertTrue(shows(v(R.id.linear_collect_delete)));
        // The all counter reads 5 and the invalid counter reads 2.
        assertNotNull(findText(v(R.id.linear_all_base), "5"));
        assertNotNull(findText(v(R.id.linear_invalid_base), "2"));
        click(v(R.id.linear_collect_manage));
        assertEquals("管理", text(R.id.tv_collect_manage));
        assertFalse(shows(v(R.id.linear_invalid_base)));
        assertFalse(shows(item(0, R.id.cbx_collect_goods)));
    }

    @Test
    public void deleteNothingThenOnlyInvalidThenAll() {
        openAs("demo", 5);
        click(v(R.id.linear_collect_manage));
        click(v(R.id.linear_collect_delete));
        // Deleting with nothing selected shows this toast and keeps all five items.
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals(5, count());
        // The invalid box selects exactly the invalid items, at positions 2 and 4.
        click(v(R.id.checkbox_collect_invalid));
        assertTrue(checked(2) && checked(4) && !checked(0));
        click(v(R.id.linear_collect_delete));
        waitFor(() -> count() == 3);
        // With the two invalid ones removed, the counters read 3 and 0.
        assertEquals("3", text(R.id.tv_collect_all_num));
        assertEquals("0", text(R.id.tv_collect_invalid_num));
        assertFalse(shows(item(0, R.id.tv_goods_invalid)) || shows(item(2, R.id.tv_goods_invalid)));
        // Select all, then delete, empties the list.
        click(v(R.id.checkbox_collect_all));
        assertTrue(checked(0) && checked(1) && checked(2));
        click(v(R.id.linear_collect_delete));
        waitFor(() -> count() == 0);
        assertEquals("0", text(R.id.tv_collect_all_num));
    }

    @Test
    public void pullRefreshesAndEnds() {
        openAs("demo", 5);
        // The user changes to lily with no pause and resume, so only the pull below brings her two
        // favourites in.
        signIn("lily");
        pull();
        SwipeToLoadLayout swipe = v(R.id.swipeToLoadLayout);
        assertTrue(swipe.isRefreshing());
        // A pull refresh shows the swipe header, not the full loading view.
        assertFalse(shows(v(R.id.linear_loading)));
        waitFor(() -> count() == 2);
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void failedLoadShowsErrorAndReloads() throws Exception {
        // Signed in first, so that opening the tab tries to load.
        signIn("demo");
        stopServer();
        open();
        // The loading view shows at once, because open does not idle.
        assertTrue(shows(v(R.id.linear_loading)));
        waitFor(() -> shows(v(R.id.linear_error_reload)));
        // The error state hides both the loading view and the list.
        assertFalse(shows(v(R.id.linear_loading)) || shows(v(R.id.swipe_target)));
        startServer();
        click(v(R.id.btn_error_reload));
        waitFor(() -> count() == 5);
        assertFalse(shows(v(R.id.linear_error_reload)));
        assertTrue(shows(v(R.id.swipe_target)));
    }
}
