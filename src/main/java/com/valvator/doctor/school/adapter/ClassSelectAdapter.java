/*
 * Binds each MailGroupResp to an item_class_select row. The row shows the class name and a radio
 * button that is checked exactly when isLoad() is true.
 */
package com.valvator.doctor.school.adapter;

import android.content.Context;
import android.widget.RadioButton;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.MailGroupResp;

import java.util.List;

public class ClassSelectAdapter extends BaseAdapter<MailGroupResp> {
    public ClassSelectAdapter(Context context, List<MailGroupResp> items) { super(context, R.layout.item_class_select, items); }

    @Override
    protected void convert(CommonHolder holder, MailGroupResp item, int position) {
        holder.setTextOrHide(R.id.item_class_select_name,item.getClassName());
        RadioButton radioButton = holder.getView(R.id.item_class_select_radio);
        // Both branches set the checked state, because a reused row would otherwise keep the
        // previous item's check.
        if(item.isLoad()){
            radioButton.setChecked(true);
        }else {
            radioButton.setChecked(false);
        }

    }

}
