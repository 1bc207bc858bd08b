/*
 * Lists HospitalResp stations by name in item_consul_record rows and shows a check image on the
 * selected item. On the entry named "其他" it also shows a hint inviting manual entry, worded
 * according to the type passed to the constructor.
 */
package com.valvator.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.HospitalResp;

import java.util.List;

public class HospitalAdpter extends BaseAdapter<HospitalResp> {

    /**
     * Only chooses the hint wording; the constructor always overwrites this -1 default.
     */
    private int type = -1;

    public HospitalAdpter(Context context, List<HospitalResp> datas, int type) {
        super(context, R.layout.item_consul_record, datas);
        this.type = type;
    }

    @Override
    protected void convert(CommonHolder holder, HospitalResp item, int position) {
        holder.setTextOrHide(R.id.item_record_name, item.getStationName());
        ImageView img = (ImageView) holder.getView(R.id.item_record_check);
        if (item.isSelect()) {
            img.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so an unselected row does not keep space for the check
            // image.
            img.setVisibility(View.GONE);
        }

        // The hint appears only for the exact name "其他"; every other row explicitly hides it.
        if (item.getStationName().equals("其他")) {
            holder.setVisible(R.id.item_record_txt, true);
            // A type of 632 selects the school-oriented hint; any other value, including -1, gets
            // the hospital one.
            if (type == 632) {
                holder.setTextOrHide(R.id.item_record_txt, "（找不到您所在学校，可点击手动填写）");
            } else {
                holder.setTextOrHide(R.id.item_record_txt, "（找不到您所在医院，可点击手动填写）");
            }
        } else {
            holder.setVisible(R.id.item_record_txt, false);
        }

    }
}
