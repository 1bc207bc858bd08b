/*
 * Binds label suggestions and renders each label through Html.fromHtml. The search term set with
 * setTag is read only at bind time, so rows must be bound again after it changes.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.LableResp;

import java.util.List;

public class PopWindowLabelAdapter extends BaseAdapter<LableResp> {

    String tag;

    public PopWindowLabelAdapter(Context context, List<LableResp> mDatas) {
        super(context, R.layout.item_diagnostic_results, mDatas);
    }

    @Override
    protected void convert(CommonHolder holder, LableResp model, int position) {
        // 高亮标签中与搜索词相同的部分
        TextView item_diagnostic_results = (TextView) holder.getView(R.id.item_diagnostic_results);
        if (!TextUtils.isEmpty(tag)) {


            // replace is literal, case-sensitive and hits every occurrence. With label 感冒发热 and
            // tag 感冒, the text becomes a font tag around 感冒 followed by 发热.
            item_diagnostic_results.setText(Html.fromHtml(model.getLabel().replace(tag, "<font color='#1776FF'>" + tag + "</font>")));
        } else {
            item_diagnostic_results.setText(Html.fromHtml(model.getLabel()));
        }

    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
