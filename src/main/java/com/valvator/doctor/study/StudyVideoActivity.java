/*
 * Shows a tabbed screen of video course categories, one tab per category. init reads a category id
 * and a leagues id from the launching intent, then asks a VideoPresenter for the category list.
 * The presenter answers through videoCatalogs, which builds one VideoChildFragment per category
 * and wires them into the pager and tab strip. Each fragment gets its category as JSON, plus the
 * leagues id, in its arguments. When the intent's category id matches a category, that tab is
 * selected once the pager is set up. The search bar opens course search for the same leagues id,
 * and onResume and onPause report page start and end to the analytics agent.
 */
package com.valvator.doctor.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.CategoryBean;
import com.valvator.doctor.bean.VideoTypeResp;
import com.valvator.doctor.course.SearchCourseActivity;
import com.valvator.doctor.presenter.VideoPresenter;
import com.valvator.doctor.presenter.VideoView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.work.adapter.MyPagerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class StudyVideoActivity extends CommonActivity implements VideoView {
    @BindView(R.id.video_tab)
    SlidingTabLayout videoTab;
    @BindView(R.id.video_vp)
    ViewPager videoVp;
    /**
     * Tab titles, one per category, filled in the same order as mFragments, so index i of each
     * array refers to the same category.
     */
    private String[] mTitles = null;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.lin_search)
    LinearLayout linSearch;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    private VideoPresenter presenter = null;
    /**
     * Intent extra key for the category id to open first; start writes it and init reads it.
     */
    private static String CATEID = "CATEID";
    private String cateId;
    /**
     * Index of the tab whose category id matches cateId; it stays -1 when nothing matches, and the
     * pager then keeps its first tab.
     */
    int posation = -1;
    /**
     * Read from the intent with a default of -1, then passed to the presenter, to every child
     * fragment and to search.
     */
    private int leaguesId;

    @Override
    protected int getContentView() {
        return R.layout.activity_video;
    }

    @Override
    public void setPresenter(VideoView videoView) {
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void videoCatalogs(BBDPageListEntity<CategoryBean> categoryBeanListResp) {
        mTitles = new String[categoryBeanListResp.getData().size()];
        for (int i = 0; i < categoryBeanListResp.getData().size(); i++) {
            CategoryBean categoryBean = categoryBeanListResp.getData().get(i);
            mTitles[i] = categoryBean.getCategoryName();
            VideoChildFragment videoChildFragment = new VideoChildFragment();
            Bundle bundle = new Bundle();
            // The whole category, children included, is serialized to JSON so the fragment can
            // rebuild it from its arguments.
            bundle.putString("VIDEOTYPE", new Gson().toJson(categoryBean));
            bundle.putInt("leaguesId", leaguesId);
            videoChildFragment.setArguments(bundle);
            mFragments.add(videoChildFragment);
            // The comparison is textual, and if several categories match, the index of the last
            // match is kept.
            if (cateId != null && cateId.equals(categoryBean.getCategoryId() + "")) {
                posation = i;
            }
        }
        // Keeps two pages on each side of the current one attached, instead of the pager's default
        // of one.
        videoVp.setOffscreenPageLimit(2);
        videoVp.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments));
        videoTab.setViewPager(videoVp, mTitles);
        // The tab is chosen only after setViewPager, because the tab strip moves the pager it is
        // attached to.
        if (posation >= 0) {
            videoTab.setCurrentTab(posation);
        }
    }

    @Override
    public void liveCatalogs(BBDPageListEntity<CategoryBean> categoryBeanListResp) {
    }

    @Override
    public void videoCatalog(BBDPageListEntity<VideoTypeResp> categoryBeanListResp) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart("StudyVideoActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("StudyVideoActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void error(String msg) {
        SystemToast.makeTextShow(msg);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // -1 means no league was given; VideoChildFragment uses the same value to leave leaguesId
        // out of its request.
        leaguesId = getIntent().getIntExtra("leaguesId", -1);
        iv_left.setOnClickListener(v -> finish());
        cateId = getIntent().getStringExtra(CATEID);
        presenter = new VideoPresenter(this);
        // The presenter is registered as a lifecycle observer before the category request is sent,
        // so it follows this activity's lifecycle from the first call.
        getLifecycle().addObserver(presenter);
        presenter.getClassCategory(leaguesId);
    }

    /**
     * Entry point that packs both extras that init reads; a null cateId simply selects no tab.
     */
    public static void start(Context context, String cateId, int leaguesId) {
        Intent intent = new Intent(context, StudyVideoActivity.class);
        intent.putExtra(CATEID, cateId);
        intent.putExtra("leaguesId", leaguesId);
        context.startActivity(intent);
    }

    @OnClick(R.id.lin_search)
    public void search() {
        SearchCourseActivity.start(this, leaguesId);
    }
}
