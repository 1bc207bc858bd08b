/*
 * Shows live-stream categories as swipeable tabs, one LiveChildFragment per category, with a
 * search entry point. init reads the league id and optional category id from the intent and asks
 * VideoPresenter for that league's live categories. liveCatalogs, the VideoView callback for that
 * list, builds the pages and tab titles and preselects the tab whose category id matches. Page
 * views are reported to Umeng analytics between onResume and onPause.
 */
package com.valvator.doctor.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.CategoryBean;
import com.valvator.doctor.bean.VideoTypeResp;
import com.valvator.doctor.home.fragment.LiveChildFragment;
import com.valvator.doctor.presenter.VideoPresenter;
import com.valvator.doctor.presenter.VideoView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.work.adapter.MyPagerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class LiveListActivity extends CommonActivity implements VideoView {

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.video_tab)
    SlidingTabLayout videoTab;
    @BindView(R.id.video_vp)
    ViewPager videoVp;
    @BindView(R.id.lin_search)
    LinearLayout linSearch;
    /**
     * Filled by liveCatalogs in category order; fragment i matches title[i] and tab i.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private static final String CATEID = "CATEID";
    private String cateId;
    /**
     * Index of the tab to preselect; stays -1 when no category matches cateId.
     */
    int posation = -1;
    private int leaguesId;
    @Override
    public void liveCatalogs(BBDPageListEntity<CategoryBean> data) {
        // Each category becomes a fragment whose arguments carry the whole CategoryBean as JSON
        // under VIDEOTYPE, plus the league id; an empty list gives no tabs.
        String[] title = new String[data.getData().size()];
        for (int i =0;i<data.getData().size();i++) {
            CategoryBean resp = data.getData().get(i);
            title[i] = resp.getCategoryName();
            LiveChildFragment fragment = new LiveChildFragment();
            Bundle bundle = new Bundle();
            Gson gson = new Gson();
            String json = gson.toJson(resp);
            bundle.putString("VIDEOTYPE",json);
            bundle.putInt("leaguesId",leaguesId);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
            // cateId is compared with the category id's string form, so "12" matches id 12; if
            // several match, the last one wins.
            if(cateId!=null&&cateId.equals(String.valueOf(resp.getCategoryId()))){
                posation = i;
            }
        }
        // Keeps one page on each side of the current one alive.
        videoVp.setOffscreenPageLimit(1);
        videoVp.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments));
        videoTab.setViewPager(videoVp, title);
        if (posation>=0){
            videoTab.setCurrentTab(posation);
        }
    }

    @Override
    public void videoCatalog(BBDPageListEntity<VideoTypeResp> data) {

    }

    @Override
    public void videoCatalogs(BBDPageListEntity<CategoryBean> data) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are paired by the same name "LiveListActivity" in onResume and
        // onPause.
        MobclickAgent.onPageStart("LiveListActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LiveListActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void error(String msg) {
        SystemToast.makeTextShow(msg);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_video;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvSearch.setText("搜索直播");
        // A missing extra gives -1, which is still passed to the presenter and to every fragment.
        leaguesId = getIntent().getIntExtra("leaguesId",-1);
        iv_left.setOnClickListener(view -> finish());
        cateId = getIntent().getStringExtra(CATEID);
        VideoPresenter presenter = new VideoPresenter(this);
        getLifecycle().addObserver(presenter);
        presenter.getLiveCategory(leaguesId);
    }

    @Override
    public void setPresenter(VideoView presenter) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }
    public static void start(Context context,String id,int leaguesId) {
        Intent intent = new Intent(context, LiveListActivity.class);
        intent.putExtra(CATEID,id);
        intent.putExtra("leaguesId",leaguesId);
        context.startActivity(intent);
    }

    @OnClick({R.id.lin_search})
    public void search(){
        // Search is scoped to the same league id.
        SearchLiveActivity.start(this,leaguesId);
    }
}
