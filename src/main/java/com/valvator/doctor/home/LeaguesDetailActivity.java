/*
 * Shows one league from a JSON HomeResp.LeaguessBean passed in the launching Intent: name and
 * counts, cover image, HTML introduction, optional course info, a horizontal course row and a news
 * list. All of this content comes from that JSON. The only request is
 * MyCoursePresenter.getCourseInfo, sent when a course is tapped, and its courseInfo callback opens
 * a text, video or course detail screen. The "more" links open StudyVideoActivity or
 * InformationActivity for the league, and news items open InformationDetailActivity. onPostCreate
 * then makes the system bars transparent.
 */
package com.valvator.doctor.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.util.ImageLoader2;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.CourseInfo;
import com.valvator.doctor.bean.HomeResp;
import com.valvator.doctor.course.CourseDetailActivity;
import com.valvator.doctor.course.TextCourseActivity;
import com.valvator.doctor.course.VideoCourseActivity;
import com.valvator.doctor.home.adapter.LeaguesClassAdapter;
import com.valvator.doctor.home.adapter.MedicalInformationAdapter;
import com.valvator.doctor.presenter.MyCoursePresenter;
import com.valvator.doctor.presenter.MycourseView;
import com.valvator.doctor.study.StudyVideoActivity;
import com.valvator.doctor.utils.StatusBarUtil;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.SystemToast;

import java.util.ArrayList;
import java.util.List;

/**
 *  联盟详情
 */
