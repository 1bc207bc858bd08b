/*
 * Shows a received consultation-advice message: the first element's custom data parses to
 * IdentifyMsg, its content parses again into SuggestMsg, and the advice text appears in a white
 * bubble card. The service code on IdentifyMsg picks the card's title and tip wording. It is also
 * passed, with the order id, to the detail screen opened by a tap. Only a wrapping constructor
 * exists, so instances come from messages the IM SDK already holds.
 */
package com.valvator.doctor.chart.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.SuggestMsg;
import com.valvator.doctor.chart.adapter.ChatAdapter;
import com.valvator.doctor.work.activity.ImAdviceOverActivity;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

public class SuggestMessage extends Message {

    private static final String TAG = "ServiceMessage";
    private IdentifyMsg identifyMsg = null;
    private SuggestMsg msg = null;

    public SuggestMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolders, final Context context) {//咨询建议消息
        clearView(viewHolders);
        if (checkRevoke(viewHolders)) return;
        TIMElem elem = message.getElement(0);
        TIMCustomElem customElem = (TIMCustomElem) elem;
        String data = new String(customElem.getData());
        Gson gson = new Gson();
        identifyMsg = gson.fromJson(data, IdentifyMsg.class);
        // Both parsed objects are kept in fields because the click listener reads them later.
        msg = gson.fromJson(identifyMsg.getContent().toString(), SuggestMsg.class);

        View view = LayoutInflater.from(context).inflate(R.layout.item_msg_suggest, null);
        TextView text = (TextView) view.findViewById(R.id.suggest_txt);
        text.setText(msg.getText());

        TextView title = view.findViewById(R.id.suggest_title);
        TextView tips = view.findViewById(R.id.suggest_tips);
        // Only the exact code onlinePprescription gets the diagnosis-and-treatment opinion title
        // and tip. An empty, null or any other code falls back to the consultation-advice wording.
        if (!TextUtils.isEmpty(identifyMsg.getServiceCode())){
            if (identifyMsg.getServiceCode().equals("onlinePprescription")){
                title.setText("诊疗意见");
                tips.setText("查看诊疗意见详情");
            }else {
                title.setText("咨询建议");
                tips.setText("查看咨询建议详情");
            }
        }else {
            title.setText("咨询建议");
            tips.setText("查看咨询建议详情");
        }

        RelativeLayout relativeLayout = getBubbleView(viewHolders);
        relativeLayout.setBackgroundResource(R.drawable.bubble_white);
        relativeLayout.addView(view);

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击查看咨询建议详情
                ImAdviceOverActivity.start(context,msg.getOrderId(),identifyMsg.getServiceCode());
            }
        });

        showStatus(viewHolders);
    }

    @Override
    public String getSummary() {
        String s = getRevokeSummary();
        if (s != null) return s;
        // The summary uses the diagnosis-opinion label whatever the service code is, unless a
        // revoke summary applies.
        return "[诊疗意见]";
    }

    @Override
    public void save() {

    }
}
