/*
 * Drives a category's goods page through the IndexListViews it is given. init wires the order bar,
 * the error reload button and the float page button; prepare installs an empty GoodsAdapter and
 * shows the loading layout; loadGoodsList fetches the first page of goods for the category id and
 * the current sort. The sort field is shared: the order bar's listener writes it and then reloads,
 * so every later load uses it too. prepare must run before any load answers, since both callbacks
 * use adapter.
 */
package com.brabemex.shoppingguide.page.index.home.presenter;

import android.net.Uri;
import android.view.View;

import com.brabemex.shoppingguide.model.GoodsPage;
import com.brabemex.shoppingguide.model.NormGoodsBean;
import com.brabemex.shoppingguide.net.Api;
import com.brabemex.shoppingguide.page.index.home.IndexListViews;
import com.brabemex.shoppingguide.ui.adapter.GoodsAdapter;
import com.brabemex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.brabemex.shoppingguide.util.recycler.FloatButtonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a category's goods from the server in the order chosen on the order bar.
 */
public class HomeCategoryPresenterImpl implements HomeCategoryPresenter {

    private final IndexListViews views;
    private GoodsAdapter adapter;
    // The sort of the chosen order; 0 is the server's default order.
    private int sort;

    public HomeCategoryPresenterImpl(IndexListViews views) {
        this.views = views;
    }

    @Override
    public void init() {
        // Final so the orders callback below can fill the same bar.
        final GoodsListOrderByView orderView = views.getOrderView();
        orderView.setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChange(int newSort) {
                // Stored before the reload, so the path built in loadGoodsList carries the new
                // sort.
                sort = newSort;
                // 70002 shows the loading layout again while the reordered list loads.
                loadGoodsList(70002);
            }
        });
        // Fetches the bar's orders from the server. A TypeToken is needed because a generic List
        // type can't be passed as a Class.
        Api.get(views.getActivity(), "goods/orders",
                new TypeToken<List<GoodsListOrderByView.Order>>() { }.getType(),
                new Api.Callback<List<GoodsListOrderByView.Order>>() {
                    @Override
                    public void onSuccess(List<GoodsListOrderByView.Order> orders) {
                        orderView.setOrders(orders);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // The bar stays empty; the goods keep the default order.
                    }
                });
        views.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoodsList(70002);
            }
        });
        FloatButtonHelper.attach(views.getRecyclerView(), views.getLayoutManager(), views.getHeaderLayout(),
                views.getHeaderTabLayout(), views.getHeaderTitleView(), views.getHeaderSubtitleView(),
                views.getHeaderBottomLayout());
    }

    @Override
    public void prepare() {
        // A fresh empty adapter on each call, so goods from an earlier prepare are dropped.
        adapter = new GoodsAdapter(views.getActivity(), new ArrayList<NormGoodsBean>());
        views.getRecyclerView().setAdapter(adapter);
        // Hides a leftover error layout, so only the loading layout shows.
        views.getErrorReloadLayout().setVisibility(View.GONE);
        views.getLoadingLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void loadGoodsList(final int code) {
        // Only a first load shows the loading layout. A refresh (70001) keeps the list in view
        // under the swipe layout's own indicator.
        if (code == 70002) {
            views.getErrorReloadLayout().setVisibility(View.GONE);
            views.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // Uri.encode keeps a category id containing spaces or & from breaking the query. page is
        // always 1, so each load replaces the list rather than adding to it. For example, id "a b"
        // with sort 2 gives goods?cid=a%20b&sort=2&page=1.
        String path = "goods?cid=" + Uri.encode(views.getCategoryId())
                + "&sort=" + sort + "&page=1";
        Api.get(views.getActivity(), path, GoodsPage.class, new Api.Callback<GoodsPage>() {
            @Override
            public void onSuccess(GoodsPage page) {
                // Hidden for either code, even when a refresh never showed it.
                views.getLoadingLayout().setVisibility(View.GONE);
                // Replaces the adapter's goods with this page's list.
                adapter.setData(page.list);
                if (code == 70001) {
                    views.getSwipeToLoadLayout().setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Exception e) {
                views.getLoadingLayout().setVisibility(View.GONE);
                // Both codes show the error layout on failure; its reload button calls
                // loadGoodsList(70002).
                views.getErrorReloadLayout().setVisibility(View.VISIBLE);
                if (code == 70001) {
                    views.getSwipeToLoadLayout().setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void updatePosition(int position) {
        // The total is the layout manager's item count, read at the time of the call.
        FloatButtonHelper.show(position, views.getLayoutManager().getItemCount(), views.getHeaderLayout(),
                views.getHeaderTitleView(), views.getHeaderSubtitleView());
    }
}
