/*
 * Shows one 9.9 category's goods as a two-column grid, fetched from nine/goods for the category id
 * kept in the fragment's arguments. loadData only runs a request when the page is visible, its
 * views are prepared, and the list has no adapter yet. Because a success sets the adapter, a page
 * loads successfully at most once per list. A failure shows the 9.9 page's shared error layout
 * through the IndexNineView given to newInstance, and its reload button retries this page.
 */
package com.brabemex.shoppingguide.page.index.nine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1151105.R;
import com.brabemex.shoppingguide.model.GoodsPage;
import com.brabemex.shoppingguide.net.Api;
import com.brabemex.shoppingguide.ui.adapter.GoodsAdapter;
import com.brabemex.shoppingguide.ui.fragment.base.BaseFragment;
import com.brabemex.shoppingguide.util.recycler.FloatButtonHelper;

/**
 * One category page of the 9.9 pager: that category's goods in two columns.
 */
public class NineGoodsFragment extends BaseFragment {

    private RecyclerView recyclerGoods;
    private GridLayoutManager layoutManager;
    /**
     * Set from the arguments in initRootView, before initView builds the request path.
     */
    private int cid;
    /**
     * Set only by newInstance, unlike cid, which goes through the arguments.
     */
    private IndexNineView nineView;

    public static NineGoodsFragment newInstance(int cid, IndexNineView nineView) {
        Bundle args = new Bundle();
        // Stored under the "cid" key, which initRootView reads back.
        args.putInt("cid", cid);
        NineGoodsFragment fragment = new NineGoodsFragment();
        fragment.g(args);
        fragment.nineView = nineView;
        return fragment;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_goods, container, false);
        cid = h().getInt("cid");
    }

    @Override
    protected void initView() {
        recyclerGoods = (RecyclerView) rootView.findViewById(R.id.recycler_nine_goods);
        // Two columns. The float button helper is given this same manager.
        layoutManager = new GridLayoutManager(mActivity, 2);
        recyclerGoods.setLayoutManager(layoutManager);
        LinearLayout numLayout = IndexNineNewFragment.getFloatBtnNumLayout();
        FloatButtonHelper.attach(recyclerGoods, layoutManager, IndexNineNewFragment.getFloatBtnLayout(), numLayout,
                (TextView) numLayout.findViewById(R.id.tv_float_btn_num_current),
                (TextView) numLayout.findViewById(R.id.tv_float_btn_num_total),
                IndexNineNewFragment.getFloatBtnToTopLayout());
        // Marks the views ready before the load call, since loadData returns early while
        // isPrepared is false.
        isPrepared = true;
        loadData();
    }

    /**
     * Loads the goods once, when the page is shown and its views are set up.
     */
    @Override
    protected void loadData() {
        // Three guards: the page is shown, its views are set up, and the list still has no
        // adapter. For example, a page swiped to before initView has run, or one whose goods have
        // already loaded, returns here.
        if (!isVisibleToUser || !isPrepared || recyclerGoods.getAdapter() != null) {
            return;
        }
        // cid is an int, so the path needs no encoding.
        Api.get(mActivity, "nine/goods?cid=" + cid, GoodsPage.class, new Api.Callback<GoodsPage>() {
            @Override
            public void onSuccess(GoodsPage data) {
                // Setting the adapter here is what makes later loadData calls return early.
                recyclerGoods.setAdapter(new GoodsAdapter(mActivity, data.list));
            }

            @Override
            public void onFailure(Exception e) {
                // The 9.9 page's error layout, whose reload loads this page again.
                nineView.getErrorReloadLayout().setVisibility(View.VISIBLE);
                // The button is shared by all 9.9 pages, so this replaces the listener of
                // whichever page failed before, and a tap retries only the page that failed last.
                nineView.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nineView.getErrorReloadLayout().setVisibility(View.GONE);
                        // The adapter is still null after a failure, so this call gets past the
                        // guard as long as the page is visible.
                        loadData();
                    }
                });
            }
        });
    }

    @Override
    public void initPresenter() {
    }
}
