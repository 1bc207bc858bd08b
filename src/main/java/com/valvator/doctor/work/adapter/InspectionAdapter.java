/*
 * Lists inspection names in item_diagnostic_results rows and highlights every occurrence of the
 * search term, set through setTag, in red via HTML.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.InspectionResp;

import java.util.List;

public class InspectionAdapter extends BaseAdapter<InspectionResp.RecordsBean> {
    String tag;

    public InspectionAdapter(Context context, List<InspectionResp.RecordsBean> mDatas) {
        super(context, R.layout.item_diagnostic_results, mDatas);
    }

    @Override
    protected void convert(CommonHolder holder, InspectionResp.RecordsBean item, int position) {
        TextView textView = (TextView) holder.getView(R.id.item_diagnostic_results);
        if (!TextUtils.isEmpty(tag)) {
            // String.replace wraps every match, so tag "AB" in "ABC" becomes "<font
            // color='#f44336'>AB</font>C" before Html.fromHtml renders it.
            textView.setText(Html.fromHtml(item.getName().replace(tag, "<font color='#f44336'>" + tag + "</font>")));
        } else {
            textView.setText(Html.fromHtml(item.getName()));
        }

    }

    /**
     * The term affects rows bound after this call; rows already on screen keep their old
     * highlighting until they are rebound.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }
}
