/*
 * Fetches nine/data and turns the single answer into the page's content: a horizontal navigation
 * list built by NavigationAdapter, and a pager of NineGoodsFragment pages, one per category, tied
 * to the tab strip. Both load methods go through showData on success, which builds new adapters
 * each time. loadData(code) is the first load: it switches the loading and error layouts and wires
 * reload to retry with the same code. loadData() is the pull refresh: it only stops the swipe
 * indicator, and on failure leaves the current content in place.
 */
package com.brabemex.shoppingguide.page.index.nine.presenter;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.m;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.i;
import com.dataoke.shoppingguide.app1151105.R;
import com.brabemex.shoppingguide.model.db.Today_Classify;
import com.brabemex.shoppingguide.net.Api;
import com.brabemex.shoppingguide.page.index.nine.IndexNineView;
import com.brabemex.shoppingguide.page.index.nine.NineGoodsFragment;

import java.util.List;

/**
 * Reads `nine/data` and fills the navigation list, the category tabs and the goods pager.
 */
public class NineNewPresenterImpl implements NineNewPresenter {

    private final IndexNineView view;

    public NineNewPresenterImpl(IndexNineView view) {
        this.view = view;
    }

    @Override
    public void loadData(final int code) {
        // Hides a leftover error from an earlier try before the loading layout shows.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        Api.get(view.getHostActivity(), "nine/data", NineData.class, new Api.Callback<NineData>() {
            @Override
            public void onSuccess(NineData data) {
                view.getLoadingLayout().setVisibility(View.GONE);
                showData(data);
            }

            @Override
            public void onFailure(Exception e) {
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                // Set on each failure. The listener doesn't hide the error layout itself, because
                // loadData(code) does that first.
                view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(code);
                    }
                });
            }
        });
    }

    @Override
    public void loadData() {
        Api.get(view.getHostActivity(), "nine/data", NineData.class, new Api.Callback<NineData>() {
            @Override
            public void onSuccess(NineData data) {
                // The content is replaced before the indicator stops, so the refresh ends showing
                // the new data.
                showData(data);
                view.getSwipeLayout().setRefreshing(false);
            }

            @Override
            public void onFailure(Exception e) {
                // A failed refresh keeps the current content and shows no error.
                view.getSwipeLayout().setRefreshing(false);
            }
        });
    }

    private void showData(final NineData data) {
        RecyclerView navigation = view.getNavigationRecycler();
        // The layout manager is set before the adapter, so the list can lay out items as soon as
        // it has them.
        navigation.setLayoutManager(new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        navigation.setAdapter(new NavigationAdapter(data.navigation));

        // Each call builds a new pager adapter over this answer's classify list. data is final, so
        // the adapter keeps reading this answer, not a later one.
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getChildManager()) {
            @Override
            public m getItem(int position) {
                // Each page gets its category's cid and this presenter's view, through which its
                // own failures show the shared error layout.
                return NineGoodsFragment.newInstance(data.classify.get(position).getCid(), view);
            }

            @Override
            public int getCount() {
                return data.classify.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return data.classify.get(position).getName();
            }
        });
        // Ties the tab strip to the pager after the adapter is set, so the tabs take their titles
        // from getPageTitle.
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    /**
     * The `nine/data` answer.
     */
    static class NineData {
        /**
         * navigation feeds the horizontal list; classify gives both the tab titles and the cid of
         * each goods page.
         */
        List<Navigation> navigation;
        List<Today_Classify> classify;
    }

    /**
     * One navigation entry: a label for the text, and a picture address loaded into the item's
     * image.
     */
    static class Navigation {
        String name;
        String pic;
    }

    /**
     * One item a navigation entry: its picture and name.
     */
    static class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.Holder> {

        /**
         * Not copied: the adapter reads the list it was built with.
         */
        private final List<Navigation> list;

        NavigationAdapter(List<Navigation> list) {
            this.list = list;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with the parent's context, since this adapter holds no activity.
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_nine_navigation, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Navigation item = list.get(position);
            holder.name.setText(item.name);
            // The picture is loaded from item.pic into the row's image view.
            i.b(holder.itemView.getContext()).a(item.pic).into(holder.pic);
        }

        /**
         * Finds the picture and name views once per row.
         */
        static class Holder extends RecyclerView.v {
            final ImageView pic;
            final TextView name;

            Holder(View itemView) {
                super(itemView);
                pic = (ImageView) itemView.findViewById(R.id.img_nine_navigation_pic);
                name = (TextView) itemView.findViewById(R.id.tv_nine_navigation_name);
            }
        }
    }
}
