/*
 * Gives CollectPresenter every view of the favourites page, so the presenter sets visibility,
 * text, checks and click listeners itself while the page only exposes them.
 */
package com.brabemex.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * The favourites page as CollectPresenter sees it: the host and every view it drives.
 */
public interface IFavoriteView {
    /**
     * Context for requests and toasts, and for starting the sign-in screen.
     */
    Activity getHostActivity();

    RecyclerView getRecyclerView();

    /**
     * Hidden when no user is signed in or when loading fails; setRefreshing(false) is called on it
     * after a 70001 load.
     */
    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getManageLayout();

    TextView getManageText();

    LinearLayout getAllBaseLayout();

    LinearLayout getAllCbxLayout();

    CheckBox getCheckboxAll();

    TextView getAllRemindText();

    TextView getAllBracket1();

    TextView getAllNumText();

    TextView getAllBracket2();

    LinearLayout getInvalidBaseLayout();

    LinearLayout getInvalidCbxLayout();

    CheckBox getInvalidCheckbox();

    TextView getInvalidRemindText();

    TextView getInvalidBracket1();

    TextView getInvalidNumText();

    TextView getInvalidBracket2();

    LinearLayout getDeleteLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    LinearLayout getLoadingLayout();

    TextView getLoadingMessageView();

    /**
     * Must contain btn_to_login; shown in place of the list and manage bar while no user is signed
     * in.
     */
    LinearLayout getNotLoginLayout();
}
