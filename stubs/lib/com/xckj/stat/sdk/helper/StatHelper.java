// Stand-in for a second analytics library's page helper: records each call in EVENTS.
package com.xckj.stat.sdk.helper;

import java.util.ArrayList;
import java.util.List;

public class StatHelper {

    public static final List<String> EVENTS = new ArrayList<>();

    public static void onPageStart(String name) {
        EVENTS.add("page_start:" + name);
    }

    public static void onPageEnd() {
        EVENTS.add("page_end");
    }
}
