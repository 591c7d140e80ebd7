/*
 * Runs each server call on a new background thread and hands the outcome to the main thread. url
 * builds the address from a stored base, and get and post both go through request. request reads
 * the JSON envelope, checks its status and has Gson turn data into the asked type. Unless the
 * callback is null, exactly one of onSuccess or onFailure runs on the main looper, so callers may
 * change views inside them.
 */
package com.brabemex.shoppingguide.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app1151105.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The app's client for its server: one request a call, on a background thread, answered on the
 * main thread. The server wraps every answer as {"status":0,"data":...}.
 */
public final class Api {

    /**
     * One Gson instance is shared by every request thread; Gson is thread-safe for this use.
     */
    private static final Gson GSON = new Gson();
    /**
     * Bound to the main looper, so each callback is posted to the UI thread whichever thread made
     * the request.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Callback<T> {
        void onSuccess(T data);

        void onFailure(Exception e);
    }

    /**
     * The base URL is the setting "base_url", with the app's resource as its default.
     */
    public static String url(Context context, String path) {
        // Read on each call, so a changed base_url applies from the next request. No separator is
        // added: a base ending in "/" plus "ddq/rounds" gives the full path.
        String base = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getString("base_url", context.getString(R.string.api_base_url));
        return base + path;
    }

    public static <T> void get(Context context, String pathAndQuery, Type dataType, Callback<T> callback) {
        request("GET", url(context, pathAndQuery), dataType, callback);
    }

    public static <T> void post(Context context, String pathAndQuery, Type dataType, Callback<T> callback) {
        // Same as get except for the method; parameters travel in the query string and no body is
        // written.
        request("POST", url(context, pathAndQuery), dataType, callback);
    }

    private static <T> void request(final String method, final String url, final Type dataType, final Callback<T> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                T data = null;
                Exception error = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod(method);
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(10000);
                    // Any code other than 200 becomes an IOException, so it reaches onFailure like
                    // a network error.
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException(url + " answered " + conn.getResponseCode());
                    }
                    try (Reader reader = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
                        JsonObject body = JsonParser.parseReader(reader).getAsJsonObject();
                        // A missing status field throws as well; every exception in this block is
                        // caught below and becomes the failure.
                        if (body.get("status").getAsInt() != 0) {
                            throw new IOException(url + " failed with status " + body.get("status"));
                        }
                        data = GSON.fromJson(body.get("data"), dataType);
                    }
                } catch (Exception e) {
                    error = e;
                }
                // Copied into finals so the posted Runnable can read them.
                final T result = data;
                final Exception failure = error;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (failure == null) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFailure(failure);
                        }
                    }
                });
            }
        }).start();
    }
}
