// Stand-in for CommonPullToRefresh (com.chanven.lib.cptr): pull to refresh on a SwipeRefreshLayout and load more at the end of its RecyclerView.
package com.chanven.lib.cptr.loadmore;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;

public class SwipeRefreshHelper {
    private final SwipeRefreshLayout layout;
    private final TextView footer;
    private RecyclerView list;
    private OnSwipeRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnable;
    private boolean hasMore = true;
    private boolean loading;

    public interface OnSwipeRefreshListener {
        void onfresh();
    }

    public SwipeRefreshHelper(SwipeRefreshLayout layout) {
        this.layout = layout;
        footer = new TextView(layout.getContext());
        footer.setGravity(Gravity.CENTER);
        int pad = (int) (12 * layout.getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        footer.setOnClickListener(v -> loadMore());
        layout.setOnRefreshListener(() -> {
            if (refreshListener != null) refreshListener.onfresh();
        });
    }

    public void setOnSwipeRefreshListener(OnSwipeRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void autoRefresh() {
        layout.setRefreshing(true);
        if (refreshListener != null) refreshListener.onfresh();
    }

    public void refreshComplete() {
        layout.setRefreshing(false);
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        attach();
        RecyclerAdapterWithHF adapter = adapter();
        if (adapter != null) {
            if (enable) adapter.addFooter(footer);
            else adapter.removeFooter(footer);
        }
        showFooter();
    }

    public void loadMoreComplete(boolean hasMore) {
        this.hasMore = hasMore;
        loading = false;
        showFooter();
    }

    private void showFooter() {
        footer.setText(loading ? "加载中..." : hasMore ? "加载更多" : "没有更多了");
    }

    private void loadMore() {
        if (!loadMoreEnable || !hasMore || loading || layout.isRefreshing() || loadMoreListener == null) return;
        loading = true;
        showFooter();
        loadMoreListener.loadMore();
    }

    /** Finds the RecyclerView in the refresh layout and watches it for reaching the bottom. */
    private void attach() {
        if (list != null) return;
        list = find(layout);
        if (list == null) return;
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore();
            }
        });
    }

    private RecyclerAdapterWithHF adapter() {
        return list != null && list.getAdapter() instanceof RecyclerAdapterWithHF ? (RecyclerAdapterWithHF) list.getAdapter() : null;
    }

    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
