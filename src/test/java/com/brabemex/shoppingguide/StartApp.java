package com.brabemex.shoppingguide;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brabemex.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.dataoke.shoppingguide.app1151105.R;

import org.junit.Test;

/**
 * The README's start command: opens IndexActivity as a user would, against the server stand-in,
 * and prints the texts that the page shown shows. Not part of the test run (no "Test" suffix).
 */
public class StartApp extends AppTestBase {

    @Test
    public void run() {
        View root = start().getWindow().getDecorView();
        waitFor(() -> IndexHomePresenter.todayClassifyList.size() > 1 && root.findViewById(R.id.tv_goods_title) != null);
        idle();
        System.out.println("IndexActivity shows (server stand-in at " + server.baseUrl() + "):");
        print(root);
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
