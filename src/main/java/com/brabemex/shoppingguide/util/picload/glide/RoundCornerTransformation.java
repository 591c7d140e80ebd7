/*
 * Redraws a bitmap as a rounded rectangle on a new bitmap of the same size. The shader samples the
 * source at its own coordinates, so a margin crops the edges instead of scaling the picture. For a
 * 100 x 80 source with margin 4 and radius 10, the rect runs from (4, 4) to (96, 76) and its
 * corners are cut with radius 10.
 */
package com.brabemex.shoppingguide.util.picload.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Redraws a bitmap with round corners, inset by margin.
 */
public class RoundCornerTransformation {

    /**
     * Which corners are rounded; ALL rounds the four corners.
     */
    public enum CornerType {
        ALL
    }

    private final int radius;
    private final int margin;

    public RoundCornerTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
    }

    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        // ARGB_8888 keeps an alpha channel, so the margin border and the cut corners stay
        // transparent.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(bitmap).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return bitmap;
    }
}
