package com.brabemex.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabemex.shoppingguide.util.common.DpUtil;
import com.dataoke.shoppingguide.app1151105.R;

/**
 * A scrolling strip of text tabs, one a page of a ViewPager: a tap shows that page, and the
 * selected tab (larger text, highlight colour) follows the pager.
 */
public class CustomTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsLayout;
    private float selectedSize = 14.0F;
    private float normalSize = 14.0F;
    private int scrollOffset;
    private ViewPager pager;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabsLayout = new LinearLayout(context);
        addView(tabsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Text sizes in sp of the selected tab and of the others.
     */
    public void setTextSize(float selectedSp, float normalSp) {
        selectedSize = selectedSp;
        normalSize = normalSp;
    }

    /**
     * Pixels added to the selected tab's left edge when the strip scrolls to it.
     */
    public void setScrollOffset(int px) {
        scrollOffset = px;
    }

    /**
     * Makes one tab per page from the adapter's page titles and follows the pager.
     */
    public void setViewPager(final ViewPager viewPager) {
        tabsLayout.removeAllViews();
        FragmentPagerAdapter adapter = viewPager.getAdapter();
        int padding = DpUtil.dp2px(10.0);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.a(position, true);
                }
            });
            tabsLayout.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // The pager keeps its listeners, so a later call with the same pager adds none.
        if (pager != viewPager) {
            pager = viewPager;
            viewPager.addOnPageChangeListener(new ViewPager.f() {
                @Override
                public void a(int state) {
                }

                @Override
                public void a(int position, float offset, int offsetPixels) {
                }

                @Override
                public void b(int position) {
                    select(position);
                }
            });
        }
        select(viewPager.getCurrentItem());
    }

    public int getTabCount() {
        return tabsLayout.getChildCount();
    }

    public TextView getTabView(int position) {
        return (TextView) tabsLayout.getChildAt(position);
    }

    private void select(int position) {
        for (int i = 0; i < getTabCount(); i++) {
            boolean selected = i == position;
            getTabView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedSize : normalSize);
            getTabView(i).setTextColor(getResources().getColor(selected
                    ? R.color.color_goods_detail_name_lab : R.color.color_big_title));
        }
        if (position < getTabCount()) {
            smoothScrollTo(getTabView(position).getLeft() + scrollOffset, 0);
        }
    }
}
