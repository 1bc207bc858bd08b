/*
 * Answer screen for one finished exam. start() passes the exam id as an extra, and init reads it,
 * sets up a vertical list backed by the list field, and asks the presenter for the questions. The
 * reply lands in getAskList, which fills the name, info text and score and appends the questions
 * to that list. Of the AskView callbacks, only getAskList and error do anything here.
 */
package com.valvator.doctor.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.activities.BaseActivity;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.AskResp;
import com.valvator.doctor.bean.ExamStatusResp;
import com.valvator.doctor.bean.ExamTopicResp;
import com.valvator.doctor.presenter.AskPresener;
import com.valvator.doctor.presenter.AskView;
import com.valvator.doctor.study.adapter.AnswerAdpter;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

public class ExamOverActivity extends BaseActivity implements AskView {

    @BindView(R.id.exam_over_title)
    TitleBarLayout examOverTitle;
    @BindView(R.id.exam_over_name)
    TextView examOverName;
    @BindView(R.id.exam_over_info)
    TextView examOverInfo;
    @BindView(R.id.exam_over_score)
    TextView examOverScore;
    @BindView(R.id.exam_over_recycle)
    RecyclerView examOverRecycle;
    @BindView(R.id.exam_over_score_layout)
    LinearLayout examOverScoreLayout;
    private static final String EXAMID="EXAMID";
    private AskPresener presener=null;
    private String examId=null;
    private AnswerAdpter answerAdpter=null;

    /**
     * The adapter is built with this list in init, and it is notified after items are appended
     * here.
     */
    private List<AskResp.ExamTopicListBean> list=new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_exam_over;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        examOverTitle.setTitle("答案");
        examOverTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        examId=getIntent().getStringExtra(EXAMID);
        examOverRecycle.setLayoutManager(new LinearLayoutManager(this));
        answerAdpter=new AnswerAdpter(this,list);
        examOverRecycle.setAdapter(answerAdpter);
        presener=new AskPresener(this);
        getLifecycle().addObserver(presener);
        presener.getExamList(0,10000,examId);
    }

    /**
     * Puts the exam id under the EXAMID extra that init reads back.
     */
    public static final void start(Context context , String examId){
        Intent intent=new Intent(context,ExamOverActivity.class);
        intent.putExtra(EXAMID,examId);
        context.startActivity(intent);
    }

    @Override
    public void showLoading(String str) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Shows the message and hides any loading indicator. The list stays as it was.
     */
    @Override
    public void error(String str) {
        SystemToast.makeTextShow(str);
        hideLoadingMsg();
    }

    @Override
    public void setPresenter(AskView presenter) {

    }

    @Override
    public void saveData(Object o) {

    }

    @Override
    public void submitExam(Object o) {

    }

    @Override
    public void updateExamAnswer(Object o) {

    }

    @Override
    public void getAskList(AskResp o) {
        examOverName.setText(o.getExamName());
        StringBuilder info=new StringBuilder();
        // examTime is divided by 60 with integer division, so 1800 shows as 30 and 90 shows as 1.
        // When it is 0 or less, the time line is left out and the question count becomes item 1.
        if(o.getExamTime()>0){
            info.append("1.本次考试时间为"+(o.getExamTime()/60)+"分钟；").append("2.考试共"+o.getTopicNum()+"题；");
        }else {
            info.append("1.考试共"+o.getTopicNum()+"题；");
        }
        examOverInfo.setText(info.toString());
        // An empty or null doctorScore hides the whole score row instead of showing an empty
        // value.
        if(!TextUtils.isEmpty(o.getDoctorScore())){
            examOverScore.setText(o.getDoctorScore()+"分");
        }else {
            examOverScoreLayout.setVisibility(View.GONE);
        }


        // Appends rather than replaces, so a second reply would add its questions after the first
        // ones.
        list.addAll(o.getExamTopicList());
        answerAdpter.notifyDataSetChanged();


    }

    @Override
    public void getExamTopicList(BBDPageListEntity<ExamTopicResp> o) {

    }

    @Override
    public void errorSubmit(String str) {

    }

    @Override
    public void errorUpdate(String str) {

    }

    @Override
    public void getExamStatus(ExamStatusResp o) {

    }

    @Override
    public void errorExamStatus(String str) {

    }

    @Override
    public void errorExamTopicList(String str) {

    }
}
