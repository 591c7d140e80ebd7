// Stand-in for the image loading library's transition animation (obfuscated as c_2); never used here.
package com.bumptech.glide.f.a;

public interface c_2<R> {
}
