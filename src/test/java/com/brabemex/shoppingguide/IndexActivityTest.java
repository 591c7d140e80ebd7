/*
 * Checks the bottom bar of the index activity and the page views the server counts. Clicking each
 * tab in turn must show that tab's page, select the tab and hide the page that was left. Each page
 * left must add its page end to the two statistics event lists. Opening the flash-sale tab must
 * make the server count exactly two views for it, one for the page and one for its single round
 * page.
 */
package com.brabemex.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.brabemex.shoppingguide.page.index.aindex.IndexActivity;
import com.dataoke.shoppingguide.app1151105.R;
import com.xckj.stat.sdk.b.i;
import com.xckj.stat.sdk.helper.StatHelper;

import org.junit.Test;

import java.util.Collections;

public class IndexActivityTest extends AppTestBase {

    @Test
    public void bottomBarShowsEachPageAndLeavesTheOther() {
        IndexActivity activity = start();
        // Both event lists are emptied after launch, so the counts checked in the loop cover only
        // the tab switches.
        i.EVENTS.clear();
        StatHelper.EVENTS.clear();
        int[] tabs = {R.id.tv_index_tab_ddq, R.id.tv_index_tab_nine, R.id.tv_index_tab_collect, R.id.tv_index_tab_home};
        int[] pageViews = {R.id.recycler_indicator, R.id.recycler_nine_new_top_navigation, R.id.tv_goods_list_title,
                R.id.linear_title_search_bac};
        // page ends reported by the page left: home through i, ddq and nine through StatHelper
        int[][] ends = {{1, 0}, {1, 1}, {1, 2}, {1, 2}};
        // The home page's search bar stands for the page shown at launch.
        View left = activity.findViewById(R.id.linear_title_search_bac);
        assertTrue(shows(left));
        for (int n = 0; n < tabs.length; n++) {
            click(activity.findViewById(tabs[n]));
            View shown = activity.findViewById(pageViews[n]);
            assertTrue(shows(shown));
            assertTrue(activity.findViewById(tabs[n]).isSelected());
            assertFalse(shows(left));
            // The counts add up across clicks: leaving home adds one to i (1,0), leaving ddq and
            // nine each add one to StatHelper (1,1 then 1,2), and leaving collect adds to neither
            // (1,2).
            assertEquals(ends[n][0], Collections.frequency(i.EVENTS, "page_end"));
            assertEquals(ends[n][1], Collections.frequency(StatHelper.EVENTS, "page_end"));
            // The page shown now is the one the next click must hide.
            left = shown;
        }
    }

    @Test
    public void viewOfAPageIsCountedByTheServer() throws InterruptedException {
        start();
        // The home view must be counted before the tab changes, so the later counts concern only
        // the flash-sale page.
        waitFor(() -> server.pageViews().getOrDefault("首页", 0) == 1);
        click(controller.get().findViewById(R.id.tv_index_tab_ddq));
        // the flash-sale page and its running round's page, the one round page made
        View ddq = ((ViewGroup) controller.get().findViewById(R.id.frame_index_content)).getChildAt(1);
        waitFor(() -> server.pageViews().getOrDefault("咚咚抢", 0) >= 2);
        // A viewpager with one child means only one round page was created.
        assertEquals(1, ((ViewGroup) ddq.findViewById(R.id.viewpager)).getChildCount());
        // The pause gives a late extra report time to arrive, so the exact count of 2 also proves
        // that no third view was counted.
        Thread.sleep(200);
        assertEquals(2, (int) server.pageViews().get("咚咚抢"));
    }
}
