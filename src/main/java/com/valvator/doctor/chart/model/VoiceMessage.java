/*
 * Wraps a voice chat message whose first element is a TIMSoundElem, either built from a recorded
 * file path and duration or received from the IM SDK. showMessage builds a row of a speaker icon
 * and a duration label, ordered and coloured by whether the current user sent it, and places it in
 * the chat bubble. Tapping the bubble asks the SDK to write the sound to a temporary audio file,
 * plays it through the shared MediaUtil player, and runs the icon's frame animation until the
 * player reports a stop. The animation is taken from the icon built in that render, so a tap
 * animates the icon currently shown.
 */
package com.valvator.doctor.chart.model;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.chart.adapter.ChatAdapter;
import com.valvator.doctor.utils.FileUtil;
import com.valvator.doctor.utils.MediaUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;

import java.io.File;
import java.io.FileInputStream;

public class VoiceMessage extends Message {

    private static final String TAG = "VoiceMessage";

    public VoiceMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * Builds an outgoing message with a single sound element: second becomes the duration shown on
     * the label, and path names the recorded file.
     */
    public VoiceMessage(long second, String path){
        message = new TIMMessage();
        TIMSoundElem soundElem = new TIMSoundElem();
        soundElem.setPath(path);
        soundElem.setDuration(second);
        message.addElement(soundElem);
    }

    @Override
    public void showMessage(final ChatAdapter.ViewHolder viewHolders, Context context) {

        clearView(viewHolders);
        if (checkRevoke(viewHolders)) return;
        final LinearLayout layout = new LinearLayout(App.getInstance());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);

        final ImageView img = new ImageView(App.getInstance());
        LinearLayout.LayoutParams imgParam;
        if (isMe()) {
            img.setBackgroundResource(R.drawable.right_voice);
        } else {
            img.setBackgroundResource(R.drawable.left_voice);
        }
        // The cast holds only if right_voice and left_voice are animation-list drawables;
        // playAudio later starts and stops this same drawable.
        final AnimationDrawable frameAnimation = (AnimationDrawable) img.getBackground();

        final TextView text = new TextView(App.getInstance());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        text.setTextColor(App.getInstance().getResources().getColor(isMe() ? R.color.bg_white : R.color.black));
        // The label is the duration followed by a closing quote mark, so a duration of 5 shows as
        // 5’.
        text.setText(String.valueOf(((TIMSoundElem) message.getElement(0)).getDuration()) + "’" );
        LinearLayout.LayoutParams relParams;

        // The icon is 14 by 18 dp, converted to whole pixels for this display; at density 2.0 that
        // is 28 by 36 px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                18, context.getResources().getDisplayMetrics());

        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                14, context.getResources().getDisplayMetrics());

        relParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);


        imgParam = new LinearLayout.LayoutParams(width, height);
        // Sent messages put the text first and the icon last, with the 10 px margin on the icon's
        // left. Received messages reverse the order and put the margin on the text's left, so
        // there is a gap between icon and text either way.
        if (isMe()) {
            layout.addView(text);
            imgParam.setMargins(10, 0, 0, 0);
            img.setLayoutParams(imgParam);
            layout.addView(img);
        } else {
            img.setLayoutParams(imgParam);
            layout.addView(img);
            relParams.setMargins(10, 0, 0, 0);
            text.setLayoutParams(relParams);
            layout.addView(text);
        }
        clearView(viewHolders);
        getBubbleView(viewHolders).addView(layout);
        getBubbleView(viewHolders).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playAudio(frameAnimation);
            }
        });
        showStatus(viewHolders);
    }

    @Override
    public String getSummary() {
        String s = getRevokeSummary();
        if (s != null) return s;
        return App.getInstance().getString(R.string.summary_voice);
    }

    private void playAudio(final AnimationDrawable frameAnimation) {
        TIMSoundElem elem = (TIMSoundElem) message.getElement(0);
        // Every tap writes the sound to a fresh temp file; playback waits in onSuccess until the
        // SDK has finished writing it.
        final File audio = FileUtil.getTempFile(FileUtil.FileType.AUDIO);
        elem.getSoundToFile(audio.getAbsolutePath(), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {
                FileInputStream fis;
                try {
                    fis = new FileInputStream(audio);
                    MediaUtil.getInstance().play(fis);
                    // The animation starts only after play has accepted the stream. The stop
                    // listener then halts it and returns it to frame 0, so the icon rests on its
                    // first frame.
                    frameAnimation.start();
                    MediaUtil.getInstance().setEventListener(new MediaUtil.EventListener() {
                        @Override
                        public void onStop() {
                            frameAnimation.stop();
                            frameAnimation.selectDrawable(0);
                        }
                    });
                } catch (Exception e) {
                    // A failure opening the file or starting playback is only logged; if play
                    // throws, the animation never starts.
                    Log.e(TAG, "play audio failed", e);
                }
            }
        });
    }

    @Override
    public void save() {

    }
}
