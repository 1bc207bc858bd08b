/*
 * Shows one submitted questionnaire. init reads the exam id from the intent, shows a loader and
 * asks DiagnosisPlanPresenter for the submission detail. examDetail then fills in the name, the
 * score line and the topic list. Of the view callbacks, only examDetail and error do anything.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.activities.BaseActivity;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.DiagnosisPlanResp;
import com.valvator.doctor.bean.ExamDetailResp;
import com.valvator.doctor.bean.ExamItemResp;
import com.valvator.doctor.patients.adapter.ExamDetailResultAdpter;
import com.valvator.doctor.presenter.DiagnosisPlanPresenter;
import com.valvator.doctor.presenter.DiagnosisPlanView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 问卷详情
 */
public class ExamDetailActivity extends BaseActivity implements DiagnosisPlanView {
    @BindView(R.id.exam_title)
    TitleBarLayout exam_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.exam_result_recycle)
    RecyclerView exam_result_recycle;

    ExamDetailResultAdpter examResultAdpter;

    /**
     * Topic rows shared with the result adapter; examDetail appends to this list.
     */
    private List<ExamDetailResp.ExamTopicListBean> list = new ArrayList<>();
    /**
     * Intent extra key used by both start and init.
     */
    private static final String EXAMID = "EXAMID";

    @Override
    protected void init(Bundle savedInstanceState) {
        // Falls back to 0 when no exam id was passed.
        int examId = getIntent().getIntExtra(EXAMID, 0);
        exam_title.setTitle("问卷详情");
        exam_title.setLeftImage(R.mipmap.ic_back_w, (View.OnClickListener) v -> finish());
        exam_result_recycle.setLayoutManager(new LinearLayoutManager(this));
        examResultAdpter = new ExamDetailResultAdpter(this, list);
        exam_result_recycle.setAdapter(examResultAdpter);

        DiagnosisPlanPresenter presenter = new DiagnosisPlanPresenter(this);
        getLifecycle().addObserver(presenter);
        showLoadingMsg("");
        presenter.getExamSubmitDetail(examId);
    }

    public static final void start(Context context, int examId) {
        Intent intent = new Intent(context, ExamDetailActivity.class);
        intent.putExtra(EXAMID, examId);
        context.startActivity(intent);
    }

    /**
     * Shows the message and hides the loader; the page stays empty.
     */
    @Override
    public void error(String msg) {
        SystemToast.makeTextShow(msg);
        hideLoadingMsg();
    }

    @Override
    public void examDetail(ExamDetailResp detailResp) {
        hideLoadingMsg();
        tv_name.setText(detailResp.getExamName());
        // Builds the score line from the score and the comment; for example, score 85 with comment
        // "ok" gives "得分85分，ok".
        tv_score.setText(String.format("得分%s分，%s", detailResp.getScore(), detailResp.getComment()));
        // Appends the topics to the adapter's list and refreshes it.
        list.addAll(detailResp.getExamTopicList());
        examResultAdpter.notifyDataSetChanged();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_exam_detail;
    }

    @Override
    public void showLoading(String tipsMsg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(DiagnosisPlanView presenter) {

    }

    @Override
    public void diagnosisList(DiagnosisPlanResp planResp) {

    }

    @Override
    public void examListResp(BBDPageListEntity<ExamItemResp> pageList) {

    }
}
