/*
 * Shows a user's profile page: avatar, name, follow, fan and like counts, a follow-status icon,
 * and two tabs (comments, posts) backed by fragments. start passes USERID and USERTYPE, which init
 * reads to request the profile from PersonalPagePresenter and to set up both tabs. Presenter
 * callbacks fill the header, update the follow icon, or open a chat. The follow state is kept in
 * status, and clicks toggle it from there. infoResp holds the last loaded profile, which the chat
 * and list shortcuts need.
 */
package com.valvator.doctor.posts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.uis.activities.BaseActivity;
import com.quamevik.baselibrary.util.ImageLoader2;
import com.flyco.tablayout.SlidingTabLayout;
import com.lcodecore.extextview.ExpandTextView;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ConvResp;
import com.valvator.doctor.bean.FocusStatusResp;
import com.valvator.doctor.bean.PostUserInfoResp;
import com.valvator.doctor.chart.DoctorChatActivity;
import com.valvator.doctor.mine.activity.FansActivity;
import com.valvator.doctor.mine.activity.FocusActivity;
import com.valvator.doctor.mine.fragment.TalkFragment;
import com.valvator.doctor.presenter.PersonalPagePresenter;
import com.valvator.doctor.presenter.PersonalPageView;
import com.valvator.doctor.widght.CircleImageView;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.MyPagerAdapter;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;

public class PersonalPageActivity extends BaseActivity implements PersonalPageView {

