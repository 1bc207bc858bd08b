/*
 * Shows a list of bank names in a bottom sheet dialog. The constructor inflates select_bank and
 * fills its RecyclerView through a BankAdapter built on the given list. A tap on a row passes that
 * row's position to an optional ViewPosationListenner and then closes the dialog.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.utils.ViewPosationListenner;

import java.util.ArrayList;
import java.util.List;

public class BankSelectView extends BottomSheetDialog {
  Context context;
  View root;
  RecyclerView recyclerView;
  BankAdapter adapter;
  /**
   * The constructor replaces this empty list with the caller's list, and that list is what the
   * adapter shows.
   */
  List<String> nameList = new ArrayList<>();
  ViewPosationListenner listenner;


  public BankSelectView(Context context, List<String> nameList) {
    super(context);
    recyclerView = null;
    this.context = context;
    this.nameList = nameList;
    initView();
  }

  /**
   * Returns this so it can be chained after the constructor; the click handler reads the field at
   * tap time, so a listener set after construction still takes effect.
   */
  public BankSelectView setListenner(ViewPosationListenner listenner){
      this.listenner = listenner;
      return this;
  }


  private void initView() {
    // Inflated with no parent and then installed as the dialog content, so the sheet's own
    // container sizes it.
    root = LayoutInflater.from(context).inflate(R.layout.select_bank, null);
    setContentView(root);
    recyclerView = root.findViewById(R.id.select_bank_recycle);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    adapter = new BankAdapter(context, nameList);
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
          // The dialog is dismissed even when no listener is set, so a tap always closes the
          // sheet.
          if (listenner!=null){
              listenner.itemView(position);
          }
          dismiss();
      }
    });
  }
}
