/*
 * Interface that supplies the tab count and, for each position, its height, item, badge and type.
 */
package com.brabemex.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * 数据提供者
 */
public interface TabProvider {

    int getCount();
    int getItemHeight(int position);
    TabView.TabItem getTabItem(int position);
    TabView.TabBadge getTabBadge(int position);
    int getItemType(int position);
}
