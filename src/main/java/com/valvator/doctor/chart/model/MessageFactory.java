/*
 * Turns a received TIMMessage into the matching chat Message subclass so the chat list can render
 * it, or returns null when it should not be shown. Only the first element decides the type. For
 * custom elements the bytes are read as JSON into IdentifyMsg, and its type string picks the
 * class.
 */
package com.valvator.doctor.chart.model;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

/**
 * 消息生成工厂
 */
public class MessageFactory {

    private MessageFactory(){}

    /**
     * 构建消息
     * @param message 消息对象
     * @return 消息对象
     */
    public static Message getMessage(TIMMessage message){
        // Only element 0 is inspected. A first element of type Face renders as a TextMessage, the
        // same as Text.
        switch (message.getElement(0).getType()){
            case Text:
                return new TextMessage(message);
            case Image:
                return new ImageMessage(message);
            case Face:
                return new TextMessage(message);
            case Sound:
                return new VoiceMessage(message);
            case Location:
                return new LocationMessage(message);
            case Custom:
                TIMCustomElem elem=(TIMCustomElem) message.getElement(0);
                // The payload bytes are decoded with the platform default charset before Gson
                // parses them.
                String identifymsg=new String(elem.getData());
                try {
                    IdentifyMsg msg=new Gson().fromJson(identifymsg, IdentifyMsg.class);
                    // display 为 3 的消息不显示
                    if(msg.getDisplay()==3) return null;
                    // A "sound" payload with null content matches none of the checks. It falls
                    // through to default and yields null.
                    if(msg.getType().equals("sound")&&msg.getContent()!=null) return new MyVoiceMessage(message);
                    if(msg.getType().equals("img")) return new MyImgMessage(message);
                    if(msg.getType().equals("text")||msg.getType().equals("face")) return new CustomTextMessage(message);
                    if(msg.getType().equals("tipText")) return new GrayTitleMessage(message);
                    if(msg.getType().equals("tipTitle")) return new GrayMessage(message);
                    if(msg.getType().equals("fwb")) return new ServiceMessage(message);
                    if(msg.getType().equals("newfwb")) return new ServiceGroupMessage(message);
                    if(msg.getType().equals("crs")) return new SuggestMessage(message);
                    if(msg.getType().equals("location")) return new MyLocationMessage(message);
                    if(msg.getType().equals("prescription")) return new PrescriptionMessage(message);
                } catch (Exception e) {
                    // A parse failure, or a null type (equals on null throws), lands here and also
                    // yields null.
                    return null;
                }
            // A custom payload whose type matches no check reaches this label by fall-through.
            default:
                return null;
        }
    }
}
