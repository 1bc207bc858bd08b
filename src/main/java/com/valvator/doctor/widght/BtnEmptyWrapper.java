/*
 * Adapter wrapper that shows a single placeholder row with a text button while the wrapped adapter
 * has no items, and otherwise passes every call through to it. Each method checks isEmpty() on the
 * inner adapter's current count, so the wrapper keeps no item state of its own. The placeholder
 * comes from layout_btn_empty; its button shows txt and calls OpenListener.goOpen when tapped. In
 * grid layouts the placeholder spans every column.
 */
package com.valvator.doctor.widght;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.quamevik.baselibrary.uis.adapters.wrapper.WrapperUtils;
import com.valvator.doctor.R;

public class BtnEmptyWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final RecyclerView.Adapter mInnerAdapter;
  /**
   * View type reported for the placeholder row while the inner adapter is empty.
   */
  public static final int ITEM_TYPE_EMPTY = Integer.MAX_VALUE - 1;
  String txt;
  TextView btn;
  boolean isOpen =true;
  boolean isDoctor =false;
  OpenListener listener;
  /**
   * Stored and returned only through getTag and setTag.
   */
  private int tag =0;

  public int getTag() {
    return tag;
  }

  public void setTag(int tag) {
    this.tag = tag;
  }

  public void setOpen(boolean open) {
    isOpen = open;
  }

  public void setDoctor(boolean doctor){
    isDoctor = doctor;
  }

  public void setListener(OpenListener listener) {
    this.listener = listener;
  }

  public BtnEmptyWrapper(RecyclerView.Adapter adapter, String txt) {
    mInnerAdapter = adapter;
    this.txt = txt;
  }

  /**
   * Checked on every adapter callback, so the placeholder appears or disappears as soon as the
   * inner count changes and the RecyclerView is notified.
   */
  public boolean isEmpty() {
    return mInnerAdapter.getItemCount() == 0;
  }


  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Branches on the inner adapter's emptiness rather than on viewType, so an empty inner adapter
    // is never asked to create a holder.
    if (isEmpty()) {
      CommonHolder commonHolder = CommonHolder
          .inflate(parent.getContext(), parent, R.layout.layout_btn_empty);
      // Text and click handler are set at creation and set again in onBindViewHolder, so a rebound
      // placeholder picks up any later txt or listener.
      setViewData(commonHolder);
      return commonHolder;
    } else {
      return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }
  }

  @Override
  public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    WrapperUtils.onAttachedToRecyclerView(mInnerAdapter, recyclerView,
        (gridLayoutManager, spanSizeLookup, position) -> {
          if (isEmpty()) {
            return gridLayoutManager.getSpanCount();
          }
          if (spanSizeLookup != null) {
            return spanSizeLookup.getSpanSize(position);
          }
          return 1;
        });
  }

  @Override
  public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
    // Forwarded first so the inner adapter sees every attach, including attaches of the
    // placeholder holder.
    mInnerAdapter.onViewAttachedToWindow(holder);
    if (isEmpty()) {
      WrapperUtils.setFullSpan(holder);
    }
  }

  @Override
  public int getItemViewType(int position) {
    if (isEmpty()) {
      return ITEM_TYPE_EMPTY;
    }
    return mInnerAdapter.getItemViewType(position);
  }


  private void setViewData(CommonHolder holder) {
    holder.setTextOrHide(R.id.btn_txt,txt);
    holder.setOnClickListener(R.id.btn_txt, view -> {
      if (listener!=null){
        listener.goOpen();
      }
    });
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (isEmpty()) {
      // The cast matches onCreateViewHolder, whose empty branch creates a CommonHolder.
      setViewData((CommonHolder) holder);
    } else {
      mInnerAdapter.onBindViewHolder(holder, position);
    }
  }

  @Override
  public int getItemCount() {
    if (isEmpty()) {
      // One row for the placeholder; e.g. an inner count of 0 yields 1, while an inner count of 3
      // yields 3.
      return 1;
    } else {
      return mInnerAdapter.getItemCount();
    }
  }

  public interface OpenListener {

    void goOpen();
  }
}
