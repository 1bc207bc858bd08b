/*
 * Adapter for the bank picker list: each bank name string gets one row inflated from item_bank,
 * and the name is written into that row's item_bank_name view.
 */
package com.valvator.doctor.widght;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;

import java.util.List;

class BankAdapter extends BaseAdapter<String> {

  public BankAdapter(Context context, List<String> datas) {
    super(context, R.layout.item_bank, datas);
  }

  @Override
  protected void convert(CommonHolder holder, String data, int position) {
    holder.setTextOrHide(R.id.item_bank_name, data);
  }
}
