/*
 * Lists disease names as HTML text and highlights the current search term. When a tag is set,
 * every occurrence of it in a name is wrapped in a colored font tag before Html.fromHtml renders
 * the row.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.DiseaseResp;

import java.util.List;

public class DiagnosticResultsAdpter extends BaseAdapter<DiseaseResp.RecordsBean> {
    String tag;
    public DiagnosticResultsAdpter(Context context, List<DiseaseResp.RecordsBean> mDatas) {
        super(context,R.layout.item_diagnostic_results,mDatas);
    }

    @Override
    protected void convert(CommonHolder holder, DiseaseResp.RecordsBean item, final int position) {
        final TextView textView = holder.getView(R.id.item_diagnostic_results);
        if (!TextUtils.isEmpty(tag)) {
            textView.setText(Html.fromHtml(item.getName().replace(tag,"<font color='#f44336'>"+tag+"</font>")));
        }else {
            textView.setText(Html.fromHtml(item.getName()));
        }

    }

    /**
     * Affects only rows bound afterwards, so the list must be refreshed to re-highlight. A null or
     * empty tag turns highlighting off.
     */
    public void setTag(String tag){
        this.tag = tag;
    }
}
