/*
 * Chat bubble for a prescription card sent as a custom element with JSON content; it only wraps
 * received messages. showMessage parses the payload into PrescriptionMsg and fills in the
 * diagnosis, the patient line and a review-status badge. A tap on the bubble opens
 * PrescriptionDetailsActivity with the recipe id.
 */
package com.valvator.doctor.chart.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quamevik.baselibrary.util.DisplayUtil;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.chart.adapter.ChatAdapter;
import com.valvator.doctor.work.activity.PrescriptionDetailsActivity;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

public class PrescriptionMessage extends Message {
    private static final String TAG = "ServiceMessage";
    private IdentifyMsg identifyMsg = null;
    private PrescriptionMsg msg = null;

    public PrescriptionMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder holder, Context context) {
        clearView(holder);
        if (checkRevoke(holder)) return;
        String identifyMsgStr;
        TIMCustomElem elem = (TIMCustomElem) message.getElement(0);
        identifyMsgStr = new String(elem.getData());
        // These parses are not caught here. Messages built by MessageFactory have already passed
        // an IdentifyMsg parse there.
        identifyMsg = new Gson().fromJson(identifyMsgStr, IdentifyMsg.class);
        msg = new Gson().fromJson(identifyMsg.getContent().toString(), PrescriptionMsg.class);

        // Inflated without a parent; the fixed 245 by 123 dp size comes from the addView call
        // below.
        View presView = LayoutInflater.from(context).inflate(R.layout.msg_prescription,null);
        TextView presName = presView.findViewById(R.id.prescription_name);
        // The label reads as a preliminary diagnosis followed by the disease.
        presName.setText(String.format("初步诊断：%s",msg.getDisease()));
        TextView presInfo = presView.findViewById(R.id.prescription_info);
        presInfo.setText(String.format("%s       %s        %s",msg.getChildName(), msg.getSex(),msg.getAge()));
        TextView tv_stuatus = presView.findViewById(R.id.tv_status);
        // Status 1 shows approved in green. Status 2 shows rejected and status 3 revoked, both in
        // gray. Any other value, including 0, shows under review in yellow.
        switch (msg.getCheckStatus()) {
            case 1:
                tv_stuatus.setText("已审核");
                tv_stuatus.setTextColor(context.getResources().getColor(R.color.st_green));
                tv_stuatus.setBackground(context.getResources().getDrawable(R.drawable.bg_round_20_green));
                break;
            case 2:
                tv_stuatus.setText("已拒绝");
                tv_stuatus.setTextColor(context.getResources().getColor(R.color.st_gray));
                tv_stuatus.setBackground(context.getResources().getDrawable(R.drawable.bg_round_20_gray));
                break;
            case 3:
                tv_stuatus.setText("已撤销");
                tv_stuatus.setTextColor(context.getResources().getColor(R.color.st_gray));
                tv_stuatus.setBackground(context.getResources().getDrawable(R.drawable.bg_round_20_gray));
                break;
                default:
                    tv_stuatus.setText("审核中");
                    tv_stuatus.setTextColor(context.getResources().getColor(R.color.st_yellow));
                    tv_stuatus.setBackground(context.getResources().getDrawable(R.drawable.bg_round_20_yellow));
                break;
        }


        RelativeLayout relativeLayout = getBubbleView(holder);
        // The bubble background is removed, leaving only the card layout visible.
        relativeLayout.setBackgroundResource(0);
        relativeLayout.addView(presView, DisplayUtil.dp2px(245), DisplayUtil.dp2px(123));
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // msg is the field, read at tap time, so the tap uses the payload from the latest
                // showMessage call.
                PrescriptionDetailsActivity.start(context,msg.getRecipeId());
            }
        });
        showStatus(holder);
    }

    @Override
    public String getSummary() {
        String res="";
        if((res=getRevokeSummary())!=null)return res;
        // Returns the bracketed label for prescription unless getRevokeSummary returns non-null.
        return "[处方]";
    }

    @Override
    public void save() {

    }
}
