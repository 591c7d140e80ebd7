// Stand-in for the image loading library's entry class (obfuscated as i): loads a url's bitmap in the background and hands it over on the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.f.b.k;
import com.bumptech.glide.load.resource.a.b_2;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class i {

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;

    private i(Context context) {
        this.context = context;
    }

    /** The loader for context. */
    public static i b(Context context) {
        return new i(context);
    }

    /** A request for the image at url. */
    public Request a(String url) {
        return new Request(url);
    }

    public class Request {
        private final String url;

        Request(String url) {
            this.url = url;
        }

        /** Loads the image and calls target.a(drawable, null) on the main thread. */
        public void a(k<?, b_2> target) {
            load(drawable -> target.a(drawable, null));
        }

        /** Loads the image and sets it on view. */
        public void into(ImageView view) {
            load(view::setImageDrawable);
        }

        /** Fetches and decodes in the background, then hands the drawable over on the main thread. Failures are ignored. */
        private void load(Consumer<b_2> receiver) {
            if (url == null || url.isEmpty()) {
                return;
            }
            LOADER.execute(() -> {
                Bitmap bitmap;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = connection.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    return;
                }
                if (bitmap != null) {
                    new Handler(Looper.getMainLooper()).post(
                            () -> receiver.accept(new b_2(context.getResources(), bitmap)));
                }
            });
        }
    }
}
