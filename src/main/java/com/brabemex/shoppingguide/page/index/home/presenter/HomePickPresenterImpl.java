/*
 * Fetches home/modules and, only after that succeeds, home/pick?page=1, then hands both answers
 * together to one RecHomePickAdapter shown in the page's grid. The adapter is created on the first
 * success and reused afterwards, so the span lookup and the float button are set up once, and
 * later loads only replace the adapter's data. If either request fails, the chain stops, any swipe
 * refresh ends, and the error layout under the swipe layout's parent is shown; its reload button
 * starts loadData again.
 */
package com.brabemex.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.dataoke.shoppingguide.app1151105.R;
import com.brabemex.shoppingguide.net.Api;
import com.brabemex.shoppingguide.page.index.home.IndexRecyclerViews;
import com.brabemex.shoppingguide.page.index.home.adapter.RecHomePickAdapter;
import com.brabemex.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.brabemex.shoppingguide.page.index.home.bean.HomePickGoods;
import com.brabemex.shoppingguide.util.recycler.FloatButtonHelper;

import java.util.List;

/**
 * Loads the home modules, then the pick goods, and shows both in the pick page's list; a failed
 * load shows the page's error layout, whose reload button loads again.
 */
public class HomePickPresenterImpl implements HomePickPresenter {

    private final IndexRecyclerViews views;
    /**
     * Null until the first successful load; until then updatePosition uses a total of 0.
     */
    private RecHomePickAdapter adapter;

    public HomePickPresenterImpl(IndexRecyclerViews views) {
        this.views = views;
    }

    @Override
    public void loadData() {
        Api.get(views.getActivity(), "home/modules", new TypeToken<List<HomePageModulesListBean>>() {
        }.getType(), new Api.Callback<List<HomePageModulesListBean>>() {
            @Override
            public void onSuccess(List<HomePageModulesListBean> modules) {
                // Chained rather than run in parallel, so showData always receives both answers
                // from the same load.
                loadPickGoods(modules);
            }

            @Override
            public void onFailure(Exception e) {
                showError();
            }
        });
    }

    @Override
    public void updatePosition(int position) {
        // Before any data arrives, the float button shows the position against a total of 0.
        int total = adapter == null ? 0 : adapter.getItemCount();
        FloatButtonHelper.show(position, total, views.getHeaderLayout(), views.getHeaderTitleView(), views.getHeaderSubtitleView());
    }

    private void loadPickGoods(final List<HomePageModulesListBean> modules) {
        // Always page 1, so each load replaces the pick goods instead of adding a page.
        Api.get(views.getActivity(), "home/pick?page=1", HomePickGoods.class, new Api.Callback<HomePickGoods>() {
            @Override
            public void onSuccess(HomePickGoods pickGoods) {
                showData(modules, pickGoods);
            }

            @Override
            public void onFailure(Exception e) {
                showError();
            }
        });
    }

    private void showData(List<HomePageModulesListBean> modules, HomePickGoods pickGoods) {
        // Stops the swipe indicator after any successful load, whether it came from a pull refresh
        // or a reload.
        views.getSwipeToLoadLayout().setRefreshing(false);
        // Hides an error layout left from an earlier failed load.
        root().findViewById(R.id.linear_error_reload).setVisibility(View.GONE);
        if (adapter == null) {
            adapter = new RecHomePickAdapter(views.getActivity());
            // Module rows span both columns of the grid; goods take one each.
            views.getLayoutManager().setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Reads adapter each time the grid asks, so the span follows the latest data.
                    // For example, a module at position 0 returns 2, and a goods item at position
                    // 5 returns 1.
                    return adapter.isModule(position) ? 2 : 1;
                }
            });
            // The span lookup is set before the adapter, so the first layout pass already uses it.
            views.getRecyclerView().setAdapter(adapter);
            FloatButtonHelper.attach(views.getRecyclerView(), views.getLayoutManager(), views.getHeaderLayout(),
                    views.getHeaderTabLayout(), views.getHeaderTitleView(), views.getHeaderSubtitleView(),
                    views.getHeaderBottomLayout());
        }
        // Runs on every success, reloads included, with the newest modules and pick goods.
        adapter.setData(modules, pickGoods);
    }

    private void showError() {
        views.getSwipeToLoadLayout().setRefreshing(false);
        // The layout is found by id under root() on each call rather than kept, so it must be a
        // descendant of the swipe layout's parent.
        root().findViewById(R.id.linear_error_reload).setVisibility(View.VISIBLE);
        // Set again on each failure. Setting a click listener replaces the earlier one, so one tap
        // starts one load.
        root().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    /**
     * The page's root view (the swipe layout's parent), which holds the error layout.
     */
    private View root() {
        // Relies on the swipe layout's parent being a View.
        return (View) views.getSwipeToLoadLayout().getParent();
    }
}
