package com.brabemex.shoppingguide.page.favorite.presenter;

/**
 * Favourites page logic.
 */
public interface ICollectPresenter {
    /**
     * Sets up the list and the page's buttons.
     */
    void init();

    /**
     * Loads the signed-in user's favourites: 70002 shows the loading layout first, 70001 ends the
     * pull-to-refresh when the answer comes.
     */
    void loadData(int code);
}
