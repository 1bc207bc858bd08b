/*
 * Scroll listener that tells a bottom listener once the list comes to rest at its end.
 */
package com.valvator.doctor.utils;

import android.support.v7.widget.RecyclerView;

import com.chanven.lib.cptr.loadmore.OnScrollBottomListener;

/**
 * 自定义滑动监听
 * 想要自定加载更多 需使用 cptr 的自定义加载更多
 */
public class RecycleViewUtilListener extends RecyclerView.OnScrollListener {

    private OnScrollBottomListener onScrollBottomListener;

    public RecycleViewUtilListener(OnScrollBottomListener onScrollBottomListener) {
        this.onScrollBottomListener = onScrollBottomListener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Fires only when scrolling stops, not during it, so one fling to the bottom gives a
        // single callback.
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && isScrollBottom(recyclerView)) {
            if (onScrollBottomListener != null) {
                onScrollBottomListener.onScorllBootom();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    private boolean isScrollBottom(RecyclerView recyclerView){
        // Direction 1 checks downward scrolling, so this is true once no more content lies below,
        // including when the list fits on screen.
        return !recyclerView.canScrollVertically(1);
    }
}
