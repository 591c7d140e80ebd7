package com.brabemex.shoppingguide.page.index.nine.presenter;

/**
 * Loads the 9.9 page: navigation, category tabs and one goods page a category.
 */
public interface NineNewPresenter {

    /**
     * First load: shows the loading layout, then the content or the error layout.
     */
    void loadData(int code);

    /**
     * Pull to refresh: loads the data again and ends the refreshing.
     */
    void loadData();
}