public class LeaguesDetailActivity extends CommonActivity implements MycourseView {
    @BindView(R.id.lin_news)
    LinearLayout lin_news;
    @BindView(R.id.recycler_news)
    RecyclerView recycler_news;
    @BindView(R.id.recycler_class)
    RecyclerView recycler_class;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.lin_back)
    LinearLayout lin_back;
    @BindView(R.id.lin_class)
    LinearLayout lin_class;
    @BindView(R.id.lin_more)
    LinearLayout lin_more;
    @BindView(R.id.lin_more_news)
    LinearLayout lin_more_news;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.iv_mantle)
    ImageView iv_mantle;
    @BindView(R.id.webview_course)
    WebView webViewCourse;
    @BindView(R.id.lin_course_info)
    LinearLayout linCourseInfo;
    /**
     * Parsed once in init. When it is null, the activity finishes before any view is filled.
     */
    private HomeResp.LeaguessBean leaguessBean;
    /**
     * Backing list for the course row, filled once in init and shared with its adapter.
     */
    private final List<HomeResp.LeaguessBean.CoursesResultDtoListBean> beans = new ArrayList<>();
    /**
     * Backing list for the news list, filled once in init and not capped, so every item is shown.
     */
    private final List<HomeResp.LeaguessBean.MedicalInformationResult> medicalInformationResults = new ArrayList<>();
    private MyCoursePresenter coursePresenter;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void init(Bundle savedInstanceState) {
        coursePresenter = new MyCoursePresenter(this);
        getLifecycle().addObserver(coursePresenter);

        // Gson returns null for a null or empty string, so a missing "json" extra shows the toast.
        // The return is needed because finish does not stop the rest of init.
        leaguessBean = new Gson().fromJson(getIntent().getStringExtra("json"), HomeResp.LeaguessBean.class);
        if (leaguessBean == null) {
            SystemToast.makeTextShow("课程信息错误");
            finish();
            return;
        }
        tv_name.setText(leaguessBean.getLeaguesName());
        // The course count 12 gives "课程：12节", and 0 or less gives "筹备中".
        tv_number.setText(String.format("成员：%s人  课程：%s", leaguessBean.getPeopleNum(), leaguessBean.getCourseNum() > 0 ? leaguessBean.getCourseNum() + "节" : "筹备中"));

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //自适应
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        //设置放大倍数
        webSettings.setTextZoom(250);

        webSettings.setDomStorageEnabled(true); //设置适应Html5 　　是个常用属性

        webview.getSettings().setJavaScriptEnabled(true);//开启js支持
        webview.getSettings().setDefaultTextEncodingName("utf-8"); //设置编码格式
        // The introduction HTML passes through StringUtil.htmlImageWidth and is loaded with a null
        // base URL.
        webview.loadDataWithBaseURL(null, StringUtil.htmlImageWidth(leaguessBean.getIntroduction()), "text/html;charset=UTF-8", "utf-8", null);

        // The second WebView is set up and loaded only when there is course info. Otherwise its
        // section is hidden and nothing is loaded into it.
        if (!StringUtil.isEmpty(leaguessBean.getCourseInfo())) {
            linCourseInfo.setVisibility(View.VISIBLE);
            WebSettings webSettings2 = webViewCourse.getSettings();
            webSettings2.setJavaScriptCanOpenWindowsAutomatically(true);
            //自适应
            webSettings2.setUseWideViewPort(true);
            webSettings2.setLoadWithOverviewMode(true);
            webSettings2.setAppCacheEnabled(true);
            //设置放大倍数
            webSettings2.setTextZoom(250);

            webSettings2.setDomStorageEnabled(true); //设置适应Html5 　　是个常用属性

            webViewCourse.getSettings().setJavaScriptEnabled(true);//开启js支持
            webViewCourse.getSettings().setDefaultTextEncodingName("utf-8"); //设置编码格式
            webViewCourse.loadDataWithBaseURL(null, StringUtil.htmlImageWidth(leaguessBean.getCourseInfo()), "text/html;charset=UTF-8", "utf-8", null);

        } else {
            linCourseInfo.setVisibility(View.GONE);
        }

        recycler_class.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycler_class.setHasFixedSize(true);
        recycler_class.setNestedScrollingEnabled(false);

        if (leaguessBean.getCoursesResultDtoList() != null && leaguessBean.getCoursesResultDtoList().size() > 0) {
            beans.addAll(leaguessBean.getCoursesResultDtoList());
        }
        // Shows the loading message before the request. courseInfo and error both hide it again.
        LeaguesClassAdapter leaguesClassAdapter = new LeaguesClassAdapter(this, beans, bean -> {
            showLoadingMsg("");
            coursePresenter.getCourseInfo(bean.getCourseId());
        });
        recycler_class.setAdapter(leaguesClassAdapter);
        // "More" appears at four or more courses, and the section hides when there are none. For
        // example, 3 courses show the row without "more".
        lin_more.setVisibility(beans.size() >= 4 ? View.VISIBLE : View.GONE);
        lin_class.setVisibility(beans.size() > 0 ? View.VISIBLE : View.GONE);


        if (leaguessBean.getMedicalInformationResults() != null && leaguessBean.getMedicalInformationResults().size() > 0) {
            medicalInformationResults.addAll(leaguessBean.getMedicalInformationResults());
        }
        MedicalInformationAdapter medicalInformationAdapter = new MedicalInformationAdapter(this, medicalInformationResults, result -> InformationDetailActivity.start(this, leaguessBean.getLeaguesId(), result.getId()));
        recycler_news.setLayoutManager(new LinearLayoutManager(this));
        recycler_news.setHasFixedSize(true);
        recycler_news.setNestedScrollingEnabled(false);
        recycler_news.setAdapter(medicalInformationAdapter);

        // The news "more" link needs at least five items, and the section hides when the list is
        // empty.
        lin_more_news.setVisibility(medicalInformationResults.size() >= 5 ? View.VISIBLE : View.GONE);
        lin_news.setVisibility(medicalInformationResults.size() > 0 ? View.VISIBLE : View.GONE);

        // With no cover URL, the default image is used and the iv_mantle overlay is hidden.
        if (StringUtil.isEmpty(leaguessBean.getCoverImage())) {
            iv_icon.setImageResource(R.mipmap.bg_leagues_default);
            iv_mantle.setVisibility(View.GONE);
        } else {
            ImageLoader2.loadImage(LeaguesDetailActivity.this, leaguessBean.getCoverImage(), iv_icon);
            iv_mantle.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_leagues_detail;
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Runs after init, so lin_back is already bound when it is passed to StatusBarUtil.
        super.onPostCreate(savedInstanceState);
        StatusBarUtil.from(this)
                .setTransparentStatusbar(true)
                .setTransparentNavigationbar(true)
                .setLightStatusBar(false)
                .setActionbarView(lin_back)
                .process();
    }


    /**
     * s must be JSON of HomeResp.LeaguessBean, because init parses it as that type.
     */
    public static void start(Context context, String s) {
        Intent intent = new Intent(context, LeaguesDetailActivity.class);
        intent.putExtra("json", s);
        context.startActivity(intent);
    }


    @OnClick(R.id.lin_back)
    public void back() {
        this.finish();
    }

    @OnClick({R.id.lin_more, R.id.lin_more_news})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_more:
                StudyVideoActivity.start(LeaguesDetailActivity.this, null, leaguessBean.getLeaguesId());
                break;
            case R.id.lin_more_news:
                // Passes 0 as the category, whereas InformationDetailActivity passes the article's
                // own type.
                InformationActivity.start(LeaguesDetailActivity.this, leaguessBean.getLeaguesId(),0);
                break;
        }
    }

    @Override
    public void myBuyVideo(BBDPageListEntity<HomeResp.PopularCoursesBean> body) {


    }

    @Override
    public void setStateBarColor(Activity context) {

    }

    /**
     * Uses the same routing as LeaguesCourseActivity.courseInfo. Joined type-1 courses open their
     * first content entry, and joined type-2 courses or courses not joined open the detail screen.
     */
    @Override
    public void courseInfo(CourseInfo body) {
        hideLoadingMsg();
        if (body.isJoin()) {
            if (body.getCourseType() == 1) {
                // A joined type-1 course must have at least one content entry, because the first
                // one is read directly.
                CourseInfo.ContentsBean contentsBean = body.getContents().get(0);
                if (contentsBean.getContentType().equals("image_text")) {
                    TextCourseActivity.start(LeaguesDetailActivity.this, contentsBean.getContentId(), new Gson().toJson(body), 0);
                } else {
                    VideoCourseActivity.start(LeaguesDetailActivity.this, contentsBean.getContentId(), new Gson().toJson(body), 0);
                }

            } else if (body.getCourseType() == 2) {
                CourseDetailActivity.start(LeaguesDetailActivity.this, new Gson().toJson(body));
            }
        } else {
            CourseDetailActivity.start(LeaguesDetailActivity.this, new Gson().toJson(body));
        }
    }

    @Override
    public void error(String msg) {
        // Hides the loading message shown at the tap and reports the message as a toast.
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(MycourseView presenter) {

    }
}
