/*
 * Binds each ReplyResp under a post to an item_reply row: the author line, floor and time, like
 * count and icon, the reply text with emoticons and @ mentions, and an inline list of sub-replies.
 * The rich text comes from the first contentBody entry, which is round-tripped through Gson into
 * FaceBean elements and turned into spans by getStringBuilder. Like taps only post a ThumbEvent
 * with the position, and tapping the row opens ReplyActivity with the stored essayId and the reply
 * as JSON.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.google.gson.Gson;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.FaceBean;
import com.valvator.doctor.bean.ReplyResp;
import com.valvator.doctor.event.ThumbEvent;
import com.valvator.doctor.mine.activity.PostAndTalkActivity;
import com.valvator.doctor.posts.PersonalPageActivity;
import com.valvator.doctor.posts.activity.ReplyActivity;
import com.valvator.doctor.utils.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReplyAdpter extends BaseAdapter<ReplyResp> {
    /**
     * The id of the post these replies belong to; it is only forwarded to ReplyActivity on row
     * taps.
     */
    private String essayId ;

    public ReplyAdpter(Context context,String essayId, List<ReplyResp> items) {
        super(context, R.layout.item_reply, items);
        this.essayId = essayId;
    }

    @Override
    protected void convert(CommonHolder holder, ReplyResp item, int position) {
        // The time line puts the floor number first; floor 5 gives "5楼   " followed by
        // publishTime.
        holder.loadImage(R.id.item_reply_head,item.getAvatar()).setTextOrHide(R.id.item_reply_name,item.getRealname()+"  "+item.getDegree()).
                setTextOrHide(R.id.item_reply_time,item.getFloorNum()+"楼   "+item.getPublishTime());

        holder.setTextOrHide(R.id.item_reply_like_num,item.getThumpNum()+"");
        if (item.getIsThumpUp() == 1){
            holder.setImageResource(R.id.item_reply_like_img,R.mipmap.ic_liked);
        }else {
            holder.setImageResource(R.id.item_reply_like_img,R.mipmap.ic_like);
        }

        holder.setOnClickListener(R.id.item_reply_head, v -> {
            if (item.getUserId().equals(App.getDoctorId())) {
                PostAndTalkActivity.start(mContext);
            } else {
                PersonalPageActivity.start(mContext, item.getUserId() + "", item.getUserType());
            }
        });

        // Posts the opposite of the current like state together with the row position; the adapter
        // does not flip isThumpUp itself.
        holder.setOnClickListener(R.id.item_reply_like, v -> {
            if (item.getIsThumpUp() == 1) {   // 1：点赞，0：取消点赞
                EventBus.getDefault().post(new ThumbEvent(position,0));
            } else {
                EventBus.getDefault().post(new ThumbEvent(position,1));
            }
        });


        // Only the first contentBody entry is rendered. Its content object is serialized to JSON
        // and read back through Util.getObjectList as a FaceBean list before the spans are built.
        SpannableStringBuilder spannableStringBuilder = getStringBuilder(Util.getObjectList(new Gson().toJson(item.getReplyContent().getContentBody().get(0).getContent()),FaceBean.class));
        TextView textView = (TextView) holder.getView(R.id.item_reply_content);
        textView.setText(spannableStringBuilder);
        LinearLayout content = (LinearLayout) holder.getView(R.id.item_reply_reply);
        // The container is cleared first, so sub-reply and trailer views from an earlier bind of
        // this row are not added a second time.
        content.removeAllViews();
        // With no sub-replies the container is hidden; otherwise each sub-reply gets an inflated
        // item_reply_reply view, in list order.
        if (item.getReplyDetailList() == null || item.getReplyDetailList().size() == 0) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);

            for (int j = 0; j < item.getReplyDetailList().size(); j++) {
                View view = mInflater.inflate(R.layout.item_reply_reply, null);
                TextView name = (TextView) view.findViewById(R.id.item_reply_reply_name);
                //名字超过三个字时截断
                if (item.getReplyDetailList().get(j).getRealname().length() > 3) {
                    // For example, the name ABCDE gives "ABC...：", while ABC stays "ABC：".
                    name.setText(String.format("%s...：", item.getReplyDetailList().get(j).getRealname().substring(0, 3)));
                } else {
                    name.setText(String.format("%s：", item.getReplyDetailList().get(j).getRealname()));
                }
                SpannableStringBuilder stringBuilder = getStringBuilder(Util.getObjectList(new Gson().toJson(item.getReplyDetailList().get(j).getDetailContent().getContentBody().get(0).getContent()),FaceBean.class));
                ((TextView) view.findViewById(R.id.item_reply_reply_content)).setText(stringBuilder);
                content.addView(view);
            }

        }
        // When there are more than 3 sub-replies, a trailer view is added showing the remainder; a
        // replyDetailNum of 5 gives 查看剩余2条回复. The trailer's tag holds the replyId.
        if (item.getReplyDetailNum() > 3) {
            View view = mInflater.inflate(R.layout.item_reply_more, null);
            view.setTag(item.getReplyId());
            ((TextView) view.findViewById(R.id.item_reply_more_txt)).setText(String.format("查看剩余%s条回复",item.getReplyDetailNum() - 3));
            content.addView(view);
        }
        holder.setOnClickListener(R.id.item_reply_layout, v -> {
            ReplyActivity.start(mContext,essayId,null,new Gson().toJson(item));
        });
    }

    /**
     * Builds the display text from the FaceBean elements in order: txt appends its data, face
     * appends the index digits covered by an emoticon ImageSpan, and at appends its data colored
     * #3396fb. Null elements, null types and unknown types are skipped.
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
                        // Index 12 opens emoticon/12.gif, and the bitmap is scaled to twice its
                        // width and height before it becomes an ImageSpan.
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
                            // The digits act as placeholder text, and the span covers exactly
                            // those digits; index 12 covers two characters. If the asset cannot be
                            // opened, the IOException is caught and nothing is appended.
                            stringBuilder.append(String.valueOf(item.getIndex()));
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
                    stringBuilder.setSpan(foregroundColorSpan1, temp, temp + item.getData().length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                    break;
            }
        }
        return stringBuilder;
    }
    /**
     * Returns the number of characters in num's decimal form, so 7 gives 1 and 12 gives 2; a minus
     * sign also counts.
     */
    private static int getNumLength(int num) {
        return String.valueOf(num).length();
    }

}
