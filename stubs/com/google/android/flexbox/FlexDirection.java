// Stand-in for flexbox-layout (com.google.android.flexbox): the main axis of a FlexboxLayoutManager.
package com.google.android.flexbox;

public interface FlexDirection {
    int ROW = 0;
}
