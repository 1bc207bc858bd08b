/*
 * Patient detail screen with four tabs: basic info, diagnosis records, follow-up records and
 * self-test. init creates the four fragments with a shared id argument and asks HealthPresenter
 * for the self-test record. The pager adapter and tab titles are attached only when
 * getQuestionRecord receives that result, and the record total is shown on the last tab. The call
 * button triggers presenter.phoneCall, and a successful phoneCall starts a 90-second countdown
 * that keeps the button disabled until it ends. The title is set from each PatientNameEvent
 * delivered on the main thread.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.flyco.tablayout.SlidingTabLayout;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ChildInformationResp;
import com.valvator.doctor.bean.ChildrenResp;
import com.valvator.doctor.bean.HeathResp;
import com.valvator.doctor.bean.PatientFollowResp;
import com.valvator.doctor.bean.PatientQuestionRecordResp;
import com.valvator.doctor.bean.SendStatusResp;
import com.valvator.doctor.event.PatientNameEvent;
import com.valvator.doctor.patients.fragment.DiagnosisRecordFragment;
import com.valvator.doctor.patients.fragment.FollowRecordFragment;
import com.valvator.doctor.patients.fragment.PatientInfoFragment;
import com.valvator.doctor.patients.fragment.SelfTestFragment;
import com.valvator.doctor.presenter.HealthPresenter;
import com.valvator.doctor.presenter.HealthView;
import com.valvator.doctor.widght.MyCountDownTimer;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.MyPagerAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 患者详情
 */

public class HeathRecordActivity extends CommonActivity implements HealthView {

  private static final String ID = "ID";
  private HealthPresenter presenter;

  private int id;
  @BindView(R.id.health_title)
  TitleBarLayout healthTitle;
  @BindView(R.id.tab_layout)
  SlidingTabLayout tab_layout;
  @BindView(R.id.viewpager)
  ViewPager viewpager;
  @BindView(R.id.patient_details_call)
  TextView callTxt;
  //倒计时
  private final long mMillisInFuture = 90 * 1000;
  private final long mCountDownInterval = 1000;
  private MyCountDownTimer mCountDownTimer = new MyCountDownTimer(mMillisInFuture, mCountDownInterval) {

    @Override
    public void onTick(long millisUntilFinished) {
      super.onTick(millisUntilFinished);
      // Integer division drops the fraction, so 45900 ms left shows as 45s.
      setVailCodeButton(false, "正在发起随访…(" + millisUntilFinished / 1000 + "s)");

    }

    @Override
    public void onFinish() {
      super.onFinish();
      setVailCodeButton(true, "联系用户");
    }
  };

  @Override
  protected int getContentView() {
    return R.layout.activity_health_record;
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    // -1 is used when the intent carries no ID extra.
    id = getIntent().getIntExtra(ID, -1);
    healthTitle.setLeftImage(R.mipmap.ic_back_w, v -> finish());

    presenter = new HealthPresenter(this);
    getLifecycle().addObserver(presenter);
    // One Bundle is shared by all four fragments, each receiving the patient id under the key
    // "id".
    Bundle bundle = new Bundle();
    bundle.putInt("id", id);
    PatientInfoFragment patientInfoFragment = new PatientInfoFragment();
    patientInfoFragment.setArguments(bundle);
    mFragments.add(patientInfoFragment);
    DiagnosisRecordFragment diagnosisRecordFragment = new DiagnosisRecordFragment();
    diagnosisRecordFragment.setArguments(bundle);
    mFragments.add(diagnosisRecordFragment);
    FollowRecordFragment followRecord = new FollowRecordFragment();
    followRecord.setArguments(bundle);
    mFragments.add(followRecord);
    SelfTestFragment selfTestFragment = new SelfTestFragment();
    selfTestFragment.setArguments(bundle);
    mFragments.add(selfTestFragment);
    // The pager has no adapter until this request's result reaches getQuestionRecord.
    presenter.getQuestionRecordList(id, 1, 0);
  }

  public static void start(Context context, int id) {
    Intent intent = new Intent(context, HeathRecordActivity.class);
    intent.putExtra(ID, id);
    context.startActivity(intent);
  }


  /**
   * Field initializers run at construction, so the list exists before init fills it. Its order
   * must match the titles array in getQuestionRecord.
   */
  private final ArrayList<Fragment> mFragments = new ArrayList<>();



  @Override
  public void erroInfo(String msg) {
    hideLoadingMsg();
    SystemToast.makeTextShow(msg);
  }

  @Override
  public void heathList(BBDPageListEntity<HeathResp> entity) {

  }

  @Override
  public void followList(PatientFollowResp resp) {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void childInformation(ChildInformationResp resp) {

  }

  @Override
  public void getChildrenInfo(ChildrenResp resp) {

  }

  @Override
  public void isSendAsthmaMsg(SendStatusResp resp, int type) {

  }

  @Override
  public void sendAsthmaMsg(SendStatusResp resp) {

  }

  @Override
  public void error(String m) {
    SystemToast.makeTextShow(m);
    hideLoadingMsg();
  }

  @Override
  public void setPresenter(HealthView presenter) {

  }

  @Override
  public void showLoading(String msg) {

  }

  @Override
  public void phoneCall(Object o) {
    hideLoadingMsg();
    mCountDownTimer.start();
  }

  @Override
  public void getQuestionRecord(PatientQuestionRecordResp resp) {
    String[] titles;
    // Title for the fourth tab: a total of 0 or less gives no count, and 1 to 99 shows the number,
    // so 7 gives "(7)". Above 99 the label is capped, so 150 shows "(99+)".
    if (resp.getTotal() > 0) {
      if (resp.getTotal() > 99) {
        titles = new String[]{"基本信息", "诊疗记录", "随访记录", "自测表(99+)"};
      } else {
        titles = new String[]{"基本信息", "诊疗记录", "随访记录", "自测表(" + resp.getTotal() + ")"};
      }
    } else {
      titles = new String[]{"基本信息", "诊疗记录", "随访记录", "自测表"};
    }
    // A new adapter over the same fragment list is set each time this callback runs.
    viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments));
    tab_layout.setViewPager(viewpager, titles);
  }

  @OnClick(R.id.patient_details_call)
  public void onViewClicked(View view) {
    // The loading dialog is closed by the phoneCall callback on success or by error or erroInfo on
    // failure.
    showLoadingMsg("");
    presenter.phoneCall(id);
  }

  private void setVailCodeButton(boolean isEnable, String str) {
    // onDestroy calls onFinish, which lands here; the isFinishing check skips the view update
    // while the activity is being finished.
    if (isFinishing()) return;
    if (callTxt.isEnabled() != isEnable) callTxt.setEnabled(isEnable);
    // An empty string changes only the enabled state and keeps the current text.
    if (!TextUtils.isEmpty(str)) {
      callTxt.setText(str);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void nameEventBus(PatientNameEvent patientNameEvent) {
    healthTitle.setTitle(patientNameEvent.getName());
  }

  @Override
  protected void onDestroy() {
    // onFinish runs the timer's finish logic before cancel stops further ticks. The field is then
    // nulled, so this block runs only once.
    if (mCountDownTimer != null) {
      mCountDownTimer.onFinish();
      mCountDownTimer.cancel();
      mCountDownTimer = null;
    }
    super.onDestroy();
  }
}
