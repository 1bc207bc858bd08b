/*
 * Binds reply items to item_talk rows: replier avatar, name and time, the replied post's title and
 * content, and the reply body as styled text. The reply body arrives as a list of segments that
 * getStringBuilder walks in order. Emoticon segments become scaled GIF images from the app's
 * assets, mention segments become colored text, and plain segments become text. The type field is
 * read when the avatar is tapped, so a later setType takes effect without rebinding.
 */
package com.valvator.doctor.mine.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.FaceBean;
import com.valvator.doctor.bean.TalkResp;
import com.valvator.doctor.posts.PersonalPageActivity;
import com.valvator.doctor.posts.activity.PostDetailsActivity;
import com.valvator.doctor.utils.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class TalkAdpter extends BaseAdapter<TalkResp> {

    private int type;//0不能点击 1可以点击

    public TalkAdpter(Context context, List<TalkResp> entityList, int type) {
        super(context, R.layout.item_talk, entityList);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(CommonHolder commonHolder, TalkResp resp, int position) {
        commonHolder
                .setImageUrl(R.id.item_talk_head, resp.getReplierAvatar())
                .setText(R.id.item_talk_name, resp.getReplierName())
                .setText(R.id.item_talk_time, resp.getPublishTime());
        // Content and title are set only when non-empty; an empty value leaves the view's current
        // text in place.
        if(!TextUtils.isEmpty(resp.getEssay().getEssayContent())){
            commonHolder.setText(R.id.item_talk_content,resp.getEssay().getEssayContent());
        }
        if(!TextUtils.isEmpty(resp.getEssay().getEssayTitle())){
            commonHolder.setText(R.id.item_talk_title,resp.getEssay().getEssayTitle());
        }

        commonHolder.setOnClickListener(R.id.item_talk_head, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(type == 1){
                    PersonalPageActivity.start(mContext,resp.getReplierId()+"",resp.getReplierUserType());
                }
            }
        });
        // A tap anywhere on the row opens the replied post's detail screen, whatever the type.
        commonHolder.setOnClickListener(R.id.item_talk_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PostDetailsActivity.start(mContext,resp.getEssay().getEssayId(),0);
            }
        });

        // Takes the first content body entry, turns its content into JSON with Gson and parses
        // that back as FaceBean segments; get(0) throws on an empty content body, so every reply
        // needs at least one entry.
        SpannableStringBuilder builder = getStringBuilder(Util.getObjectList(new Gson().toJson(resp.getReplyContent().getContentBody().get(0).getContent()),FaceBean.class));
        TextView textView = (TextView) commonHolder.getView(R.id.item_talk_reply);
        // Any exception from setText is logged, and the view keeps whatever reply text it had.
        if(builder != null) {
            try {
                textView.setText(builder);
            } catch (Exception e) {
                Log.e("convert: ", e.toString());
            }
        }
    }

    /**
     * Null segments, segments without a type and types other than face, at and txt add nothing to
     * the result.
     */
    private SpannableStringBuilder getStringBuilder(List<FaceBean> faceBeans) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < faceBeans.size(); i++) {
            FaceBean faceBean = faceBeans.get(i);
            if (faceBean == null) {
                continue;
            }
            if (faceBean.getType() == null) {
                continue;
            }
            switch (faceBean.getType()) {
                case "face":
                    int start = builder.length();
                    InputStream is = null;

                    try {
                        is = mContext.getAssets().open(String.format("emoticon/%d.gif", faceBean.getIndex()));
                        if (is != null) {
                            Bitmap bmp = BitmapFactory.decodeStream(is);
                            Matrix mx = new Matrix();
                            int sx = bmp.getWidth();
                            int sy = bmp.getHeight();
                            // Scaling by 2 on both axes doubles the image, e.g. a 24x24 frame
                            // becomes 48x48.
                            mx.postScale(2, 2);

                            Bitmap newb = Bitmap.createBitmap(bmp, 0, 0, sx, sy, mx, true);
                            ImageSpan span = new ImageSpan(mContext, newb, ImageSpan.ALIGN_BASELINE);
                            // The index digits go in as placeholder text and the image span covers
                            // exactly them; getNumLength gives the digit count, e.g. 23 spans two
                            // characters.
                            builder.append(String.valueOf(faceBean.getIndex()));
                            builder.setSpan(span, start, start + getNumLength(faceBean.getIndex()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            is.close();
                        }
                    } catch (IOException e) {
                    }
                    break;
                case "at":
                    start = builder.length();
                    // The mention text is covered by a fixed blue foreground span sized to its own
                    // length.
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#3396fb"));
                    builder.append(faceBean.getData());
                    builder.setSpan(span, start, start + faceBean.getData().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case "txt":
                    builder.append(faceBean.getData());
                    break;
            }
        }
        return builder;
    }

    private static int getNumLength(int num) {
        return String.valueOf(num).length();
    }
}
