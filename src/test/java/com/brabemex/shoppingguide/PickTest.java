/*
 * Tests the home "pick" list of the index activity. The list has the super-brand module at row 0
 * and the recommend title at row 1, followed by the pick goods. The tests check that the title's
 * savings total matches the server's goods data. They also cover super-brand styling, the round
 * logo, opening goods details, refresh, the float button and error reload. The last two tests bind
 * the two module view holders directly to hand-written JSON with bad, missing or null fields.
 */
package com.brabemex.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brabemex.shoppingguide.page.detail.GoodsDetailActivity;
import com.brabemex.shoppingguide.page.index.aindex.IndexActivity;
import com.brabemex.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleRecommendTitleNewVH;
import com.brabemex.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleSuperBrandVH;
import com.brabemex.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.brabemex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dataoke.shoppingguide.app1151105.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes bitmaps draw real pixels, which the alpha checks on the round logo
 * rely on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickTest extends AppTestBase {

    /**
     * Set by open(); each test calls it first.
     */
    private IndexActivity a;

    private <T extends View> T v(int id) {
        return a.findViewById(id);
    }

    private RecyclerView list() {
        return v(R.id.swipe_target);
    }

    private View item(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // use only positions on screen.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void open() {
        a = start();
        // The activity loads asynchronously, so this waits until the list exists and has an
        // adapter.
        waitFor(() -> list() != null && list().getAdapter() != null);
    }

    /** Pulls the list down. */
    private SwipeToLoadLayout pull() {
        SwipeToLoadLayout swipe = v(R.id.swipeToLoadLayout);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Action 0 is ACTION_DOWN, so the finger goes down at y 100 and moves and lifts at y
            // 400, a 300 px pull.
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, action == 0 ? 100 : 400, 0));
        }
        return swipe;
    }

    @Test
    public void showsModulesThenPickGoodsInTwoColumns() {
        open();
        View brand = item(list(), 0);
        View title = item(list(), 1);
        assertEquals("超级大牌", text(brand, R.id.tv_super_brand_title));
        assertEquals("今日推荐", text(title, R.id.tv_home_modules_recommend_title));
        long saving = 0;
        // Two module rows come before the goods, and each goods item marked pick adds one row.
        int n = 2;
        for (JsonElement e : server.array("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.has("pick")) {
                n++;
                // Each pick goods item adds its coupon value times its sales, rounded to a whole
                // number. For example, a coupon of 5.5 with 3 sales adds round(16.5) = 17.
                saving += Math.round(g.get("coupon_value").getAsDouble() * g.get("sales_num").getAsLong());
            }
        }
        // The sum is whole, so the expected text is the sum followed by ".00", as in "17.00".
        String total = String.format("%d.00", saving);
        // The title fills in its total asynchronously, so the test waits for the text.
        waitFor(() -> total.equals(text(title, R.id.tv_modules_home_recommend_title_total)));
        assertEquals(n, list().getAdapter().getItemCount());
        // The first two goods rows must sit under the same parent.
        assertEquals(item(list(), 2).getParent(), item(list(), 3).getParent());
        assertEquals(1, ((LinearLayout) title.getParent()).getChildCount());
    }

    @Test
    public void superBrandShowsStyleImagesAndOpensGoods() {
        open();
        View brand = item(list(), 0);
        TextView title = brand.findViewById(R.id.tv_super_brand_title);
        // A shader on the title's paint means its styled text colour has been applied.
        waitFor(() -> title.getPaint().getShader() != null);
        View bac = brand.findViewById(R.id.linear_super_brand_bac);
        // The background turns into a bitmap once the module's background image has loaded.
        waitFor(() -> bac.getBackground() instanceof BitmapDrawable);
        ImageView logo = brand.findViewById(R.id.img_super_brand_store_icon);
        waitFor(() -> logo.getDrawable() != null);
        Bitmap round = ((BitmapDrawable) logo.getDrawable()).getBitmap();
        // The logo is cut round: the corner pixel (0,0) is fully transparent, while (8,8) inside
        // the circle is opaque.
        assertEquals(0, Color.alpha(round.getPixel(0, 0)));
        assertEquals(255, Color.alpha(round.getPixel(8, 8)));
        RecyclerView goods = brand.findViewById(R.id.recycler_super_bran_goods);
        click(item(goods, 2));
        // Clicking the third goods item must start no activity.
        assertNull(shadowOf(a).getNextStartedActivity());
        click(item(goods, 0));
        Intent next = shadowOf(a).getNextStartedActivity();
        // The first goods item starts the detail activity. Built from that intent, the detail
        // activity must show "g7".
        assertNotNull(findText(Robolectric.buildActivity(GoodsDetailActivity.class, next).setup().get()
                .getWindow().getDecorView(), "g7"));
    }

    @Test
    public void pullToRefreshReloadsAndEnds() {
        open();
        View first = item(list(), 0);
        SwipeToLoadLayout swipe = pull();
        assertTrue(swipe.isRefreshing());
        // The refresh ends and row 0 has been rebound to a new view.
        waitFor(() -> !swipe.isRefreshing() && item(list(), 0) != first);
    }

    @Test
    public void floatButtonShowsPositionAndGoesToTop() {
        open();
        // The item count is taken before scrolling, as the total that the button must show.
        String total = String.valueOf(list().getAdapter().getItemCount());
        TextView current = v(R.id.tv_float_btn_num_current);
        TextView count = v(R.id.tv_float_btn_num_total);
        list().scrollToPosition(6);
        // idle lets the scroll and its listeners run before the button is checked.
        idle();
        assertTrue(shows(v(R.id.relative_float_btn)));
        assertEquals(total, count.getText().toString());
        click(v(R.id.linear_float_btn_to_top));
        assertFalse(shows(v(R.id.relative_float_btn)));
        assertEquals("1", current.getText().toString());
        CustomTabLayout tabs = v(R.id.custom_smart_text_tab);
        click(tabs.getTabView(1));
        // Switching to another tab and back must leave the total unchanged.
        click(tabs.getTabView(0));
        assertEquals(total, count.getText().toString());
    }

    @Test
    public void failedLoadShowsErrorAndReloads() throws Exception {
        open();
        // The error page sits two levels above the list, beside the list's container.
        View error = ((View) list().getParent().getParent()).findViewById(R.id.linear_error_reload);
        stopServer();
        // With the server stopped, it is the refresh that fails and brings up the error page.
        pull();
        waitFor(() -> shows(error));
        startServer();
        click(error.findViewById(R.id.btn_error_reload));
        waitFor(() -> !shows(error));
    }

    private HomePageModulesListBean bean(String json) {
        // Gson's fromJson reads leniently, so the tests' unquoted names and single-quoted strings
        // parse.
        return new Gson().fromJson(json, HomePageModulesListBean.class);
    }

    @Test
    public void superBrandHolderBadMissingColoursAndNoFirstEntry() {
        open();
        View view = LayoutInflater.from(a).inflate(R.layout.item_pick_super_brand, null);
        // The inflated view is added to the activity's content, so it is in the window while it is
        // bound.
        a.addContentView(view, new FrameLayout.LayoutParams(-1, -2));
        HomeModuleSuperBrandVH vh = new HomeModuleSuperBrandVH(view, a);
        View bac = view.findViewById(R.id.linear_super_brand_bac);
        TextView title = view.findViewById(R.id.tv_super_brand_title);
        TextView sub = view.findViewById(R.id.tv_super_brand_subtitle);
        // The default text colour from before binding, compared after the bad title colour.
        int plain = title.getCurrentTextColor();
        // Bad colour strings must fall back: a white background, the default title colour and no
        // title background. The valid subtitle colour still applies.
        vh.bindData(bean("{module_info:{bg_color:'bad'},module_data:[{title:{text:'T',color_start:'bad',bg_start:'bad'},"
                + "subtitle:{text:'S',color_start:'#00FF00'}}]}"));
        idle();
        assertEquals(Color.WHITE, ((ColorDrawable) bac.getBackground()).getColor());
        assertEquals(plain, title.getCurrentTextColor());
        assertNull(title.getBackground());
        assertEquals(Color.GREEN, sub.getCurrentTextColor());
        // A null first entry leaves the title as it was ("T"), while the module's valid background
        // colour is still applied.
        vh.bindData(bean("{module_info:{bg_color:'#0000FF'},module_data:[null]}"));
        assertEquals(Color.BLUE, ((ColorDrawable) bac.getBackground()).getColor());
        assertEquals("T", title.getText().toString());
        // A missing background colour gives white again. bg_start and bg_end give the title a
        // gradient, and a subtitle without text is hidden.
        vh.bindData(bean("{module_info:{},module_data:[{title:{text:'U',bg_start:'#FF0000',bg_end:'#0000FF'},subtitle:{}}]}"));
        assertEquals(Color.WHITE, ((ColorDrawable) bac.getBackground()).getColor());
        assertTrue(title.getBackground() instanceof GradientDrawable);
        assertFalse(shows(sub));
        vh.bindData(bean("{module_info:{},module_data:[{subtitle:{text:'V'}}]}"));
        // A subtitle that has text is shown again.
        assertTrue(shows(sub));
    }

    @Test
    public void recommendTitleHiddenTitleAndNonNumericTotal() {
        open();
        View view = LayoutInflater.from(a).inflate(R.layout.item_pick_recommend_title, new LinearLayout(a), false);
        HomeModuleRecommendTitleNewVH vh = new HomeModuleRecommendTitleNewVH(view, a);
        View base = view.findViewById(R.id.linear_home_modules_recommend_title_base);
        // With title_visible 0 the title block is hidden, while the numeric total still becomes
        // "5.00" after a wait.
        vh.bindData(bean("{module_info:{title_visible:0}}"), "5");
        assertEquals(View.GONE, base.getVisibility());
        waitFor(() -> "5.00".equals(text(view, R.id.tv_modules_home_recommend_title_total)));
        // A total that is not a number is shown as given in both total views, with no ".00" added.
        vh.bindData(bean("{module_info:{title_visible:1,title:'R'}}"), "abc");
        assertEquals(View.VISIBLE, base.getVisibility());
        assertEquals("R", text(view, R.id.tv_home_modules_recommend_title));
        assertEquals("abc", text(view, R.id.tv_modules_home_recommend_title_total_hold));
        assertEquals("abc", text(view, R.id.tv_modules_home_recommend_title_total));
    }
}
