/*
 * Every RecyclerView call checks isShowEmpty first. When it is true, the wrapper reports one row
 * of type ITEM_TYPE_EMPTY and binds that row itself; otherwise each call goes to the inner adapter
 * unchanged, positions included. The flags are read on each call, so a change from setLoading or
 * setEmptyView shows only after the adapter is notified.
 */
package com.quamevik.baselibrary.uis.adapters.wrapper;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.quamevik.baselibrary.uis.adapters.CommonHolder;

/**
 * Wraps an adapter and, once loading is over and that adapter has no items, shows the empty view
 * set with setEmptyView as the one full-width row. While the service is not open (setOpen(false)),
 * a tap on the empty view calls the OnEmptyOpenListener.
 */
public class EmptyWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept far above the small types of the inner adapter, such as MultiItemTypeAdapter's 0, 1, 2,
     * so the two do not collide.
     */
    public static final int ITEM_TYPE_EMPTY = Integer.MAX_VALUE - 1;

    private final RecyclerView.Adapter mInnerAdapter;
    private int mEmptyLayoutId;
    private int tag;
    private boolean loading;
    private boolean open = true;
    private OnEmptyOpenListener onEmptyOpenListener;

    public EmptyWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    public boolean isEmpty() {
        return mInnerAdapter.getItemCount() == 0;
    }

    private boolean isShowEmpty() {
        // For example, loading done, a layout set and zero inner items show the row; with no
        // layout set (0) it never shows.
        return !loading && mEmptyLayoutId != 0 && isEmpty();
    }

    public void setEmptyView(int layoutId) {
        mEmptyLayoutId = layoutId;
    }

    /**
     * Marks the empty view, which carries the tag as its view tag.
     */
    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * While loading, the empty view stays hidden.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setOnEmptyOpenListener(OnEmptyOpenListener onEmptyOpenListener) {
        this.onEmptyOpenListener = onEmptyOpenListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_EMPTY) {
            return CommonHolder.inflate(parent.getContext(), parent, mEmptyLayoutId);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isShowEmpty()) {
            holder.itemView.setTag(tag);
            // The listener reads open when tapped, so setOpen after binding still decides; with
            // open true a tap does nothing.
            holder.itemView.setOnClickListener(v -> {
                if (!open && onEmptyOpenListener != null) {
                    onEmptyOpenListener.goOpen();
                }
            });
            // The inner adapter is not bound, because it has no item for this row.
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowEmpty()) {
            return ITEM_TYPE_EMPTY;
        }
        return mInnerAdapter.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        if (isShowEmpty()) {
            return 1;
        }
        return mInnerAdapter.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        WrapperUtils.onAttachedToRecyclerView(mInnerAdapter, recyclerView, (layoutManager, oldLookup, position) -> {
            if (isShowEmpty()) {
                // Under a grid the empty row takes every span; other rows keep the earlier
                // lookup's span, or 1 if there was none.
                return layoutManager.getSpanCount();
            }
            return oldLookup != null ? oldLookup.getSpanSize(position) : 1;
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (isShowEmpty()) {
            // Covers staggered grids, which have no span lookup; the inner adapter's own attach
            // handling is skipped for the empty row.
            WrapperUtils.setFullSpan(holder);
        } else {
            mInnerAdapter.onViewAttachedToWindow(holder);
        }
    }

    public interface OnEmptyOpenListener {
        void goOpen();
    }
}
