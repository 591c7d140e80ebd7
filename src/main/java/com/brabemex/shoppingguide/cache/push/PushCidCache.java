package com.brabemex.shoppingguide.cache.push;

/**
 * The category id that came in with a push, kept until the home page has shown it.
 */
public class PushCidCache {

    private static String cid = "-1";

    public static String getCid() {
        return cid;
    }

    public static void setCid(String cid) {
        PushCidCache.cid = cid;
    }
}
