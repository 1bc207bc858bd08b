/*
 * Shows a questionnaire's answered results as a list. start() passes an exam id and a follow-up
 * id. init() builds the list and adapter, then asks QuestionPresenter for the questionnaire
 * detail. The presenter reports back through getQuestionnaireDetail or error.
 */
package com.valvator.doctor.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quamevik.baselibrary.uis.activities.BaseActivity;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.AskResp;
import com.valvator.doctor.presenter.QuestionPresenter;
import com.valvator.doctor.presenter.QuestionView;
import com.valvator.doctor.study.adapter.QuestionResultAdpter;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

public class QuestionResultActivity extends BaseActivity implements QuestionView {
    private static final String EXAMID="EXAMID";
    private static final String FOLLOWUPID="FOLLOWUPID";
    @BindView(R.id.recycle_title)
    TitleBarLayout recycleTitle;
    @BindView(R.id.recycle_list)
    RecyclerView recycleList;
    private QuestionPresenter presener=null;
    private String examId=null;
    private String followUpId;
    private QuestionResultAdpter answerAdpter=null;
    /**
     * Shared with the adapter by reference, so appending here and notifying is enough to refresh
     * the list.
     */
    private List<AskResp.ExamTopicListBean> list=new ArrayList<>();
    @Override
    protected int getContentView() {
        return R.layout.activity_recycle;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        recycleTitle.setTitle("调查问卷");
        recycleTitle.setLeftImage(R.mipmap.ic_back, v -> {
                finish();
        });
        examId=getIntent().getStringExtra(EXAMID);
        followUpId=getIntent().getStringExtra(FOLLOWUPID);

        recycleList.setLayoutManager(new LinearLayoutManager(this));
        answerAdpter=new QuestionResultAdpter(this, list);
        recycleList.setAdapter(answerAdpter);

        // Registered as a lifecycle observer so the presenter sees this activity's lifecycle
        // events.
        presener=new QuestionPresenter(this);
        getLifecycle().addObserver(presener);
        // Requested in one call with fixed arguments 0 and 10000 plus the two ids from the intent.
        presener.getQuestionnaireDetail(0,10000,examId,followUpId);
    }

    public static void start(Context context,String examId,String followUpId){
        Intent intent=new Intent(context,QuestionResultActivity.class);
        intent.putExtra(EXAMID,examId);
        intent.putExtra(FOLLOWUPID,followUpId);
        context.startActivity(intent);
    }

    @Override
    public void setPresenter(QuestionView questionView) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String errMsg) {
        // The message is shown as a toast, and any loading message is hidden.
        SystemToast.makeTextShow(errMsg);
        hideLoadingMsg();
    }

    @Override
    public void getQuestionnaireDetail(AskResp resp) {
        // Each response is appended without clearing, so a second callback would add its topics
        // after the first; the topic list must be non-null.
        list.addAll(resp.getExamTopicList());
        answerAdpter.notifyDataSetChanged();
    }
}
