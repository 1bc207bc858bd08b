package com.valvator.doctor.work.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.google.gson.Gson;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.BussinessResp;
import com.valvator.doctor.chart.ChatActivity;
import com.valvator.doctor.chart.PrescritionChatActivity;
import com.valvator.doctor.chart.event.ReadEvent;
import com.valvator.doctor.work.activity.ConsulRecordActivity;
import com.valvator.doctor.work.activity.ConsulRecordNursingActivity;
import com.valvator.doctor.work.activity.ImMedicalAdviceActivity;
import com.valvator.doctor.work.activity.ImMedicalAdviceNursingActivity;
import com.valvator.doctor.work.activity.PhoneCancelActivity;
import com.valvator.doctor.work.activity.PhoneDetailActivity;
import com.tencent.imsdk.TIMConversationType;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds one order row. The type label, status badge, unread count and last message each depend on
 * the order type. The flag is only passed on to the chat screens.
 */
public class WorkAdpter extends BaseAdapter<BussinessResp.OrderListBean> {

    private boolean flag;

    public WorkAdpter(Context context, List<BussinessResp.OrderListBean> list, boolean flag) {
        super(context, R.layout.item_work, list);
        this.flag = flag;
    }

    @Override
    protected void convert(CommonHolder holder, BussinessResp.OrderListBean data, int position) {
        // The order type and the status must be non-null, since equals is called on them directly.
        // Any type other than "phone" or "onlinePprescription" is shown as 图文.
        if (data.getOrderType().equals("phone")) {
            holder.setText(R.id.item_work_type, "电话");
            holder.setBackgroundRes(R.id.item_work_type, R.drawable.bg_btn_react_gm);
        } else if (data.getOrderType().equals("onlinePprescription")) {
            holder.setText(R.id.item_work_type, "处方");
            holder.setBackgroundRes(R.id.item_work_type, R.drawable.bg_btn_pri_h);
        } else {
            holder.setText(R.id.item_work_type, "图文");
            holder.setBackgroundRes(R.id.item_work_type, R.drawable.bg_btn_pri_h);
        }

        holder.setText(R.id.item_work_time, data.getCreatedTimeNew())
                .setText(R.id.item_work_name, data.getChildName())
                .setText(R.id.item_work_sex, data.getGender())
                .setText(R.id.item_work_age, data.getAge());

        // Only 待填写咨询记录 is replaced by an action label. Every other status is shown as it stands.
        if (data.getStatus().equals("待填写咨询记录")) {
            if (data.getOrderType().equals("onlinePprescription")) {
                holder.setText(R.id.item_work_status, "诊疗意见");
            } else {
                holder.setText(R.id.item_work_status, "咨询建议");
            }
        } else {
            holder.setText(R.id.item_work_status, data.getStatus());
        }

        // Each branch sets visibility both ways because the holder is reused across rows. A phone
        // order in 咨询中 falls to the last branch and ends up hidden.
        if (data.getOrderType().equals("phone") && !"咨询中".equals(data.getStatus())) {
            if ("待拨打".equals(data.getStatus()) || "待填写咨询记录".equals(data.getStatus())) {
                holder.setBackgroundRes(R.id.item_work_status, R.drawable.bg_btn_pri_h);
            } else {
                holder.setBackgroundRes(R.id.item_work_status, R.drawable.bg_btn_gray_h_14);
            }

            holder.setVisible(R.id.item_work_status, true);
        } else if (data.getOrderType().equals("onlinePprescription")) {
            if (!TextUtils.isEmpty(data.getStatus())) {
                holder.setBackgroundRes(R.id.item_work_status, R.drawable.bg_btn_pri_h);
                holder.setVisible(R.id.item_work_status, true);
            } else {
                holder.setVisible(R.id.item_work_status, false);
            }
        } else {
            if ("待填写咨询记录".equals(data.getStatus())) {
                holder.setBackgroundRes(R.id.item_work_status, R.drawable.bg_btn_pri_h);
                holder.setVisible(R.id.item_work_status, true);
            } else {
                holder.setVisible(R.id.item_work_status, false);
            }
        }

        // The unread badge appears only for non-phone, non-prescription orders with a count above
        // zero. It stays hidden once the order is waiting for its record.
        if (data.getOrderType().equals("phone") || data.getOrderType().equals("onlinePprescription")) {
            holder.setVisible(R.id.item_work_num, false);
        } else if (data.getUnreadCount() > 0 && !data.getStatus().equals("待填写咨询记录")) {
            holder.setText(R.id.item_work_num, data.getUnreadCount() + "");
            holder.setVisible(R.id.item_work_num, true);
        } else {
            holder.setVisible(R.id.item_work_num, false);
        }

        // Phone rows never show a last message, and an empty or null message also hides the line.
        if (data.getOrderType().equals("phone") || TextUtils.isEmpty(data.getLastMsg())) {
            holder.setVisible(R.id.item_work_desc, false);
        } else {
            holder.setText(R.id.item_work_desc, data.getLastMsg());
            holder.setVisible(R.id.item_work_desc, true);
        }
        // The row keeps a JSON snapshot of the order, read back on click
        holder.setTag(R.id.item_work_layout, new Gson().toJson(data));
        // The bean is rebuilt from the JSON tag, so the handler works on a decoded copy rather
        // than the bound object.
        holder.setOnClickListener(R.id.item_work_layout, v -> {
            String json = (String) v.getTag();
            BussinessResp.OrderListBean bean = new Gson().fromJson(json, BussinessResp.OrderListBean.class);
            // Phone orders open the detail screen, or the cancel screen when cancelled, and post
            // no ReadEvent.
            if (bean.getOrderType().equals("phone") && !bean.getStatus().equals("已取消")) {
                PhoneDetailActivity.start(mContext, bean.getOrderId() + "");
            } else if (bean.getOrderType().equals("phone") && bean.getStatus().equals("已取消")) {
                PhoneCancelActivity.start(mContext, bean.getOrderId() + "");
            } else {
                // The read event carries the position captured at bind time. It is posted before
                // the chat screen opens.
                EventBus.getDefault().post(new ReadEvent(position));

                if (bean.getOrderType().equals("onlinePprescription")) {
                    PrescritionChatActivity.navToChat(mContext, bean.getChildIdentifier(),
                            bean.getOrderId() + "", bean.getOrderType(),
                            bean.getChildName(), TIMConversationType.C2C, flag,
                            bean.getAvatar(), bean.getChildId());
                } else {
                    ChatActivity.navToChat(mContext, bean.getChildIdentifier(),
                            bean.getOrderId() + "", bean.getOrderType(),
                            bean.getChildName(), TIMConversationType.C2C, flag,
                            bean.getAvatar(), bean.getChildId());
                }
            }
        });

        // This tag holds the bound object itself, not JSON.
        holder.setTag(R.id.item_work_status, data);
        holder.setOnClickListener(R.id.item_work_status, v -> {
            BussinessResp.OrderListBean bean = (BussinessResp.OrderListBean) v.getTag();
            // Taps on the status of a phone order do nothing.
            if (!bean.getOrderType().equals("phone")) {
                // Only editable orderIm orders open the record screens. The screen is chosen by
                // getIsOtherDept: 0 opens the standard one, 1 the nursing one, and any other value
                // does nothing.
                if (bean.getOrderType().equals("orderIm") && bean.getIsEdit() == 1) {
                    if ("待填写咨询记录".equals(bean.getStatus())) {
                        if (App.getInstance().getIsOtherDept() == 0) {
                            ImMedicalAdviceActivity.start(mContext, bean.getOrderId() + "", "orderIm");
                        } else if (App.getInstance().getIsOtherDept() == 1) {
                            ImMedicalAdviceNursingActivity.start(mContext, bean.getOrderId() + "", "orderIm");
                        }
                    } else {
                        // The title is name, gender and age separated by three and then four
                        // spaces.
                        String title = bean.getChildName() + "   " + bean.getGender()
                                + "    " + bean.getAge();
                        if (App.getInstance().getIsOtherDept() == 0) {
                            ConsulRecordActivity.start(mContext, title, bean.getCreatedTimeNew(), 1,
                                    bean.getOrderId() + "", "", "", "", 1);
                        } else if (App.getInstance().getIsOtherDept() == 1) {
                            ConsulRecordNursingActivity.start(mContext, title, bean.getCreatedTimeNew(), 1,
                                    bean.getOrderId() + "", "", 1);
                        }
                    }
                } else {
                    // Every other non-phone order behaves the same as a tap on the row.
                    EventBus.getDefault().post(new ReadEvent(position));

                    if (bean.getOrderType().equals("onlinePprescription")) {
                        PrescritionChatActivity.navToChat(mContext, bean.getChildIdentifier(),
                                bean.getOrderId() + "", bean.getOrderType(),
                                bean.getChildName(), TIMConversationType.C2C, flag,
                                bean.getAvatar(), bean.getChildId());
                    } else {
                        ChatActivity.navToChat(mContext, bean.getChildIdentifier(),
                                bean.getOrderId() + "", bean.getOrderType(),
                                bean.getChildName(), TIMConversationType.C2C, flag,
                                bean.getAvatar(), bean.getChildId());
                    }
                }
            }
        });
    }

}
