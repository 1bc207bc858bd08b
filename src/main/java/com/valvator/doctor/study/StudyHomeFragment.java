/*
 * Builds a study dashboard with a learning-time chart and total minutes, up to four exam cards,
 * recent courses, a class list, a live list and a paged exam carousel. init wires each adapter to
 * a list the fragment owns. onResume and pull-to-refresh both send the same four presenter
 * requests, and the StudyHomeView callbacks (studyIndex, getMyClassList, liveList, getExamList)
 * refill those lists, notify the adapters and show or hide sections. A tap on an exam, course or
 * live starts a second round trip: a loading message is shown, the presenter asks for exam status,
 * course info or a live URL, and the matching callback hides the message and opens a screen. Exam
 * taps depend on the examId field being set before getExamStatus answers.
 */
package com.valvator.doctor.study;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.fragments.BaseFragment;
import com.quamevik.baselibrary.util.DensityUtil;
import com.quamevik.baselibrary.util.ImageLoader2;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livescenes.config.PolyvLiveChannelType;
import com.easefun.polyv.livescenes.feature.login.IPLVSceneLoginManager;
import com.easefun.polyv.livescenes.feature.login.PLVSceneLoginManager;
import com.easefun.polyv.livescenes.feature.login.PolyvLiveLoginResult;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.CourseInfo;
import com.valvator.doctor.bean.ExamBean;
import com.valvator.doctor.bean.ExamStatusResp;
import com.valvator.doctor.bean.HomeResp;
import com.valvator.doctor.bean.LiveListResp;
import com.valvator.doctor.bean.LiveResp;
import com.valvator.doctor.bean.LiveUrlResp;
import com.valvator.doctor.bean.MyClassResp;
import com.valvator.doctor.bean.StudyHomeResp;
import com.valvator.doctor.course.CourseDetailActivity;
import com.valvator.doctor.course.TextCourseActivity;
import com.valvator.doctor.course.VideoCourseActivity;
import com.valvator.doctor.home.LiveDetailActivity;
import com.valvator.doctor.home.SDKLiveActivity;
import com.valvator.doctor.mine.activity.MyCourseActivity;
import com.valvator.doctor.presenter.StudyHomePresenter;
import com.valvator.doctor.presenter.StudyHomeView;
import com.valvator.doctor.study.adapter.CourseStudyAdapter;
import com.valvator.doctor.study.adapter.ExamPagerAdapter;
import com.valvator.doctor.study.adapter.MyClassAdapter;
import com.valvator.doctor.study.adapter.MyLiveListAdapter;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.valvator.doctor.widght.ChartView;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.PointData;
import com.valvator.doctor.widght.SystemToast;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Passes itself to StudyHomePresenter as the StudyHomeView, so the presenter's results come back
 * through the overridden callbacks below.
 */
