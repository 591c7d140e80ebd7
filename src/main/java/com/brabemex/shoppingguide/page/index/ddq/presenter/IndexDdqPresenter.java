package com.brabemex.shoppingguide.page.index.ddq.presenter;

/**
 * 咚咚抢 场次
 */
public interface IndexDdqPresenter {

    /**
     * 加载场次, 填充指示器和ViewPager
     */
    void loadData();
}
