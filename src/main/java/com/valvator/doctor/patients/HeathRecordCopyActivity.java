/*
 * Shows one patient's profile above a paged, timeline-styled list of health records, all inside
 * one outer scroll view. init reads the patient id from the intent that start builds, creates
 * HealthPresenter and sizes the list. onResume refetches the profile and loadData requests record
 * pages of 15. The presenter answers through the HealthView callbacks (heathList, getChildrenInfo,
 * phoneCall, error, erroInfo). The resp field stored by getChildrenInfo is shared by the click
 * handler and the chat event handler, and isOver decides whether load-more stays on. A successful
 * phoneCall starts a 90-second countdown that disables the call text and shows the remaining
 * seconds.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.quamevik.baselibrary.util.DisplayUtil;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.ChildInformationResp;
import com.valvator.doctor.bean.ChildrenResp;
import com.valvator.doctor.bean.HeathResp;
import com.valvator.doctor.bean.PatientFollowResp;
import com.valvator.doctor.bean.PatientQuestionRecordResp;
import com.valvator.doctor.bean.SendStatusResp;
import com.valvator.doctor.chart.ChatActivity;
import com.valvator.doctor.chart.PrescritionChatActivity;
import com.valvator.doctor.event.HealthImEvent;
import com.valvator.doctor.patients.adapter.HeathRecordAdpter;
import com.valvator.doctor.presenter.HealthPresenter;
import com.valvator.doctor.presenter.HealthView;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.MyCountDownTimer;
import com.valvator.doctor.widght.MyScrollView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TimeLineDecoration;
import com.valvator.doctor.widght.TitleBarLayout;
import com.tencent.imsdk.TIMConversationType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HeathRecordCopyActivity extends BaseRefreshLoadingActivity<HeathResp>
        implements HealthView {

    @BindView(R.id.patient_details_age)
    TextView patientDetailsAge;
    @BindView(R.id.patient_details_name)
    TextView patientDetailsName;
    @BindView(R.id.patient_details_status)
    TextView patientDetailsStatus;
    @BindView(R.id.patient_details_note)
    TextView patientDetailsNote;
    @BindView(R.id.patient_details_show)
    LinearLayout patientDetailShow;
    @BindView(R.id.patient_details_scroll)
    MyScrollView scrollView;
    @BindView(R.id.health_title)
    TitleBarLayout healthTitle;
    @BindView(R.id.patient_details_temp_layout)
    LinearLayout tempLayout;
    @BindView(R.id.patient_details_asthma_layout)
    LinearLayout asthmaLayout;
    @BindView(R.id.patient_details_health_layout)
    LinearLayout healthLayout;
    @BindView(R.id.patient_details_service_status)
    TextView patientDetailsServiceStatus;
    @BindView(R.id.patient_details_call)
    TextView callTxt;
    @BindView(R.id.patient_details_service)
    LinearLayout serviceLayout;
    @BindView(R.id.patient_follow)
    TextView patient_follow;
    @BindView(R.id.iv_arr)
    ImageView iv_arr;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.patient_user)
    LinearLayout patientUser;
    @BindView(R.id.lin_record_tips)
    LinearLayout lin_record_tips;
    @BindView(R.id.tv_labels)
    TextView tv_labels;//标签
    /**
     * 最长90s倒计时
     */
    private long mMillisInFuture = 90000;
    /**
     * 每1000毫秒回调一次
     */
    private long mCountDownInterval = 1000;
    /**
     * 发起随访倒计时
     */
    private MyCountDownTimer mCountDownTimer = new MyCountDownTimer(mMillisInFuture, mCountDownInterval) {
        @Override
        public void onTick(long l) {
            super.onTick(l);
            // Called on every tick, but setVailCodeButtonEnable returns early once the view is
            // already disabled, so only the first tick changes state.
            setVailCodeButtonEnable(false);
            // l is milliseconds left and integer division truncates, so 45300 ms shows as 45s.
            setVailCodeButtonText("正在发起随访…(" + (l / 1000) + "s)");
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // onDestroy also calls onFinish directly before cancelling, so this reset runs on
            // teardown too.
            setVailCodeButtonEnable(true);
            setVailCodeButtonText("联系用户");
        }
    };
    /**
     * True while the doctor's note is expanded; onViewClicked toggles it and onResume resets it to
     * false.
     */
    private boolean isOpen = false;
    /**
     * Stays true while the latest page came back with at least 15 items; refreshComplete combines
     * it with success to decide whether load-more stays on.
     */
    private boolean isOver = true;
    /**
     * Intent extra key written by start and read in init.
     */
    private static final String ID = "ID";
    private HealthPresenter presenter = null;
    /**
     * Patient id from the launching intent, or -1 if the extra is absent; passed to every
     * presenter call and child screen.
     */
    private int id = 0;
    private String edit = null;
    /**
     * Latest profile from getChildrenInfo; null until the first callback, which is why several
     * click cases and healthEventBus check it.
     */
    private ChildrenResp resp = null;
    LayoutInflater inflater;


    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter shares mItems with heathList, which fills it, and with the timeline
        // decoration, which reads it by position.
        return new HeathRecordAdpter(this, mItems);
    }

    @Override
    protected void loadData(int currPage) {
        // Uses the mCurrPage field and a page size of 15, which must match the less-than-15 check
        // in heathList that ends paging.
        presenter.getPackageList(id, 15, mCurrPage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen resets the expander to its collapsed label and arrow and lifts
        // the line limit so the refetched note can be measured; getChildrenInfo clamps it again if
        // it exceeds two lines.
        isOpen=false;
        tv_tips.setText("展开全部");
        iv_arr.setImageResource(R.mipmap.ic_down);
        patientDetailsNote.setMaxLines(500);
        presenter.getChildrenInfo(id);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_health_record_copy;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Falls back to -1 when the activity was started without the ID extra.
        id = getIntent().getIntExtra(ID, -1);
        healthTitle.setTitle("患者资料");
        healthTitle.setLeftImage(R.mipmap.ic_back_w,v->{finish();});
        inflater=LayoutInflater.from(this);
        mEmptyWrapper.setTag(4);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        presenter = new HealthPresenter(this);
        getLifecycle().addObserver(presenter);
        // Both views get a fixed height of screen height minus 91dp so the list fits inside the
        // outer scroll view; on a 1920px screen where 91dp is 273px, each is 1647px tall.
        mLayoutRefresh.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil
                .getScreenHeight(this) - DisplayUtil.dp2px(91.0F)));
        mRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil
                .getScreenHeight(this) - DisplayUtil.dp2px(91.0F)));
        // While the outer view is above its bottom, nested scrolling in the list is off so drags
        // move the header; at the bottom the list takes over. With content 3000px and viewport
        // 1800px, the switch happens at y 1200.
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int y) {
                // Requires the scroll view to have a first child; the difference is the largest
                // scroll offset the outer view can reach.
                if (y < scrollView.getChildAt(0).getHeight()-
                        scrollView.getHeight()) {
                    mRecyclerView.setHasFixedSize(true);
                    mRecyclerView.setNestedScrollingEnabled(false);
                } else {
                    mRecyclerView.setHasFixedSize(false);
                    mRecyclerView.setNestedScrollingEnabled(true);
                }
            }

            @Override
            public void onScrollBottome() {

            }

        });
    }

    /**
     * The only entry point shown that supplies the patient id the screen depends on.
     */
    public static final void start(Context context, int id) {
        Intent intent = new Intent(context, HeathRecordCopyActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    /**
     * These HealthView callbacks are left empty; loading here goes through showLoadingMsg and
     * hideLoadingMsg instead.
     */
    @Override
    public void setPresenter(HealthView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    protected void setDivider() {
        // Both marker drawables are the same, so markers differ only through the type that
        // getTimeLineType returns.
        TimeLineDecoration timeLineDecoration = new TimeLineDecoration(this)
                .setLineColor(R.color.time_line)
                .setLineWidth(1f)
                .setLeftDistance(27)
                .setTopDistance(5)
                .setMarkerRadius(4)
                .setCustomMarker(R.drawable.in_progress)
                .setNormalMarker(R.drawable.in_progress).setCallback(new TimeLineDecoration.TimeLineAdapter() {

                    @Nullable
                    @Override
                    public Rect getRect(int position) {
                        // Every item gets the same 16-unit top and bottom inset regardless of
                        // position.
                        return new Rect(0, 16, 0, 16);
                    }

                    // 按位置和是否到店返回时间线节点类型
                    @Override
                    public int getTimeLineType(int position) {
                        // Empty lists or out-of-range positions map to 7. The single-item checks
                        // come first because a sole item is also first and last. For three items
                        // with isLocation 1,0,0 the types are 5, 6 and 2. An isLocation other than
                        // 0 or 1 matches no branch and falls through to 0.
                        if(mItems==null||mItems.size()==0||position>mItems.size()-1){
                            return  7;
                        }else {
                            if (mItems.size() == 1 && mItems.get(position).getIsLocation() == 0) {
                                return 9;
                            }
                            if (mItems.size() == 1 && mItems.get(position).getIsLocation() == 1) {
                                return 8;
                            }
                            if (position == 0 && mItems.get(position).getIsLocation() == 0) {
                                return 1;
                            }
                            if (position == 0 && mItems.get(position).getIsLocation() == 1) {
                                return 5;
                            }
                            if (position == mItems.size() - 1 && mItems.get(position).getIsLocation() == 0) {
                                return 2;
                            }
                            if (position == mItems.size() - 1 && mItems.get(position).getIsLocation() == 1) {
                                return 3;
                            }
                            if (mItems.get(position).getIsLocation() == 0) {
                                return 6;
                            }
                            return 0;
                        }
                    }
                });
        mRecyclerView.addItemDecoration(timeLineDecoration);
    }


    @Override
    protected void refreshComplete(boolean isSucess) {
        // A failed load of a later page moves mCurrPage back so the next load-more retries the
        // same page; the first page is never decremented.
        if (!isSucess && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays enabled only if this request succeeded and the last page was full.
        isSucess = isSucess && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(isSucess);
        mSwipeRefreshHelper.loadMoreComplete(isSucess);
        setmIsRefreshing(false);

    }

    @Override
    public void heathList(BBDPageListEntity<HeathResp> resp) {
        // A first-page result resets paging and clears the list, so a refresh replaces the items
        // instead of appending to them.
        if (mCurrPage == FIRST_PAGE) {
            isOver = true;
            mItems.clear();
        }
        // Fewer than 15 items ends paging. With 40 records, pages of 15, 15 and 10 arrive and the
        // third turns load-more off. With exactly 30, a third empty page is needed to stop.
        if (resp == null || resp.getData() == null || resp.getData().size() < 15) {
            isOver = false;
        }
        if (resp != null && resp.getData() != null) {
            mItems.addAll(resp.getData());
        }
        refreshComplete(true);
        // After a refresh the outer view jumps to the top so the new list is not shown from an old
        // offset.
        if (mCurrPage == FIRST_PAGE) {
            scrollView.scrollTo(0, 0);
        }
    }

    @Override
    public void getChildrenInfo(ChildrenResp resp) {
        // Stored for the click handler, including the Gson copy sent to AsthmaActivity, and for
        // the chat event.
        this.resp = resp;
        patientDetailsName.setText(resp.getChildName());
        patientDetailsAge.setText(String.format("%s  %s", resp.getChildSex(), resp.getChildAge()));
        patientDetailsNote.setText((resp.getDoctorRemark()));
        // getLineCount is only meaningful after the new text is laid out, so the check runs 200 ms
        // later. Notes of more than two lines are clamped with an ellipsis and get the expander;
        // shorter ones hide it.
        patientDetailsNote.postDelayed(() -> {
            if (patientDetailsNote.getLineCount() > 2) {
                patientDetailsNote.setMaxLines(2);
                patientDetailsNote.setEllipsize(TextUtils.TruncateAt.END);
                patientDetailShow.setVisibility(View.VISIBLE);
            } else {
                patientDetailShow.setVisibility(View.GONE);
            }
        }, 200L);
        // Only an isSign of 1 counts as signed; every other value shows the unsigned label.
        if (resp.getIsSign() == 1) {
            patientDetailsStatus.setText("已签约");
        } else {
            patientDetailsStatus.setText("未签约");
        }
        // Cleared first because onResume refetches the profile each time, and appending again
        // would duplicate the cards.
        serviceLayout.removeAllViews();
        if (resp.getSignService() != null && resp.getSignService().size() > 0) {
            for (int i = 0; i < resp.getSignService().size(); i++) {
                // Inflating with a null parent means the root layout params from the card XML are
                // not applied when the card is added.
                View serviceView = inflater.inflate(R.layout.item_service_card,null);
                TextView serviceName = serviceView.findViewById(R.id.item_service_card_name);
                TextView serviceTime = serviceView.findViewById(R.id.item_service_card_time);
                serviceName.setText(resp.getSignService().get(i).getServiceName());
                serviceTime.setText(String.format("有效期：%s-%s", resp.getSignService().get(i).getFromTime
                        (), resp.getSignService().get(i).getToTime()));
                serviceLayout.addView(serviceView);
            }
        }
        // Each section is shown only for a flag of exactly 1.
        if (resp.getIsHaveAsthma() == 1) {
            asthmaLayout.setVisibility(View.VISIBLE);
        } else {
            asthmaLayout.setVisibility(View.GONE);
        }
        if (resp.getIsHaveTiwen() == 1) {
            tempLayout.setVisibility(View.VISIBLE);
        } else {
            tempLayout.setVisibility(View.GONE);
        }
        if (resp.getIsHavePresentation() == 1) {
            healthLayout.setVisibility(View.VISIBLE);
        } else {
            healthLayout.setVisibility(View.GONE);
        }
        // Both views are hidden on every profile update.
        patient_follow.setVisibility(View.GONE);
        lin_record_tips.setVisibility(View.GONE);
        // Labels are overwritten when non-empty; an empty value clears the previous text.
        if (!StringUtil.isEmpty(resp.getLabels()))
            tv_labels.setText(resp.getLabels());
        else
            tv_labels.setText("");
    }

    @Override
    public void childInformation(ChildInformationResp respBBDResponseEntity) {

    }

    @Override
    public void followList(PatientFollowResp resp) {

    }

    @Override
    public void getQuestionRecord(PatientQuestionRecordResp resp) {

    }

    @Override
    public void erroInfo(String msg) {
        // Ends the loading started by the call request without touching paging state.
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void phoneCall(Object response) {
        hideLoadingMsg();
        // The countdown starts only after the presenter reports success, so a failed request
        // leaves the call text enabled.
        mCountDownTimer.start();
    }

    @Override
    public void error(String msg) {
        // Rolls back the page counter and closes the refresh and load-more spinners before the
        // toast.
        refreshComplete(false);
        SystemToast.makeTextShow(msg);
        hideLoadingMsg();
    }

    @Override
    public void sendAsthmaMsg(SendStatusResp resp) {

    }

    @Override
    public void isSendAsthmaMsg(SendStatusResp resp, int lastTime) {

    }

    /**
     * Uses the resp field from getChildrenInfo for name and avatar, or none before it arrives. An
     * empty service code opens ChatActivity as "orderIm", "onlinePprescription" opens
     * PrescritionChatActivity, and any other code opens ChatActivity with that code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void healthEventBus(HealthImEvent event) {
        // Name and avatar are null if the profile has not arrived yet.
        String name = resp == null ? null : resp.getChildName();
        String avatar = resp == null ? null : resp.getAvatar();
        if (TextUtils.isEmpty(event.getResp().getServiceCode())) {
            ChatActivity.navToChat(this, event.getResp().getChildIdentifier(), event.getResp().getObjectId(),
                    "orderIm", name, TIMConversationType.C2C, true, avatar, id);
        } else {

            // The comparison is exact and case-sensitive, so only this spelling routes to
            // PrescritionChatActivity.
            if ("onlinePprescription".equals(event.getResp().getServiceCode())) {
                PrescritionChatActivity.navToChat(this, event.getResp().getChildIdentifier(), event.getResp().getObjectId(),
                        event.getResp().getServiceCode(), name, TIMConversationType.C2C, true, avatar, id);
            } else {
                ChatActivity.navToChat(this, event.getResp().getChildIdentifier(), event.getResp().getObjectId(),
                        event.getResp().getServiceCode(), name, TIMConversationType.C2C, true, avatar, id);
            }
        }

    }

    @OnClick({R.id.patient_details_check, R.id.patient_details_show,
            R.id.patient_details_temp, R.id.patient_details_asthma, R.id.patient_details_health, R.id.patient_follow,
            R.id.patient_details_call, R.id.patient_user, R.id.tv_edit, R.id.tv_edit_label})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.patient_details_show:
                // Collapsing restores the two-line clamp and expanding raises the limit to 500
                // lines; the arrow and label follow isOpen.
                if (isOpen) {
                    iv_arr.setImageResource(R.mipmap.ic_down);
                    patientDetailsNote.setMaxLines(2);
                    patientDetailsNote.setEllipsize(TextUtils.TruncateAt.END);
                    isOpen=false;
                    tv_tips.setText("展开全部");
                } else {
                    iv_arr.setImageResource(R.mipmap.ic_up);
                    patientDetailsNote.setMaxLines(500);
                    patientDetailsNote.setEllipsize(TextUtils.TruncateAt.END);
                    isOpen=true;
                    tv_tips.setText("收起");
                }
                break;
            case R.id.patient_details_temp:
                TemperatureRecordActivity.start(this, id);
                break;
            case R.id.patient_details_asthma:
                // Gson turns a null resp into the string null, so this case does not check resp
                // the way the next cases do.
                AsthmaActivity.start(this, id, new Gson().toJson(resp));
                break;
            case R.id.patient_user:
                NewPatientInfoActivity.start(this, id);
                break;
            case R.id.patient_details_health:
                // Skipped silently until the profile has loaded, since the answer record id comes
                // from resp.
                if (resp != null)
                    HealthReportActivity.start(this,resp.getAnswerRecordId());
                break;
            case R.id.tv_edit:
                if (resp != null)
                    PatientEditActivity.start(this, id, resp.getDoctorRemark(), 0);
                break;
            case R.id.tv_edit_label:
                EditPatientLabelsActivity.start(this, id);
                break;
            case R.id.patient_details_call:
                // The loading message stays up until phoneCall or erroInfo hides it; only
                // phoneCall starts the countdown.
                showLoadingMsg("");
                presenter.phoneCall(id);
                break;
        }
    }

    private void setVailCodeButtonText(String text) {
        // Empty text is ignored, so the view keeps its previous label.
        if (!TextUtils.isEmpty(text)) {
            callTxt.setText(text);
        }
    }

    private void setVailCodeButtonEnable(boolean isEnable) {
        // Ticks can still arrive while the activity is finishing, so enable changes stop then.
        if (isFinishing()) {
            return;
        }
        // Skips the setter when the state already matches, which makes the per-tick call a no-op
        // after the first.
        if (callTxt.isEnabled() == isEnable) {
            return;
        }
        callTxt.setEnabled(isEnable);
    }

    @Override
    protected void onDestroy() {
        // onFinish runs first so the call text returns to its idle label, cancel stops further
        // ticks, and the null check keeps a repeated onDestroy from calling into a cleared timer.
        if (mCountDownTimer != null) {
            mCountDownTimer.onFinish();
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }
}
