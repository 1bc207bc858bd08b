// Stand-in for CommonPullToRefresh (com.chanven.lib.cptr): called when a list is scrolled to its bottom.
package com.chanven.lib.cptr.loadmore;

public interface OnScrollBottomListener {
    void onScorllBootom();
}
