/*
 * Renders follow-list rows and turns taps into either navigation or follow requests. Each row
 * shows avatar, name, department with degree, and station, plus a follow button whose text depends
 * on followStatus. Tapping the row opens the logged-in doctor's own posts screen when the row is
 * that doctor; otherwise it opens the user's personal page. Tapping the button changes nothing
 * here. Instead it posts a FansFocusEvent on the default EventBus, carrying the user id, 1 to
 * follow or 0 to unfollow, and the list type, for a subscriber to handle.
 */
package com.valvator.doctor.mine.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.FansResp;
import com.valvator.doctor.event.FansFocusEvent;
import com.valvator.doctor.mine.activity.PostAndTalkActivity;
import com.valvator.doctor.posts.PersonalPageActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FansAdapter extends BaseAdapter<FansResp> {

    /**
     * List type from the constructor, passed unchanged in every FansFocusEvent so the subscriber
     * can tell which list sent it.
     */
    int type=0;
    public FansAdapter(Context mContext, List<FansResp> mDatas,int type) {
        super(mContext, R.layout.item_fans, mDatas);
        this.type=type;
    }

    @Override
    protected void convert(CommonHolder helper, final FansResp item, int position) {

        helper.loadImage(R.id.item_fans_head,item.getAvatar())
                .setTextOrHide(R.id.item_fans_name,item.getDoctorName())
                .setTextOrHide(R.id.item_fans_info,item.getDeptName()+"   "+item.getDegree())
                .setTextOrHide(R.id.item_fans_hos,item.getStationName());
        // Statuses 1 and 3 count as already followed, and 3 gets its own label; any other value
        // shows the plain follow prompt.
        if(item.getFollowStatus()==1){
            helper.setTextOrHide(R.id.item_fans_status,"已关注");

        }else if(item.getFollowStatus()==3){
            helper.setTextOrHide(R.id.item_fans_status,"相互关注");
        }else{
            helper.setTextOrHide(R.id.item_fans_status,"关注");
        }

        // Visibility is set in both branches so a reused row view does not keep the button hidden
        // after showing the logged-in doctor.
        if(item.getUserId().equals(App.getDoctorId())){
            helper.setVisible(R.id.item_fans_status,false);
        }else {
            helper.setVisible(R.id.item_fans_status,true);
        }

        helper.setOnClickListener(R.id.item_fans_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.getUserId().equals(App.getDoctorId())){
                    PostAndTalkActivity.start(mContext);
                }else {
                    PersonalPageActivity.start(mContext,item.getUserId(),item.getUserType());
                }

            }
        });

        helper.setOnClickListener(R.id.item_fans_status, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same 1-or-3 test as the label, so the flag matches what the button
                // shows: followed rows send 0, and all others send 1.
                if (item.getFollowStatus() ==1||item.getFollowStatus() ==3){
                    EventBus.getDefault().post(new FansFocusEvent(item.getUserId(),0,type));
                }else {
                    EventBus.getDefault().post(new FansFocusEvent(item.getUserId(),1,type));
                }
            }
        });


    }
}
