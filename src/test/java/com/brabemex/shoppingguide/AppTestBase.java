package com.brabemex.shoppingguide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brabemex.shoppingguide.cache.push.PushCidCache;
import com.brabemex.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.util.function.BooleanSupplier;

import stubserver.ShopServer;

/**
 * Runs IndexActivity under Robolectric against the server stand-in, which each test starts on a
 * free loopback port and the app's base-URL setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ShopServer server;
    protected ActivityController<IndexActivity> controller;
    private int port;
    /** The server's clock stands still in a test, so its rounds don't turn with the hour. */
    private final Clock clock = Clock.fixed(Instant.now(), ZoneId.systemDefault());

    @Before
    public void startServerAndPointApp() throws Exception {
        startServer();
        port = server.port();
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("base_url", server.baseUrl()).commit();
        IndexActivity.fromPush = false;
        PushCidCache.setCid("-1");
    }

    @After
    public void stopServerAndApp() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (server != null) {
            server.stop();
        }
    }

    protected IndexActivity start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class));
    }

    protected IndexActivity start(Intent intent) {
        controller = Robolectric.buildActivity(IndexActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    protected void stopServer() {
        server.stop();
        server = null;
    }

    /** Starts the server on the test's port; on a free one before the first start. */
    protected void startServer() throws Exception {
        server = ShopServer.start(port);
        server.clock = clock;
    }

    /** Runs what the main looper has due, moving its clock on a little (animations, delays). */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Idles the main looper until the condition holds; fails after 10 seconds. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected boolean shows(View view) {
        return view != null && view.isShown();
    }

    protected void click(View view) {
        if (!view.performClick()) {
            fail("nothing handled the click on " + view);
        }
        idle();
    }

    /** The first shown TextView under root whose text is text, or null. */
    protected TextView findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
