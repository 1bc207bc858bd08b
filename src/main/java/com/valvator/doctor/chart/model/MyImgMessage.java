/*
 * Chat bubble for an image sent as a custom element whose JSON content carries a local path and a
 * URL. It either wraps a received TIMMessage or builds a new one by serialising an IdentifyMsg
 * into a single custom element. showMessage later reads that element back, shows the picture, and
 * opens a full-screen viewer on tap.
 */
package com.valvator.doctor.chart.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quamevik.baselibrary.util.DisplayUtil;
import com.quamevik.baselibrary.util.ImageLoader2;
import com.google.gson.Gson;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.chart.ImageScanActivity;
import com.valvator.doctor.chart.adapter.ChatAdapter;
import com.valvator.doctor.utils.FileUtil;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

public class MyImgMessage extends Message {
    
    public MyImgMessage(TIMMessage message){
        this.message=message;
    }
    /**
     * Element 0 becomes the JSON of msg, the same shape showMessage parses.
     */
    public MyImgMessage(IdentifyMsg msg){
        this.message=new TIMMessage();
        TIMCustomElem elem=new TIMCustomElem();
        elem.setData(new Gson().toJson(msg).getBytes());
        message.addElement(elem);
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder holder, Context context) {
        clearView(holder);
        if (checkRevoke(holder)) return;
        String identifymsg;
        IdentifyMsg msg;
        MyImgMsg finalMyImgMsg;
        TIMCustomElem elem=(TIMCustomElem) message.getElement(0);
        identifymsg=new String(elem.getData());
        // Both parses are guarded. Any failure, including a null content, returns before anything
        // is added, so the bubble stays empty.
        try {
            msg=new Gson().fromJson(identifymsg, IdentifyMsg.class);
            finalMyImgMsg = new Gson().fromJson(msg.getContent().toString(), MyImgMsg.class);
        }catch (Exception e){
            return;
        }
        RelativeLayout layout = getBubbleView(holder);
        final ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_img, layout, false);
        clearView(holder);

        // A local file is preferred when its path is set and the file exists. Otherwise the image
        // is fetched by URL.
        if (!TextUtils.isEmpty(finalMyImgMsg.getLocalImg()) && FileUtil.isFileExist(finalMyImgMsg.getLocalImg())) {
            ImageLoader2.loadLocalFileSized(context, finalMyImgMsg.getLocalImg(), imageView);
        } else {
            ImageLoader2.loadImageFixedWidth(context, finalMyImgMsg.getUrl(), imageView);
        }
        // The bubble background is removed and the image width is fixed at 125 dp.
        layout.setBackgroundResource(0);
        RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        params.width= DisplayUtil.dp2px(125);
        layout.addView(imageView);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer receives the local path and the URL together, the same pair used
                // above.
                ImageScanActivity.start(context,finalMyImgMsg.getLocalImg(),finalMyImgMsg.getUrl());
            }
        });
        showStatus(holder);
    }

    @Override
    public String getSummary() {
        String res="";
        if((res=getRevokeSummary())!=null) return res;
        return App.getInstance().getString(R.string.summary_image);
    }

    @Override
    public void save() {

    }
}
