/*
 * Intro screen shown before an exam starts. start() passes the exam id, schedule id and title as
 * extras. init reads them, shows a loading indicator and asks the presenter for the exam detail,
 * which returns through detail() to fill the description, counts and tips. The pre_join button
 * asks the presenter to join with the same ids, and joinExam() then opens ExamActivity and closes
 * this screen. Failures arrive in error(), which hides the indicator and shows the message.
 */
package com.valvator.doctor.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ExamInfoResp;
import com.valvator.doctor.presenter.ExamPrePresenter;
import com.valvator.doctor.presenter.ExamPreView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * 问卷介绍页面
 */
public class ExamPreActivity extends CommonActivity implements ExamPreView{


    @BindView(R.id.pre_title)
    TitleBarLayout preTitle;
    @BindView(R.id.pre_desc)
    TextView preDesc;
    @BindView(R.id.pre_num)
    TextView preNum;
    @BindView(R.id.pre_time)
    TextView preTime;
    @BindView(R.id.pre_tips)
    LinearLayout preTips;

    private String title=null;
    private static final String TITLE="TITLE";
    private static final String EXAMID="EXAMID";
    private static final String SCHDUL="SCHDUL";
    private String examId=null;
    private String schedulId=null;

    @BindView(R.id.pre_tips_title)
    TextView tipsTitle;

    ExamPrePresenter presenter=null;

    LayoutInflater inflater;


    @Override
    protected int getContentView() {
        return R.layout.activity_exam_pre;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title=getIntent().getStringExtra(TITLE);
        preTitle.setTitle(title);
        preTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        schedulId=getIntent().getStringExtra(SCHDUL);
        examId=getIntent().getStringExtra(EXAMID);
        presenter=new ExamPrePresenter(this);
        getLifecycle().addObserver(presenter);
        // Hidden again by hideLoadingMsg in detail() or error(), whichever reply arrives.
        showLoadingMsg("");
        presenter.detail(examId);
    }

    /**
     * Sends the ids read in init. Either one may be null if the matching extra was absent.
     */
    @OnClick(R.id.pre_join)
    public void onViewClicked() {
        //参加考试
        presenter.joinExam(examId, schedulId);
    }

    public static final void start(Context context, String examId,String schedulid,String title){
        Intent intent=new Intent(context,ExamPreActivity.class);
        intent.putExtra(EXAMID,examId);
        intent.putExtra(SCHDUL,schedulid);
        intent.putExtra(TITLE,title);
        context.startActivity(intent);
    }

    @Override
    public void showLoading(String str) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void detail(ExamInfoResp resp) {
        hideLoadingMsg();
        preDesc.setText(resp.getExamName());
        preNum.setText(resp.getTopicNum());
        preTime.setText(resp.getExamTime());
        // Old tip rows are removed first, so a repeated detail reply does not duplicate them.
        preTips.removeAllViews();
        // With no tips, or a null tips list, the tips heading is hidden and the container stays
        // empty.
        if(resp.getTips()!=null&&resp.getTips().size()!=0){
            tipsTitle.setVisibility(View.VISIBLE);
            inflater=LayoutInflater.from(this);
            // Each tip becomes one inflated row numbered from 1. For example, the third tip shows
            // 3 followed by a separator.
            for(int i=0;i<resp.getTips().size();i++){
                View view= inflater.inflate(R.layout.item_exam_info_tips,null);
                TextView num=view.findViewById(R.id.item_tips_num);
                TextView desc=view.findViewById(R.id.item_tips_desc);

                num.setText((i+1)+"、");
                desc.setText(resp.getTips().get(i));
                preTips.addView(view);
            }
        }else {
            tipsTitle.setVisibility(View.GONE);

        }
    }

    @Override
    public void joinExam(Object o) {
        hideLoadingMsg();
        ExamActivity.start(this,examId,schedulId);
        // finish() removes this intro screen, so going back from the exam does not return to it.
        finish();
    }

    @Override
    public void error(String str) {
        hideLoadingMsg();
        SystemToast.makeTextShow(str);
    }

    @Override
    public void setPresenter(ExamPreView presenter) {

    }
}
