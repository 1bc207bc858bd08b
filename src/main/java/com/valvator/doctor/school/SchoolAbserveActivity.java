/*
 * Shows and edits one day's morning-check and full-day observation register. It reads a date
 * string from the launching intent, loads that day's record from the server, fills the two count
 * fields and builds two tabbed pages for the record's sub-lists. The loaded id and counts are kept
 * in fields that later steps depend on. Submit sends the id back with the edited counts, and the
 * back button compares the fields against the loaded counts to decide whether to ask before
 * leaving. The add button opens the link of whichever tab is selected, once the links have loaded.
 */
package com.valvator.doctor.school;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.flyco.tablayout.SlidingTabLayout;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.SchoolWorkResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.study.PlayActivity;
import com.valvator.doctor.utils.SignUtils;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.MyPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SchoolAbserveActivity extends CommonActivity {
    @BindView(R.id.absent_title)
    TitleBarLayout absentTitle;
    @BindView(R.id.abserve_hierarch_num)
    EditText abserveHierarchNum;
    @BindView(R.id.abserve_abnormal_num)
    EditText abserveAbnormalNum;
    @BindView(R.id.abserve_name)
    TextView abserveName;
    @BindView(R.id.personal_tab)
    SlidingTabLayout personalTab;
    @BindView(R.id.abserve_vp)
    ViewPager abserveVp;
    /**
     * Intent extra key: start writes the date string under it and init reads it back.
     */
    private static String TIMESTR = "TIMESTR";
    /**
     * Tab titles, in the same order as the two fragments added in getDetails, so tab 0 is the
     * morning-check page and tab 1 the full-day page.
     */
    private String[] mTitles = {"晨检异常记录", "全日观察记录"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    String timeStr;
    String amUrl;
    String dayUrl;
    CommonDialog dialog;
    /**
     * Record id from getDetails; it stays 0 until that response arrives, and submit sends whatever
     * value it holds.
     */
    int id;
    Map<String, String> map = new HashMap<>();
    /**
     * Counts as loaded from the server; -1 means none was loaded because the server value was 0,
     * so any entered number then counts as a change. For example, if 30 was loaded and the field
     * reads 30 there is no change, but 31 is a change.
     */
    int oldHierarch = -1;
    int oldAbnormal = -1;

    @Override
    protected int getContentView() {
        return R.layout.activity_school_abserve;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        absentTitle.setTitle("晨检及全日观察登记表");
        absentTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 输入的人数与已加载的不同时，先询问是否放弃修改
                boolean isChanged = false;

                // A blank field is never treated as a change, even if a count was loaded.
                if (!TextUtils.isEmpty(abserveAbnormalNum.getText().toString()) &&
                        oldAbnormal != Integer.parseInt(abserveAbnormalNum.getText().toString())) {
                    isChanged = true;

                }
                if (!TextUtils.isEmpty(abserveHierarchNum.getText().toString()) &&
                        oldHierarch != Integer.parseInt(abserveHierarchNum.getText().toString())) {
                    isChanged = true;
                }
                if (isChanged) {
                    showOverDialog();
                } else {
                    finish();
                }
            }
        });
        absentTitle.setRightText("提交", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        // Read before getDetails, which sends this string as the day to load.
        timeStr = getIntent().getStringExtra(TIMESTR);
        abserveName.setText(App.getUserName());
        getDetails();
    }

    private void submit() {
        // Both counts must be present and at most 99999 before anything is sent; each failure
        // shows a toast and stops.
        if (TextUtils.isEmpty(abserveHierarchNum.getText().toString())) {
            SystemToast.makeTextShow("请输入正确的实到人数");
            return;
        }
        if (Integer.parseInt(abserveHierarchNum.getText().toString()) > 99999) {
            SystemToast.makeTextShow("请输入正确的实到人数");
            return;
        }
        if (TextUtils.isEmpty(abserveAbnormalNum.getText().toString())) {
            SystemToast.makeTextShow("请输入正确的异常人数");
            return;
        }
        if (Integer.parseInt(abserveAbnormalNum.getText().toString()) > 99999) {
            SystemToast.makeTextShow("请输入正确的异常人数");
            return;
        }
        // The shared map is cleared so each submit sends only these four entries; type 1 matches
        // the type passed to statisticsDetail in getDetails.
        map.clear();
        map.put("actualNumber", abserveHierarchNum.getText().toString());
        map.put("abnormalNumber", abserveAbnormalNum.getText().toString());
        map.put("type", "1");
        map.put("id", id + "");
        upDate();
    }

    private void upDate() {
        // The request is signed from a fresh timestamp, and the same timestamp is sent with it.
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        AppService.getInstance().statistics(sign, time, map).subscribe(new ApiSubscriber<Object>() {
            @Override
            protected void onResultError(ApiException ex) {
                SystemToast.makeTextShow(ex.getDisplayMessage());
            }

            @Override
            public void onNext(Object o) {
                SystemToast.makeTextShow("提交成功");
                // The screen closes only on success; on error it stays open with the entered
                // values.
                finish();
            }
        });
    }


    private void getDetails() {
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        // The last argument, 1, asks for the same type that submit sends.
        AppService.getInstance().statisticsDetail(sign, time, timeStr, 1).subscribe(new ApiSubscriber<SchoolWorkResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                SystemToast.makeTextShow(ex.getDisplayMessage());
            }

            @Override
            public void onNext(SchoolWorkResp schoolWorkResp) {
                amUrl = schoolWorkResp.getUrlam();
                dayUrl = schoolWorkResp.getUrlday();
                id = schoolWorkResp.getId();
                // A zero count leaves the field blank and the old value at -1.
                if (schoolWorkResp.getActualNumber() != 0) {
                    oldHierarch = schoolWorkResp.getActualNumber();
                    abserveHierarchNum.setText(schoolWorkResp.getActualNumber() + "");
                }
                if (schoolWorkResp.getAbnormalNumber() != 0) {
                    oldAbnormal = schoolWorkResp.getAbnormalNumber();
                    abserveAbnormalNum.setText(schoolWorkResp.getAbnormalNumber() + "");
                }
                // Both pages get the same record id and differ only in ABSERVETYPE: 1 for the
                // morning-check list and 2 for the full-day list.
                AbserveFragment abserveFragment = new AbserveFragment();
                AbserveFragment fullDayFragment = new AbserveFragment();
                Bundle amBundle = new Bundle();
                Bundle dayBundle = new Bundle();
                amBundle.putInt("ABSERVE", schoolWorkResp.getId());
                dayBundle.putInt("ABSERVE", schoolWorkResp.getId());
                amBundle.putInt("ABSERVETYPE", 1);
                dayBundle.putInt("ABSERVETYPE", 2);
                abserveFragment.setArguments(amBundle);
                fullDayFragment.setArguments(dayBundle);
                mFragments.add(abserveFragment);
                mFragments.add(fullDayFragment);
                // The adapter and tabs are set up only after the details arrive, so until then the
                // pager has no pages.
                abserveVp.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments));
                personalTab.setViewPager(abserveVp, mTitles);
            }
        });
    }

    /**
     * Launches the screen for the given date string, which init reads under TIMESTR.
     */
    public static final void start(Context context, String timeStr) {
        Intent intent = new Intent(context, SchoolAbserveActivity.class);
        intent.putExtra(TIMESTR, timeStr);
        context.startActivity(intent);
    }

    @OnClick(R.id.abserve_add)
    public void onViewClicked() {
        // The selected tab picks which loaded link to open; nothing happens while that link is
        // empty, for example before getDetails succeeds.
        if (personalTab.getCurrentTab() == 0) {//晨检异常记录
            if (!TextUtils.isEmpty(amUrl)) {
                PlayActivity.start(this, amUrl, "晨检异常记录");
            }
        } else if (personalTab.getCurrentTab() == 1) {//全日观察记录
            if (!TextUtils.isEmpty(dayUrl))
                PlayActivity.start(this, dayUrl, "全日观察记录");
        }
    }

    /**
     * 展示放弃修改的对话框
     */
    private void showOverDialog() {
        // The dialog is built once and reused: confirming closes the screen, and cancelling only
        // hides the dialog.
        if (dialog == null) {
            dialog = new CommonDialog(this);
            dialog.setTitle("放弃修改").setMessage("缺勤登记表内容已发生改变是否放弃修改？")
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            dialog.dismiss();
                            finish();
                        }

                        @Override
                        public void onNegtiveClick() {
                            dialog.dismiss();
                        }
                    });
        }
        dialog.show();
    }
}
