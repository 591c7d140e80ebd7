package com.brabemex.shoppingguide.page.index.home.presenter;

/**
 * Presenter of the home pick page.
 */
public interface HomePickPresenter {

    /**
     * Loads the home modules and the pick goods and shows them in the page's list.
     */
    void loadData();

    /**
     * Shows position and the list's item count on the home float button.
     */
    void updatePosition(int position);
}
