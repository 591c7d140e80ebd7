/*
 * Loads the flash-sale rounds and builds the page from them: the indicator gets the round list and
 * the pager gets one list fragment for each round. The pager's listener and the indicator's click
 * listener each move the other, and after setup both start at the running round. A failed load
 * shows the error layout and arms the retry button to call loadData again.
 */
package com.brabemex.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.m;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brabemex.shoppingguide.model.RushBuyRoundBean;
import com.brabemex.shoppingguide.net.Api;
import com.brabemex.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.brabemex.shoppingguide.page.index.ddq.IndexDdqViews;
import com.brabemex.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Loads the rounds, then fills the indicator and one list page a round, showing the running one.
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private final IndexDdqViews views;

    public IndexDdqPresenterImpl(IndexDdqViews views) {
        this.views = views;
    }

    @Override
    public void loadData() {
        views.getLoadingContainer().setVisibility(View.VISIBLE);
        views.getErrorReloadLayout().setVisibility(View.GONE);
        // A TypeToken keeps the List element type that a plain class literal would lose, so Gson
        // builds RushBuyRoundBean items.
        Api.get(views.getHostActivity(), "ddq/rounds", new TypeToken<List<RushBuyRoundBean>>() {
        }.getType(), new Api.Callback<List<RushBuyRoundBean>>() {
            @Override
            public void onSuccess(List<RushBuyRoundBean> rounds) {
                views.getLoadingContainer().setVisibility(View.GONE);
                showRounds(rounds);
            }

            @Override
            public void onFailure(Exception e) {
                views.getLoadingContainer().setVisibility(View.GONE);
                views.getErrorReloadLayout().setVisibility(View.VISIBLE);
                // Set again on each failure; setOnClickListener replaces the old listener, so
                // retries don't stack.
                views.getRetryButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }
        });
    }

    private void showRounds(final List<RushBuyRoundBean> rounds) {
        final RecyclerIndicatorView indicator = views.getIndicatorView();
        final ViewPager pager = views.getViewPager();
        indicator.setRounds(rounds);
        pager.setAdapter(new FragmentPagerAdapter(views.getSupportFragmentManager()) {
            @Override
            public m getItem(int position) {
                // Each page is built from the same list the indicator was given, so index i means
                // the same round in both.
                return IndexDdqNewListFragment.newInstance(rounds.get(position));
            }

            @Override
            public int getCount() {
                return rounds.size();
            }
        });
        pager.setOnPageChangeListener(new ViewPager.f() {
            @Override
            public void a(int state) {
            }

            @Override
            public void a(int position, float offset, int offsetPixels) {
            }

            @Override
            public void b(int position) {
                // Keeps the indicator on the same index as the pager.
                indicator.select(position);
            }
        });
        indicator.setOnItemClickListener(new RecyclerIndicatorView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                pager.a(position, true);
            }
        });
        // The last round with status 1 wins and 0 is the fallback: statuses 0,1,2 give 1, and with
        // no running round the first one is chosen.
        int running = 0;
        for (int i = 0; i < rounds.size(); i++) {
            if (rounds.get(i).getStatus() == 1) {
                running = i;
            }
        }
        pager.a(running, false);
        indicator.select(running);
    }
}
