// Stand-in for the banner library's item click listener (obfuscated as a_2).
package com.bigkoo.convenientbanner.listener;

public interface a_2 {
    void a(int position);
}
