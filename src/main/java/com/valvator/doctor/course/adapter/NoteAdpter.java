/*
 * Renders course notes into item_course_reply rows, each with author info, styled content and an
 * inline list of nested replies. Row taps and taps on a "more" footer go to the IOnClickListener.
 * An avatar tap opens the current doctor's own post page or another user's personal page. Text for
 * both the note and its nested replies is built by getStringBuilder from FaceBean segments, mixing
 * plain text, colored mentions and emoticon images from assets.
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
import com.valvator.doctor.utils.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class NoteAdpter extends BaseAdapter<ReplyResp> {

    private int courseId;
    private Context context;
    /**
     * Receives row taps through onClick and footer taps through showMore; when null, those taps do
     * nothing.
     */
    private IOnClickListener listener;

    public NoteAdpter(Context context, int courseId, List<ReplyResp> mDatas,
            IOnClickListener listener) {
        super(context, R.layout.item_course_reply, mDatas);
        this.courseId = courseId;
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void convert(CommonHolder holder, final ReplyResp item, int pos) {
        holder.loadImage(R.id.item_reply_head, item.getAvatar())
                .setTextOrHide(R.id.item_reply_name, item.getRealname())
                .setTextOrHide(R.id.item_reply_time, item.getReplyDate())
                .setTextOrHide(R.id.tv_deptname, item.getDeptName());
        holder.setOnClickListener(R.id.item_reply_layout, v -> {
            if (listener != null) {
                listener.onClick(item);
            }
        });
        holder.setOnClickListener(R.id.item_reply_head, v -> {
            // When the author's id equals the logged-in doctor's id from App, the avatar opens
            // PostAndTalkActivity instead of the public personal page.
            if (item.getUserId().equals(App.getDoctorId())) {
                PostAndTalkActivity.start(mContext);
            } else {
                PersonalPageActivity.start(mContext, item.getUserId() + "", item.getUserType());
            }
        });
        Gson gson = new Gson();
        // Only the first content-body entry is shown, round-tripped through Gson JSON into a
        // FaceBean list, the same way as for nested replies below.
        SpannableStringBuilder stringBuilder = getStringBuilder(Util.getObjectList(gson.toJson(item
                .getReplyContent().getContentBody().get(0).getContent()), FaceBean.class));

        ((TextView) holder.getView(R.id.item_reply_content)).setText(stringBuilder);

        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.item_reply_reply);
        // The container is emptied on every bind so that rows added for a previously bound item do
        // not remain in a reused holder.
        linearLayout.removeAllViews();
        if (item.getReplyDetailList() == null || item.getReplyDetailList().size() == 0) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < item.getReplyDetailList().size(); i++) {
                // Each nested reply gets its own inflated row: the author's name in the accent
                // color, plus its first content-body entry as styled text.
                View v = mInflater.inflate(R.layout.item_note_reply_reply, null);
                TextView textView = (TextView) v.findViewById(R.id.item_reply_reply_name);
                textView.setText(item.getReplyDetailList().get(i).getRealname());
                textView.setTextColor(context.getResources().getColor(R.color.colorAccent));
                ((TextView) v.findViewById(R.id.item_reply_reply_content))
                        .setText(getStringBuilder(Util.getObjectList(gson
                                        .toJson(item.getReplyDetailList().get(i)
                                                .getDetailContent().getContentBody().get(0)
                                                .getContent()),
                                FaceBean.class)));
                linearLayout.addView(v);
            }
        }

        // The footer appears when the total from getReplyDetailNum exceeds 3 and reports the
        // remainder. For example, 5 replies gives 查看剩余2条回复. It goes into the same container, so it
        // stays hidden when that container is GONE.
        if (item.getReplyDetailNum() > 3) {
            View container = mInflater.inflate(R.layout.item_reply_more, null);
            // The footer is tagged with the reply id, and tapping it passes the whole item to
            // showMore.
            container.setTag(item.getReplyId());
            ((TextView) container.findViewById(R.id.item_reply_more_txt))
                    .setText(String.format("查看剩余%s条回复", item.getReplyDetailNum() - 3));
            container.setOnClickListener(v -> {
                if (listener != null) {
                    listener.showMore(item);
                }
            });
            linearLayout.addView(container);
        }
    }

    //生成显示内容
    private SpannableStringBuilder getStringBuilder(List<FaceBean> list) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        for (int i = 0; i < list.size(); i++) {
            FaceBean bean = list.get(i);
            if (bean == null || bean.getType() == null) {
                continue;
            }
            switch (bean.getType()) {
                case "at":
                    int start = spannableString.length();
                    int at_color = Color.parseColor("#3396fb");
                    ForegroundColorSpan span = new ForegroundColorSpan(at_color);
                    spannableString.append(bean.getData());
                    // The color span covers exactly the mention just appended; exclusive bounds
                    // stop later appends from being colored.
                    spannableString.setSpan(span, start, start + bean.getData().length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case "txt":
                    spannableString.append(bean.getData());
                    break;
                case "face":
                    Bitmap bitmap;
                    int start_face = spannableString.length();
                    InputStream inputStream = null;
                    try {
                        // An IOException while opening or decoding the emoticon is swallowed and
                        // that face is dropped, since its placeholder is appended only after the
                        // bitmap is built.
                        inputStream = mContext.getAssets().open(String
                                .format("emoticon/%s.gif", bean.getIndex()));
                        if (inputStream == null) {
                            continue;
                        }
                        bitmap = BitmapFactory.decodeStream(inputStream);
                        Matrix matrix = new Matrix();
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        float scaleWidth = 2;
                        float scaleHeight = 2;
                        // The emoticon is drawn at twice its decoded width and height, for example
                        // 24x24 becomes 48x48.
                        matrix.postScale(scaleWidth, scaleHeight);
                        bitmap = Bitmap
                                .createBitmap(bitmap, 0, 0, width, height, matrix, true);
                        ImageSpan imageSpan = new ImageSpan(mContext, bitmap,
                                ImageSpan.ALIGN_BASELINE);
                        // The index's decimal digits are appended as placeholder text and covered
                        // by the image span, whose length comes from getNumLength. For example,
                        // index 7 gives one character and 105 gives three.
                        spannableString.append(String.valueOf(bean.getIndex()));
                        spannableString.setSpan(imageSpan, start_face,
                                start_face + getNumLength(bean.getIndex()),
                                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                        inputStream.close();
                    } catch (IOException e) {
                    }
                    break;

            }
        }
        return spannableString;
    }

    /**
     * Counts the characters of the decimal form, including a minus sign, so -5 gives 2, matching
     * what append writes.
     */
    private static int getNumLength(int num) {
        return String.valueOf(num).length();
    }

    public interface IOnClickListener {

        void onClick(ReplyResp resp);

        void showMore(ReplyResp resp);
    }
}
