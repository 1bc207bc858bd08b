/*
 * Shows a class's course catalogue. On init it asks ClassInfoPresenter for the class contents by
 * the "id" extra. classCourse() then appends the course contents, followed by the class exams
 * wrapped as "exam" entries, to the list the adapter shows. Tapping an item dispatches by content
 * type, and an exam tap stores its id in examId before asking for the exam status. getExamStatus()
 * then uses that shared id to open the matching exam screen or a study-plan dialog.
 */
package com.valvator.doctor.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ClassCourseResp;
import com.valvator.doctor.bean.ClassInfoResp;
import com.valvator.doctor.bean.CourseInfo;
import com.valvator.doctor.bean.ExamStatusResp;
import com.valvator.doctor.course.TextCourseActivity;
import com.valvator.doctor.course.VideoCourseActivity;
import com.valvator.doctor.course.adapter.CourseAdpter;
import com.valvator.doctor.presenter.ClassInfoPresenter;
import com.valvator.doctor.presenter.ClassInfoView;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

public class ClassCourseActivity extends CommonActivity implements ClassInfoView {
    @BindView(R.id.title_layout)
    TitleBarLayout title_layout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    ClassInfoPresenter presenter;
    private int id;
    private CommonDialog planDialog;
    private CourseAdpter adpter;
    /**
     * The list handed to the adapter; classCourse mutates it in place and calls
     * notifyDataSetChanged, so it must stay the same instance.
     */
    private List<CourseInfo.ContentsBean> contentsBeans = new ArrayList<>();
    @Override
    protected int getContentView() {
        return R.layout.activity_class_course;
    }

    @Override
    protected void init(Bundle saveInstanceState) {
        presenter = new ClassInfoPresenter(this);
        getLifecycle().addObserver(presenter);
        title_layout.setTitle("课程目录");
        title_layout.setLeftImage(R.mipmap.ic_back_w, v -> finish());
        // Defaults to 0 when the extra is absent; the id is also passed as the last argument to
        // the course screens.
        id = getIntent().getIntExtra("id",0);
        presenter.getClassCourse(id);
        adpter = new CourseAdpter(this, contentsBeans, bean -> {
            // Content types other than these three do nothing on tap.
            if (bean.getContentType().equals("image_text")) {
                TextCourseActivity.start(this, bean.getContentId(), null, id);
            }else if (bean.getContentType().equals("video")) {
                VideoCourseActivity.start(this,bean.getContentId(),null,id);
            }else if (bean.getContentType().equals("exam")) {
                showLoadingMsg("加载中。。。");
                // Stored because getExamStatus receives only the response but needs the id to
                // start the next screen.
                examId=""+bean.getContentId();
                presenter.getExamStatus(examId, null);
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adpter);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void classInfo(ClassInfoResp resp) {

    }

    @Override
    public void setPresenter(ClassInfoView presenter) {

    }

    @Override
    public void classCourse(ClassCourseResp resp) {
        // Appends rather than replaces; course contents come first and exams follow them.
        if (resp.getCoursesContentDtos() != null && resp.getCoursesContentDtos().size() > 0) {
            contentsBeans.addAll(resp.getCoursesContentDtos());
        }
        if (resp.getExaminationDtos()!=null) {
            for (int i=0;i<resp.getExaminationDtos().size();i++) {
                ClassCourseResp.ExaminationDtosBean examinationDtosBean=resp.getExaminationDtos().get(i);
                // Each exam is converted into a ContentsBean typed "exam", so the adapter and
                // click handler treat it like any other content.
                CourseInfo.ContentsBean contentsBean=new CourseInfo.ContentsBean();
                contentsBean.setContentId(examinationDtosBean.getId());
                contentsBean.setContentType("exam");
                contentsBean.setStartDate(examinationDtosBean.getStartDate());
                contentsBean.setEndDate(examinationDtosBean.getEndDate());
                contentsBean.setExamName(examinationDtosBean.getExamName());
                contentsBeans.add(contentsBean);
            }
        }
        adpter.notifyDataSetChanged();
    }

    @Override
    public void error(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    private String examId = null;

    @Override
    public void getExamStatus(ExamStatusResp resp) {
        hideLoadingMsg();
        // Status codes are compared as strings: "1" opens the pre-exam screen with the type name,
        // "2" the exam, "3" the result, and "5" the plan dialog; any other value, such as "4",
        // only toasts statusMsg.
        if (resp.getExamStatus().equals("1")) {
            ExamPreActivity.start(this, examId, null, resp.getTypeName());
        } else if (resp.getExamStatus().equals("2")) {
            ExamActivity.start(this, examId, null);
        } else if (resp.getExamStatus().equals("3")) {
            ExamResultActivity.start(this, examId);
        } else if (resp.getExamStatus().equals("5")) {
            showJoinPlanDialog(resp.getScheduleId());
        } else {
            SystemToast.makeTextShow(resp.getStatusMsg());
        }
    }

    private void showJoinPlanDialog(String scheduleId) {
        // Built once, but the listener is set on every call so the positive button uses this
        // call's scheduleId.
        if (planDialog == null) {
            planDialog = new CommonDialog(this);
            planDialog.setMessage("该问卷为学习计划最终测试问卷，需要参与该学习计划并完成所有课后测试后才能填写").setTitle("提示").setSingle(false).setPositive("进入学习计划");
        }
        planDialog.setOnClickBottomListener(new OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                StudyPlanActivity.start(ClassCourseActivity.this, scheduleId);
                planDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                planDialog.dismiss();
            }
        }).show();
    }

    public static void start(Context context,int id) {
        Intent intent=new Intent(context,ClassCourseActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
}
