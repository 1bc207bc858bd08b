/*
 * Each delegate gets its insertion index as its view type. getItemViewType asks the delegates in
 * that order, onCreateViewHolder maps the type back to the delegate's layout, and onBindViewHolder
 * repeats the match to pick the convert call. An optional item click listener is attached to each
 * whole row.
 */
package com.quamevik.baselibrary.uis.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A list adapter over mItems whose rows come from ItemDelegates; the first delegate added that
 * accepts an item shows it.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<CommonHolder> {

    protected Context mContext;
    protected List<T> mItems;
    protected LayoutInflater mInflater;
    private final SparseArray<ItemDelegate<T>> mDelegates = new SparseArray<>();
    private OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> items) {
        mContext = context;
        mItems = items;
        mInflater = LayoutInflater.from(context);
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemDelegate<T> delegate) {
        // The key is the count so far, so keys run 0, 1, 2 in the order added, and valueAt walks
        // them in that order.
        mDelegates.put(mDelegates.size(), delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        T item = mItems.get(position);
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.valueAt(i).isForViewType(item, position)) {
                return mDelegates.keyAt(i);
            }
        }
        // An item that no delegate accepts fails at layout time instead of showing a blank row.
        throw new IllegalArgumentException("No ItemDelegate accepts the item at position " + position);
    }

    @NonNull
    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so it is one of the delegate keys.
        return CommonHolder.inflate(mContext, parent, mDelegates.get(viewType).getItemViewLayoutId());
    }

    @Override
    public void onBindViewHolder(@NonNull final CommonHolder holder, final int position) {
        // Set before convert, so a row listener that convert sets wins. The position is this
        // adapter's own, also when a wrapper adds rows around it.
        if (mOnItemClickListener != null) {
            // The lambda keeps the position of this bind and reads the item from mItems at tap
            // time.
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder, mItems.get(position), position));
        }
        mDelegates.get(getItemViewType(position)).convert(holder, mItems.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return mItems == null ? 0 : mItems.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, Object item, int position);
    }
}
