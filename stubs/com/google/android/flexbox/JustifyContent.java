// Stand-in for flexbox-layout (com.google.android.flexbox): how items line up along a line.
package com.google.android.flexbox;

public interface JustifyContent {
    int FLEX_START = 0;
}
