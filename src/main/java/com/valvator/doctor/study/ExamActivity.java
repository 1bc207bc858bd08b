/*
 * Runs a timed exam one page at a time. Each page's topics come from AskPresener.getExamList and
 * become one input view per topic inside examContent. Before any page change or exit, saveData
 * reads those views back into a JSON answer list. The presenter's reply then drives the next step:
 * load another page, check the exam status and offer submission, or finish. Navigation, the
 * countdown timer and the error callbacks share mcurrent, add, isLast and isOver, so the order of
 * calls matters.
 */
package com.valvator.doctor.study;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.util.DensityUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.AnswerReq;
import com.valvator.doctor.bean.AskResp;
import com.valvator.doctor.bean.AskResp.ExamTopicListBean;
import com.valvator.doctor.bean.ExamStatusResp;
import com.valvator.doctor.bean.ExamTopicResp;
import com.valvator.doctor.presenter.AskPresener;
import com.valvator.doctor.presenter.AskView;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.CommonSelectView;
import com.valvator.doctor.widght.ExamPageSelector;
import com.valvator.doctor.widght.FillBanckView;
import com.valvator.doctor.widght.MultiSelectView;
import com.valvator.doctor.widght.MyCountDownTimer;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.PhoneSelectView;
import com.valvator.doctor.widght.ProgressSelectView;
import com.valvator.doctor.widght.ScoreSelectView;
import com.valvator.doctor.widght.SingleSelectView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives the presenter's callbacks through AskView. Each network reply lands in one of the
 * overridden methods below, which move the exam to its next step.
 */
public class ExamActivity extends CommonActivity implements AskView {

    @BindView(R.id.exam_title)
    TitleBarLayout examTitle;

    @BindView(R.id.exam_time)
    TextView examTime;

    @BindView(R.id.exam_info)
    TextView examInfo;

    @BindView(R.id.exam_content)
    LinearLayout examContent;

    @BindView(R.id.exam_up)
    TextView examUp;

    @BindView(R.id.exam_next)
    TextView examNext;

    /**
     * The 1-based page currently shown, and the page number sent to getExamList. Navigation
     * changes it before the server confirms the save. restorePage undoes that change when the save
     * fails.
     */
    private int mcurrent = 1;
    private AskPresener presener = null;
    private static final String EXAMID = "EXAMID";
    private static final String SCHDUL = "SCHDUL";
    private String examId = null;
    /**
     * Remaining exam time in milliseconds, taken from the first response. With the 1000 ms
     * interval below, the timer ticks once per second.
     */
    private long mMillisInFuture = 0;
    private long mCountDownInterval = 1000;
    private MyCountDownTimer mCountDownTimer = null;
    private LayoutInflater inflater = null;
    RadioGroup.LayoutParams layoutParams = null;
    /**
     * Topics of the page on screen. Entry i pairs with child i of examContent, and saveData
     * depends on that pairing. An empty list means there is nothing to save, so back and
     * navigation skip the save.
     */
    private final List<ExamTopicListBean> list = new ArrayList<>();
    /**
     * The city view that launched the city picker, so onActivityResult knows which view gets the
     * chosen city.
     */
    private CommonSelectView curCity = null;


