package com.brabemex.shoppingguide.page.index.home.presenter;

/**
 * Category page: the category's goods, the order bar, refresh and the float page button.
 */
public interface HomeCategoryPresenter {

    /**
     * Wires the order bar, the error layout's reload button and the float page button.
     */
    void init();

    /**
     * Gives the list its empty adapter and shows the loading layout.
     */
    void prepare();

    /**
     * Loads the goods in the chosen order: 70002 first load, 70001 refresh.
     */
    void loadGoodsList(int code);

    /**
     * Shows the position and the total on the float page button.
     */
    void updatePosition(int position);
}