public class StudyHomeFragment extends BaseFragment implements StudyHomeView {
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.recycler_class)
    RecyclerView recyclerClass;
    @BindView(R.id.recycler_study)
    RecyclerView recycler_study;
    @BindView(R.id.lin_more_study)
    LinearLayout lin_more_study;
    @BindView(R.id.rel_study)
    RelativeLayout rel_study;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.lin_class)
    LinearLayout linClass;
    @BindView(R.id.study_home_chart)
    ChartView studyHomeChart;
    @BindView(R.id.study_home_chart_time)
    TextView studyHomeChartTime;
    @BindView(R.id.study_home_exam_layout)
    LinearLayout studyHomeExamLayout;
    @BindView(R.id.study_home_exam_one)
    LinearLayout studyHomeExamOne;
    @BindView(R.id.study_home_exam_two)
    LinearLayout studyHomeExamTwo;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.study_home_layout)
    LinearLayout studyHomeLayout;
    @BindView(R.id.study_exam_more)
    TextView studyMore;
    @BindView(R.id.rel_exam)
    RelativeLayout relExam;
    @BindView(R.id.lin_indicator)
    LinearLayout linIndicator;
    @BindView(R.id.lin_empty_study)
    LinearLayout lin_empty_study;
    @BindView(R.id.recycler_live)
    RecyclerView recyclerLive;
    @BindView(R.id.lin_live)
    LinearLayout linLive;
    @BindView(R.id.lin_more_live)
    LinearLayout linMoreLive;

    private StudyHomePresenter presenter = null;

    LayoutInflater inflater = null;

    private MyClassAdapter adapter;
    private ExamPagerAdapter examPagerAdapter;

    /**
     * Id of the exam tapped last, as a string. Both the carousel listener and the exam card
     * listeners write it, and getExamStatus reads it to open the chosen screen; it is null until
     * the first tap.
     */
    private String examId = null;

    /**
     * These final lists are given to their adapters once and then changed in place: each callback
     * clears and refills a list before calling notifyDataSetChanged, so the adapters keep the same
     * references.
     */
    private final List<PointData> pointDataList = new ArrayList<>();
    private final List<MyClassResp.RecordsBean> recordsBeans = new ArrayList<>();
    private CourseStudyAdapter courseStudyAdapter;
    private final List<ExamBean> examBeans = new ArrayList<>();
    private final List<HomeResp.PopularCoursesBean> popularCoursesBeans = new ArrayList<>();
    private final List<LiveListResp> liveListResps = new ArrayList<>();

    private MyLiveListAdapter liveAdapter;
    /**
     * Live list query reused on every resume and refresh: page 1, three items. liveList shows the
     * more-lives link only when a full page of three comes back.
     */
    private final HashMap<String, Object> param = new HashMap<>();
    // 进入直播间管理类
    private IPLVSceneLoginManager loginManager;

    @Override
    public int getFragmentView() {
        return R.layout.fragment_study_home;
    }

    @Override
    public void init(View view) {
        presenter = new StudyHomePresenter(this);
        getLifecycle().addObserver(presenter);
        inflater = LayoutInflater.from(getContext());
        loginManager = new PLVSceneLoginManager();

        param.put("pageNo", 1);
        param.put("pageSize", 3);
        param.put("isBuyLive", 1);

        // Sends the same four requests as onResume. The refresh spinner is turned off only in
        // studyIndex, so it keeps spinning until that response arrives.
        swipe.setOnRefreshListener(() -> {
            // The stored doctor type is passed as read, which can be null if nothing was saved
            // under that key.
            presenter.studyIndex(AppSharedPreferences.getString("DOCTORTYPE", null));
            presenter.getMyClassList(1, 15);
            presenter.getLiveList(param);
            presenter.getExamList();
        });

        // Keeps up to five pages on each side of the current one alive, so swiping among a few
        // exams does not rebuild pages.
        viewpager.setOffscreenPageLimit(5);
        // The value passed in is stored in examId before the request. getExamStatus reads it back
        // to decide which exam screen to open.
        examPagerAdapter = new ExamPagerAdapter(getContext(), examBeans, id -> {
                showLoadingMsg("加载中...");
                examId = id + "";
                presenter.getExamStatus(examId, null);
        });
        viewpager.setAdapter(examPagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Child i of linIndicator belongs to page i because getExamList adds one dot per
                // exam in list order. With one exam or none, the container is empty and hidden, so
                // nothing is repainted.
                if (linIndicator.getChildCount() > 1) {
                    for (int i = 0; i < linIndicator.getChildCount(); i++) {
                        ImageView indexImg = linIndicator.getChildAt(i).findViewById(R.id.iv_index);
                        indexImg.setImageResource(i == position ? R.drawable.bg_s_radius : R.drawable.bg_n_radius);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // In ViewPager, 1 means dragging and 2 means settling. Pull-to-refresh is turned
                // off during a sideways drag so the swipe is not read as a pull, and turned back
                // on once the pager settles.
                if (state == 1) {
                    swipe.setEnabled(false);
                } else if (state == 2) {
                    swipe.setEnabled(true);
                }
            }
        });

        // A tap opens the class screen with the record id. The 3 passed here is the same count
        // that tvMore is checked against in getMyClassList.
        adapter = new MyClassAdapter(getContext(), recordsBeans, 3, bean -> ClassInfoActivity.start(getContext(), bean.getId()));
        recyclerClass.setHasFixedSize(true);
        // Nested scrolling is turned off so the list does not start its own nested scroll and the
        // parent layout does the scrolling; recyclerLive and recycler_study are set up the same
        // way.
        recyclerClass.setNestedScrollingEnabled(false);
        recyclerClass.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerClass.setAdapter(adapter);

        //最近学习
        courseStudyAdapter = new CourseStudyAdapter(getContext(), popularCoursesBeans, bean -> {
            showLoadingMsg("");
            presenter.getCourseInfo(bean.getCourseId());
        });
        recycler_study.setHasFixedSize(true);
        recycler_study.setNestedScrollingEnabled(false);
        recycler_study.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_study.setAdapter(courseStudyAdapter);

        //直播列表
        liveAdapter = new MyLiveListAdapter(getContext(), liveListResps, new MyLiveListAdapter.IOnClickListener() {
            @Override
            public void onClick(LiveListResp bean) {
                LiveDetailActivity.start(getContext(), bean.getLiveId());
            }

            @Override
            public void onStatusClick(LiveListResp bean) {
                // Statuses 1 and 2 both request a playback URL, which leads to loginLive through
                // liveUrl. Status 3 opens the detail page, and any other status does nothing.
                if (bean.getLiveStatus() == 1) {
                    showLoadingMsg("");
                    presenter.getLiveUrl(bean.getLiveId());
                } else if (bean.getLiveStatus() == 2) {
                    showLoadingMsg("");
                    presenter.getLiveUrl(bean.getLiveId());
                } else if (bean.getLiveStatus() == 3) {
                    LiveDetailActivity.start(getContext(), bean.getLiveId());
                }
            }
        });
        recyclerLive.setHasFixedSize(true);
        recyclerLive.setNestedScrollingEnabled(false);
        recyclerLive.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerLive.setAdapter(liveAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every section each time the fragment resumes, including the first time it is
        // shown after init. The analytics page start here is paired with onPageEnd in onPause.
        presenter.studyIndex(AppSharedPreferences.getString("DOCTORTYPE", null));
        presenter.getMyClassList(1, 15);
        presenter.getLiveList(param);
        presenter.getExamList();
        MobclickAgent.onPageStart("fragment_study");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("fragment_study");
    }

    @Override
    public void setPresenter(StudyHomeView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void studyIndex(StudyHomeResp bean) {
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        // The total duration goes into the label as given, followed by a minutes suffix.
        studyHomeChartTime.setText(String.format("累计学习时长：%s分钟", bean.getSumDuration()));
        try {
            pointDataList.clear();
            // Turns each learning-time entry into a chart point from its playAt and day values. If
            // getLearningTime is null or an entry throws, the catch keeps the points added so far,
            // and those are charted.
            for (int i = 0; i < bean.getLearningTime().size(); i++) {
                PointData pointData = new PointData(bean.getLearningTime().get(i).getPlayAt(), bean.getLearningTime().get(i).getDay(), null);
                pointDataList.add(pointData);
            }
        } catch (Exception e) {
            // malformed learning time data is ignored
        }
        studyHomeChart.setData(pointDataList);

        // Both rows are emptied before the rebuild so that repeated loads do not stack duplicate
        // cards.
        studyHomeExamOne.removeAllViews();
        studyHomeExamTwo.removeAllViews();
        if (bean.getExamList() != null && bean.getExamList().size() > 0) {
            studyHomeExamLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < bean.getExamList().size(); i++) {
                final StudyHomeResp.ExamListBean exam = bean.getExamList().get(i);
                // The card is inflated with no parent, so its size and margins come only from the
                // LayoutParams set below.
                View view = inflater.inflate(R.layout.item_study_exam, null);
                ImageView studyExamImg = view.findViewById(R.id.item_study_exam_img);
                ImageLoader2.loadImage(getContext(), exam.getExamCover(), studyExamImg);
                TextView studyExamTitle = view.findViewById(R.id.item_study_exam_title);
                studyExamTitle.setText(exam.getExamName());
                TextView studyExamNum = view.findViewById(R.id.item_study_exam_num);
                studyExamNum.setText(exam.getExamDesc());
                TextView studyExamStatus = view.findViewById(R.id.item_study_exam_status);
                // Type 1 is an exam and type 2 a questionnaire. An unfinished (status 0) item
                // shows the matching start label, status 1 shows in-progress and status 2 shows
                // completed. Any other combination keeps the layout's own text.
                if (exam.getExamType() == 1 && exam.getFinishStatus() == 0) {
                    studyExamStatus.setText("开始考试");
                } else if (exam.getExamType() == 2 && exam.getFinishStatus() == 0) {
                    studyExamStatus.setText("开始问卷");
                } else if (exam.getFinishStatus() == 1) {
                    studyExamStatus.setText("答题中");
                } else if (exam.getFinishStatus() == 2) {
                    studyExamStatus.setText("已完成");
                }
                // examId is overwritten on each tap. If a second card is tapped before the first
                // response arrives, the screen opened is the one for the later tap.
                view.setOnClickListener(v -> {
                        showLoadingMsg("加载中...");
                        examId = exam.getExamId() + "";
                        presenter.getExamStatus(examId, null);
                });
                // Each card is 150×160 dp, with 10 dp margins on the left and bottom.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(150), DensityUtil.dp2px(160));
                layoutParams.setMargins(DensityUtil.dp2px(10), 0, 0, DensityUtil.dp2px(10));
                view.setLayoutParams(layoutParams);
                // Indices 0–1 go in the first row and 2–3 in the second; later entries are not
                // added. For example, with 5 exams, index 4 is dropped and the more link below
                // appears.
                if (i < 2) {
                    studyHomeExamOne.addView(view);
                } else if (i < 4) {
                    studyHomeExamTwo.addView(view);
                }
            }
        } else {
            studyHomeExamLayout.setVisibility(View.GONE);
        }
        // The more link appears at four or more exams, so it shows even when exactly four fill
        // both rows.
        if (bean.getExamList() != null && bean.getExamList().size() >= 4) {
            studyMore.setVisibility(View.VISIBLE);
        } else {
            studyMore.setVisibility(View.GONE);
        }

        // The list is cleared before the emptiness check, so an empty response also removes old
        // courses from the adapter.
        popularCoursesBeans.clear();
        if (bean.getMyCourse() != null && bean.getMyCourse().size() > 0) {
            lin_empty_study.setVisibility(View.GONE);
            rel_study.setVisibility(View.VISIBLE);
            // The more-courses link appears only with five or more courses.
            lin_more_study.setVisibility(bean.getMyCourse().size() < 5 ? View.GONE : View.VISIBLE);
            popularCoursesBeans.addAll(bean.getMyCourse());
        } else {
            lin_empty_study.setVisibility(View.VISIBLE);
            rel_study.setVisibility(View.GONE);
        }
        courseStudyAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMyClassList(MyClassResp bean) {
        // A null or empty list only hides the section. recordsBeans is not cleared, so the adapter
        // keeps its earlier rows while hidden.
        if (bean.getRecords() == null || (bean.getRecords() != null && bean.getRecords().size() == 0)) {
            linClass.setVisibility(View.GONE);
        } else {
            linClass.setVisibility(View.VISIBLE);
            recordsBeans.clear();
            recordsBeans.addAll(bean.getRecords());
            adapter.notifyDataSetChanged();
            // The link appears only when there are more than three records, for example at four.
            tvMore.setVisibility(bean.getRecords().size() > 3 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void getExamList(BBDPageListEntity<ExamBean> bbdPageListEntity) {
        examBeans.clear();
        // A null entity or empty data leaves examBeans empty. The adapter is still notified, so
        // the carousel empties and relExam is hidden below.
        if (bbdPageListEntity != null && bbdPageListEntity.getData().size() > 0) {
            examBeans.addAll(bbdPageListEntity.getData());
        }
        examPagerAdapter.notifyDataSetChanged();
        linIndicator.removeAllViews();
        // The dots are removed first in every case. With zero or one exam, no dots are built and
        // the container is hidden.
        if (examBeans.size() == 0 || examBeans.size() == 1) {
            linIndicator.setVisibility(View.GONE);
        } else {
            linIndicator.setVisibility(View.VISIBLE);
            // Adds one dot per exam and highlights the first, which matches the pager being reset
            // to page 0 just after.
            for (int i = 0; i < examBeans.size(); i++) {
                View view1 = inflater.inflate(R.layout.item_index, null);
                LinearLayout.LayoutParams plp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                plp.rightMargin = DensityUtil.dp2px(2);
                plp.leftMargin = DensityUtil.dp2px(2);
                view1.setLayoutParams(plp);
                ImageView indexImg = view1.findViewById(R.id.iv_index);
                indexImg.setImageResource(i == 0 ? R.drawable.bg_s_radius : R.drawable.bg_n_radius);
                linIndicator.addView(view1);
            }
        }
        // Going back to the first page keeps the pager in step with the freshly drawn indicator,
        // where dot 0 is the highlighted one.
        viewpager.setCurrentItem(0);

        // The whole carousel section is shown only when at least one exam came back.
        relExam.setVisibility(examBeans.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getExamStatus(ExamStatusResp bean) {
            hideLoadingMsg();
            // Statuses are compared as strings: 1 opens the pre-exam page with the type name, 2
            // the exam, 3 the result and 5 the plan dialog. Any other value shows the server's
            // status message. Each screen opens for the examId stored at tap time.
            if (bean.getExamStatus().equals("1")) { // 考试前
                ExamPreActivity.start(getContext(), examId, null, bean.getTypeName());
            } else if (bean.getExamStatus().equals("2")) { // 去考试
                ExamActivity.start(getContext(), examId, null);
            } else if (bean.getExamStatus().equals("3")) { // 结果详情
                ExamResultActivity.start(getContext(), examId);
            } else if (bean.getExamStatus().equals("5")) { // 学习计划中
                showJoinPlanDialog(bean.getScheduleId());
            } else {
                SystemToast.makeTextShow(bean.getStatusMsg());
            }
    }

    private CommonDialog planDialog;

    /**
     * The dialog is built once and reused. Its listener is replaced on every call so that the
     * positive button opens the plan for this call's scheduleId and not the first one.
     */
    private void showJoinPlanDialog(final String scheduleId) {
        if (planDialog == null) {
            planDialog = new CommonDialog(getContext());
            planDialog.setMessage("该问卷为学习计划最终测试问卷，需要参与该学习计划并完成所有课后测试后才能填写")
                    .setTitle("提示")
                    .setSingle(false)
                    .setPositive("进入学习计划");
        }
        planDialog.setOnClickBottomListener(new OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                StudyPlanActivity.start(getContext(), scheduleId);
                planDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                planDialog.dismiss();
            }
        }).show();
    }

    @Override
    public void getLiveUrl(LiveResp bean) {

    }

    @Override
    public void liveList(BBDPageListEntity<LiveListResp> bbdPageListEntity) {
        liveListResps.clear();
        if (bbdPageListEntity != null && bbdPageListEntity.getData().size() > 0) {
            liveListResps.addAll(bbdPageListEntity.getData());
        }
        liveAdapter.notifyDataSetChanged();

        linLive.setVisibility(liveListResps.size() > 0 ? View.VISIBLE : View.GONE);
        linMoreLive.setVisibility(liveListResps.size() < 3 ? View.GONE : View.VISIBLE);
    }

    /**
     * The loading message is hidden first. If the URL is empty, nothing more happens; otherwise
     * the live-room login starts with the same response.
     */
    @Override
    public void liveUrl(LiveUrlResp liveUrlResp, int liveId) {
        hideLoadingMsg();
        if (!TextUtils.isEmpty(liveUrlResp.getLiveUrl())) {
            loginLive(liveUrlResp, liveId);
        }
    }

    private CommonDialog errorTipsDialog;

    @Override
    public void errorUrl(String msg) {
        hideLoadingMsg();
        // Built lazily and then reused. The message set during building is the one from the first
        // error, so setMessage is called again below on every show.
        if (errorTipsDialog == null) {
            errorTipsDialog = new CommonDialog(getContext()).setTitle("温馨提示").setSingle(true).setPositive("我知道了").setMessage(msg)
                    .setSingle(true).setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            errorTipsDialog.dismiss();
                        }

                        @Override
                        public void onNegtiveClick() {
                        }
                    });
        }
        errorTipsDialog.setMessage(msg).show();
    }

    /**
     * Logs into the live SDK with the app id, secret, user id and channel id from the URL
     * response. On success, the account is registered with the config filler and the channel type
     * is checked before the room opens. On failure, the SDK's message is shown.
     */
    private void loginLive(final LiveUrlResp liveUrlResp, final int liveId) {
        showLoadingMsg("正在进入直播间");
        loginManager.loginLive(liveUrlResp.getAppId(), liveUrlResp.getAppSecret(), liveUrlResp.getUserId(), liveUrlResp.getChannelId(), new IPLVSceneLoginManager.OnLoginListener<PolyvLiveLoginResult>() {
            @Override
            public void onLoginSuccess(PolyvLiveLoginResult polyvLiveLoginResult) {
                hideLoadingMsg();
                // The account is registered before the live activity starts, using the same
                // credentials that the login just accepted.
                PLVLiveChannelConfigFiller.setupAccount(liveUrlResp.getUserId(), liveUrlResp.getAppId(), liveUrlResp.getAppSecret());
                // 频道类型
                PolyvLiveChannelType channelType = polyvLiveLoginResult.getChannelType();
                // Only channel types that the cloud-class scene supports open SDKLiveActivity,
                // with the live id and viewer details; any other type gets an error toast.
                if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                    // 跳转至对应的直播间
                    SDKLiveActivity.start(getContext(), liveId,
                            liveUrlResp.getChannelId(), channelType, liveUrlResp.getViewerId(), liveUrlResp.getViewerName(), liveUrlResp.getViewerAvatar());
                } else {
                    SystemToast.makeTextShow("进入直播间失败，请联系管理员");
                }
            }

            @Override
            public void onLoginFailed(String errorMessage, Throwable e) {
                hideLoadingMsg();
                //直接显示failure
                SystemToast.makeTextShow(errorMessage);
                // The failure's stack trace is printed after the toast, so the cause also shows in
                // the log.
                e.printStackTrace();
            }
        });
    }

    @Override
    public void courseInfo(CourseInfo bean) {
        hideLoadingMsg();
        // A course that is not joined always opens the detail page. A joined single course (type
        // 1) opens its first content directly; a joined combined course (type 2) opens the detail
        // page; a joined course of any other type opens nothing.
        if (bean.isJoin()) {
            if (bean.getCourseType() == 1) { // 单品课程
                CourseInfo.ContentsBean item = bean.getContents().get(0);
                // Content type image_text opens the text reader, and any other content type opens
                // the video player. Both get the whole course serialised to JSON and a starting
                // value of 0.
                if (item.getContentType().equals("image_text")) {
                    TextCourseActivity.start(getContext(), item.getContentId(), new Gson().toJson(bean), 0);
                } else {
                    VideoCourseActivity.start(getContext(), item.getContentId(), new Gson().toJson(bean), 0);
                }
            } else if (bean.getCourseType() == 2) { // 组合课
                CourseDetailActivity.start(getContext(), new Gson().toJson(bean));
            }
        } else {
            CourseDetailActivity.start(getContext(), new Gson().toJson(bean));
        }
    }

    @Override
    public void error(String s) {
        hideLoadingMsg();
        SystemToast.makeTextShow(s);
    }

    @OnClick({R.id.lin_empty_study, R.id.lin_more_live, R.id.lin_more_study, R.id.study_home_recent, R.id.study_exam_more, R.id.study_home_study_rank, R.id.tv_more})
    public void onViewClicked(View view) {
        // lin_more_study and study_home_recent fall through to the same my-courses screen. The
        // empty-study placeholder opens the video list with null and -1 as arguments.
        switch (view.getId()) {
            case R.id.lin_more_live:
                MyLiveActivity.start(getContext());
                break;
            case R.id.lin_empty_study:
                StudyVideoActivity.start(getContext(), null, -1);
                break;
            case R.id.lin_more_study:
            case R.id.study_home_recent: //最近学习
                MyCourseActivity.start(getContext());
                break;
            case R.id.study_exam_more:
                ExamListActivity.start(getContext());
                break;
            case R.id.study_home_study_rank:
                StudyRankActivity.start(getContext());
                break;
            case R.id.tv_more: // 查看班级
                MyClassActivity.start(getContext());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the login manager created in init, after the fragment's own destroy steps.
        loginManager.destroy();
    }

}
