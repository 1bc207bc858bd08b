/*
 * Renders each ReplyChildResp as an item_reply_child row with an avatar, the name plus degree, the
 * time and rich text, and opens the author's personal page when the avatar is tapped. The text
 * comes from the first contentBody entry of detailContent, which is read back through Gson and
 * Util.getObjectList as FaceBean elements and turned into spans by getStringBuilder, using the
 * same logic as ReplyAdpter. Nothing here posts events or changes items.
 */
package com.valvator.doctor.posts.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.FaceBean;
import com.valvator.doctor.bean.ReplyChildResp;
import com.valvator.doctor.posts.PersonalPageActivity;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.utils.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ReplyChildAdapter extends BaseAdapter<ReplyChildResp> {

    public ReplyChildAdapter(Context context, List<ReplyChildResp> items) {
        super(context, R.layout.item_reply_child, items);
    }

    @Override
    protected void convert(CommonHolder holder, final ReplyChildResp item, int position) {
        // The degree goes through StringUtil.getString before it is joined, while the name is
        // joined as it is; the two are separated by two spaces.
        holder.loadImage(R.id.item_reply_head,item.getAvatar()).setTextOrHide(R.id.item_reply_name,item.getRealname()+"  "+StringUtil.getString(item.getDegree())).
                setTextOrHide(R.id.item_reply_time,item.getPublishTime());
        holder.setOnClickListener(R.id.item_reply_head, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonalPageActivity.start(mContext,item.getUserId()+"",item.getUserType());
            }
        });

        // Only the first contentBody entry is shown; any later entries are ignored.
        SpannableStringBuilder spannableStringBuilder = getStringBuilder(Util.getObjectList(new Gson().toJson(item.getDetailContent().getContentBody().get(0).getContent()), FaceBean.class));
        TextView textView = (TextView) holder.getView(R.id.item_reply_content);
        textView.setText(spannableStringBuilder);

    }

    /**
     * Walks the elements in order and appends their text: txt as plain text, face as index digits
     * under an emoticon ImageSpan scaled two times, and at colored #3396fb. Null elements and
     * unknown or null types add nothing.
     */
    private SpannableStringBuilder getStringBuilder(List<FaceBean> contentBody) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        for (int i = 0; i < contentBody.size(); i++) {
            FaceBean item = contentBody.get(i);
            if (item == null || item.getType() == null) continue;
            switch (item.getType()) {
                case "txt":
                    stringBuilder.append(item.getData());
                    break;
                case "face":
                    int temp = stringBuilder.length();
                    try {
                        // An index of 3 reads emoticon/3.gif from the assets.
                        InputStream is = mContext.getAssets().open("emoticon/" + String.format("%s.gif", item.getIndex()));
                        if (is != null) {
                            Bitmap bm = BitmapFactory.decodeStream(is);
                            Matrix matrix = new Matrix();
                            int width = bm.getWidth();
                            int height = bm.getHeight();
                            matrix.postScale(2, 2);
                            bm = Bitmap.createBitmap(bm, 0, 0, width,
                                    height, matrix, true);
                            ImageSpan imageSpan = new ImageSpan(mContext, bm, ImageSpan.ALIGN_BASELINE);
                            stringBuilder.append(String.valueOf(item.getIndex()));
                            // The span ends at temp plus the digit count, so it covers only the
                            // index text just appended. An IOException while opening the asset is
                            // caught, and that element then adds nothing.
                            stringBuilder.setSpan(imageSpan, temp, temp + getNumLength(item.getIndex()), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                            is.close();
                        }

                    } catch (IOException e) {

                    }
                    break;
                case "at":
                    temp = stringBuilder.length();
                    ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#3396fb"));
                    stringBuilder.append(item.getData());
                    // The color span starts where the mention text starts, so the earlier text
                    // keeps its own color.
                    stringBuilder.setSpan(foregroundColorSpan1, temp, temp + item.getData().length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                    break;
            }
        }
        return stringBuilder;
    }
    /**
     * Returns the digit count of num, so 45 gives 2; it sets the length of the emoticon span.
     */
    private static int getNumLength(int num) {
        return String.valueOf(num).length();
    }
}
