package com.brabemex.shoppingguide.page.index.aindex;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.m;
import android.support.v4.app.p;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brabemex.shoppingguide.cache.push.PushCidCache;
import com.brabemex.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.brabemex.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.brabemex.shoppingguide.page.index.home.IndexHomeFragment;
import com.brabemex.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.dataoke.shoppingguide.app1151105.R;

/**
 * The app's start: the four index pages (home, flash sale, 9.9, favourites) behind a bottom bar.
 * A page is added when it is first shown; the page shown is the visible one.
 */
public class IndexActivity extends Activity implements View.OnClickListener {

    /**
     * The launch extra that carries a push's category id.
     */
    public static final String EXTRA_PUSH_CID = "push_cid";

    /**
     * Set when the activity is opened with a push's category id; the home page clears it once it
     * has shown that category.
     */
    public static boolean fromPush = false;

    private final m[] pages = new m[4];
    private TextView[] tabs;
    private p manager;
    private ViewGroup container;
    private int current = -1;
    private boolean paused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        container = (ViewGroup) findViewById(R.id.frame_index_content);
        tabs = new TextView[]{(TextView) findViewById(R.id.tv_index_tab_home), (TextView) findViewById(R.id.tv_index_tab_ddq),
                (TextView) findViewById(R.id.tv_index_tab_nine), (TextView) findViewById(R.id.tv_index_tab_collect)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        manager = new p(this);
        refreshData();
        showPage(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showPage(i);
            }
        }
    }

    /**
     * Leaves the page shown, then shows the page at index, adding it the first time.
     */
    private void showPage(int index) {
        if (index == current) {
            return;
        }
        if (current >= 0) {
            pages[current].setUserVisibleHint(false);
            pages[current].getView().setVisibility(View.GONE);
        }
        current = index;
        if (pages[index] == null) {
            pages[index] = newPage(index);
            manager.add(container, pages[index]);
        } else {
            pages[index].getView().setVisibility(View.VISIBLE);
            pages[index].setUserVisibleHint(true);
        }
        markTabs();
    }

    private void markTabs() {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == current);
        }
    }

    private static m newPage(int index) {
        switch (index) {
            case 0:
                return IndexHomeFragment.newInstance("home");
            case 1:
                return IndexDdqNewFragment.newInstance("ddq");
            case 2:
                return IndexNineNewFragment.newInstance("nine");
            default:
                return IndexCollectFragment.newInstance("collect");
        }
    }

    /**
     * Re-reads the launch extras: a push's category id goes to PushCidCache and sets fromPush. The
     * extra is taken once, so a later refresh does not act on the same push again.
     */
    public void refreshData() {
        String pushCid = getIntent().getStringExtra(EXTRA_PUSH_CID);
        if (pushCid != null) {
            getIntent().removeExtra(EXTRA_PUSH_CID);
            PushCidCache.setCid(pushCid);
            fromPush = true;
        }
    }

    /**
     * Re-applies what the activity holds: the bottom bar's selection and a pending push category.
     */
    public void refreshViews() {
        markTabs();
        IndexHomeFragment.checkPushClassify();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (paused) {
            paused = false;
            for (m page : manager.getFragments()) {
                page.G_();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        for (m page : manager.getFragments()) {
            page.s();
        }
    }

    /**
     * The page shown says through its static handler whether it used the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean used;
        switch (current) {
            case 0:
                used = IndexHomeFragment.handleBackKey(keyCode, event);
                break;
            case 1:
                used = IndexDdqNewFragment.isBackKey(keyCode, event);
                break;
            case 2:
                used = IndexNineNewFragment.isNotBackKey(keyCode, event);
                break;
            default:
                used = false;
                break;
        }
        return used || super.onKeyDown(keyCode, event);
    }
}
