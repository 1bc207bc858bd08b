/*
 * Renders child replies into item_reply_child rows with the author's avatar, name with department,
 * and publish time. Tapping the avatar opens that author's personal page. The reply text comes
 * from the first content-body entry, converted into a list of FaceBean segments. getStringBuilder
 * walks those segments in order, appending plain text, colored mentions and emoticon images read
 * from the assets folder.
 */
package com.valvator.doctor.course.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.FaceBean;
import com.valvator.doctor.bean.ReplyResp;
import com.valvator.doctor.posts.PersonalPageActivity;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.utils.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class CourseReplyChildAdapter extends BaseAdapter<ReplyResp> {


    public CourseReplyChildAdapter(Context context, List<ReplyResp> mDatas) {
        super(context, R.layout.item_reply_child, mDatas);
    }

    @Override
    protected void convert(CommonHolder holder, final ReplyResp item, int pos) {
        holder.loadImage(R.id.item_reply_head, item.getAvatar())
                .setTextOrHide(R.id.item_reply_name, item.getRealname() + "  " + StringUtil.getString(item.getDeptName()))
                .setTextOrHide(R.id.item_reply_time, item.getPublishTime());
        holder.setOnClickListener(R.id.item_reply_head, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user id is turned into a string by concatenation and passed along with the
                // user type.
                PersonalPageActivity.start(mContext, item.getUserId() + "", item.getUserType());
            }
        });
        Gson gson = new Gson();
        // Only the first content-body entry is shown. Its content is serialized back to JSON with
        // Gson and parsed by Util.getObjectList into FaceBean segments.
        SpannableStringBuilder stringBuilder = getStringBuilder(Util.getObjectList(gson.toJson(item.getReplyContent().getContentBody().get(0).getContent()), FaceBean.class));

        ((TextView) holder.getView(R.id.item_reply_content)).setText(stringBuilder);
    }

    //生成显示内容
    private SpannableStringBuilder getStringBuilder(List<FaceBean> list){
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        for (int i = 0; i < list.size(); i++) {
            FaceBean bean = list.get(i);
            // Null or untyped segments are skipped, and types other than at, txt and face fall
            // through the switch and add nothing.
            if (bean == null || bean.getType() == null) {
                continue;
            }
            switch (bean.getType()) {
                case "at":
                    // The color span covers only the mention appended here; exclusive bounds keep
                    // later appends from falling inside it.
                    int start = spannableString.length();
                    int at_color = Color.parseColor("#3396fb");
                    ForegroundColorSpan span = new ForegroundColorSpan(at_color);
                    spannableString.append(bean.getData());
                    spannableString.setSpan(span, start, start + bean.getData().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case "txt":
                    spannableString.append(bean.getData());
                    break;
                case "face":
                    Bitmap bitmap;
                    int start_face = spannableString.length();
                    InputStream inputStream = null;
                    try {
                        // Emoticons are read from assets as emoticon/<index>.gif. If opening or
                        // decoding throws IOException, the catch drops that face, because its
                        // placeholder is appended only after the bitmap is built.
                        inputStream = mContext.getAssets().open(String.format("emoticon/%s.gif", bean.getIndex()));
                        if (inputStream == null) {
                            continue;
                        }
                        bitmap = BitmapFactory.decodeStream(inputStream);
                        Matrix matrix = new Matrix();
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        float scaleWidth = 2;
                        float scaleHeight = 2;
                        // Scaling by 2 on both axes doubles the image with filtering, for example
                        // 24x24 becomes 48x48.
                        matrix.postScale(scaleWidth, scaleHeight);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                        ImageSpan imageSpan = new ImageSpan(mContext, bitmap, ImageSpan.ALIGN_BASELINE);
                        // The index's decimal digits serve as placeholder text under the
                        // ImageSpan, and getNumLength gives the span length. For example, index 12
                        // appends "12" and the span covers those 2 characters.
                        spannableString.append(String.valueOf(bean.getIndex()));
                        spannableString.setSpan(imageSpan, start_face, start_face + getNumLength(bean.getIndex()), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                        inputStream.close();
                    } catch (IOException e) {
                    }
                    break;

            }
        }
        return spannableString;
    }

    private static int getNumLength(int num) {
        return String.valueOf(num).length();
    }
}
