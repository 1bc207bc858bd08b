/*
 * Shows one patient's asthma treatment record as three swipeable tabs: treatment plan, follow-up
 * records and self-test records. start passes the patient id and an info string. init hands both
 * to every fragment through one shared Bundle and connects the tab strip to the pager.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.patients.fragment.DiagnosisPlanFragment;
import com.valvator.doctor.patients.fragment.ExamFragment;
import com.valvator.doctor.patients.fragment.FollowUpRecordFragment;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.MyPagerAdapter;

import java.util.ArrayList;

public class AsthmaActivity extends CommonActivity {

    private static String ID = "ID";
    private static String INFO = "INFO";
    @BindView(R.id.asthma_title)
    TitleBarLayout asthmaTitle;
    @BindView(R.id.asthma_layout)
    SlidingTabLayout asthmaTab;
    @BindView(R.id.asthma_vp)
    ViewPager viewPager;

    /**
     * Titles are matched to fragments by position, so this order must follow the order in which
     * fragments are added to mFragments.
     */
    private String[] mTitles = {"诊疗方案", "随访记录", "自测记录"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_asthma_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        asthmaTitle.setTitle("哮喘诊疗记录");
        asthmaTitle.setLeftImage(R.mipmap.ic_back_w, v -> finish());
        // A missing id extra becomes 0 and a missing info extra becomes null. Both are passed on
        // to the fragments unchanged.
        int id = getIntent().getIntExtra(ID, 0);
        String info = getIntent().getStringExtra(INFO);
        DiagnosisPlanFragment fragment = new DiagnosisPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CHILDID", id);
        bundle.putString("CHILDINFO", info);
        fragment.setArguments(bundle);

        FollowUpRecordFragment fragmentRecord = new FollowUpRecordFragment();
        fragmentRecord.setArguments(bundle);

        ExamFragment examFragment = new ExamFragment();
        examFragment.setArguments(bundle);

        mFragments.add(fragment);
        mFragments.add(fragmentRecord);
        mFragments.add(examFragment);
        // With three pages, a limit of 3 keeps every fragment alive, so the far tab is not
        // recreated when swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments));

        // The adapter is set first because the tab strip reads the pager's pages when it builds
        // its tabs from these titles.
        asthmaTab.setViewPager(viewPager, mTitles);
    }

    public static void start(Context context, int id, String info) {
        Intent i = new Intent(context, AsthmaActivity.class);
        i.putExtra(ID, id);
        i.putExtra(INFO, info);
        context.startActivity(i);
    }
}
