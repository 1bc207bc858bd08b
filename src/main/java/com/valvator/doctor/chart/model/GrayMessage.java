package com.valvator.doctor.chart.model;

import android.content.Context;

import com.google.gson.Gson;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.chart.adapter.ChatAdapter;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

/**
 * 灰色消息事件
 */
public class GrayMessage extends Message {
    /**
     * Wraps a received message whose first element is expected to hold the gray-text payload.
     */
    public GrayMessage(TIMMessage message){
        this.message = message;
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder holder, final Context context) {
        clearView(holder);
        if(checkRevoke(holder)){
            return;
        }
        // Only the first element is read, and the cast assumes it is a custom element.
        TIMCustomElem elem = (TIMCustomElem)message.getElement(0);
        String data = new String(elem.getData());
        GrayMsg grayMsg;
        try {
            // The payload is parsed twice: the outer object, then its content serialized again and
            // parsed as GrayMsg. Empty or malformed data lands in the catch and shows an empty
            // gray notice.
            IdentifyMsg identifyMsg = new Gson().fromJson(data, IdentifyMsg.class);
            grayMsg = new Gson().fromJson(identifyMsg.getContent().toString(), GrayMsg.class);
        }catch (Exception e){
            getGrayText(holder).setText("");
            return;
        }
        getGrayText(holder).setText(grayMsg.getText());

        showStatus(holder);
    }

    @Override
    public String getSummary() {
        String str = getRevokeSummary();
        if (str != null){
            return str;
        }
        return App.getInstance().getString(R.string.summary_gray);
    }

    @Override
    public void save() {

    }
}
