// Stand-in for the image loading library's view target (obfuscated as k): receives the loaded resource for a view.
package com.bumptech.glide.f.b;

import android.view.View;

import com.bumptech.glide.f.a.c_2;

public abstract class k<V extends View, Z> {

    /** The target view. */
    protected final V a;

    public k(V view) {
        a = view;
    }

    /** Called on the main thread with the loaded resource. */
    public abstract void a(Z resource, c_2<? super Z> anim);
}
