/*
 * Renders a note reply: the author's avatar, name and date, rich content built from FaceBean
 * segments, an inline list of sub-replies and, when the count is above three, a row that opens the
 * full reply page. getStringBuilder turns a segment list into styled text. Plain segments are
 * appended, mention segments are colored, and emoticon segments become scaled images from the app
 * assets. The vid given to the constructor is only forwarded, as text, to ReplyActivity together
 * with the serialized reply. Tapping the avatar opens either the current doctor's own page or
 * another user's personal page.
 */
package com.valvator.doctor.study.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.google.gson.Gson;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.FaceBean;
import com.valvator.doctor.bean.ReplyResp;
import com.valvator.doctor.mine.activity.PostAndTalkActivity;
import com.valvator.doctor.posts.PersonalPageActivity;
import com.valvator.doctor.posts.activity.ReplyActivity;
import com.valvator.doctor.utils.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class StudyNoteAdpter extends BaseAdapter<ReplyResp> {

    /**
     * Sent as a string to ReplyActivity when the "more replies" row is tapped.
     */
    int vid;

    public StudyNoteAdpter(Context context, int vid, List<ReplyResp> data) {
        super(context, R.layout.item_note_reply, data);
        this.vid = vid;
    }

    @Override
    protected void convert(CommonHolder holder, final ReplyResp item, int position) {
        holder.loadImage(R.id.item_reply_head, item.getAvatar());
        holder.setTextOrHide(R.id.item_reply_name, item.getRealname());
        holder.setTextOrHide(R.id.item_reply_time, item.getReplyDate());
        holder.setOnClickListener(R.id.item_reply_head, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply's user id is compared with App.getDoctorId() through equals. A match
                // opens PostAndTalkActivity. Otherwise the personal page gets the id as a string
                // plus the user type.
                if (item.getUserId().equals(App.getDoctorId())) {
                    PostAndTalkActivity.start(mContext);
                } else {
                    PersonalPageActivity.start(mContext, item.getUserId() + "", item.getUserType());
                }
            }
        });

        // Only the first element of getContentBody is rendered.
        // Its content is serialized and parsed back as a list of FaceBean segments.
        List<FaceBean> list1 = Util.getObjectList(new Gson().toJson(item.getReplyContent().getContentBody().get(0).getContent()), FaceBean.class);
        SpannableStringBuilder builder = getStringBuilder(list1);

        TextView content = (TextView)holder.getView(R.id.item_reply_content);
        content.setText(builder);

        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.item_reply_reply);
        // Emptied first because the row may be recycled with the sub-replies of a different reply.
        linearLayout.removeAllViews();
        if (item.getReplyDetailList() != null && item.getReplyDetailList().size() != 0) {
            linearLayout.setVisibility(View.VISIBLE);

            // Each sub-reply is rendered like the main content, using only the first element of
            // its content body.
            for (int i = 0; i < item.getReplyDetailList().size(); i++) {
                View view = mInflater.inflate(R.layout.item_note_reply_reply, null);
                TextView name = view.findViewById(R.id.item_reply_reply_name);
                name.setText(item.getReplyDetailList().get(i).getRealname());
                TextView ccontent = view.findViewById(R.id.item_reply_reply_content);
                List<FaceBean> list2 = Util.getObjectList(new Gson().toJson(item.getReplyDetailList().get(i).getDetailContent().getContentBody().get(0).getContent()), FaceBean.class);
                ccontent.setText(getStringBuilder(list2));
                linearLayout.addView(view);
            }
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        // This check uses the reported total, not the list size. With getReplyDetailNum 5 the row
        // reads "查看剩余2条回复", because 5 minus 3 is 2.
        if (item.getReplyDetailNum() > 3) {
            View view = mInflater.inflate(R.layout.item_reply_more, null);
            view.setTag(item.getReplyId());
            TextView name = view.findViewById(R.id.item_reply_more_txt);
            name.setText("查看剩余" + (item.getReplyDetailNum() - 3) + "条回复");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole reply is serialized to JSON so ReplyActivity receives it along
                    // with vid as text.
                    ReplyActivity.start(mContext, null, vid + "", new Gson().toJson(item));

                }
            });
            linearLayout.addView(view);

        }
    }

    /**
     * Walks the segments in order. Null segments, segments with a null type and types other than
     * txt, at and face are skipped. Each span starts at the builder length taken before the
     * append, so a span covers exactly the text just added.
     */
    private SpannableStringBuilder getStringBuilder(List<FaceBean> list) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < list.size(); i++) {
            FaceBean bean = list.get(i);
            if (bean != null && bean.getType() != null) {
                switch (bean.getType()) {
                    case "txt":
                        builder.append(bean.getData());
                        break;
                    case "at":
                        int length = builder.length();
                        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#3396fb"));
                        builder.append(bean.getData());
                        // For example, if the builder holds "Hi " (length 3) and the data is
                        // "@Ann", the color span covers characters 3 to 7.
                        builder.setSpan(span1, length, length + bean.getData().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case "face":
                        int length1 = builder.length();
                        try {
                            // The segment index picks the asset file, so index 12 opens
                            // emoticon/12.gif.
                            InputStream is = mContext.getAssets().open(String.format("emoticon/%d.gif", bean.getIndex()));
                            if (is != null) {
                                Bitmap oldBitmap = BitmapFactory.decodeStream(is);
                                Matrix matrix = new Matrix();
                                int width = oldBitmap.getWidth();
                                int height = oldBitmap.getHeight();
                                // Both dimensions are doubled: a 20×20 image becomes a 40×40
                                // bitmap.
                                matrix.postScale(2, 2); // 长和宽放大缩小的比例
                                Bitmap resizeBmp = Bitmap.createBitmap(oldBitmap, 0, 0, width, height, matrix, true);
                                ImageSpan span = new ImageSpan(mContext, resizeBmp, ImageSpan.ALIGN_BASELINE);
                                // The index digits are appended as placeholder text, and the
                                // ImageSpan covers exactly those characters. Index 12 gives two
                                // characters, so the span runs from length1 to length1 + 2.
                                builder.append(String.valueOf(bean.getIndex()));
                                builder.setSpan(span, length1, length1 + getNumLength(bean.getIndex()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                is.close();
                            }
                        } catch (IOException e) {
                            // unreadable emoticon asset is skipped
                        }
                        break;
                }
            }
        }
        return builder;
    }
    /**
     * Returns the character count of the decimal form, including a minus sign for negative values:
     * 7 gives 1 and 105 gives 3.
     */
    private static int getNumLength(int i) {
        return String.valueOf(i).length();
    }

}
