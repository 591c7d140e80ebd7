/*
 * Fills one flash-sale round's list page. initList creates the goods adapter, hooks the list to
 * FloatButtonHelper with the page-number texts from the header, and wires the reload button.
 * loadData fetches ddq/goods for the view's round and switches the loading, empty and error
 * layouts. initList has to run before loadData, whose success path writes to the adapter.
 */
package com.brabemex.shoppingguide.page.index.ddq.presenter;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.brabemex.shoppingguide.model.GoodsPage;
import com.brabemex.shoppingguide.model.NormGoodsBean;
import com.brabemex.shoppingguide.net.Api;
import com.brabemex.shoppingguide.page.index.ddq.IndexDdqListView;
import com.brabemex.shoppingguide.ui.adapter.GoodsAdapter;
import com.brabemex.shoppingguide.util.recycler.FloatButtonHelper;
import com.dataoke.shoppingguide.app1151105.R;

import java.util.ArrayList;

/**
 * Loads one round's goods into its list page and drives the shared float page button.
 */
public class IndexDdqListPresenter implements IIndexDdqListPresenter {

    private final IndexDdqListView view;
    private GoodsAdapter adapter;

    public IndexDdqListPresenter(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        // Before initList there is no adapter, so the total passed is 0.
        FloatButtonHelper.show(position, adapter == null ? 0 : adapter.getItemCount(),
                view.getErrorRootLayout(), numText(R.id.tv_float_btn_num_current),
                numText(R.id.tv_float_btn_num_total));
    }

    @Override
    public void initList() {
        adapter = new GoodsAdapter(view.getHostActivity(), new ArrayList<NormGoodsBean>());
        view.getGoodsRecyclerView().setAdapter(adapter);
        FloatButtonHelper.attach(view.getGoodsRecyclerView(), view.getLayoutManager(),
                view.getErrorRootLayout(), view.getHeaderLayout(),
                numText(R.id.tv_float_btn_num_current), numText(R.id.tv_float_btn_num_total),
                view.getFooterLayout());
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload uses 70004 so the loading layout shows and the error layout is hidden
                // again.
                loadData(70004);
            }
        });
    }

    @Override
    public void loadData(final int code) {
        // Only 70004 resets these layouts; a 70001 refresh leaves them as they are.
        if (code == 70004) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
            view.getErrorReloadLayout().setVisibility(View.GONE);
        }
        // round_show is URI-encoded before it goes into the query string.
        String round = Uri.encode(view.getRoundBean().getRound_show());
        Api.get(view.getHostActivity(), "ddq/goods?round=" + round, GoodsPage.class,
                new Api.Callback<GoodsPage>() {
                    @Override
                    public void onSuccess(GoodsPage data) {
                        done(code);
                        adapter.setData(data.list);
                        // The empty layout follows each answer, so it shows for an empty round and
                        // hides again once goods arrive.
                        view.getEmptyBaseLayout().setVisibility(data.list.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        done(code);
                        // The adapter is not touched, so goods from an earlier load stay in the
                        // list.
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 结束加载中 / 下拉刷新
     */
    private void done(int code) {
        // Hidden for every code; the swipe indicator is stopped only for 70001.
        view.getLoadingLayout().setVisibility(View.GONE);
        if (code == 70001) {
            view.getSwipeLayout().setRefreshing(false);
        }
    }

    /**
     * 悬浮按钮的页码数字
     */
    private TextView numText(int id) {
        // Both page-number texts live in the header layout, so they are looked up there.
        return (TextView) view.getHeaderLayout().findViewById(id);
    }
}
