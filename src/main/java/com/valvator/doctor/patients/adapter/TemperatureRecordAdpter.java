/*
 * Lists TemperatureRecordResp measurements in item_temperature_record rows, each with a warning
 * badge, peak temperature, child name, duration and start time. A tap opens
 * TemperatureReportActivity for that record's measurement id together with the id given to the
 * adapter's constructor.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.TemperatureRecordResp;
import com.valvator.doctor.patients.TemperatureReportActivity;

import java.util.List;

public class TemperatureRecordAdpter extends BaseAdapter<TemperatureRecordResp> {

    /**
     * Passed unchanged to every TemperatureReportActivity launch from this adapter.
     */
    int id;

    public TemperatureRecordAdpter(Context context, List<TemperatureRecordResp> data, int id) {
        super(context, R.layout.item_temperature_record, data);
        this.id = id;
    }

    @Override
    protected void convert(CommonHolder helper, TemperatureRecordResp item, int position) {
        // Level 0 gets a green badge, while levels 1, 2 and 3 share the orange background and
        // differ only in text. Any other level sets neither text nor background here, so the badge
        // keeps whatever it already had.
        if (item.getMaxWarningLevel() == 0) {
            helper.setTextOrHide(R.id.item_temperature_type, "正常");
            helper.setBackgroundResource(R.id.item_temperature_type, R.drawable.bg_btn_green_22_h);
        } else if (item.getMaxWarningLevel() == 1) {
            helper.setTextOrHide(R.id.item_temperature_type, "低热");
            helper.setBackgroundResource(R.id.item_temperature_type, R.drawable.bg_btn_oringe_h_22);
        } else if (item.getMaxWarningLevel() == 2) {
            helper.setTextOrHide(R.id.item_temperature_type, "中热");
            helper.setBackgroundResource(R.id.item_temperature_type, R.drawable.bg_btn_oringe_h_22);
        } else if (item.getMaxWarningLevel() == 3) {
            helper.setTextOrHide(R.id.item_temperature_type, "高热");
            helper.setBackgroundResource(R.id.item_temperature_type, R.drawable.bg_btn_oringe_h_22);
        }
        // The Celsius sign is appended to the raw value, e.g. 38.5 shows as "38.5℃".
        helper.setTextOrHide(R.id.item_temperature_temp, item.getMaxTemperature()+"℃")
                .setTextOrHide(R.id.item_temperature_name, item.getChildName())
                .setTextOrHide(R.id.item_temperature_time_length, item.getLongTime())
                .setTextOrHide(R.id.item_temperature_time, item.getStartTime());

        helper.setTag(R.id.item_temperature_layout, item);
        helper.setOnClickListener(R.id.item_temperature_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record comes from the view's tag set just above, not from the bound
                // parameter.
                TemperatureRecordResp bean = (TemperatureRecordResp) v.getTag();
                TemperatureReportActivity.start(mContext, bean.getMeasurementRecordId(), id);
            }
        });

    }
}
