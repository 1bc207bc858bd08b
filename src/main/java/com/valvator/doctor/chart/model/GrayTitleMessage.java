/*
 * Shows a custom instant message as a gray tip line. The constructor marks the message as a tip.
 * showMessage clears the bubble, stops at the revoke check, takes text from the first element's
 * custom data and writes it into the tip view. The summary is the revoke notice when the message
 * is revoked, otherwise a fixed string resource.
 */
package com.valvator.doctor.chart.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.chart.adapter.ChatAdapter;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

/**
 * 灰色标题消息事件
 */
public class GrayTitleMessage extends Message {
    public GrayTitleMessage(TIMMessage message){
        this.message = message;
        // Because the tip flag is set, getBubbleView, which clearView calls, makes the tip view
        // visible on every redraw.
        setTip(true);

    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder holder, final Context context) {
        clearView(holder);
        if(checkRevoke(holder)){
            return;
        }
        TIMCustomElem elem = (TIMCustomElem)message.getElement(0);
        String data = new String(elem.getData());
        GrayMsg grayMsg;
        try {
            // Two-stage parse as in GrayMessage. Empty or malformed data is caught and shows an
            // empty tip line.
            IdentifyMsg identifyMsg = new Gson().fromJson(data, IdentifyMsg.class);
            grayMsg = new Gson().fromJson(identifyMsg.getContent().toString(), GrayMsg.class);
        }catch (Exception e){
            Log.e("GrayTitleMessage", "gray title parse failed", e);
            getGrayTitle(holder).setText("");
            return;
        }
        // getGrayTitle hides the time line and both chat panels, so the tip view is the only
        // content left. showStatus then sets the sending and error indicators.
        getGrayTitle(holder).setText(grayMsg.getText());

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
