// Stand-in for CommonPullToRefresh (com.chanven.lib.cptr): asked for the next page when the list reaches its end.
package com.chanven.lib.cptr.loadmore;

public interface OnLoadMoreListener {
    void loadMore();
}
