/*
 * Shows two swipeable tabs: a PostFragment and a TalkFragment, each given the current doctor's id
 * in its arguments. init() sets the title bar, builds both fragments and their argument bundles,
 * hands them to a MyPagerAdapter on the ViewPager, and links the SlidingTabLayout to that pager
 * with the two titles. start() is the entry point for launching the screen from another context.
 */
package com.valvator.doctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.mine.fragment.PostFragment;
import com.valvator.doctor.mine.fragment.TalkFragment;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.MyPagerAdapter;

import java.util.ArrayList;

/**
 * 我的帖子
 */

public class PostAndTalkActivity extends CommonActivity {

    @BindView(R.id.consul_title)
    TitleBarLayout consulTitle;
    @BindView(R.id.consul_tab)
    SlidingTabLayout consulTab;
    @BindView(R.id.consul_vp)
    ViewPager consulVp;

    /**
     * Tab titles are matched to pages by index: entry 0 labels postFragment and entry 1 labels
     * talkFragment, so the add order below must stay in step with this array.
     */
    private String[] mTitles = new String[]{"我的帖子", "回复我"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_consul;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        consulTitle.setTitle("帖子和评论");
        consulTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        PostFragment postFragment = new PostFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("USERID", App.getDoctorId());
        postFragment.setArguments(bundle1);

        TalkFragment talkFragment = new TalkFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("USERID", App.getDoctorId());
        // Besides the doctor id, TalkFragment alone receives a user type string and two int flags,
        // each set to 1.
        bundle2.putString("USERTYPE", "doctor");
        bundle2.putInt("TALKTYPE", 1);
        bundle2.putInt("BEREPLY", 1);
        talkFragment.setArguments(bundle2);
        mFragments.add(postFragment);
        mFragments.add(talkFragment);
        // The adapter gets the activity's support FragmentManager and the list filled just above,
        // so both fragments must be added before this line.
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments);
        consulVp.setAdapter(adapter);
        // Must follow setAdapter, because the tab layout reads its pages from the pager; the two
        // titles must match the two pages.
        consulTab.setViewPager(consulVp, mTitles);
    }
    public static void start(Context context) {
        Intent intent = new Intent(context, PostAndTalkActivity.class);
        context.startActivity(intent);
    }

}
