/*
 * Shows a month calendar for a registration form and, for the selected day, two summaries: one for
 * arrivals and one for absences. Three fields carry the state: date is the month on display,
 * curDate the selected day, and now that day formatted as the request key. Every resume reloads
 * both the day summary and the month's marked days through the presenter, whose getMonthData and
 * dayStatistics callbacks fill the calendar and the text views. onDayClick and the month buttons
 * change the state and trigger the matching reload. Tapping either summary opens its edit screen
 * for the day held in now.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.util.DateUtils;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.SchoolDayResp;
import com.valvator.doctor.mine.activity.CertificateActivity;
import com.valvator.doctor.mine.activity.SchoolCertificateActivity;
import com.valvator.doctor.presenter.SchoolPresenter;
import com.valvator.doctor.presenter.SchoolView;
import com.valvator.doctor.school.SchoolAbsentActivity;
import com.valvator.doctor.school.SchoolAbserveActivity;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.RobotoCalendarView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.Date;

public class SchoolActivity extends CommonActivity implements SchoolView, RobotoCalendarView.RobotoCalendarListener {
    @BindView(R.id.school_title)
    TitleBarLayout title;
    @BindView(R.id.school_calender)
    RobotoCalendarView calenderView;
    @BindView(R.id.school_check_name)
    TextView schoolCheckName;
    @BindView(R.id.school_check_info)
    TextView schoolCheckInfo;
    @BindView(R.id.school_check_update)
    TextView schoolCheckUpdate;
    @BindView(R.id.school_absent_name)
    TextView schoolAbsentName;
    @BindView(R.id.school_absent_status)
    TextView schoolAbsentStatus;
    @BindView(R.id.school_check_status)
    TextView schoolCheckStatus;
    @BindView(R.id.school_absent_info)
    TextView schoolAbsentInfo;
    @BindView(R.id.school_absent_update)
    TextView schoolAbsentUpdate;
    /**
     * Created in init and registered as a lifecycle observer; every data request goes through it.
     */
    SchoolPresenter presenter = null;
    /**
     * The selected day as formatted by DateUtils.formatDate; sent to dayStatistics and handed to
     * both edit screens.
     */
    String now;
    /**
     * The day currently selected; it changes only on a valid tap, not when the month changes.
     */
    private Date curDate;
    /**
     * A date inside the month on display, used to request which days of that month are marked.
     */
    private Date date;
    private CommonDialog identyDialog = null;
    private CommonDialog commonDialog = null;

    @Override
    protected int getContentView() {
        return R.layout.fragment_school;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title.setTitle("登记表");
        title.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        presenter = new SchoolPresenter(this);
        getLifecycle().addObserver(presenter);
        calenderView.setRobotoCalendarListener(this);
        calenderView.setShortWeekDays(false);
        calenderView.showDateTitle(true);
        // At start today is both the displayed month and the selected day.
        date = new Date();
        calenderView.setDate(curDate = date);
        calenderView.markDayAsSelectedDay(date);
        now = DateUtils.formatDate(date);
    }

    @Override
    public void onResume() {
        // init requests no data, so this is the first load as well as the refresh when returning
        // from an edit screen.
        super.onResume();
        loadDay();
        loadScheduling();
    }

    private void loadScheduling() {
        // Each load shows the loading message itself; it is hidden by getMonthData or by error.
        showLoadingMsg("");
        // Keyed by the displayed month, not the selected day, so paging months reloads marks
        // without changing the selection.
        presenter.getMonthData(DateUtils.formatYearMonth(date));
    }

    @Override
    public void getMonthData(BBDPageListEntity<String> result) {
        // Each string in the result is parsed to a day and given a circle mark on the calendar.
        for (int i = 0; i < result.getData().size(); i++) {
            Date date = DateUtils.parseDayToDate(result.getData().get(i));
            calenderView.markCircleImage2(date);
        }
        hideLoadingMsg();
    }

    @Override
    public void dayStatistics(SchoolDayResp result) {
        // Status 0 means nothing was registered that day, so the placeholder is shown and the
        // details hidden; the other branch reverses every visibility, which keeps the views right
        // when switching between days.
        if (result.getActualStatus() == 0) {
            schoolCheckStatus.setText("还未登记");
            schoolCheckName.setText("登记人：无");
            schoolCheckInfo.setVisibility(View.GONE);
            schoolCheckUpdate.setVisibility(View.GONE);
            schoolCheckStatus.setVisibility(View.VISIBLE);
        } else {
            // The same user name fills both the arrival and the absence section.
            if (!TextUtils.isEmpty(result.getUserName())) {
                schoolCheckName.setText("登记人：" + result.getUserName());
            } else {
                schoolCheckName.setText("登记人：无");
            }
            schoolCheckInfo.setText("实到：" + result.getActualNumber() + "人     异常：" + result.getAbnormalNumber() + "人");
            schoolCheckUpdate.setText("最后编辑：" + result.getActualEditTime());
            schoolCheckStatus.setVisibility(View.GONE);
            schoolCheckInfo.setVisibility(View.VISIBLE);
            schoolCheckUpdate.setVisibility(View.VISIBLE);
        }
        if (result.getAbsenceStatus() == 0) {
            schoolAbsentStatus.setText("还未登记");
            schoolAbsentName.setText("登记人：无");
            schoolAbsentInfo.setVisibility(View.GONE);
            schoolAbsentUpdate.setVisibility(View.GONE);
            schoolAbsentStatus.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(result.getUserName())) {
                schoolAbsentName.setText("登记人：" + result.getUserName());
            } else {
                schoolAbsentName.setText("登记人：无");
            }
            schoolAbsentInfo.setText("缺勤：" + result.getAbsenceNumber() + "人");
            schoolAbsentUpdate.setText("最后编辑：" + result.getAbsenceEditTime());
            schoolAbsentStatus.setVisibility(View.GONE);
            schoolAbsentInfo.setVisibility(View.VISIBLE);
            schoolAbsentUpdate.setVisibility(View.VISIBLE);
        }
        hideLoadingMsg();
    }

    @Override
    public void onDayClick(Date daySelectedDate) {
        // Days after now are refused; the highlight goes back to curDate if it is in the same
        // month, else is cleared because the selected day is not on this page. For example, with
        // the 5th selected, tapping tomorrow in the same month re-highlights the 5th.
        if (daySelectedDate.getTime() > System.currentTimeMillis()) {
            if (DateUtils.isSameMonth(curDate, daySelectedDate)) {
                calenderView.markDayAsSelectedDay(curDate);
            } else {
                calenderView.clearSelectedDay();
            }
            SystemToast.makeTextShow("不能操作今天之后日期");
        } else {
            // Only the day summary reloads; the month marks are untouched.
            curDate = daySelectedDate;
            now = DateUtils.formatDate(curDate);
            loadDay();
        }
    }

    private void loadDay() {
        showLoadingMsg("");
        presenter.dayStatistics(now);
    }

    @Override
    public void onDayLongClick(Date daySelectedDate) {

    }

    @Override
    public void onRightButtonClick() {
        // The calendar has already moved to the new month, so date follows it; the selection is
        // redrawn only when curDate falls in that month, then the month's marks are fetched.
        date = calenderView.getDate();
        if (DateUtils.isSameMonth(calenderView.getDate(), curDate)) {
            calenderView.markDayAsSelectedDay(curDate);
        }
        loadScheduling();
    }

    @Override
    public void onLeftButtonClick() {
        // Mirrors onRightButtonClick for the previous month.
        date = calenderView.getDate();
        if (DateUtils.isSameMonth(calenderView.getDate(), curDate)) {
            calenderView.markDayAsSelectedDay(curDate);
        }
        loadScheduling();
    }

    @Override
    public void error(String info) {
        // Shared by both requests; shows the message and hides any loading message.
        SystemToast.makeTextShow(info);
        hideLoadingMsg();
    }

    @Override
    public void setPresenter(SchoolView presenter) {

    }

    private void showCommondialog() {
        // Built once with a single confirm button that only dismisses.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this);
            commonDialog.setSingle(true).setPositive("好的").setTitle("认证资料审核中").setOnClickBottomListener(new OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    commonDialog.dismiss();
                }

                @Override
                public void onNegtiveClick() {

                }
            });
        }

        commonDialog.show();
    }

    private void showIdentifyDialog() {
        // Built once and reused.
        if (identyDialog == null) {
            identyDialog = new CommonDialog(this);
            identyDialog.setTitle("您还未进行实名认证").setPositive("去认证").setNegtive("先看看").setOnClickBottomListener(new OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    identyDialog.dismiss();
                    // Category 8 goes to SchoolCertificateActivity, any other category to
                    // CertificateActivity.
                    if (App.getDoctorCategory() == 8) {
                        SchoolCertificateActivity.start(SchoolActivity.this);
                    } else {
                        CertificateActivity.start(SchoolActivity.this);
                    }
                }

                @Override
                public void onNegtiveClick() {
                    identyDialog.dismiss();
                }
            });
        }
        identyDialog.show();
    }

    @OnClick({R.id.school_check, R.id.school_absent})
    public void onViewClicked(View view) {
        // Both edit screens receive now, so they open for the selected day, not necessarily today.
        switch (view.getId()) {
            case R.id.school_check:
                SchoolAbserveActivity.start(this, now);
                break;
            case R.id.school_absent:
                SchoolAbsentActivity.start(this, now);
                break;
        }
    }

    @Override
    public void showLoading(String value) {

    }

    @Override
    public void hideLoading() {

    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SchoolActivity.class));
    }
}
