/*
 * Shows information items grouped into tabs. On creation or on a new intent, it reads an id and a
 * preferred type id from the intent and asks an InformationPresenter for the type list of that id.
 * When informationType(entity) receives a non-empty list, each type becomes an InformationFragment
 * whose arguments carry the id and that type's id. The fragments go into a pager, and the tab
 * whose type matches the preferred one is selected. The mFragments list and the position field are
 * shared between these calls and are reset for every new list.
 */
package com.valvator.doctor.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.flyco.tablayout.SlidingTabLayout;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.HomeResp;
import com.valvator.doctor.bean.InformationDetailResp;
import com.valvator.doctor.bean.InformationType;
import com.valvator.doctor.home.fragment.InformationFragment;
import com.valvator.doctor.presenter.InformationPresenter;
import com.valvator.doctor.presenter.InformationView;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.MyPagerAdapter;

import java.util.ArrayList;

public class InformationActivity extends CommonActivity implements InformationView {

    @BindView(R.id.service_vp)
    ViewPager viewPager;
    @BindView(R.id.title_layout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;

    private int id;
    private int informationType;
    private InformationPresenter presenter;

    @Override
    protected void init(Bundle bundle) {


        titleBarLayout.setTitle("医疗资讯");
        titleBarLayout.setLeftImage(R.mipmap.ic_back_w, v -> {
            finish();
        });

        viewPager.setBackgroundColor(getResources().getColor(R.color.white_normal));
        tabLayout.setTabSpaceEqual(false);
        tabLayout.setTabPadding(25);

        presenter = new InformationPresenter(this);
        // Registering the presenter as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        getLifecycle().addObserver(presenter);

        // getIntExtra yields 0 when an extra is absent, so an intent without informationType
        // selects the first tab unless some type has id 0.
        id = getIntent().getIntExtra("id", 0);
        informationType = getIntent().getIntExtra("informationType", 0);
        presenter.informationType(id);

    }

    @Override
    public void informationType(BBDPageListEntity<InformationType> entity) {

        if (entity != null && entity.getData().size() > 0) {

            // Clearing first means a repeated callback, such as one after onNewIntent, replaces
            // the pages instead of appending to them.
            mFragments.clear();
            position = -1;
            String[] titles = new String[entity.getData().size()];

            for (int i = 0; i < entity.getData().size(); i++) {

                titles[i] = entity.getData().get(i).getTypeName();
                InformationFragment fragment = new InformationFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                bundle.putInt("informationType", entity.getData().get(i).getId());
                fragment.setArguments(bundle);
                mFragments.add(fragment);

                // Example: type ids 3, 7 and 9 with informationType 7 give position 1; if no id
                // matches, position stays -1 and tab 0 is marked selected below. With duplicate
                // ids, the last match wins.
                if (informationType == entity.getData().get(i).getId()) {
                    position = i;
                }

            }

            // Keeps one page on each side of the current one alive; a fresh adapter is built on
            // every call from the refilled list.
            viewPager.setOffscreenPageLimit(1);
            viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments));
            tabLayout.setViewPager(viewPager, titles);

            if (position >= 0) {
                tabLayout.setCurrentTab(position);
                tabLayout.onPageSelected(position);
            } else {
                tabLayout.onPageSelected(0);
            }
        }
    }

    @Override
    public void informationList(BBDPageListEntity<HomeResp.LeaguessBean.MedicalInformationResult> entity) {

    }

    @Override
    public void informationDetail(InformationDetailResp infoEntity) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the intent that first started the
        // activity, and the old extras would be read again.
        setIntent(intent);
        id = getIntent().getIntExtra("id", 0);
        informationType = getIntent().getIntExtra("informationType", 0);
        presenter.informationType(id);

    }

    @Override
    public void error(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void setPresenter(InformationView presenter) {

    }


    /**
     * Owned by the activity and handed to each new MyPagerAdapter; cleared and refilled whenever a
     * non-empty type list arrives.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_view3d_service;
    }

    /**
     * Entry point for callers: it puts the extras under the same keys that init and onNewIntent
     * read back.
     */
    public static void start(Context context, int id, int informationType) {
        Intent intent = new Intent(context, InformationActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("informationType", informationType);
        context.startActivity(intent);
    }


    /**
     * Index of the tab matching informationType, or -1 when nothing in the last list matched.
     */
    int position = -1;
}