    @BindView(R.id.personal_title)
    TitleBarLayout personalTitle;
    @BindView(R.id.personal_head)
    CircleImageView personalHead;
    @BindView(R.id.personal_name)
    TextView personalName;
    @BindView(R.id.personal_info)
    TextView personalInfo;
    @BindView(R.id.personal_status)
    ImageView personalStatus;
    @BindView(R.id.personal_focus)
    TextView personalFocus;
    @BindView(R.id.personal_fans)
    TextView personalFans;
    @BindView(R.id.personal_praise)
    TextView personalPraise;
    @BindView(R.id.personal_tab)
    SlidingTabLayout personalTab;
    @BindView(R.id.personal_vp)
    ViewPager personalVp;
    @BindView(R.id.fragment_today_toolBar)
    Toolbar fragmentTodayToolBar;
    @BindView(R.id.personal_introduce)
    ExpandTextView personalIntroduce;
    /**
     * Tab titles pair by index with mFragments: 评论 is TalkFragment and 帖子 is PersonalPostFragment.
     */
    private String[] mTitles = {"评论", "帖子"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String userId = null;

    private String userType = null;

    private PersonalPagePresenter presenter = null;
    /**
     * Null until getPostUserInfo returns; chat, follow-list and fan-list actions check it.
     */
    PostUserInfoResp infoResp;
    /**
     * Current relation code: 1 and 3 draw followed icons and make a click unfollow; any other
     * value, including the initial -1, makes a click follow.
     */
    private int status=-1;

    @Override
    protected void init(Bundle savedInstanceState) {
        personalTitle.setTitle("医生主页");
        personalTitle.setLeftImage(R.mipmap.ic_back_w,v -> finish());

        // Extras are written by start under the same keys.
        userId = getIntent().getStringExtra("USERID");

        userType = getIntent().getStringExtra("USERTYPE");

        presenter = new PersonalPagePresenter(this);
        getLifecycle().addObserver(presenter);
        presenter.getPostUserInfo(userId,userType);

        TalkFragment talkFragment = new TalkFragment();
        // The same Bundle is set as the arguments of both fragments, so they receive identical
        // USERID, USERTYPE, BEREPLY and TALKTYPE values.
        Bundle bundle = new Bundle();
        bundle.putString("USERID", userId);
        bundle.putString("USERTYPE", userType);
        bundle.putInt("BEREPLY", 0);
        bundle.putInt("TALKTYPE", 0);
        talkFragment.setArguments(bundle);
        mFragments.add(talkFragment);

        PersonalPostFragment selfPostFragment = new PersonalPostFragment();
        selfPostFragment.setArguments(bundle);
        mFragments.add(selfPostFragment);

        personalVp.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments));
        personalTab.setViewPager(personalVp, mTitles);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_personal_page;
    }

    /**
     * Entry point that packs the id and type as the USERID and USERTYPE extras that init expects.
     */
    public static final void start(Context context, String id, String type) {
        Intent intent = new Intent(context, PersonalPageActivity.class);
        intent.putExtra("USERID", id);
        intent.putExtra("USERTYPE", type);
        context.startActivity(intent);
    }

    @Override
    public void setPresenter(PersonalPageView view) {

    }

    /**
     * 设置头像，姓名，关注数，粉丝数，赞数，关注状态
     */
    @Override
    public void getPostUserInfo(PostUserInfoResp resp) {
        infoResp = resp;

               ImageLoader2.loadImageDefault(this,resp.getAvatar(),personalHead);

        personalName.setText(resp.getRealname());
        // Counts are concatenated with "" so setText receives text; an int argument would be read
        // as a string resource id.
        personalFocus.setText(resp.getFollowNum()+"");
        personalFans.setText(resp.getFollowerNum()+"");
        personalPraise.setText(resp.getThumpUp()+"");

        status =resp.getIsFollow();
        // Icon choice: 1 is followed, 3 is mutual, and anything else shows the add-follow icon.
        if (resp.getIsFollow()==1){  //关注
            personalStatus.setBackgroundResource(R.mipmap.ic_focus_have);
        }else if (resp.getIsFollow()==3){ //互相关注
            personalStatus.setBackgroundResource(R.mipmap.ic_focus_each);
        }else {
            personalStatus.setBackgroundResource(R.mipmap.ic_focus_add);
        }
        personalStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public void follow(FocusStatusResp statusResp) {
        // The icon is updated at once from the returned relation. The profile is then fetched
        // again so the counts and icon reflect the server afterwards.
        status = statusResp.getRelation();
        if (statusResp.getRelation()==1){  //关注
            personalStatus.setBackgroundResource(R.mipmap.ic_focus_have);
        }else if (statusResp.getRelation()==3){ //互相关注
            personalStatus.setBackgroundResource(R.mipmap.ic_focus_each);
        }else {
            personalStatus.setBackgroundResource(R.mipmap.ic_focus_add);
        }

        presenter.getPostUserInfo(userId,userType);

    }

    @Override
    public void createConv(ConvResp convResp) {
        hideLoadingMsg();
        // Without a loaded profile the loading message is only hidden and no chat opens. The chat
        // otherwise gets the conversation id from convResp and the name, id, type and avatar from
        // infoResp.
        if (infoResp!=null)
            DoctorChatActivity.navToChat(this, convResp.getUserIdentifier(), infoResp.getRealname(), TIMConversationType.C2C, false, "" + infoResp.getUserId(), infoResp.getUserType(), convResp.getConvId(), infoResp.getAvatar());

    }

    @Override
    public void error(String source) {
        // Clears the progress shown for the chat request; no message is displayed.
        hideLoadingMsg();
    }


    @OnClick({R.id.personal_chart, R.id.personal_focus_layout, R.id.personal_status,R.id.personal_fans_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_chart:  //聊天
                showLoadingMsg("");
                presenter.createConv(userId,userType);
                break;
            case R.id.personal_focus_layout:  //关注列表
            // Ignored until the profile has loaded, since the list needs the user id and type from
            // infoResp.
            if (infoResp!=null)
            FocusActivity.start(this,infoResp.getUserId()+"",infoResp.getUserType());
            break;
            case R.id.personal_fans_layout:  //粉丝列表
                if (infoResp!=null)
                FansActivity.start(this,infoResp.getUserId()+"",infoResp.getUserType());
                break;
            case R.id.personal_status:   //关注、取消关注
                // Relation 1 or 3 sends follow(0) to unfollow; any other value sends follow(1).
                // The target is the userId from the intent, not from infoResp.
                if (status==1||status==3){  //取消
                    presenter.follow(0,userId);
                }else {  //去关注
                    presenter.follow(1,userId);
                }

                break;
            default:
                break;
        }
    }



    @Override
    public void showLoading(String source) {

    }


    @Override
    public void hideLoading() {

    }
}
