/*
 * Renders a health-record timeline in which each row shows a formatted creation time, a label
 * chosen by the record's numeric type, the remarks, an arrow and connector lines that join the
 * rows into one continuous line. Tap handling depends on the type: some types open a screen
 * directly, some post a HealthImEvent on the default EventBus for a subscriber to handle, and
 * remark types show the remarks in a single reused MsgDialog. A getIsLocation() value of 0
 * controls the arrow and gates the click action for several types.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.quamevik.baselibrary.util.DateUtils;
import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.HeathResp;
import com.valvator.doctor.event.HealthImEvent;
import com.valvator.doctor.patients.FillCallActivity;
import com.valvator.doctor.patients.WebCommonActivity;
import com.valvator.doctor.widght.MsgDialog;
import com.valvator.doctor.work.activity.PhoneDetailActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HeathRecordAdpter extends BaseAdapter<HeathResp> {

    /**
     * Used to start activities and to build the dialog; the type 8 branch uses the base class's
     * mContext instead.
     */
    private Context context = null;
    /**
     * Created lazily on the first remark tap and reused for every later one, so each adapter holds
     * at most one dialog.
     */
    private MsgDialog msgDialog = null;

    public HeathRecordAdpter(Context context, List<HeathResp> mItems) {
        super(context, R.layout.item_heath_record, mItems);
        this.context = context;
    }

    @Override
    protected void convert(CommonHolder holder, HeathResp item, int position) {

        holder.setTextOrHide(R.id.item_heath_time, DateUtils.formatSmartDateString(item.getCreateAt()));

        // Type codes 1 to 10 each map to a fixed label.
        if (item.getType() == 1) {
            holder.setTextOrHide(R.id.item_heath_type, "用户资料修改操作");
        } else if (item.getType() == 2) {
            holder.setTextOrHide(R.id.item_heath_type, "客服备注");
        } else if (item.getType() == 3) {
            holder.setTextOrHide(R.id.item_heath_type, "电话订单");
        } else if (item.getType() == 4) {
            holder.setTextOrHide(R.id.item_heath_type, "图文订单");
        } else if (item.getType() == 5) {
            holder.setTextOrHide(R.id.item_heath_type, "专家预约");
        } else if (item.getType() == 6) {
            holder.setTextOrHide(R.id.item_heath_type, "门诊预约");
        } else if (item.getType() == 7) {
            // Type 7 uses the remarks themselves as its label, with the same fallback text as the
            // description line, so both lines show the same text.
            holder.setTextOrHide(R.id.item_heath_type, !TextUtils.isEmpty(item.getRemarks()) ? item.getRemarks() : "暂时没有备注信息");
        } else if (item.getType() == 8) {
            holder.setTextOrHide(R.id.item_heath_type, "电话随访");
        } else if (item.getType() == 9) {
            holder.setTextOrHide(R.id.item_heath_type, "开药门诊");
        } else if (item.getType() == 10) {
            holder.setTextOrHide(R.id.item_heath_type, "极速图文订单");
        }

        holder.setTextOrHide(R.id.item_heath_desc, !TextUtils.isEmpty(item.getRemarks()) ? item.getRemarks() : "暂时没有备注信息");
        View arr = holder.getView(R.id.item_heath_arr);
        // The arrow shows only when isLocation is 0. INVISIBLE rather than GONE keeps its space,
        // so rows stay aligned.
        if (item.getIsLocation() == 0) {
            arr.setVisibility(View.VISIBLE);
        } else {
            arr.setVisibility(View.INVISIBLE);
        }


        View line_top = holder.getView(R.id.line_top);
        View line_bottom = holder.getView(R.id.line_bottom);
        // Both lines are reset first because rows are recycled; the branches below only turn lines
        // on.
        line_top.setVisibility(View.INVISIBLE);
        line_bottom.setVisibility(View.INVISIBLE);

        // The single-item case is checked first because position 0 would also equal size minus 1.
        // Example with three items: row 0 shows only the bottom line, row 1 shows both and row 2
        // shows only the top, so the lines join into one; a single item shows neither.
        if (mItems.size() == 1) {
            line_top.setVisibility(View.INVISIBLE);
            line_bottom.setVisibility(View.INVISIBLE);
        } else if (position == mItems.size() - 1) {
            line_top.setVisibility(View.VISIBLE);
        } else if (position == 0) {
            line_bottom.setVisibility(View.VISIBLE);
        } else {
            line_top.setVisibility(View.VISIBLE);
            line_bottom.setVisibility(View.VISIBLE);
        }


        //点击事件的处理
        if (item.getType() == 6 && item.getIsLocation() == 0) {
            holder.setOnClickListener(R.id.item_heath_layout, v -> {
                WebCommonActivity.start(context, item.getCaseUrl(), "病历");
            });
        } else if (item.getType() == 3 && item.getIsLocation() == 0) {
            holder.setOnClickListener(R.id.item_heath_layout, v -> {
                PhoneDetailActivity.start(context, item.getObjectId());
            });
        } else if (item.getType() == 4 || item.getType() == 10) {
            if (item.getIsLocation() == 0) {

                holder.setOnClickListener(R.id.item_heath_layout, v -> {
                    EventBus.getDefault().post(new HealthImEvent(item));
                });
            } else {
                holder.setOnClickListener(R.id.item_heath_layout, (View.OnClickListener) null);
            }

        } else if (item.getType() == 2 || item.getType() == 5) {
            // Without remarks the row is made unclickable, so a tap cannot open an empty dialog.
            if (!TextUtils.isEmpty(item.getRemarks())) {
                holder.setOnClickListener(R.id.item_heath_layout, v -> {
                    if (!TextUtils.isEmpty(item.getRemarks())) {
                        DialogMsg(item.getRemarks());
                    }
                });
            } else {
                holder.setOnClickListener(R.id.item_heath_layout, (View.OnClickListener) null);
            }
        } else if (item.getType() == 8) {
            holder.setOnClickListener(R.id.item_heath_layout, v -> {
                FillCallActivity.start(mContext, item.getDoctorRemark(), item.getObjectId());
            });
        } else if (item.getType() == 9) {
            holder.setOnClickListener(R.id.item_heath_layout, v -> {
                EventBus.getDefault().post(new HealthImEvent(item));
            });
        } else {
            holder.setOnClickListener(R.id.item_heath_layout, (View.OnClickListener) null);
        }
    }

    /**
     * Builds the dialog once and then calls show with the new text on each tap.
     */
    private void DialogMsg(String msg) {
        if (msgDialog == null) {
            msgDialog = new MsgDialog(context);
        }
        msgDialog.show(msg);
    }


}
