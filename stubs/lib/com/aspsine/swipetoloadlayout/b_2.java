// Stand-in for the pull-to-refresh library's refresh callback under its short name (b_2).
package com.aspsine.swipetoloadlayout;

public interface b_2 {
    void f_();
}
