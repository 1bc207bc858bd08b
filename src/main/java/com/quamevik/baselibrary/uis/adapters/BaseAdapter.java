/*
 * Registers one delegate that accepts every item, so all rows use layoutId and share view type 0,
 * and it forwards each row to the subclass's convert.
 */
package com.quamevik.baselibrary.uis.adapters;

import android.content.Context;

import java.util.List;

/**
 * A list adapter with one row layout; subclasses fill each row in convert.
 */
public abstract class BaseAdapter<T> extends MultiItemTypeAdapter<T> {

    public BaseAdapter(Context context, final int layoutId, List<T> items) {
        super(context, items);
        addItemViewDelegate(new ItemDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Because this delegate accepts every item, any delegate added later is never
                // picked, since the first accepting delegate wins.
                return true;
            }

            @Override
            public void convert(CommonHolder holder, T t, int position) {
                BaseAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(CommonHolder holder, T t, int position);
}
