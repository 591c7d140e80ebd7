/*
 * Drives the favourites page through IFavoriteView. init builds the adapter and wires every
 * button. loadData fetches the signed-in user's list and switches between the sign-in prompt,
 * loading, error and list layouts. deleteChecked posts the checked ids and redraws from the
 * server's answer. Manage mode is held here and pushed to the select rows, the delete bar and the
 * adapter together. init must run before loadData, since showData and setManageMode use the
 * adapter it creates.
 */
package com.brabemex.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1151105.R;
import com.brabemex.shoppingguide.model.GoodsPage;
import com.brabemex.shoppingguide.net.Api;
import com.brabemex.shoppingguide.page.favorite.IFavoriteView;
import com.brabemex.shoppingguide.page.favorite.adapter.CollectGoodsAdapter;
import com.brabemex.shoppingguide.page.personal.login.UserLoginActivity;
import com.brabemex.shoppingguide.util.helper.LoginStateUtil;

import java.util.List;

/**
 * Favourites page: the signed-in user's list from the server, manage mode with select and delete.
 */
public class CollectPresenter implements ICollectPresenter {
    private final IFavoriteView view;
    private CollectGoodsAdapter adapter;
    /**
     * Starts false; only setManageMode changes it, and it sets the adapter's flag in the same
     * step.
     */
    private boolean manageMode;

    /** The server's answer to collect/list and collect/delete. */
    static class CollectData extends GoodsPage {
        /**
         * Counts from the server rather than from the list; their sum is shown as the total.
         */
        int valid;
        int invalid;
    }

    public CollectPresenter(IFavoriteView view) {
        this.view = view;
    }

    @Override
    public void init() {
        final Activity activity = view.getHostActivity();
        adapter = new CollectGoodsAdapter(activity);
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
        view.getRecyclerView().setAdapter(adapter);
        view.getManageLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setManageMode(!manageMode);
            }
        });
        view.getCheckboxAll().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when the click arrives, so its new state checks or
                // unchecks every item.
                adapter.checkAll(view.getCheckboxAll().isChecked());
            }
        });
        view.getInvalidCheckbox().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.checkInvalid(view.getInvalidCheckbox().isChecked());
            }
        });
        view.getDeleteLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteChecked();
            }
        });
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload uses 70002 so the loading layout shows while the list is fetched again.
                loadData(70002);
            }
        });
        view.getNotLoginLayout().findViewById(R.id.btn_to_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, UserLoginActivity.class));
            }
        });
        // Applied at the end so the title, select rows, delete bar and item boxes start out of
        // manage mode.
        setManageMode(false);
    }

    @Override
    public void loadData(final int code) {
        Activity activity = view.getHostActivity();
        // With no user signed in, no request is made and the sign-in prompt replaces the list and
        // manage bar.
        if (!LoginStateUtil.isLoggedIn(activity)) {
            view.getNotLoginLayout().setVisibility(View.VISIBLE);
            view.getSwipeLayout().setVisibility(View.GONE);
            view.getManageLayout().setVisibility(View.GONE);
            return;
        }
        view.getNotLoginLayout().setVisibility(View.GONE);
        if (code == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        Api.get(activity, "collect/list?user=" + Uri.encode(LoginStateUtil.getUserName(activity)),
                CollectData.class, new Api.Callback<CollectData>() {
                    @Override
                    public void onSuccess(CollectData data) {
                        // Both paths end loading first, so the loading layout is hidden and a
                        // 70001 refresh stops whatever the answer; Api calls back on the main
                        // thread, so the views are changed directly.
                        endLoading(code);
                        view.getErrorReloadLayout().setVisibility(View.GONE);
                        view.getSwipeLayout().setVisibility(View.VISIBLE);
                        view.getManageLayout().setVisibility(View.VISIBLE);
                        showData(data);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        endLoading(code);
                        view.getSwipeLayout().setVisibility(View.GONE);
                        view.getManageLayout().setVisibility(View.GONE);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    private void endLoading(int code) {
        view.getLoadingLayout().setVisibility(View.GONE);
        // Hiding the loading layout does nothing when it was not shown; the refresh indicator is
        // stopped only for 70001.
        if (code == 70001) {
            view.getSwipeLayout().setRefreshing(false);
        }
    }

    /** List and counts; the select boxes start unchecked. */
    private void showData(CollectData data) {
        adapter.setData(data.list);
        // e.g. valid 5 and invalid 2 show 7 and 2.
        view.getAllNumText().setText(String.valueOf(data.valid + data.invalid));
        view.getInvalidNumText().setText(String.valueOf(data.invalid));
        // Unchecked to match the adapter, whose setData has just dropped every check.
        view.getCheckboxAll().setChecked(false);
        view.getInvalidCheckbox().setChecked(false);
    }

    /** Manage mode shows the select rows, the delete layout and the items' check boxes. */
    private void setManageMode(boolean on) {
        manageMode = on;
        int visibility = on ? View.VISIBLE : View.GONE;
        // The title switches between its two strings, so the same button starts and ends manage
        // mode.
        view.getManageText().setText(on ? R.string.collect_manage_done : R.string.collect_manage);
        view.getAllBaseLayout().setVisibility(visibility);
        view.getInvalidBaseLayout().setVisibility(visibility);
        view.getDeleteLayout().setVisibility(visibility);
        adapter.setManageMode(on);
    }

    /** Deletes the checked items on the server, then shows what is left. */
    private void deleteChecked() {
        final Activity activity = view.getHostActivity();
        List<String> ids = adapter.getCheckedIds();
        // With nothing checked, a toast shows and no request is sent.
        if (ids.isEmpty()) {
            Toast.makeText(activity, R.string.collect_delete_none, Toast.LENGTH_SHORT).show();
            return;
        }
        // The user name is fully encoded while commas in the id list are kept, so ids 12 and 35 go
        // out as ids=12,35.
        Api.post(activity, "collect/delete?user=" + Uri.encode(LoginStateUtil.getUserName(activity))
                        + "&ids=" + Uri.encode(TextUtils.join(",", ids), ","),
                CollectData.class, new Api.Callback<CollectData>() {
                    @Override
                    public void onSuccess(CollectData data) {
                        // The answer is the list after the delete, so showData redraws it and
                        // resets the checks; manage mode stays on.
                        showData(data);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // On failure the list and the checks stay as they were.
                        Toast.makeText(activity, R.string.collect_delete_failed, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
