// Stand-in for a second analytics library's event recorder (obfuscated as i): records each call in EVENTS.
package com.xckj.stat.sdk.b;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class i {

    public static final List<String> EVENTS = new ArrayList<>();

    /** A click event. */
    public static void a(Context context, String id, String label) {
        EVENTS.add("event:" + id + ":" + label);
    }

    /** Page start. */
    public static void b(String name) {
        EVENTS.add("page_start:" + name);
    }

    /** Page end. */
    public static void d() {
        EVENTS.add("page_end");
    }
}
