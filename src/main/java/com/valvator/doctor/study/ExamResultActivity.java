/*
 * Shows the result of one exam: a score text and a list of topics, filled by one AskPresener
 * request. start puts the exam id into the intent, and init reads it back. init then attaches an
 * ExamResultAdpter to the shared list and calls getExamList with 0, 10000 and that id. When
 * getAskList delivers the data, the score is shown, the topics are appended to the list the
 * adapter holds, and the adapter is refreshed. Most other AskView callbacks have empty bodies
 * here.
 */
package com.valvator.doctor.study;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.util.StatusBarUtil2;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.activities.BaseActivity;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.AskResp;
import com.valvator.doctor.bean.ExamStatusResp;
import com.valvator.doctor.bean.ExamTopicResp;
import com.valvator.doctor.presenter.AskPresener;
import com.valvator.doctor.presenter.AskView;
import com.valvator.doctor.study.adapter.ExamResultAdpter;
import com.valvator.doctor.widght.SystemToast;

import java.util.ArrayList;
import java.util.List;

public class ExamResultActivity extends BaseActivity implements AskView {

    /**
     * The intent extra key shared by start and init; the exam id arrives only if both use this
     * key.
     */
    private static final String EXAMID="EXAMID";
    @BindView(R.id.exam_result_mark)
    TextView examResultMark;
    @BindView(R.id.exam_result_recycle)
    RecyclerView examResultRecycle;

   private ExamResultAdpter answerAdpter=null;

    /**
     * The adapter holds this same list object, so items added here appear after
     * notifyDataSetChanged. Replacing the list with a new object would leave the adapter showing
     * the old one.
     */
    private List<AskResp.ExamTopicListBean> list=new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_exam_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // This is null if the activity was launched without going through start.
        String examId = getIntent().getStringExtra(EXAMID);
        examResultRecycle.setLayoutManager(new LinearLayoutManager(this));
        answerAdpter=new ExamResultAdpter(this,list);

        examResultRecycle.setAdapter(answerAdpter);


        AskPresener presener = new AskPresener(this);

        // Adding the presenter as a lifecycle observer lets it receive this activity's lifecycle
        // events.
        getLifecycle().addObserver(presener);

        presener.getExamList(0,10000,examId);

    }


    public static final void start(Context context,String id){
        Intent intent=new Intent(context,ExamResultActivity.class);
        intent.putExtra(EXAMID,id);
        context.startActivity(intent);
    }
    @Override
    public void error(String error) {
        // On error, the message is only toasted; the score and the list keep whatever they showed
        // before.
        SystemToast.makeTextShow(error);
        hideLoadingMsg();

    }

    @Override
    public void getAskList(AskResp data) {

        examResultMark.setText(data.getDoctorScore());

        // Each delivery appends to the topics already shown instead of replacing them.
        list.addAll(data.getExamTopicList());

        answerAdpter.notifyDataSetChanged();

    }

    @Override
    public void getExamTopicList(BBDPageListEntity<ExamTopicResp> examTopicResp) {

    }

    @Override
    public void getExamStatus(ExamStatusResp examStatusResp) {

    }

    @Override
    public void saveData(Object obj) {

    }

    @Override
    public void updateExamAnswer(Object obj) {

    }

    @Override
    public void submitExam(Object obj) {

    }

    @Override
    public void errorExamTopicList(String errMsg) {

    }

    @Override
    public void errorExamStatus(String errMsg) {

    }

    @Override
    public void errorUpdate(String errMsg) {

    }

    @Override
    public void errorSubmit(String errMsg) {

    }

    @Override
    public void setPresenter(AskView presenter) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }


    @OnClick(R.id.exam_result_back)
    public void onViewClicked() {
        // The back control only closes this screen.
        finish();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs in onPostCreate, so the status bar color is applied after init and the base class's
        // creation steps.
        StatusBarUtil2.setStatusBarColor(this,Color.parseColor("#FF62D762"),false);
    }
}
