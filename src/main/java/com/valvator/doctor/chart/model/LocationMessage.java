/*
 * Chat message that carries a map location. It is built either by wrapping a received instant
 * message or from a chosen point of interest, whose address and coordinates go into a new location
 * element. showMessage inflates an address card into the bubble; tapping the card opens a place
 * screen at the stored coordinates. getSummary returns the revoke notice or a fixed location
 * label.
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
import com.baidu.mapapi.search.core.PoiInfo;
import com.quamevik.baselibrary.util.DensityUtils;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.chart.PlaceActivity;
import com.valvator.doctor.chart.adapter.ChatAdapter;
import com.tencent.imsdk.TIMLocationElem;
import com.tencent.imsdk.TIMMessage;

public class LocationMessage extends Message {

    public LocationMessage(TIMMessage message){
        this.message = message;
    }

    /**
     * poiInfo and its location must be non-null, because the latitude and longitude are read
     * straight from the location field.
     */
    public LocationMessage(final PoiInfo poiInfo) {
        message = new TIMMessage();
        TIMLocationElem timLocationElem=new TIMLocationElem();
        timLocationElem.setDesc(poiInfo.address);
        timLocationElem.setLatitude(poiInfo.location.latitude);
        timLocationElem.setLongitude(poiInfo.location.longitude);
        message.addElement(timLocationElem);//将消息添加到消息Item。

    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder holder, final Context context) {
        clearView(holder);
        if(checkRevoke(holder)){
            return;
        }
        final TIMLocationElem e = (TIMLocationElem)message.getElement(0);
        // A location with no description draws nothing and skips showStatus, which leaves the
        // bubble empty as clearView left it.
        if(TextUtils.isEmpty(e.getDesc())){
            return;
        }
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_map, null);
        TextView address = itemView.findViewById(R.id.item_map_txt);
        address.setText(e.getDesc());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                PlaceActivity.start(context, new LatLng(e.getLatitude(), e.getLongitude()));
            }
        });
        RelativeLayout parent = getBubbleView(holder);
        parent.setBackgroundResource(R.drawable.bubble_white);
        // The card is 215 dp wide, converted to pixels, and its height follows its content.
        parent.addView(itemView, DensityUtils.dp2px(215f), ViewGroup.LayoutParams.WRAP_CONTENT);
        showStatus(holder);
    }

    @Override
    public String getSummary() {
        String str = getRevokeSummary();
        if (str != null){
            return str;
        }
        return App.getInstance().getString(R.string.summary_location);
    }

    @Override
    public void save() {

    }
}
