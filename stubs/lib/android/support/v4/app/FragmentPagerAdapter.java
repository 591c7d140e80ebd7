// Stand-in for the support library's FragmentPagerAdapter: gives ViewPager one fragment per page and adds it through a fragment manager.
package android.support.v4.app;

import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {

    private final p manager;

    public FragmentPagerAdapter(p manager) {
        this.manager = manager;
    }

    public abstract m getItem(int position);

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Creates the page's fragment into container; called by ViewPager. */
    public m instantiateItem(ViewGroup container, int position) {
        m fragment = getItem(position);
        manager.add(container, fragment);
        return fragment;
    }

    /** Removes a page's fragment; called by ViewPager. */
    public void destroyItem(m fragment) {
        manager.remove(fragment);
    }
}
