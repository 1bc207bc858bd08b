/*
 * Chat bubble for a voice clip sent as a custom element with JSON content. showMessage parses the
 * payload into the voice field and builds a row of a speaker icon and a length label, whose width
 * grows with the clip length. A tap calls playAudio. playAudio depends on the voice field, so it
 * does nothing until showMessage has run. It plays a cached file or streams the URL, and animates
 * the icon until MediaUtil reports a stop.
 */
package com.valvator.doctor.chart.model;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamevik.baselibrary.util.DisplayUtil;
import com.google.gson.Gson;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.chart.adapter.ChatAdapter;
import com.valvator.doctor.utils.FileUtil;
import com.valvator.doctor.utils.MediaUtil;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

import java.io.File;
import java.io.FileInputStream;

public class MyVoiceMessage extends Message {
    private static final String TAG = "VoiceMessage";
    private IdentifyMsg identifyMsg=null;
    private MyVoice voice=null;

    public MyVoiceMessage(IdentifyMsg msg){
        this.message=new TIMMessage();
        TIMCustomElem elem=new TIMCustomElem();
        elem.setData(new Gson().toJson(msg).getBytes());
        message.addElement(elem);
    }
    public MyVoiceMessage(TIMMessage message){
        this.message = message;
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder holder, Context context) {
        clearView(holder);
        if (checkRevoke(holder)) return;

        LinearLayout layoutOut=new LinearLayout(App.getInstance());
        layoutOut.setOrientation(LinearLayout.HORIZONTAL);
        layoutOut.setGravity(Gravity.CENTER_VERTICAL);
        if (isMe()) {
            layoutOut.setGravity(Gravity.RIGHT);
        } else {
            layoutOut.setGravity(Gravity.LEFT);
        }


        ImageView imageView = new ImageView(App.getInstance());
        imageView.setBackgroundResource(isMe()?R.drawable.right_voice:R.drawable.left_voice);
        // The background must be an AnimationDrawable for this cast. It is the same object
        // playAudio later starts and stops.
        final AnimationDrawable frameAnimation= (AnimationDrawable) imageView.getBackground();


        String identifymsg;
        TIMCustomElem elem=(TIMCustomElem) message.getElement(0);
        identifymsg=new String(elem.getData());
        // These parses are not caught here. Messages built by MessageFactory have already passed
        // its check that a sound payload has non-null content.
        identifyMsg=new Gson().fromJson(identifymsg, IdentifyMsg.class);
        this.voice=new Gson().fromJson(identifyMsg.getContent().toString(), MyVoice.class);




        TextView tv = new TextView(App.getInstance());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        tv.setTextColor(App.getInstance().getResources().getColor(R.color.black));
        // The label shows the raw length followed by two apostrophes, e.g. 12 becomes 12''.
        tv.setText(String.valueOf(voice.getLength())+"''");
        tv.setGravity(Gravity.CENTER);

        // The length is capped at 60 and added to 80 dp. A length of 15 gives 95 dp; any length of
        // 60 or more gives 140 dp.
        int length = voice.getLength()<60?(int) voice.getLength():60;
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, context.getResources().getDisplayMetrics());
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dp2px(80+length), ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout.LayoutParams paramsChild = new LinearLayout.LayoutParams(width,height);

        // For own messages the label comes first and the icon is placed after it with a 10 px left
        // margin. For others the icon comes first and the 10 px margin goes on the whole row.
        if (message.isSelf()) {

            layoutOut.addView(tv);
            paramsChild.setMargins(10,0,0,0);
            imageView.setLayoutParams(paramsChild);
            layoutOut.setLayoutParams(params);


            layoutOut.addView(imageView);
        } else {
            imageView.setLayoutParams(paramsChild);

            layoutOut.addView(imageView);

            params.setMargins(10,0,0,0);
            layoutOut.setLayoutParams(params);
            layoutOut.addView(tv);

        }
        getBubbleView(holder).addView(layoutOut);
        // Tapping anywhere on the whole bubble starts playback, not only the row.
        getBubbleView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               playAudio(frameAnimation);
            }
        });

        showStatus(holder);
    }

    @Override
    public String getSummary() {
        String res="";
        if((res=getRevokeSummary())!=null) return res;
        return App.getInstance().getString(R.string.summary_voice);
    }

    private void playAudio(final AnimationDrawable frameAnimation){
        if(voice==null) return;
        try {
            // A cached local copy is played through a file stream; otherwise the URL is streamed.
            if(!TextUtils.isEmpty(voice.getVoicePath())&& FileUtil.isCacheFileExist(voice.getVoicePath())) {
                File file= FileUtil.getTempFile(FileUtil.FileType.AUDIO,voice.getVoicePath());
                FileInputStream fis=new FileInputStream(file);
                MediaUtil.getInstance().play(fis);
            }else {
                MediaUtil.getInstance().playUrl(voice.getVoiceUrl());
            }
            frameAnimation.start();
            // When playback stops, the animation halts and returns to its first frame.
            MediaUtil.getInstance().setEventListener(new MediaUtil.EventListener() {
                @Override
                public void onStop() {
                    frameAnimation.stop();
                    frameAnimation.selectDrawable(0);
                }
            });
        }catch (Exception e){
            // Any failure is only logged. If a play call throws, the animation is never started.
            Log.e(TAG, "playAudio: "+e.toString());
        }
    }

    @Override
    public void save() {

    }
}
