/*
 * Shows a titled screen with one tab per service status, and each tab holds a ServiceFragment
 * carrying that status's numeric code. init builds the titles and the fragments in a single pass
 * over a fixed status list. It then gives the fragments to a pager adapter and links the sliding
 * tab strip to the pager with the titles in the same order, so tab i always labels fragment i.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ServiceStatus;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.MyPagerAdapter;
import com.valvator.doctor.work.fragment.ServiceFragment;

import java.util.ArrayList;
import java.util.List;

public class View3dServiceActivity extends CommonActivity {

    @BindView(R.id.title_layout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.service_vp)
    ViewPager viewPager;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        titleBarLayout.setTitle("3D+精准适形可视化服务");
        titleBarLayout.setLeftImage(R.mipmap.ic_back_w, view -> finish());

        // The array length must equal the number of statuses added below; adding a sixth status
        // without enlarging it would throw ArrayIndexOutOfBoundsException in the loop.
        String[] mTitles = new String[5];
        List<ServiceStatus> serviceStatuses = new ArrayList<>();
        serviceStatuses.add(ServiceStatus.ALL);
        serviceStatuses.add(ServiceStatus.PENDING);
        serviceStatuses.add(ServiceStatus.ON_GOING);
        serviceStatuses.add(ServiceStatus.COMPLETED);
        serviceStatuses.add(ServiceStatus.REFUNDED);
        for (int i = 0; i < serviceStatuses.size(); i++) {
            mTitles[i] = serviceStatuses.get(i).getContent();
            ServiceFragment fragment = new ServiceFragment();
            Bundle bundle = new Bundle();
            // Each fragment gets its status code under the SERVICE_TYPE key; for example, the
            // first tab gets the code of ALL and the last gets the code of REFUNDED.
            bundle.putInt("SERVICE_TYPE", serviceStatuses.get(i).getStatus());
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }

        // Keeps one page on each side of the current tab alive; the pager may destroy pages
        // further away and recreate them when the user swipes back.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments));
        tabLayout.setViewPager(viewPager,mTitles);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, View3dServiceActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_view3d_service;
    }
}
