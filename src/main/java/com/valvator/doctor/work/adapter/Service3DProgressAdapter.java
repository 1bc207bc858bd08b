/*
 * Renders the event timeline of one 3D service and sends each tap to the screen that matches the
 * event type. The constructor keeps the context and a service id. convert fills in the time and
 * title, adds an action label and shows the tips row for event types 0 to 3, and shows the remark
 * only when it is non-empty. The click handler passes the event id to the order, data, report or
 * plan activity, and it adds the stored service id for every screen except the order screen.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.Service3dDetailResp;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.work.activity.Service3dDataActivity;
import com.valvator.doctor.work.activity.Service3dOrderActivity;
import com.valvator.doctor.work.activity.Service3dPlanActivity;
import com.valvator.doctor.work.activity.Service3dReportActivity;

import java.util.List;

public class Service3DProgressAdapter extends BaseAdapter<Service3dDetailResp.EventsBean> {

    /**
     * A separate copy of the constructor's context, used by the click handler to start activities.
     */
    private Context mContext;
    /**
     * Service id shared by every row; it goes to the data, report and plan screens alongside the
     * event's own id.
     */
    private int id;

    public Service3DProgressAdapter(Context context, List<Service3dDetailResp.EventsBean> data, int id) {
        super(context, R.layout.item_in_progress, data);
        this.mContext = context;
        this.id = id;
    }

    @Override
    protected void convert(CommonHolder holder, final Service3dDetailResp.EventsBean item, int position) {
        holder.setTextOrHide(R.id.tv_time, item.getCreatedDateTime());
        holder.setTextOrHide(R.id.tv_title, item.getEventName());
        // Only types 0 to 3 have a target screen, so only they get an action label and a visible
        // tips row; the inner switch chooses the label text.
        if (item.getEventType() == 0 || item.getEventType() == 1 || item.getEventType() == 2 || item.getEventType() == 3) {
            switch (item.getEventType()) {
                case 0:
                    holder.setTextOrHide(R.id.tv_event, "查看订单");
                    break;
                case 1:
                    holder.setTextOrHide(R.id.tv_event, "查看资料");
                    break;
                case 2:
                    holder.setTextOrHide(R.id.tv_event, "查看报告");
                    break;
                case 3:
                    holder.setTextOrHide(R.id.tv_event, "查看规划");
                    break;
            }
            holder.setVisible(R.id.lin_event_tips, true);
        } else {
            // Any other event type hides the tips row because there is no screen to open.
            holder.setVisible(R.id.lin_event_tips, false);
        }
        // An empty description hides the remark view, so a recycled row does not keep showing an
        // earlier event's remark.
        if (StringUtil.isEmpty(item.getEventDesc())) {
            holder.setVisible(R.id.tv_remark, false);
        } else {
            holder.setTextOrHide(R.id.tv_remark, item.getEventDesc());
            holder.setVisible(R.id.tv_remark, true);
        }
        // The listener is attached for every row, but the switch has no default, so a tap on a
        // type outside 0 to 3 does nothing; item is final so the lambda reads this row's own
        // event.
        holder.setOnClickListener(R.id.lin_event, view -> {
            switch (item.getEventType()) {
                case 0:
                    Service3dOrderActivity.start(mContext, item.getId());
                    break;
                case 1:
                    Service3dDataActivity.start(mContext, item.getId(), id);
                    break;
                case 2:
                    Service3dReportActivity.start(mContext, item.getId(), id);
                    break;
                case 3:
                    Service3dPlanActivity.start(mContext, item.getId(), id);
                    break;
            }
        });

    }
}
