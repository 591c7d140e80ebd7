// Stand-in for an analytics library's page statistics: records each call in EVENTS.
package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class StatService {

    public static final List<String> EVENTS = new ArrayList<>();

    public static void onPageStart(Context context, String name) {
        EVENTS.add("page_start:" + name);
    }

    public static void onPageEnd(Context context, String name) {
        EVENTS.add("page_end:" + name);
    }
}
