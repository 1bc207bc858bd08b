/*
 * Renders the doctor's work order list and routes taps by service code. convert picks a type badge
 * from servicesCode, fills in the time and child details, and decides whether the action button,
 * the unread count and the last message appear. The row's click handler opens phone details, 3D
 * service details or a chat screen. The action button's handler may instead open a medical advice
 * screen, depending on the order's edit flag and the department setting held by App. Chat openings
 * post a ReadEvent with the row position first, and the constructor flag is passed unchanged to
 * every chat screen.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.google.gson.Gson;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.NewBussinessResp;
import com.valvator.doctor.chart.ChatActivity;
import com.valvator.doctor.chart.PrescritionChatActivity;
import com.valvator.doctor.chart.event.ReadEvent;
import com.valvator.doctor.work.activity.ImMedicalAdviceActivity;
import com.valvator.doctor.work.activity.ImMedicalAdviceNursingActivity;
import com.valvator.doctor.work.activity.PhoneDetailActivity;
import com.valvator.doctor.work.activity.Service3dDetailActivity;
import com.tencent.imsdk.TIMConversationType;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DoctorWorkAdapter extends BaseAdapter<NewBussinessResp.OrderListBean> {
    /**
     * Passed as-is to ChatActivity and PrescritionChatActivity; the adapter does not read it
     * anywhere else.
     */
    private boolean flag;

    public DoctorWorkAdapter(Context context, List<NewBussinessResp.OrderListBean> mDatas, boolean flag) {
        super(context, R.layout.item_work, mDatas);
        this.flag = flag;
    }

    @Override
    protected void convert(CommonHolder holder, NewBussinessResp.OrderListBean item, final int position) {

        // servicesCode must be non-null, because every comparison calls equals on it. Any unlisted
        // code, including orderIm, gets the plain image-text badge.
        if (item.getServicesCode().equals("phone")){
            holder.setTextOrHide(R.id.item_work_type,"电话");
            holder.setBackgroundResource(R.id.item_work_type,R.drawable.bg_btn_react_gm);
        }else if (item.getServicesCode().equals("onlinePprescription")){
            holder.setTextOrHide(R.id.item_work_type,"处方");
            holder.setBackgroundResource(R.id.item_work_type,R.drawable.bg_btn_pri_h);
        }else if (item.getServicesCode().equals("yun3d")){
            holder.setTextOrHide(R.id.item_work_type,"3d精准适形");
            holder.setBackgroundResource(R.id.item_work_type,R.drawable.bg_btn_react_3d);
        }else if (item.getServicesCode().equals("rapidlyOrderIm")) {
            holder.setTextOrHide(R.id.item_work_type,"极速图文");
            holder.setBackgroundResource(R.id.item_work_type,R.drawable.bg_btn_pri_h);
        }else {
            holder.setTextOrHide(R.id.item_work_type,"图文");
            holder.setBackgroundResource(R.id.item_work_type,R.drawable.bg_btn_pri_h);
        }
        holder.setTextOrHide(R.id.item_work_time,item.getCreatedTime()) //创建时间
                .setTextOrHide(R.id.item_work_name,item.getChildName()) //宝宝名字
                .setTextOrHide(R.id.item_work_sex,item.getGender()) //性别
                .setTextOrHide(R.id.item_work_age,item.getAge());       //年龄

        // The action button starts hidden and shows only when a rule below matches. The rules are:
        // status 3 prescription or chat orders, status 1 phone orders, and every yun3d order.
        holder.setVisible(R.id.item_work_status,false);
        if (item.getStatus()==3) {
            if (item.getServicesCode().equals("onlinePprescription")) {
                holder.setTextOrHide(R.id.item_work_status, "诊疗意见");
                holder.setBackgroundResource(R.id.item_work_status, R.drawable.bg_btn_pri_h);
                holder.setVisible(R.id.item_work_status,true);
            }else if (item.getServicesCode().equals("orderIm")||item.getServicesCode().equals("rapidlyOrderIm")) {
                holder.setTextOrHide(R.id.item_work_status, "咨询建议");
                holder.setBackgroundResource(R.id.item_work_status, R.drawable.bg_btn_pri_h);
                holder.setVisible(R.id.item_work_status,true);
            }
        } else if (item.getStatus()==1&&item.getServicesCode().equals("phone")) { //订单状态，待拨打
            holder.setTextOrHide(R.id.item_work_status, "待拨打");
            holder.setBackgroundResource(R.id.item_work_status, R.drawable.bg_btn_pri_h);
            holder.setVisible(R.id.item_work_status,true);
        }
        // This check runs after the status checks, so a yun3d order always shows the details
        // button, whatever its status.
        if (item.getServicesCode().equals("yun3d")){
            holder.setTextOrHide(R.id.item_work_status, "查看详情");
            holder.setBackgroundResource(R.id.item_work_status, R.drawable.bg_btn_pri_h);
            holder.setVisible(R.id.item_work_status,true);
        }

        // Unread counts apply only to chat-style orders and are hidden at status 3. For example, 5
        // unread on a status 2 orderIm shows 5, while the same count at status 3 shows nothing.
        if (item.getServicesCode().equals("phone")||item.getServicesCode().equals("onlinePprescription")) {
            holder.setVisible(R.id.item_work_num,false);
        }else {
            if (item.getUnreadCount() > 0&&item.getStatus()!=3) {
                holder.setTextOrHide(R.id.item_work_num, "" + item.getUnreadCount());
                holder.setVisible(R.id.item_work_num,true);
            } else {
                holder.setVisible(R.id.item_work_num,false);
            }
        }

        // Phone orders never show a last message; other orders show it only when it is non-empty.
        if (item.getServicesCode().equals("phone")) {
            holder.setVisible(R.id.item_work_desc,false);
        }else {
            if (!TextUtils.isEmpty(item.getLastMsg())) {
                holder.setTextOrHide(R.id.item_work_desc, item.getLastMsg());
                holder.setVisible(R.id.item_work_desc,true);
            }else {
                holder.setVisible(R.id.item_work_desc,false);
            }
        }

        // The row carries a JSON copy of the item as its tag, and the handler parses it back, so
        // the click sees the order's fields as they were at bind time.
        holder.setTag(R.id.item_work_layout,new Gson().toJson(item));
        holder.setOnClickListener(R.id.item_work_layout, view -> {
            String json = (String) view.getTag();
            NewBussinessResp.OrderListBean item1 = new Gson().fromJson(json, NewBussinessResp.OrderListBean.class);
            if (item1.getServicesCode().equals("phone")) {
                PhoneDetailActivity.start(mContext, "" + item1.getOrderId());
            }else if (item1.getServicesCode().equals("yun3d")) {
                Service3dDetailActivity.start(mContext, item1.getOrderId());
            } else {
                // Any other code counts as a chat. The ReadEvent with this row's position is
                // posted before navigation, and only onlinePprescription uses the prescription
                // chat screen.
                EventBus.getDefault().post(new ReadEvent(position));
                if (item1.getServicesCode().equals("onlinePprescription")){
                    PrescritionChatActivity.navToChat(mContext, item1.getChildIdentifier(), "" + item1.getOrderId(), item1.getServicesCode(), item1.getChildName(),
                            TIMConversationType.C2C,flag,item1.getAvatar(),item1.getChildId());
                }else {
                    ChatActivity.navToChat(mContext, item1.getChildIdentifier(), "" + item1.getOrderId(), item1.getServicesCode(), item1.getChildName(),
                            TIMConversationType.C2C,flag,item1.getAvatar(),item1.getChildId());
                }
            }
        });

        // The action button carries the item object itself rather than a JSON copy, so it sees
        // later changes made to that same object.
        holder.setTag(R.id.item_work_status, item);
        holder.setOnClickListener(R.id.item_work_status, view -> {
            NewBussinessResp.OrderListBean item1 = (NewBussinessResp.OrderListBean) view.getTag();
            if (item1.getServicesCode().equals("orderIm")||item1.getServicesCode().equals("rapidlyOrderIm")) {
                // For chat orders with isEdit equal to 1, the button acts only at status 3. It
                // opens the regular advice screen when the department setting is 0 and the nursing
                // one when it is 1; any other value leaves the tap without effect. An isEdit other
                // than 1 opens the chat instead.
                if (item1.getIsEdit() == 1) {   //咨询诊疗意见
                    if (item1.getStatus() == 3) {
                        if(App.getInstance().getIsOtherDept()==0){
                            ImMedicalAdviceActivity.start(mContext, "" + item1.getOrderId(), item1.getServicesCode());
                        }
//                        兼容护理
                        else  if(App.getInstance().getIsOtherDept()==1){
                            ImMedicalAdviceNursingActivity.start(mContext, "" + item1.getOrderId(), item1.getServicesCode());
                        }
                    }
                }else {
                    EventBus.getDefault().post(new ReadEvent(position));
                    ChatActivity.navToChat(mContext, item1.getChildIdentifier(), "" + item1.getOrderId(), item1.getServicesCode(), item1.getChildName(),
                            TIMConversationType.C2C,flag,item1.getAvatar(),item1.getChildId());
                }
            }else if (item1.getServicesCode().equals("yun3d")){
                Service3dDetailActivity.start(mContext, item1.getOrderId());
            }else if (item1.getServicesCode().equals("phone")){
                PhoneDetailActivity.start(mContext, "" + item1.getOrderId());
            }else {
                EventBus.getDefault().post(new ReadEvent(position));
                if (item1.getServicesCode().equals("onlinePprescription")){
                    PrescritionChatActivity.navToChat(mContext, item1.getChildIdentifier(), "" + item1.getOrderId(), item1.getServicesCode(), item1.getChildName(),
                            TIMConversationType.C2C,flag,item1.getAvatar(),item1.getChildId());
                }
            }
        });
    }

}
