/*
 * Loads a picture from url into an ImageView and gives it rounded corners. A
 * RoundCornerTransformation is built once per call. When the loaded resource arrives, its bitmap
 * goes through that transformation, and the rounded copy is set on the view as a new
 * BitmapDrawable.
 */
package com.brabemex.shoppingguide.util.picload;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bumptech.glide.f.a.c_2;
import com.bumptech.glide.f.b.k;
import com.bumptech.glide.i;
import com.bumptech.glide.load.resource.a.b_2;
import com.brabemex.shoppingguide.util.picload.glide.RoundCornerTransformation;

/**
 * Picture loading through glide.
 */
public class ImageLoader {

    /**
     * Loads url into imageView, drawn with round corners of radius px inset by margin px.
     */
    public static void loadRoundImage(final Context context, int radius, int margin,
                                      RoundCornerTransformation.CornerType cornerType, String url, ImageView imageView) {
        final RoundCornerTransformation transformation = new RoundCornerTransformation(radius, margin, cornerType);
        // The rounding is done here on each delivered resource: the loaded bitmap is left as it
        // is, and a new rounded bitmap is drawn for the view.
        i.b(context).a(url).a(new k<ImageView, b_2>(imageView) {
            @Override
            public void a(b_2 resource, c_2<? super b_2> glideAnimation) {
                a.setImageDrawable(new BitmapDrawable(context.getResources(), transformation.transform(resource.getBitmap())));
            }
        });
    }
}
