/*
 * Shows each family-history entry as the relative and the illness.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.AsthmaInfoResp;
import com.valvator.doctor.utils.StringUtil;

import java.util.List;

/**
 * 功能描述: 家族史Adapter
 **/

public class FamilyHistoryAdapter extends BaseAdapter<AsthmaInfoResp.PersonalHistoryBean.FamilyHistoryBean> {
    public FamilyHistoryAdapter(Context context, List<AsthmaInfoResp.PersonalHistoryBean.FamilyHistoryBean> lists) {
        super(context, R.layout.item_family_history, lists);
    }


    @Override
    protected void convert(CommonHolder holder, AsthmaInfoResp.PersonalHistoryBean.FamilyHistoryBean item, int position) {

        holder.setTextOrHide(R.id.tv_name, item.getPeople());

        // Free-text other input takes priority. The project value is shown only when other input
        // is empty.
        if (!StringUtil.isEmpty(item.getOtherInput())) {
            holder.setTextOrHide(R.id.tv_illness_name, item.getOtherInput());
        } else {
            holder.setTextOrHide(R.id.tv_illness_name, item.getProject());

        }
    }
}