    /**
     * Request body and answer list, reused for each save. Both are cleared before every save and
     * again in the save callbacks.
     */
    Map<String, String> map = new HashMap<>();
    List<AnswerReq> reqList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_exam;
    }

    /**
     * Wires the back and view actions, reads the exam and schedule ids from the intent, ties the
     * presenter to the lifecycle, and requests page 1.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

        // Back in the title bar only exits through a save with exit set to true. The activity then
        // finishes in the saveData callback, not here. With no topics loaded, it finishes at once.
        examTitle.setLeftImage(R.mipmap.ic_back_w, view -> {
            if (list != null && list.size() != 0) {
                saveData(true);

            } else {
                finish();
            }
        });


        // Set by start(). This id is sent with every presenter request on this screen.
        examId = getIntent().getStringExtra(EXAMID);

        presener = new AskPresener(this);
        getLifecycle().addObserver(presener);

        // Fetches the topic index for the page picker. isLast is cleared so that, after a page is
        // picked, the save callback loads that page instead of checking the exam status.
        examTitle.setRightText("查看", view -> {
            isLast = false;
            showLoadingMsg("");
            presener.getExamTopicList(examId);

        });

        schedulId = getIntent().getStringExtra(SCHDUL);

        inflater = LayoutInflater.from(this);
        layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, DensityUtil.dp2px(10), 0, 0);

        // The second argument of 1 is passed on every page request. getAskList renders whatever
        // topics the response holds.
        presener.getExamList(mcurrent, 1, examId);
    }

    /**
     * Signed distance of the last page move, kept so restorePage can undo it. For example, going
     * from page 5 to page 4 sets it to -1.
     */
    private int add = 0;
    /**
     * Total topic count from the first response. It bounds the next button and decides when that
     * button reads as submit.
     */
    private int maxPage = 0;
    private String schedulId = null;
    /**
     * Topic index for the page picker, refilled on each getExamTopicList reply.
     */
    private final List<ExamTopicResp> pageList = new ArrayList<>();
    ExamPageSelector pageSelector = null;

    /**
     * The picker is built once and reused. Each call hands it the latest topic index and the
     * current page so it can mark where the user is.
     */
    private void showSelectPage() {
        if (pageSelector == null) {
            pageSelector = new ExamPageSelector(this, "查看试题");
            // The picker reports a zero-based index. Example: mcurrent 3 and index 6 give add = 7
            // − 3 = 4 and mcurrent 7. A failed save then returns to 3.
            pageSelector.setPageCallback(page -> {
                add = page + 1 - mcurrent;
                mcurrent = page + 1;
                loadData();

            });
        }

        pageSelector.setList(pageList);
        pageSelector.show(mcurrent);
    }

    private CommonDialog submitDialog;
    String message;

    /**
     * Confirmation dialog for the final submission, built once and reused. Confirming sends
     * submitExam. isOver is left false here, so the submitExam callback simply finishes.
     */
    private void submit() {
        if (submitDialog == null) {
            submitDialog = new CommonDialog(this);
            submitDialog.setPositive("确定").setNegtive("取消");
            submitDialog.setOnClickBottomListener(new OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    presener.submitExam(examId, schedulId);
                    showLoadingMsg("提交中。。。", false);
                    submitDialog.dismiss();
                }

                @Override
                public void onNegtiveClick() {
                    submitDialog.dismiss();

                }
            });

        }
        // The message is refreshed on every show. It comes from the status text stored by
        // getExamStatus just before this call.
        submitDialog.setMessage(message);
        submitDialog.show();
    }

    /**
     * If nothing is loaded, fetches page mcurrent directly. Otherwise it saves first, and the
     * updateExamAnswer callback fetches the page, or the status when isLast is set.
     */
    private void loadData() {
        showLoadingMsg("加载中", false);
        if (list == null || list.size() == 0) {
            presener.getExamList(mcurrent, 1, examId);
        } else {

            saveData(false);
        }
    }

    /**
     * Collects a non-empty answer from each topic view. The exit flag picks the request: saveData
     * ends the activity, updateExamAnswer continues the exam.
     */
    private void saveData(boolean exit) {
        map.clear();
        reqList.clear();

        // Walks the views by index and casts each one using list entry i's type. Every type built
        // in getAskList must therefore add exactly one child, in list order, and use the same view
        // class here.
        for (int i = 0; i < examContent.getChildCount(); i++) {

            if (list.get(i).getTopicType() == 1) {
                SingleSelectView child = (SingleSelectView) examContent.getChildAt(i);
                if (!TextUtils.isEmpty(child.getValue()))
                    reqList.add(new AnswerReq(list.get(i).getTopicId(), child.getValue()));

            } else if (list.get(i).getTopicType() == 3) {
                CommonSelectView child = (CommonSelectView) examContent.getChildAt(i);
                if (!TextUtils.isEmpty(child.getValue()))
                    reqList.add(new AnswerReq(list.get(i).getTopicId(), child.getValue()));

            } else if (list.get(i).getTopicType() == 2) {
                MultiSelectView child = (MultiSelectView) examContent.getChildAt(i);
                if (!TextUtils.isEmpty(child.getValue()))
                    reqList.add(new AnswerReq(list.get(i).getTopicId(), child.getValue()));
            } else if (list.get(i).getTopicType() == 4 || list.get(i).getTopicType() == 5) {
                FillBanckView child = (FillBanckView) examContent.getChildAt(i);
                if (!TextUtils.isEmpty(child.getValue()))
                    reqList.add(new AnswerReq(list.get(i).getTopicId(), child.getValue()));
            } else if (list.get(i).getTopicType() == 7) {
                ProgressSelectView child = (ProgressSelectView) examContent.getChildAt(i);
                if (!TextUtils.isEmpty(child.getValue()))
                    reqList.add(new AnswerReq(list.get(i).getTopicId(), child.getValue()));
            } else if (list.get(i).getTopicType() == 8) {
                // City topics send the view's city object as JSON rather than the display text.
                // Emptiness is still judged by getValue.
                CommonSelectView child = (CommonSelectView) examContent.getChildAt(i);
                if (!TextUtils.isEmpty(child.getValue()))
                    reqList.add(new AnswerReq(list.get(i).getTopicId(), new Gson().toJson(child.getCity())));
            } else if (list.get(i).getTopicType() == 10) {
                PhoneSelectView child = (PhoneSelectView) examContent.getChildAt(i);
                if (!TextUtils.isEmpty(child.getValue()))
                    reqList.add(new AnswerReq(list.get(i).getTopicId(), child.getValue()));
            } else if (list.get(i).getTopicType() == 9) {
                // Score topics use -1 as unanswered. Any other value is sent as its decimal
                // string, so 7 becomes "7".
                ScoreSelectView child = (ScoreSelectView) examContent.getChildAt(i);
                if (!(child.getValue() == -1))
                    reqList.add(new AnswerReq(list.get(i).getTopicId(), child.getValue() + ""));
            } else if (list.get(i).getTopicType() == 11) {
                CommonSelectView child = (CommonSelectView) examContent.getChildAt(i);
                if (!TextUtils.isEmpty(child.getValue()))
                    reqList.add(new AnswerReq(list.get(i).getTopicId(), child.getValue()));

            }else if (list.get(i).getTopicType() == 12) {
                CommonSelectView child = (CommonSelectView) examContent.getChildAt(i);
                if (!TextUtils.isEmpty(child.getValue()))
                    reqList.add(new AnswerReq(list.get(i).getTopicId(), child.getValue()));

            }
        }

        map.put("examId", examId);

        // Every literal '%' in the serialized answers becomes "%25". For example, an answer of
        // "50%" goes out as "50%25"; each '+' becomes "%2B". No other character is escaped here.
        map.put("answerList", new Gson().toJson(reqList).replace("%", "%25").replace("+", "%2B"));

        // Only the exit path shows the loading message here. Navigation already showed one in
        // loadData.
        if (exit) {
            showLoadingMsg("");
            presener.saveData(map);
        } else
            presener.updateExamAnswer(map);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (list != null && list.size() != 0) {
                    saveData(true);

                } else {
                    finish();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Undoes the optimistic page move. Example: next from page 4 sets add to 1, so a failure
     * brings mcurrent back to 4. On the last page add is 0, so nothing changes.
     */
    private void restorePage() {
        mcurrent -= add;

    }

    /**
     * Entry point for other screens. The exam id and schedule id travel as intent extras under the
     * two keys read in init.
     */
    public static final void start(Context context, String examid, String schedulId) {
        Intent intent = new Intent(context, ExamActivity.class);
        intent.putExtra(EXAMID, examid);
        intent.putExtra(SCHDUL, schedulId);
        context.startActivity(intent);
    }

    /**
     * Both buttons move mcurrent and record the move in add before loadData saves the current
     * answers.
     */
    @OnClick({R.id.exam_next, R.id.exam_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exam_next:
                // On the last page, next does not advance. isLast routes the save callback to
                // getExamStatus, which leads to the submit dialog.
                if (mcurrent >= maxPage) {

                    isLast = true;
                    add = 0;
                    loadData();

                } else {
                    mcurrent++;
                    add = 1;
                    isLast = false;
                    loadData();
                }
                break;
            case R.id.exam_up:
                // Page 1 has no previous page. The button is also hidden there by getAskList, so
                // this toast covers any click that still gets through.
                if (mcurrent <= 1) {
                    SystemToast.makeTextShow("已经翻到顶了。。。");
                } else {
                    mcurrent--;
                    add = -1;
                    isLast = false;

                    loadData();
                }
                break;
        }
    }


    @Override
    public void getAskList(AskResp resp) {
        // Until a timer exists, each response re-reads the title and topic count. After it starts,
        // later pages keep the values from the first response.
        if (mCountDownTimer == null) {
            if (resp.getRemainTime() > 0) {
                // The server gives seconds. For example, 1800 becomes 1,800,000 ms for the
                // countdown.
                mMillisInFuture = resp.getRemainTime() * 1000;
                countTime();

                mCountDownTimer.start();

            }

            examTitle.setTitle(resp.getExamName());

            maxPage = resp.getTopicNum();
        }

        // Shows "current/total", with the current number in red, e.g. "3/10".
        examInfo.setText(Html.fromHtml("<font color='#f44336'>" + mcurrent + "</font>/" + maxPage));
        if (maxPage == mcurrent) {
            examNext.setText("提交");
        } else {
            examNext.setText("下一题");
        }
        if (mcurrent == 1) {
            examUp.setVisibility(View.INVISIBLE);
        } else {
            examUp.setVisibility(View.VISIBLE);
        }

        // Old views and topics are dropped together so the index pairing used by saveData starts
        // fresh for this page.
        examContent.removeAllViews();
        list.clear();
        if (resp.getExamTopicList() != null)
            list.addAll(resp.getExamTopicList());

        if (resp.getExamTopicList() == null || resp.getExamTopicList().size() == 0) {
        } else {



            // Chooses a builder by topic type. Types 4 and 5 share the fill-in view. A type with
            // no branch here adds no view.
            for (int i = 0; i < resp.getExamTopicList().size(); i++) {
                if (resp.getExamTopicList().get(i).getTopicType() == 1) {
                    setSingleSelect(resp.getExamTopicList().get(i));

                } else if (resp.getExamTopicList().get(i).getTopicType() == 2) {
                    setMultiSelect(resp.getExamTopicList().get(i));
                } else if (resp.getExamTopicList().get(i).getTopicType() == 3) {
                    setTimeSelect(resp.getExamTopicList().get(i));
                } else if (resp.getExamTopicList().get(i).getTopicType() == 8) {
                    setCitySelect(resp.getExamTopicList().get(i));
                } else if (resp.getExamTopicList().get(i).getTopicType() == 4 || resp.getExamTopicList().get(i).getTopicType() == 5) {
                    setFillBanck(resp.getExamTopicList().get(i));
                } else if (resp.getExamTopicList().get(i).getTopicType() == 10) {
                    setPhone(resp.getExamTopicList().get(i));
                } else if (resp.getExamTopicList().get(i).getTopicType() == 7) {
                    setProgressSelect(resp.getExamTopicList().get(i));
                } else if (resp.getExamTopicList().get(i).getTopicType() == 9) {
                    setScoreSelect(resp.getExamTopicList().get(i));
                } else if (resp.getExamTopicList().get(i).getTopicType() == 11) {
                    setHMSelect(resp.getExamTopicList().get(i));
                } else if (resp.getExamTopicList().get(i).getTopicType() == 12) {
                    setYMDHMSSelect(resp.getExamTopicList().get(i));
                }

            }
        }


        hideLoadingMsg();
    }

    /**
     * Type 12 is a date-and-time topic. The title reads "第N题", then the content, then the score
     * note in full-width brackets when present.
     */
    private void setYMDHMSSelect(ExamTopicListBean examTopicListBean) {
        CommonSelectView commonSelectView = new CommonSelectView(this);
        if (!TextUtils.isEmpty(examTopicListBean.getScoreDesc())) {
            commonSelectView.setTitle("第" + examTopicListBean.getTopicNo() + "题" + "   " + examTopicListBean.getTopicContent()+"（"+examTopicListBean.getScoreDesc()+"）");

        } else {
            commonSelectView.setTitle("第" + examTopicListBean.getTopicNo() + "题" + "   " + examTopicListBean.getTopicContent());
        }

        commonSelectView.setImg(R.mipmap.ic_day);
        commonSelectView.setListener(new CommonSelectView.CommonClickListener() {
            @Override
            public void commonClick() {
                selectYMDHMS(commonSelectView);
            }
        });
        if (!TextUtils.isEmpty(examTopicListBean.getTopicImg()))
            commonSelectView.setImgs(examTopicListBean.getTopicImg());
        examContent.addView(commonSelectView);

        // A stored answer is restored by passing its string form with the same pattern the picker
        // writes, so a restored value and a newly picked one display alike.
        if (examTopicListBean.getDoctorAnswer() != null)
            commonSelectView.setTxt(examTopicListBean.getDoctorAnswer().toString(), "yyyy年MM月dd日 HH:mm");

    }

    private void selectYMDHMS(CommonSelectView commonSelectView) {
        // The six flags of setType enable year, month, day, hour and minute, but not seconds. This
        // matches the pattern that drops seconds.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                commonSelectView.setDate(date, "yyyy年MM月dd日 HH:mm");

            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{true, true, true, true, true, false}).isDialog(true).build();

        // When the picker exists as a dialog, its content is stretched to full width and both it
        // and the window are pinned to the bottom with the slide animation.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        // Opens on the date the view already holds, so reopening the picker starts at the previous
        // answer.
        pvTime.setDate(commonSelectView.getDate());
        pvTime.show();
    }

    /**
     * Type 11 is an hour-and-minute topic. It uses the same view as dates, with an "HH:mm" pattern
     * for both restoring and picking.
     */
    private void setHMSelect(ExamTopicListBean examTopicListBean) {

        CommonSelectView commonSelectView = new CommonSelectView(this);

        if (!TextUtils.isEmpty(examTopicListBean.getScoreDesc())) {
            commonSelectView.setTitle("第" + examTopicListBean.getTopicNo() + "题" + "   " + examTopicListBean.getTopicContent()+"（"+examTopicListBean.getScoreDesc()+"）");

        } else {
            commonSelectView.setTitle("第" + examTopicListBean.getTopicNo() + "题" + "   " + examTopicListBean.getTopicContent());
        }

        commonSelectView.setImg(R.mipmap.ic_day);
        commonSelectView.setListener(() -> selectHM(commonSelectView));
        if (!TextUtils.isEmpty(examTopicListBean.getTopicImg()))
            commonSelectView.setImgs(examTopicListBean.getTopicImg());
        examContent.addView(commonSelectView);

        if (examTopicListBean.getDoctorAnswer() != null)
            commonSelectView.setTxt(examTopicListBean.getDoctorAnswer().toString(), "HH:mm");

    }

    /**
     * Only the hour and minute wheels are enabled. A picked value is shown as "HH:mm", e.g. 09:05.
     */
    private void selectHM(CommonSelectView commonSelectView) {
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> commonSelectView.setDate(date, "HH:mm")).setTimeSelectChangeListener(date -> {

        }).setType(new boolean[]{false, false, false, true, true, false}).isDialog(true).build();


        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        pvTime.setDate(commonSelectView.getDate());
        pvTime.show();
    }

    /**
     * Type 9 is a score topic. Its options come from getTopicSelect, and the saved answer is
     * applied after the view is attached.
     */
    private void setScoreSelect(ExamTopicListBean examTopicListBean) {
        ScoreSelectView scoreSelectView = new ScoreSelectView(this);

        if (!TextUtils.isEmpty(examTopicListBean.getScoreDesc())) {
            scoreSelectView.setTitle("第" + examTopicListBean.getTopicNo() + "题" + "   " + examTopicListBean.getTopicContent()+"（"+examTopicListBean.getScoreDesc()+"）");

        } else {
            scoreSelectView.setTitle("第" + examTopicListBean.getTopicNo() + "题" + "   " + examTopicListBean.getTopicContent());
        }

        // The options are set before the saved answer below, so setdefault runs against an already
        // populated view.
        scoreSelectView.setValues(examTopicListBean.getTopicSelect());

        if (!TextUtils.isEmpty(examTopicListBean.getTopicImg()))
            scoreSelectView.setImgs(examTopicListBean.getTopicImg());
        examContent.addView(scoreSelectView);
        if (examTopicListBean.getDoctorAnswer() != null)
            scoreSelectView.setdefault(examTopicListBean.getDoctorAnswer().toString());
    }

    /**
     * A save succeeded. On the last page it moves to the status check. Otherwise it loads
     * mcurrent, which navigation already moved.
     */
    @Override
    public void updateExamAnswer(Object o) {
        map.clear();
        reqList.clear();

        if (isLast) {
            presener.getExamStatus(examId, schedulId);
        } else
            presener.getExamList(mcurrent, 1, examId);

    }

    @Override
    public void errorUpdate(String msg) {
        map.clear();
        reqList.clear();
        restorePage();
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);

    }

    @Override
    public void errorSubmit(String msg) {
        SystemToast.makeTextShow(msg);
        hideLoadingMsg();

        finish();
    }

    @Override
    public void submitExam(Object o) {
        hideLoadingMsg();
        if (isOver)
            showOver();
        else
            finish();

    }

    @Override
    public void getExamTopicList(BBDPageListEntity<ExamTopicResp> examListResp) {
        hideLoadingMsg();
        pageList.clear();
        pageList.addAll(examListResp.getData());
        showSelectPage();
    }

    @Override
    public void errorExamTopicList(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);

    }

    @Override
    public void getExamStatus(ExamStatusResp examStatusResp) {
        message = examStatusResp.getStatusMsg();
        hideLoadingMsg();
        submit();
    }

    @Override
    public void errorExamStatus(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);

    }

    @Override
    public void saveData(Object o) {
        hideLoadingMsg();
        finish();
    }

    /**
     * Type 7 is a range topic. getSelectRange supplies the bounds, and a stored answer sets the
     * starting value.
     */
    private void setProgressSelect(ExamTopicListBean examTopicListBean) {
        ProgressSelectView progressSelectView = new ProgressSelectView(this);
        if (!TextUtils.isEmpty(examTopicListBean.getScoreDesc())) {
            progressSelectView.setTitle("第" + examTopicListBean.getTopicNo() + "题" + "   " + examTopicListBean.getTopicContent()+"（"+examTopicListBean.getScoreDesc()+"）");

        } else {
            progressSelectView.setTitle("第" + examTopicListBean.getTopicNo() + "题" + "   " + examTopicListBean.getTopicContent());
        }

        // The range is set before the view is attached, and the default is applied after it.
        progressSelectView.setValues(examTopicListBean.getSelectRange());
        if (!TextUtils.isEmpty(examTopicListBean.getTopicImg()))
            progressSelectView.setImgs(examTopicListBean.getTopicImg());
        examContent.addView(progressSelectView);
        if (examTopicListBean.getDoctorAnswer() != null)
            progressSelectView.setdefaultValue(examTopicListBean.getDoctorAnswer().toString());

    }

    /**
     * Type 10 is a phone topic, shown with a phone icon. The stored answer, if any, prefills it.
     */
    private void setPhone(ExamTopicListBean examTopicListBean) {
        PhoneSelectView phoneSelectView = new PhoneSelectView(this);

        if (!TextUtils.isEmpty(examTopicListBean.getScoreDesc())) {
            phoneSelectView.setTitle("第" + examTopicListBean.getTopicNo() + "题" + "   " + examTopicListBean.getTopicContent()+"（"+examTopicListBean.getScoreDesc()+"）");

        } else {
            phoneSelectView.setTitle("第" + examTopicListBean.getTopicNo() + "题" + "   " + examTopicListBean.getTopicContent());
        }

        phoneSelectView.setImg(R.mipmap.phone);
        if (!TextUtils.isEmpty(examTopicListBean.getTopicImg()))
            phoneSelectView.setImgs(examTopicListBean.getTopicImg());
        examContent.addView(phoneSelectView);
        if (examTopicListBean.getDoctorAnswer() != null)
            phoneSelectView.setdefaultValue(examTopicListBean.getDoctorAnswer().toString());


    }

    /**
     * Types 4 and 5 share this free-text view. Its text is sent as is by saveData.
     */
    private void setFillBanck(ExamTopicListBean examTopicListBean) {

        FillBanckView fillBanckView = new FillBanckView(this);
        if (!TextUtils.isEmpty(examTopicListBean.getScoreDesc())) {
            fillBanckView.setTitle("第" + examTopicListBean.getTopicNo() + "题" + "   " + examTopicListBean.getTopicContent()+"（"+examTopicListBean.getScoreDesc()+"）");

        } else {
            fillBanckView.setTitle("第" + examTopicListBean.getTopicNo() + "题" + "   " + examTopicListBean.getTopicContent());
        }

        if (!TextUtils.isEmpty(examTopicListBean.getTopicImg()))
            fillBanckView.setImgs(examTopicListBean.getTopicImg());
        examContent.addView(fillBanckView);
        if (examTopicListBean.getDoctorAnswer() != null)
            fillBanckView.setdefaultValue(examTopicListBean.getDoctorAnswer().toString());
    }

    /**
     * Type 8 is a city topic. The city is chosen in a separate activity, not inline.
     */
    private void setCitySelect(ExamTopicListBean examTopicListBean) {
        CommonSelectView commonSelectView = new CommonSelectView(this);
        if (!TextUtils.isEmpty(examTopicListBean.getScoreDesc())) {
            commonSelectView.setTitle("第" + examTopicListBean.getTopicNo() + "题" + "   " + examTopicListBean.getTopicContent()+"（"+examTopicListBean.getScoreDesc()+"）");

        } else {
            commonSelectView.setTitle("第" + examTopicListBean.getTopicNo() + "题" + "   " + examTopicListBean.getTopicContent());
        }

        commonSelectView.setImg(R.mipmap.ic_city);
        // The view is remembered before launch so the result is written back to this topic.
        // Request code 0x34A must match the one checked in onActivityResult.
        commonSelectView.setListener(() -> {
            curCity = commonSelectView;
            CitySelectActivity.start(this, null, 0x34A, false);
        });
        if (!TextUtils.isEmpty(examTopicListBean.getTopicImg()))
            commonSelectView.setImgs(examTopicListBean.getTopicImg());
        examContent.addView(commonSelectView);

        // The stored answer is given to setdefaultCity as a string. saveData later sends this
        // topic's city as JSON.
        if (examTopicListBean.getDoctorAnswer() != null)
            commonSelectView.setdefaultCity(examTopicListBean.getDoctorAnswer().toString());

    }

    /**
     * Type 3 is a date-only topic using the platform date dialog.
     */
    private void setTimeSelect(ExamTopicListBean examTopicListBean) {
        CommonSelectView commonSelectView = new CommonSelectView(this);
        if (!TextUtils.isEmpty(examTopicListBean.getScoreDesc())) {
            commonSelectView.setTitle("第" + examTopicListBean.getTopicNo() + "题" + "   " + examTopicListBean.getTopicContent()+"（"+examTopicListBean.getScoreDesc()+"）");

        } else {
            commonSelectView.setTitle("第" + examTopicListBean.getTopicNo() + "题" + "   " + examTopicListBean.getTopicContent());
        }

        commonSelectView.setImg(R.mipmap.ic_day);
        commonSelectView.setListener(() -> selectTime(commonSelectView));
        if (!TextUtils.isEmpty(examTopicListBean.getTopicImg()))
            commonSelectView.setImgs(examTopicListBean.getTopicImg());
        examContent.addView(commonSelectView);
        if (examTopicListBean.getDoctorAnswer() != null)
            commonSelectView.setdefaultTime(examTopicListBean.getDoctorAnswer().toString());

    }

    /**
     * Type 2 is a multiple-choice topic. Here the stored answer is applied before the options and
     * images, and the view is attached last.
     */
    private void setMultiSelect(ExamTopicListBean examTopicListBean) {
        MultiSelectView multiSelectView = new MultiSelectView(this);

        if (!TextUtils.isEmpty(examTopicListBean.getScoreDesc())) {
            multiSelectView.setTitle("第" + examTopicListBean.getTopicNo() + "题" + "   " + examTopicListBean.getTopicContent()+"（"+examTopicListBean.getScoreDesc()+"）");

        } else {
            multiSelectView.setTitle("第" + examTopicListBean.getTopicNo() + "题" + "   " + examTopicListBean.getTopicContent());
        }

        if (examTopicListBean.getDoctorAnswer() != null)
            multiSelectView.setdefault(examTopicListBean.getDoctorAnswer().toString());
        if (!TextUtils.isEmpty(examTopicListBean.getTopicImg()))
            multiSelectView.setImgs(examTopicListBean.getTopicImg());
        multiSelectView.setValues(examTopicListBean.getTopicSelect());
        examContent.addView(multiSelectView);
    }

    /**
     * Type 1 is a single-choice topic, built in the same order as the multiple-choice one.
     */
    private void setSingleSelect(ExamTopicListBean examTopicListBean) {
        SingleSelectView singleSelectView = new SingleSelectView(this);

        if (!TextUtils.isEmpty(examTopicListBean.getScoreDesc())) {
            singleSelectView.setTitle("第" + examTopicListBean.getTopicNo() + "题" + "   " + examTopicListBean.getTopicContent()+"（"+examTopicListBean.getScoreDesc()+"）");

        } else {
            singleSelectView.setTitle("第" + examTopicListBean.getTopicNo() + "题" + "   " + examTopicListBean.getTopicContent());
        }

        if (!TextUtils.isEmpty(examTopicListBean.getTopicImg()))
            singleSelectView.setImgs(examTopicListBean.getTopicImg());
        if (examTopicListBean.getDoctorAnswer() != null) {

            singleSelectView.setdefault(examTopicListBean.getDoctorAnswer().toString());
        }
        singleSelectView.setValues(examTopicListBean.getTopicSelect());
        examContent.addView(singleSelectView);

    }

    /**
     * The dialog opens on the view's current year, month and day. Its month is zero-based, as in
     * the platform DatePicker, and is passed unchanged to setTxt.
     */
    private void selectTime(CommonSelectView commonSelectView) {
        DatePickerDialog dialog = new DatePickerDialog(ExamActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                commonSelectView.setTxt(year, monthOfYear, dayOfMonth);
            }
        }, commonSelectView.getCurYear(), commonSelectView.getCurmonth(), commonSelectView.getCurday());
        dialog.show();
    }

    @Override
    public void setPresenter(AskView AskView) {

    }

    /**
     * Loading is shown through showLoadingMsg from this activity, so the presenter's show and hide
     * hooks are left empty.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String msg) {
        hideLoadingMsg();
        restorePage();
        SystemToast.makeTextShow(msg);
    }

    /**
     * Builds the countdown but does not start it; getAskList calls start. Each tick either redraws
     * the remaining time or, near zero, saves and ends the exam.
     */
    private void countTime() {
        mCountDownTimer = new MyCountDownTimer(mMillisInFuture, mCountDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                super.onTick(millisUntilFinished);
                // At one second or less, the current answers are saved and the time-up dialog
                // appears. isLast is cleared so the save callback reloads the page instead of
                // asking for the status.
                if ((millisUntilFinished / 1000) <= 1) {
                    isLast = false;
                    loadData();
                    showExit();
                } else {

                    StringBuilder stringBuilder = new StringBuilder();

                    // Over five minutes left shows blue, and five minutes or less shows red.
                    // Example: 300,000 ms is exactly five minutes and is red.
                    if (millisUntilFinished > 5 * 60 * 1000) {
                        stringBuilder.append("剩余时间：");
                        stringBuilder.append("<font color='#3396fb'>");

                    } else {
                        stringBuilder.append("剩余时间：");
                        stringBuilder.append("<font color='#f44336'>");
                    }


                    // Splits the time into zero-padded hours, minutes and seconds. Example:
                    // 3,725,000 ms gives hours 1, minutes 125,000/60,000 = 2, seconds 5,000/1,000
                    // = 5, shown as "01:02:05".
                    long hours = millisUntilFinished / (1000 * 60 * 60);

                    if (hours < 10)
                        stringBuilder.append(0).append(hours);
                    else
                        stringBuilder.append(hours);

                    stringBuilder.append(":");
                    long minutes = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
                    if (minutes < 10)
                        stringBuilder.append(0).append(minutes);
                    else
                        stringBuilder.append(minutes);

                    stringBuilder.append(":");
                    long seconds = (millisUntilFinished % (1000 * 60)) / 1000;

                    if (seconds < 10)
                        stringBuilder.append(0).append(seconds);
                    else
                        stringBuilder.append(seconds);
                    stringBuilder.append("</font>");
                    examTime.setText(Html.fromHtml(stringBuilder.toString()));
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        };
    }

    /**
     * True only when the save comes from next on the last page. It sends the save callback to the
     * status check instead of loading a page.
     */
    private boolean isLast = false;

    /**
     * Set only by the time-up dialog, so the submit reply shows the closing notice instead of
     * finishing silently.
     */
    private boolean isOver = false;

    private CommonDialog sureDialog;
    private CommonDialog overDialog;

    /**
     * Time-up dialog with a single button, built once. It cannot be cancelled, so the exam has to
     * be submitted from here.
     */
    private void showExit() {
        if (sureDialog == null) {
            sureDialog = new CommonDialog(ExamActivity.this);
            sureDialog.setMessage("本次考试已结束，即将退出本次考试");
            sureDialog.setSingle(true);
            sureDialog.setPositive("确认提交").setCout(true);
            sureDialog.setOnClickBottomListener(new OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    isOver = true;
                    presener.submitExam(examId, schedulId);
                    showLoadingMsg("提交中。。。", false);
                    sureDialog.dismiss();
                }

                @Override
                public void onNegtiveClick() {

                }
            });

            sureDialog.setCancelable(false);
            // The finish callback does the same as the button: mark the exam over, submit, show
            // progress and close the dialog. Submission therefore happens whether or not the user
            // presses it.
            sureDialog.setFinishCallback(() -> {
                isOver = true;
                presener.submitExam(examId, schedulId);
                showLoadingMsg("提交中。。。", false);
                sureDialog.dismiss();
            });

        }
        sureDialog.show();
    }

    /**
     * Final notice after a time-up submission. It cannot be cancelled, and its button closes the
     * dialog and the activity.
     */
    private void showOver() {
        if (overDialog == null) {
            overDialog = new CommonDialog(ExamActivity.this);
            overDialog.setMessage("解答时间已到，答卷结束自动提交，感谢您的参与！");
            overDialog.setSingle(true);
            overDialog.setPositive("确定");
            overDialog.setOnClickBottomListener(new OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    overDialog.dismiss();
                    finish();
                }

                @Override
                public void onNegtiveClick() {

                }
            });

            overDialog.setCancelable(false);


        }
        overDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x34A && data != null) {
            String city = data.getStringExtra("CITYINFO");
            curCity.setInfo(city);

        }
    }

    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.onFinish();
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

}
