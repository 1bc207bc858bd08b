package com.quamevik.baselibrary.uis.adapters;

/**
 * One row type of a MultiItemTypeAdapter: which items it shows, its layout and how it fills a row.
 */
public interface ItemDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(CommonHolder holder, T t, int position);
}
