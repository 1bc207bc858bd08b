/*
 * Lists notification messages in item_messages rows and turns a tap into navigation chosen by the
 * message code. Each row shows title, timestamp and subtitle, and stores its MessageResp as the
 * layout's tag. The click handler reads the item back from that tag and compares getMsgCode
 * against groups of code strings in order. The first matching branch wins, and a code in no group
 * does nothing. Most branches start an activity with ids from the nested data object. Code 1024
 * instead posts a RecipeEvent on EventBus. The chat codes choose between the prescription chat and
 * the ordinary chat by service code.
 */
package com.valvator.doctor.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.google.gson.Gson;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.MessageResp;
import com.valvator.doctor.chart.ChatActivity;
import com.valvator.doctor.chart.PrescritionChatActivity;
import com.valvator.doctor.event.RecipeEvent;
import com.valvator.doctor.income.MyIncomeActivity;
import com.valvator.doctor.mine.activity.CertificateActivity;
import com.valvator.doctor.mine.activity.FansActivity;
import com.valvator.doctor.mine.activity.RecordActivity;
import com.valvator.doctor.mine.activity.SchoolCertificateActivity;
import com.valvator.doctor.patients.HealthReportActivity;
import com.valvator.doctor.patients.PatientListActivity;
import com.valvator.doctor.patients.TemperatureReportActivity;
import com.valvator.doctor.patients.WebCommonActivity;
import com.valvator.doctor.posts.activity.PostDetailsActivity;
import com.valvator.doctor.study.PolyvPlayerActivity;
import com.valvator.doctor.work.activity.AppointDetailActivity;
import com.valvator.doctor.work.activity.AppointmentActivity;
import com.valvator.doctor.work.activity.PhoneDetailActivity;
import com.valvator.doctor.work.activity.SchedulingActivity;
import com.valvator.doctor.work.activity.Service3dDetailActivity;
import com.valvator.doctor.work.activity.ServiceSettingActivity;
import com.tencent.imsdk.TIMConversationType;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageAdpter extends BaseAdapter<MessageResp> {

    public MessageAdpter(Context mContext, List<MessageResp> mDatas) {
        super(mContext, R.layout.item_messages, mDatas);

    }

    @Override
    protected void convert(CommonHolder helper, final MessageResp item, int position) {
        // The timestamp is shown exactly as it arrives, with no formatting applied.
        helper.setTextOrHide(R.id.item_messages_name, item.getTitle())
                .setTextOrHide(R.id.item_messages_time, item.getMsgTimestamp())
                .setTextOrHide(R.id.item_messages_detail, item.getSubTitle());

        helper.setTag(R.id.item_message_layout, item);
        helper.setOnClickListener(R.id.item_message_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shadows the captured item with the one stored as the tag; this relies on the tag
                // set just above.
                MessageResp item = (MessageResp) v.getTag();
                // Every condition calls equals on getMsgCode, so the code must be non-null. This
                // group opens a C2C chat using the data's child identifier, object id, child name
                // and child id, and passes false where the order list passes true.
                if (item.getMsgCode().equals("1001") || item.getMsgCode().equals("1010") || item.getMsgCode().equals("1004") || item.getMsgCode().equals("1018")
                        || item.getMsgCode().equals("1019") || item.getMsgCode().equals("1002") || item.getMsgCode().equals("1003")
                        || item.getMsgCode().equals("1007") || item.getMsgCode().equals("1100") || item.getMsgCode().equals("1011")
                        || item.getMsgCode().equals("1023"))
                {
                    // The constant is the receiver of equals, so a null service code falls through
                    // to the ordinary ChatActivity.
                    if ("onlinePprescription".equals(item.getServiceCode())){
                        PrescritionChatActivity.navToChat(mContext,
                                item.getData().getChildIdentifier(),
                                item.getData().getObjectId(),
                                item.getServiceCode(),
                                item.getData().getChildName(),
                                TIMConversationType.C2C,
                                false,
                                item.getAvatar(),
                                item.getData().getChildId()
                        );
                    }else  {
                        ChatActivity.navToChat(mContext,
                                item.getData().getChildIdentifier(),
                                item.getData().getObjectId(),
                                item.getServiceCode(),
                                item.getData().getChildName(),
                                TIMConversationType.C2C,
                                false,
                                item.getAvatar(),
                                item.getData().getChildId()
                        );
                    }

                } else if (item.getMsgCode().equals("1024")){
                    // Hands the object id and recipe check id to an EventBus subscriber instead of
                    // opening a screen here.
                    EventBus.getDefault().post(new RecipeEvent(item.getData().getObjectId(), item.getData().getRecipeCheckId()));
                } else if (item.getMsgCode().equals("1008")) {
                    MyIncomeActivity.start(mContext);
                } else if (item.getMsgCode().equals("2014") || item.getMsgCode().equals("1014") || item.getMsgCode().equals("1013")) {
                    // The diagnose info object is serialized to a JSON string with Gson before
                    // being passed to the appointment detail screen.
                    AppointDetailActivity.start(mContext, new Gson().toJson(item.getData().getDiagnoseInfo()));
                } else if (item.getMsgCode().equals("1016") || item.getMsgCode().equals("1006")
                        || item.getMsgCode().equals("1015") || item.getMsgCode().equals("1017")) {//电话详情
                    PhoneDetailActivity.start(mContext, item.getData().getObjectId());
                } else if (item.getMsgCode().equals("2001") || item.getMsgCode().equals("2002")
                        || item.getMsgCode().equals("2003") || item.getMsgCode().equals("2004")) {
                    // Doctor category 8 selects the school certificate screen; every other
                    // category gets the standard certificate screen.
                    if (App.getDoctorCategory() == 8) {
                        SchoolCertificateActivity.start(mContext);
                    } else {
                        CertificateActivity.start(mContext);
                    }
                } else if (item.getMsgCode().equals("1012") || item.getMsgCode().equals("1009") || item.getMsgCode().equals("1020")) {
                    AppointmentActivity.start(mContext);
                } else if (item.getMsgCode().equals("1021") || item.getMsgCode().equals("1022")) {//排班
                    SchedulingActivity.start(mContext);
                } else if (item.getMsgCode().equals("1026") || item.getMsgCode().equals("1027")) {
                    RecordActivity.start(mContext);
                }
                else if (item.getMsgCode().equals("2005") || item.getMsgCode().equals("2006")) {

                    // The data object must be present and both type name and patient type
                    // non-empty; otherwise the tap does nothing.
                    if (item.getData() != null && !TextUtils.isEmpty(item.getData().getTypeName())
                            && !TextUtils.isEmpty(item.getData().getPatientType())) {
                        // The type name and patient type are passed through as strings, with 0 as
                        // the last argument.
                        PatientListActivity.start(mContext, item.getData().getTypeName(), item.getData().getPatientType(), 0);
                    }

                }  else if (item.getMsgCode().equals("3001")) {//月报
                    WebCommonActivity.start(mContext, item.getUrl(), "月报");

                } else if (item.getMsgCode().equals("5001") || item.getMsgCode().equals("5004")) {
                    PostDetailsActivity.start(mContext, item.getData().getObjectId(), 1);

                } else if (item.getMsgCode().equals("5002")) {//回放
                    // The object id is parsed as an int for the player, so non-numeric text makes
                    // Integer.parseInt throw NumberFormatException.
                    PolyvPlayerActivity.start(mContext, PolyvPlayerActivity.PlayMode.portrait,
                            item.getData().getPolyvId(), null, false, false, Integer.parseInt(item.getData().getObjectId()));

                } else if (item.getMsgCode().equals("5003")) {//关注
                    // Opens the follower list of the logged-in doctor, with "doctor" as the user
                    // type.
                    FansActivity.start(mContext, App.getDoctorId(),"doctor");

                } else if (item.getMsgCode().equals("6001") || item.getMsgCode().equals("6002")) {
                    ServiceSettingActivity.start(mContext);

                } else if (item.getMsgCode().equals("7001")){//体温报告
                    // Reads the measurement record id and child id from the message itself rather
                    // than from its data object.
                    TemperatureReportActivity.start(mContext, item.getMeasurementRecordId(), item.getChildId());

                } else if (item.getMsgCode().equals("7002"))
                {
                    HealthReportActivity.start(mContext, item.getData().getAnswerRecordId());

                }
                else if (item.getMsgCode().equals("1028")||item.getMsgCode().equals("1029")||item.getMsgCode().equals("1030")||item.getMsgCode().equals("1031")||item.getMsgCode().equals("1032")){
                    // The order id comes from the message itself and is parsed to an int;
                    // non-numeric text throws NumberFormatException.
                    Service3dDetailActivity.start(mContext,Integer.parseInt(item.getOrderId()));
                }

            }
        });

    }
}
