/*
 * Chat bubble for a shared location carried as a custom element whose JSON content holds a
 * description and coordinates. showMessage parses the payload into the identifyMsg and elem fields
 * and shows the description in a white bubble. A tap opens PlaceActivity at those coordinates.
 */
package com.valvator.doctor.chart.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.quamevik.baselibrary.util.DisplayUtil;
import com.google.gson.Gson;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.chart.PlaceActivity;
import com.valvator.doctor.chart.adapter.ChatAdapter;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

public class MyLocationMessage extends Message {

    private IdentifyMsg identifyMsg=null;
    /**
     * Holds the last parsed location. The click listener reads it at tap time, so a later
     * showMessage call on this object changes where the tap leads.
     */
    private MyLocationElem elem=null;

    public MyLocationMessage(IdentifyMsg msg){
        this.message=new TIMMessage();
        TIMCustomElem elem=new TIMCustomElem();
        elem.setData(new Gson().toJson(msg).getBytes());
        message.addElement(elem);
    }

    public MyLocationMessage(TIMMessage message){
        this.message=message;
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder holder, Context context) {
        clearView(holder);
        if (checkRevoke(holder)) return;
        String identifymsg;
        TIMCustomElem elem=(TIMCustomElem) message.getElement(0);
        identifymsg=new String(elem.getData());
        // These parses are not caught here. Messages built by MessageFactory have already passed
        // an IdentifyMsg parse there.
        identifyMsg=new Gson().fromJson(identifymsg, IdentifyMsg.class);
        this.elem=new Gson().fromJson(identifyMsg.getContent().toString(),MyLocationElem.class);
        // An empty or null description stops here, after clearView, so nothing is drawn and no
        // status is shown.
        if(TextUtils.isEmpty(this.elem.getDesc())) return;

        // Inflated without a parent; its size comes from the addView call below.
        View view=LayoutInflater.from(context).inflate(R.layout.item_map,null);
        TextView txt=view.findViewById(R.id.item_map_txt);
        txt.setText(this.elem.getDesc());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlaceActivity.start(context, new LatLng(MyLocationMessage.this.elem.getLatitude(),MyLocationMessage.this.elem.getLongitude()));
            }
        });

        RelativeLayout relativeLayout=getBubbleView(holder);
        relativeLayout.setBackgroundResource(R.drawable.bubble_white);
        // The view is 215 dp wide and wraps its content in height.
        relativeLayout.addView(view, DisplayUtil.dp2px(215),ViewGroup.LayoutParams.WRAP_CONTENT);
        showStatus(holder);
    }

    @Override
    public String getSummary() {
        String res="";
        if((res=getRevokeSummary())!=null) return res;
        return App.getInstance().getString(R.string.summary_location);
    }

    @Override
    public void save() {

    }
}
