package com.brabemex.shoppingguide.page.index.ddq.presenter;

/**
 * 咚咚抢 单场次商品列表
 */
public interface IIndexDdqListPresenter {

    /**
     * 悬浮按钮显示当前位置
     */
    void setCurrentPosition(int position);

    /**
     * 设置列表适配器, 悬浮按钮和重新加载按钮
     */
    void initList();

    /**
     * 加载本场次商品, 70004 首次加载, 70001 下拉刷新
     */
    void loadData(int code);
}
