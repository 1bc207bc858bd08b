/*
 * Binds each FocusResp post to an item_focus row: the first image, the author, the follow button,
 * a badge, the counts and the like icon, and then the click listeners. Tapping a row opens the
 * post details or the author's page. Like and follow taps never change the item here; they only
 * post a FocusEvent or FocusStatusEvent on the default EventBus, carrying the adapter's type and
 * the row position, so a subscriber has to update the list and refresh it. The type given to the
 * constructor is shared by every listener: 5 also logs the recommended_posts analytics event, and
 * 3 turns off the avatar tap.
 */
package com.valvator.doctor.posts.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.google.gson.Gson;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.FocusResp;
import com.valvator.doctor.event.FocusEvent;
import com.valvator.doctor.event.FocusStatusEvent;
import com.valvator.doctor.mine.activity.PostAndTalkActivity;
import com.valvator.doctor.posts.PersonalPageActivity;
import com.valvator.doctor.posts.activity.PostDetailsActivity;
import com.valvator.doctor.posts.activity.ShareListActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FocusAdpter extends BaseAdapter<FocusResp> {

    private String info;
    /**
     * The owner passes this screen mode in; it is compared only with 5 and 3 in the listeners and
     * is copied into every posted event.
     */
    private int type = -1;
    Context context;

    public FocusAdpter(Context context, List<FocusResp> items,int type) {
        super(context, R.layout.item_focus, items);
        this.type = type;
        this.context = context;
    }

    @Override
    protected void convert(CommonHolder holder, FocusResp item, final int position) {
        // Only the first image in the list is shown; a null or empty list hides the image view.
        if (item.getImgs()!=null &&item.getImgs().size()!= 0) {  //图片
            holder.loadImage(R.id.item_focus_img, item.getImgs().get(0));
            holder.setVisible(R.id.item_focus_img, true);
        } else {
            holder.setVisible(R.id.item_focus_img, false);
        }
        // The current doctor's own posts get no follow button; an empty userId never matches, so
        // those rows still show the button.
        if (!TextUtils.isEmpty(item.getUserId()) && item.getUserId().equals(App.getDoctorId())) {
            holder.setVisible(R.id.item_focus_status, false);
        } else {
            // A value of 1 shows 已关注 and 3 shows 相互关注, both on a gray background with translucent
            // black text; any other value shows the primary-colored +关注 button with white text.
            if (item.getIsFollow() == 1) {  //已关注
                holder.setBackgroundResource(R.id.item_focus_status, R.drawable.bg_27_gray).setTextOrHide(R.id.item_focus_status, "已关注").setTextColor(R.id.item_focus_status, Color.parseColor("#24000000"));
            } else if (item.getIsFollow() == 3) {
                holder.setBackgroundResource(R.id.item_focus_status, R.drawable.bg_27_gray).setTextOrHide(R.id.item_focus_status, "相互关注").setTextColor(R.id.item_focus_status, Color.parseColor("#24000000"));

            } else {
                holder.setBackgroundResource(R.id.item_focus_status, R.drawable.bg_27_primary).setTextOrHide(R.id.item_focus_status, "+关注").setTextColor(R.id.item_focus_status, Color.parseColor("#FFFFFF"));
            }
            holder.setVisible(R.id.item_focus_status, true);
        }

        // A titleType of 0 shows the 精 badge and 1 shows the 热 badge; any other value hides the
        // badge view.
        if (item.getTitleType() == 0) {  //精
            holder.setBackgroundResource(R.id.item_focus_type, R.drawable.bg_two_b).setTextOrHide(R.id.item_focus_type, "精").setVisible(R.id.item_focus_type, true);
        } else if (item.getTitleType() == 1) {  //热
            holder.setBackgroundResource(R.id.item_focus_type, R.drawable.bg_two_r).setTextOrHide(R.id.item_focus_type, "热").setVisible(R.id.item_focus_type, true);

        } else {
            holder.setVisible(R.id.item_focus_type, false);
        }

        // Each count becomes a string by appending an empty string, so a comment count of 0 is set
        // as the text "0".
        holder.setTextOrHide(R.id.item_focus_name, item.getRealname()).setTextOrHide(R.id.item_focus_degree, item.getDegree())
                .setTextOrHide(R.id.item_focus_time, item.getPublishTime()).setTextOrHide(R.id.item_focus_title, item.getTitle()).setTextOrHide(R.id.item_focus_content, item.getContent())
                .loadImage(R.id.item_focus_head, item.getAvatar()).setTextOrHide(R.id.item_focus_talk_txt, item.getCommentNum() + "").setTextOrHide(R.id.item_focus_thumb_txt, item.getGiveUpNum() + "")
                .setTextOrHide(R.id.item_focus_share_txt, item.getForwardNum() + "");
        // Values other than 0 and 1 leave the like icon's background as it already was.
        if (item.getIsThumpUp() == 0) {  //未点赞
            holder.setBackgroundResource(R.id.item_focus_thumb_img, R.mipmap.ic_like);
        } else if (item.getIsThumpUp() == 1) {
            holder.setBackgroundResource(R.id.item_focus_thumb_img, R.mipmap.ic_liked);
        }

        // Both row taps open PostDetailsActivity for the same essayId: the body passes 0 as the
        // third argument and the comment area (below) passes 1.
        holder.setOnClickListener(R.id.item_focus_layout, view -> {
            if (type == 5) {
                MobclickAgent.onEvent(mContext,"recommended_posts");
            }
            PostDetailsActivity.start(context,item.getEssayId(),0);

        });

        holder.setOnClickListener(R.id.item_focus_talk_layout, view -> {
            if (type == 5) {
                MobclickAgent.onEvent(mContext,"recommended_posts");
            }
            PostDetailsActivity.start(context,item.getEssayId(),1);
        });
        // Avatar taps do nothing when type is 3; otherwise the current doctor is sent to
        // PostAndTalkActivity and anyone else to PersonalPageActivity.
        holder.setOnClickListener(R.id.item_focus_head, view -> {
            if (type != 3) {
                if (!TextUtils.isEmpty(item.getUserId()) && item.getUserId().equals(App.getDoctorId())) {
                    PostAndTalkActivity.start(mContext);
                } else {
                    PersonalPageActivity.start(mContext, item.getUserId() + "", item.getUserType());
                }
            }
        });

        // The event asks for the opposite state: 1 when the post is not liked, 0 when it is liked;
        // other values post nothing.
        holder.setOnClickListener(R.id.item_focus_thumb_layout, view -> {
            if (item.getIsThumpUp() == 0) {
                EventBus.getDefault().post(new FocusEvent(type, position, 1));
            } else if (item.getIsThumpUp() == 1) {
                EventBus.getDefault().post(new FocusEvent(type, position, 0));
            }
        });

        // The whole item is serialized with Gson, so the share screen receives the post as one
        // JSON string.
        holder.setOnClickListener(R.id.item_focus_share_layout, view -> {
            ShareListActivity.start(mContext,new Gson().toJson(item),null);
        });

        // The value this listener posts is fixed when the row is bound: 0 for a followed or mutual
        // author, 1 otherwise. If isFollow changes without a rebind, the old value is still
        // posted.
        if (item.getIsFollow() == 1 || item.getIsFollow() == 3) {
            holder.setOnClickListener(R.id.item_focus_status, view -> {
                EventBus.getDefault().post(new FocusStatusEvent(type, position, 0));
            });

        } else {
            holder.setOnClickListener(R.id.item_focus_status, view -> {
                EventBus.getDefault().post(new FocusStatusEvent(type, position, 1));
            });
        }

    }

}
