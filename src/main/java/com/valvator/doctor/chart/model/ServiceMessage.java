/*
 * Wraps a chat message whose first element is a custom element carrying JSON for a service
 * package, and shows it as a card in a white chat bubble. One constructor builds the message from
 * an IdentifyMsg and the other wraps a message received from the IM SDK. The JSON has two layers:
 * the element data parses to IdentifyMsg, and its content is turned back into a string and parsed
 * again into ServiceResp. Both results are kept in fields so that a tap on the bubble can open the
 * package URL in a web page.
 */
package com.valvator.doctor.chart.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quamevik.baselibrary.util.ImageLoader2;
import com.google.gson.Gson;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ServiceResp;
import com.valvator.doctor.chart.adapter.ChatAdapter;
import com.valvator.doctor.patients.WebCommonActivity;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

public class ServiceMessage extends Message {

    private static final String TAG = "ServiceMessage";
    private IdentifyMsg identifyMsg = null;
    private ServiceResp msg = null;

    /**
     * Serializes the whole IdentifyMsg with Gson and stores the bytes, in the platform default
     * charset, as the only element, which is the shape showMessage later decodes.
     */
    public ServiceMessage(IdentifyMsg msg) {
        message = new TIMMessage();
        TIMCustomElem customElem = new TIMCustomElem();
        Gson gson = new Gson();
        customElem.setData(gson.toJson(msg).getBytes());
        message.addElement(customElem);
    }

    public ServiceMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolders, final Context context) {
        clearView(viewHolders);
        if (checkRevoke(viewHolders)) return;
        // The cast assumes element 0 is a TIMCustomElem; a message of any other element type
        // cannot be shown here.
        TIMElem elem = message.getElement(0);
        TIMCustomElem customElem = (TIMCustomElem) elem;
        String data = new String(customElem.getData());
        Gson gson = new Gson();
        identifyMsg = gson.fromJson(data, IdentifyMsg.class);
        // The second parse works only if the content's toString yields ServiceResp-shaped JSON.
        msg = gson.fromJson(identifyMsg.getContent().toString(), ServiceResp.class);

        View view = LayoutInflater.from(context).inflate(R.layout.msg_service, null);
        ImageView img = (ImageView) view.findViewById(R.id.service_img);
        ImageLoader2.loadImage(context, msg.getImgurl(), img);
        TextView text = (TextView) view.findViewById(R.id.service_name);// 服务包名称
        text.setText(msg.getName());
        TextView text2 = (TextView) view.findViewById(R.id.service_info);// 服务包描述
        text2.setText(msg.getInfo());
        RelativeLayout relativeLayout = getBubbleView(viewHolders);
        relativeLayout.setBackgroundResource(R.drawable.bubble_white);
        relativeLayout.addView(view);

        // The listener reads the field msg at click time, so it uses the value parsed by the
        // latest showMessage call on this instance.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebCommonActivity.start(context,msg.getUrl(), "服务包详情");// 点击服务包详情
            }
        });

        showStatus(viewHolders);
    }

    @Override
    public String getSummary() {
        // A non-null revoke summary takes priority over the fixed service-package summary string.
        String s = getRevokeSummary();
        if (s != null) return s;
        return App.getInstance().getString(R.string.summary_servcie);
    }

    @Override
    public void save() {

    }
}
