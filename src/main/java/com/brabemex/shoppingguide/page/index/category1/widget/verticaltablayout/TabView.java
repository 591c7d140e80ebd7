package com.brabemex.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;

/**
 * One tab of the vertical tab layout. TabProvider hands out its item and badge.
 */
public abstract class TabView extends CheckableTabView {

    public TabView(Context context) {
        super(context);
    }

    public static class TabItem {
    }

    public static class TabBadge {
    }
}
