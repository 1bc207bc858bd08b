/*
 * Binds each 3D service order record to an item_service_3d row. It picks a status colour from the
 * numeric status, then fills in the status text, creation time, patient name, gender and age, and
 * package name. The class keeps no state of its own beyond what its constructor passes to
 * BaseAdapter.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.Service3dResp;

import java.util.List;

public class Service3DAdapter extends BaseAdapter<Service3dResp> {
    public Service3DAdapter(Context context, List<Service3dResp> data) {
        super(context, R.layout.item_service_3d, data);
    }

    @Override
    protected void convert(CommonHolder holder, Service3dResp item, int position) {
        // Statuses 0, 1, 4 and 7 all use the red colour and 6 uses dark green; any other value
        // falls through to grey, so status 5 shows grey.
        int color;
        switch (item.getStatus()) {
            case 0:
            case 1:
            case 4:
                color = mContext.getResources().getColor(R.color.center_bottom_text_color_red);
                break;
            case 6:
                color = mContext.getResources().getColor(R.color.green_dark);
                break;
            case 7:
                color = mContext.getResources().getColor(R.color.center_bottom_text_color_red);
                break;
            default:
                //其他灰色
                color = mContext.getResources().getColor(R.color.txt_gray);
                break;
        }

        holder.setTextOrHide(R.id.tv_status, item.getStatusDesc());
        holder.setTextColor(R.id.tv_status, color);
        holder.setTextOrHide(R.id.tv_time, item.getCreatedDateTime());
        holder.setTextOrHide(R.id.tv_name, String.format("患者信息：%s", item.getChildName()));
        // Gender 1 shows as 男 and every other value, 0 included, shows as 女; a record with gender
        // 1 and age 6 reads （男-6）.
        holder.setTextOrHide(R.id.tv_age, String.format("（%s-%s）", item.getGender() == 1 ? "男" : "女", item.getAge()));
        holder.setTextOrHide(R.id.tv_service_name, String.format("服务类型：%s", item.getServicePackageName()));
    }
}
