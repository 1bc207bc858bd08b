/*
 * Lets the user add a new student contact or edit an existing one. The launch intent carries a
 * type flag, the student as MailChildResp JSON and the class as MailGroupResp JSON, and init fills
 * the form from them. An 18-character ID card that validates fills in birthday and gender.
 * Birthday can also come from a date picker, and the class comes back from ClassSelectActivity as
 * a ClassEvent. Saving runs submit, which checks fields in order into a map and hands it to
 * StudentAddPresenter. The presenter answers through studentSave or error, and success posts
 * StudentEditEvent and closes the screen.
 */
package com.valvator.doctor.school;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.util.DateUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.MailChildResp;
import com.valvator.doctor.bean.MailGroupResp;
import com.valvator.doctor.event.ClassEvent;
import com.valvator.doctor.event.StudentEditEvent;
import com.valvator.doctor.presenter.StudentAddPresenter;
import com.valvator.doctor.presenter.StudentAddView;
import com.valvator.doctor.utils.IdCardVerification;
import com.valvator.doctor.utils.PhoneUtils;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.PickerDialog;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentAddActivity extends CommonActivity implements
    StudentAddView {

  @BindView(R.id.student_add_title)
  TitleBarLayout studentAddTitle;
  @BindView(R.id.student_add_name)
  EditText studentAddName;
  @BindView(R.id.student_add_idCard)
  EditText studentAddIdCard;
  @BindView(R.id.student_add_boy)
  RadioButton studentAddBoy;
  @BindView(R.id.student_add_girl)
  RadioButton studentAddGirl;
  @BindView(R.id.student_add_birthday)
  TextView studentAddBirthday;
  @BindView(R.id.student_add_class)
  TextView studentAddClass;
  @BindView(R.id.student_add_phone)
  EditText studentAddPhone;
  @BindView(R.id.student_add_name_layout)
  RelativeLayout studentAddNameLayout;
  @BindView(R.id.student_add_idCard_layout)
  RelativeLayout studentAddIdCardLayout;
  @BindView(R.id.student_add_phone_layout)
  RelativeLayout studentAddPhoneLayout;
  @Override
  protected int getContentView() {
    return R.layout.activity_student_add;
  }

  PickerDialog pickerDialog = null;
  private int currentYear = 0;
  private int currentMonth = 0;
  private int currentDay = 0;
  /**
   * -1 when the extra is absent. 1 gives the add title; 2 asks for confirmation before saving and
   * sends studentId. Any other value gets the edit title but saves without confirmation.
   */
  private int type = -1;
  private String info = null;
  private MailChildResp childResp = null;
  private String className = null;
  private MailGroupResp groupResp = null;
  /**
   * Reused across save attempts and cleared at the start of each submit, so keys from an earlier
   * failed attempt never reach the presenter.
   */
  Map<String, Object> map = null;
  StudentAddPresenter presenter = null;
  CommonDialog saveDialog = null, backDialog = null;
  /**
   * Captured once in init as the current moment; it is the latest date both birthday pickers allow
   * and the picker's starting date.
   */
  private Calendar calender = null;
  private static final String TYPE = "TYPE";
  private static final String INFO = "INFO";
  private static final String CLASSNAME = "CLASSNAME";
  TimePickerView pvTime = null;
  private int group, child;

  /**
   * Extras must match what init reads: info is MailChildResp JSON, or empty for a new student, and
   * className carries MailGroupResp JSON.
   */
  public static void start(Context conext, String info, String className,
      int type) {
    Intent intent = new Intent(conext, StudentAddActivity.class);
    intent.putExtra(INFO, info);
    intent.putExtra(TYPE, type);
  intent.putExtra(CLASSNAME,className);
    conext.startActivity(intent);
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    type = getIntent().getIntExtra(TYPE, -1);
    info = getIntent().getStringExtra(INFO);
    className = getIntent().getStringExtra(CLASSNAME);
// Gson returns null for a null string, so groupResp stays null when no class was passed, and
// submit then demands a class.
groupResp = new Gson().fromJson(className,MailGroupResp.class);

    calender = Calendar.getInstance();
    currentYear = calender.get(Calendar.YEAR);
    // Calendar.MONTH is zero-based, so March reads 2 and is stored as 3.
    currentMonth = calender.get(Calendar.MONTH) + 1;
    currentDay = calender.get(Calendar.DAY_OF_MONTH);
    if (type == 1) {
      studentAddTitle.setTitle("新增联系人");
    } else {
      studentAddTitle.setTitle("编辑");
      if (groupResp != null){
        studentAddClass.setText(groupResp.getClassName());

      }
    }
    // Editing prefills every field except the ID card, which is never filled from childResp.
    if (!TextUtils.isEmpty(info)) {
      childResp = new Gson().fromJson(info, MailChildResp.class);
      studentAddName.setText(childResp.getStudentName());
      if (childResp.getSex() == 1) {
        studentAddBoy.setChecked(true);
      } else if (childResp.getSex() == 2) {
        studentAddGirl.setChecked(true);
      }
      studentAddBirthday.setText(childResp.getBirth());
      studentAddPhone.setText(childResp.getMobile());
      if (groupResp != null){
        studentAddClass.setText(groupResp.getClassName());

    }
    }else {
      // A new student starts with an empty childResp and boy preselected, so the pickers and the
      // ID watcher always have an object to write the birthday into.
      childResp =  new MailChildResp();
      studentAddBoy.setChecked(true);
    }

    studentAddTitle.setLeftImage(R.mipmap.ic_back, (v) -> finish());
    studentAddTitle.setRightText("保存", (v) -> {
      if (type == 2) {
        saveTip();
      } else {
        submit();
      }
    });
    studentAddIdCard
        .addTextChangedListener(new TextWatcher() {

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count,
              int after) {

          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before,
              int count) {
            // Only a value of exactly 18 characters is checked, so partial input while typing
            // raises no warning.
            String idCard = studentAddIdCard.getText().toString();

            if (idCard.length() == 18) {
              if (TextUtils.isEmpty(idCard)) {
                SystemToast.makeTextShow("请输入正确身份证号");
                return;
              }
              boolean result = false;
              try {
                result = IdCardVerification.IDCardValidate(idCard);
              } catch (ParseException e) {
              }
              if (result) {
                // a valid ID card fills in birthday and gender
                studentAddBirthday
                    .setText(IdCardVerification.getBirthDayPart(idCard));
                childResp
                  .setBirth(IdCardVerification.getBirthDayPart(idCard));
              // A gender code of 0 selects girl; any other code selects boy.
              if (IdCardVerification.getGenderCode(idCard) == 0) {
                  studentAddGirl.setChecked(true);

                } else {
                  studentAddBoy.setChecked(true);

                }

              } else {
                // An invalid number only warns; the birthday and gender already on screen are left
                // as they were.
                SystemToast.makeTextShow("请输入正确身份证号");
              }
               }
              }

          @Override
        public void afterTextChanged(Editable s) {

    }
  }
    );
    // The presenter observes this activity's lifecycle, so it follows the screen's start and stop
    // without explicit calls here.
    presenter = new StudentAddPresenter(this);
    getLifecycle().addObserver(presenter);
    studentAddName.setFilters(new InputFilter[]{typeFilter});

  }
  /**
   * The dialog is built once and reused. Confirming runs submit and then dismisses it, even when
   * submit stops on a validation error.
   */
  private void saveTip() {
    if (saveDialog == null) {
      saveDialog = new CommonDialog(this).setMessage("通信录信息发生改变，保存后将替换现有信息")
              .setOnClickBottomListener(new OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                  submit();
                  saveDialog.dismiss();
                }

                @Override
                public void onNegtiveClick() {
                  saveDialog.dismiss();
                }
              });
    }
    saveDialog.show();
  }

  @Override
  protected void onResume() {
    super.onResume();
    studentAddName.setEnabled(true);
    studentAddPhone.setEnabled(true);
    studentAddIdCard.setEnabled(true);
    // Making the wrapping layouts focusable gives clearFocus somewhere else to move focus, so no
    // text field is focused when the screen returns.
    studentAddNameLayout.setFocusable(true);
    studentAddNameLayout.setFocusableInTouchMode(true);
    studentAddName.clearFocus();
    studentAddPhoneLayout.setFocusable(true);
    studentAddPhoneLayout.setFocusableInTouchMode(true);
    studentAddPhone.clearFocus();
    studentAddIdCardLayout.setFocusable(true);
    studentAddIdCardLayout.setFocusableInTouchMode(true);
    studentAddIdCard.clearFocus();

  }

  @Override
  protected void onPause() {
    super.onPause();
    // Fields are disabled while paused and re-enabled in onResume.
    studentAddName.setEnabled(false);
    studentAddPhone.setEnabled(false);
    studentAddIdCard.setEnabled(false);
  }

  private void submit() {
    if (map == null) {
      map = new HashMap<>();
    }
    map.clear();
    // The name must be 1 to 10 characters; an 11-character name is rejected before anything else
    // is checked.
    if (TextUtils.isEmpty(studentAddName.getText().toString())||studentAddName.getText().toString().length()>10) {
      SystemToast.makeTextShow("输入学生姓名长度应在1-10个字之间");
      return;
    }
    map.put("studentName", studentAddName.getText().toString());
    // The ID card is optional, but when present it must validate and agree with the chosen
    // birthday and gender.
    if (!TextUtils.isEmpty(studentAddIdCard.getText().toString())) {
      boolean result = false;
      try {
        result = IdCardVerification
            .IDCardValidate(studentAddIdCard.getText().toString());
      } catch (Exception e) {

      }
      if (!result) {
        SystemToast.makeTextShow("请输入正确身份证号");
        return;
      } else {
        // The birthday taken from the ID must equal the one stored in childResp. A date picked by
        // hand that differs from the ID's date is rejected with the ID card message.
        if (!childResp.getBirth()
            .equals(IdCardVerification.getBirthDayPart(studentAddIdCard.getText().toString()))) {
          SystemToast
              .makeTextShow("请输入正确身份证号");
          return;
        }
        // Code 0 clashes with boy and code 1 with girl; either clash is rejected.
        int sex = IdCardVerification.getGenderCode(studentAddIdCard.getText().toString());
        if (sex == 0 && studentAddBoy.isChecked()) {
          SystemToast
              .makeTextShow("请输入正确身份证号");
          return;
        }
        if (sex == 1 && studentAddGirl.isChecked()) {
          SystemToast
              .makeTextShow("请输入正确身份证号");
          return;
        }
        map.put("idcard", studentAddIdCard.getText().toString());
      }
    }

    // A birthday is required whether it came from the ID watcher or a picker.
    if (childResp == null || TextUtils.isEmpty(childResp.getBirth())) {
      SystemToast.makeTextShow("请选择出生日期");
      return;
    }
    map.put("birth", childResp.getBirth());
    // If neither radio button is checked, for example an edited student whose sex was neither 1
    // nor 2, no sex key is sent.
    if (studentAddBoy.isChecked()) {
      map.put("sex", 1);
    } else if (studentAddGirl.isChecked()) {
      map.put("sex", 2);
    }
    // The class is required; classId and stationId both come from the current groupResp.
    if (groupResp == null || TextUtils.isEmpty(groupResp.getClassName())) {
      SystemToast.makeTextShow("请选择班级");
      return;

    }
    map.put("classId", groupResp.getId());
    map.put("stationId", groupResp.getStationId());
    if (!PhoneUtils.isPhone(studentAddPhone.getText().toString())) {
      SystemToast.makeTextShow("请正确填写联系电话");
      return;
    }
    map.put("guardianPhone", studentAddPhone.getText().toString());
    // Only type 2 sends studentId.
    if(type == 2) {
      map.put("studentId", childResp.getStudentId());
    }
    // The loading message shown here is hidden again in studentSave or error, whichever the
    // presenter calls back.
    showLoadingMsg("");
    presenter.studentSave(map);
  }
  // only Latin letters and Chinese characters may be typed into the name
  InputFilter typeFilter = new InputFilter() {

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
        Spanned dest, int dstart, int dend) {
      // The whole inserted chunk must match. Pasting "Tom 2" is dropped entirely because of the
      // space and digit. A deletion passes an empty source that fails the match, but returning ""
      // for an empty insertion still lets the deletion go through.
      Pattern pattern = Pattern.compile("[a-zA-Z\u4e00-\u9fa5]+");
      Matcher matcher = pattern.matcher(source.toString());
      if (!matcher.matches()) {
        return "";
      } else {
        return null;
      }
    }

  };

  @OnClick({R.id.student_add_birthday, R.id.student_add_class})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.student_add_birthday:
        selectYMDHMS();
        break;
      case R.id.student_add_class:
        if (groupResp!= null){
          // The current class id, or -1 when none is set, is passed along; the choice comes back
          // through classEventBus.
          ClassSelectActivity.start(StudentAddActivity.this, groupResp.getId(), 663);

    }else {
          ClassSelectActivity.start(StudentAddActivity.this, -1, 663);

    }
        break;
    }
  }


  /**
   * Built once. The range runs from 1 January 1900 to the time captured in init, only the year,
   * month and day columns are shown, and each selection updates both the label and childResp.
   */
  private void selectYMDHMS() {
    if (pvTime == null) {
      Calendar calendar = Calendar.getInstance();
      calendar.set(1900, 0, 1);
      pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
          studentAddBirthday.setText(DateUtils.formatDate(date));
          childResp.setBirth(DateUtils.formatDate(date));
        }
      })
          .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
          })
          .setRangDate(calendar, calender).setDate(calender)
          .setType(new boolean[]{true, true, true, false, false, false})
          .isDialog(true).build();

      Dialog mDialog = pvTime.getDialog();
      if (mDialog != null) {
        // Anchors the picker full width at the bottom of the screen, with a slide animation on its
        // window.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM);
        params.leftMargin = 0;
        params.rightMargin = 0;
        pvTime.getDialogContainerLayout().setLayoutParams(params);
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
          dialogWindow.setWindowAnimations(
              R.style.picker_view_slide_anim);
          dialogWindow.setGravity(Gravity.BOTTOM);
        }
      }
    }
    pvTime.show();
  }

  private void showDatePick() {
    if (pickerDialog == null) {
      pickerDialog = new PickerDialog(this, currentYear, currentMonth,
          currentDay, true).setSelect(false, false, false)
          .setPickLisentner(new PickerDialog.DataPickLisentner() {
            @Override
            public void dateSelect(int year, int month, int day) {
              // Zero-pads month and day, so 2015, 3, 7 becomes "2015-03-07".
              StringBuilder sb = new StringBuilder();
              sb.append(year);
              if (month >= 10) {
                sb.append("-");
                sb.append(month);
              } else {
                sb.append("-0" + month);
              }
              if (day >= 10) {
                sb.append("-");
                sb.append(day);
              } else {
                sb.append("-0");
                sb.append(day);
              }
              long dd = DateUtils.parseDayMillisOrFail(sb.toString());
              // Dates later than the time captured in init are refused with a toast and are not
              // stored.
              if (dd > calender.getTimeInMillis()) {
                SystemToast.makeTextShow("选择日期不能在今天之后");
                return;
              }
              studentAddBirthday.setText(sb.toString());
              childResp.setBirth(sb.toString());
            }

            @Override
            public void allSelect() {
            }

            @Override
            public void cancleSlect() {

            }
          });
    }
    pickerDialog.show();
  }

  /**
   * Save progress goes through showLoadingMsg and hideLoadingMsg, so these interface methods do
   * nothing.
   */
  @Override
  public void showLoading(String title) {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void setPresenter(StudentAddView presenter) {

  }

  /**
   * Replacing groupResp here means the next submit sends the newly chosen class's classId and
   * stationId.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void classEventBus(ClassEvent event){
    groupResp= event.getGroupResp();
    studentAddClass.setText(groupResp.getClassName());
  }

  /**
   * Posts StudentEditEvent so subscribers can refresh, then closes the screen.
   */
  @Override
  public void studentSave(Object obj) {
    hideLoadingMsg();
    SystemToast.makeTextShow("保存成功");
    org.greenrobot.eventbus.EventBus.getDefault().post(new StudentEditEvent());
    finish();
  }

  private void backTips() {
  }

  @Override
  public void error(String msg) {
    hideLoadingMsg();
    SystemToast.makeTextShow(msg);
  }

}
