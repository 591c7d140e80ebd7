package com.brabemex.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.m;
import android.view.View;
import android.widget.ArrayAdapter;

import com.brabemex.shoppingguide.model.db.Today_Classify;
import com.brabemex.shoppingguide.net.Api;
import com.brabemex.shoppingguide.page.index.home.HomeCategoryFragment;
import com.brabemex.shoppingguide.page.index.home.HomePickFragment;
import com.brabemex.shoppingguide.page.index.home.IndexHomeFragment;
import com.brabemex.shoppingguide.page.index.home.IndexHomeViews;
import com.brabemex.shoppingguide.page.search.SearchActivity;
import com.brabemex.shoppingguide.util.common.LogUtil;
import com.bumptech.glide.i;
import com.dataoke.shoppingguide.app1151105.R;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page presenter: the category pages and their tabs, the classify pop grid, the search hint
 * and the float ad.
 */
public class IndexHomePresenter {

    /**
     * The pager's pages in order: the pick entry (cid 0) first, then the server's categories.
     */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();

    private final IndexHomeViews views;

    public IndexHomePresenter(IndexHomeViews views) {
        this.views = views;
    }

    /**
     * Wires the float ad's close layout, which hides the ad.
     */
    public void init() {
        views.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                views.getDragFloatView().setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads the home settings: the search hint and the float ad (shown when it names an image).
     */
    public void refresh() {
        Api.get(views.getActivity(), "home/settings", Settings.class, new Api.Callback<Settings>() {
            @Override
            public void onSuccess(Settings data) {
                views.getSearchDescView().setText(data.search_hint);
                boolean hasAd = data.float_image != null && !data.float_image.isEmpty();
                views.getDragFloatView().setVisibility(hasAd ? View.VISIBLE : View.GONE);
                if (hasAd) {
                    i.b(views.getActivity()).a(data.float_image).into(views.getFloatImageView());
                }
            }

            @Override
            public void onFailure(Exception e) {
                LogUtil.e("home settings failed: " + e);
            }
        });
    }

    /**
     * Loads the categories and fills the pager and the tab strip; a failure shows the error layout.
     */
    public void loadData() {
        Api.get(views.getActivity(), "classify", new TypeToken<List<Today_Classify>>() {
        }.getType(), new Api.Callback<List<Today_Classify>>() {
            @Override
            public void onSuccess(List<Today_Classify> data) {
                List<Today_Classify> list = new ArrayList<>();
                list.add(new Today_Classify(0, views.getActivity().getString(R.string.home_tab_pick)));
                list.addAll(data);
                todayClassifyList = list;
                showPages();
                IndexHomeFragment.checkPushClassify();
            }

            @Override
            public void onFailure(Exception e) {
                views.getErrorReloadLayout().setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Wires the error layout's reload button: it hides the layout and loads the categories again.
     */
    public void finishInit() {
        views.getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                views.getErrorReloadLayout().setVisibility(View.GONE);
                loadData();
            }
        });
    }

    /**
     * Fills the pop grid with the page names, so grid item i stands for page i.
     */
    public void loadPopGrid() {
        List<String> names = new ArrayList<>();
        for (Today_Classify classify : todayClassifyList) {
            names.add(classify.getName());
        }
        views.getPopGrid().setAdapter(new ArrayAdapter<>(views.getActivity(), R.layout.item_home_classify, names));
    }

    /**
     * Opens the search screen with the search hint shown.
     */
    public void toSearch() {
        Intent intent = new Intent(views.getActivity(), SearchActivity.class);
        intent.putExtra(SearchActivity.EXTRA_KEYWORD, views.getSearchDescView().getText().toString());
        views.getActivity().startActivity(intent);
    }

    /**
     * Page 0 is the pick page, page i a category; the strip's tab 0 stays hidden, since the pick
     * label stands for page 0.
     */
    private void showPages() {
        final List<Today_Classify> list = todayClassifyList;
        views.getViewPager().setAdapter(new FragmentPagerAdapter(views.getFragmentManager().m()) {
            @Override
            public m getItem(int position) {
                Today_Classify classify = list.get(position);
                if (position == 0) {
                    return HomePickFragment.newInstance(classify.getName());
                }
                return HomeCategoryFragment.newInstance(classify.getName(), classify.getCid());
            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return list.get(position).getName();
            }
        });
        views.getTabLayout().setViewPager(views.getViewPager());
        views.getTabLayout().getTabView(0).setVisibility(View.GONE);
    }

    /**
     * The answer of home/settings.
     */
    private static class Settings {
        String search_hint;
        String float_image;
    }
}
