package com.valvator.doctor.chart.model;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valvator.doctor.chart.adapter.ChatAdapter;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

/**
 * A signal between the chat screens, not shown in the list: TYPING tells the peer that the user
 * is typing. Its data is an IdentifyMsg of type "typing" with display 3 (hidden).
 */
public class CustomMessage extends Message {

    public enum Type {
        TYPING,
        INVALID
    }

    private final Type type;
    private final String data;

    public CustomMessage(Type type) {
        this.type = type;
        data = new Gson().toJson(new IdentifyMsg(type == Type.TYPING ? "typing" : "invalid", 3, new JsonObject(), null, null));
        message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes());
        message.addElement(elem);
    }

    public Type getType() {
        return type;
    }

    /**
     * The IdentifyMsg JSON the message carries.
     */
    public String getData() {
        return data;
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        viewHolder.systemMessage.setVisibility(View.GONE);
        viewHolder.tipMessage.setVisibility(View.GONE);
        viewHolder.leftPanel.setVisibility(View.GONE);
        viewHolder.rightPanel.setVisibility(View.GONE);
    }

    @Override
    public String getSummary() {
        return "";
    }

    @Override
    public void save() {

    }
}
