/*
 * Shows phone and image-text consultations in two tabs, filtered by a day the user picks. The
 * calendar icon in the title bar opens a date picker. A picked day is turned into a millisecond
 * value and passed to the current tab's fragment through setTime. Choosing "all" or switching tabs
 * resets the date fields to the calendar's day and sends 0. pos, the current date fields and times
 * are shared by the tab listener, the picker callbacks and sendEvent.
 */
package com.valvator.doctor.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.quamevik.baselibrary.uis.activities.BaseActivity;
import com.quamevik.baselibrary.util.DateUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valvator.doctor.R;
import com.valvator.doctor.mine.fragment.ImConsulFragment;
import com.valvator.doctor.mine.fragment.PhoneConsulFragment;
import com.valvator.doctor.widght.PickerDialog;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.MyPagerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;

public class ConsulActivity extends BaseActivity {

  @BindView(R.id.consul_title)
  TitleBarLayout consulTitle;
  /**
   * The calendar is read once in init, and initDay reads it again. A reset therefore returns to
   * the day the screen opened, even if the clock has since passed midnight.
   */
  private Calendar calender = null;
  /**
   * Today from init (the day the picker first opens at), then the day picked or, from initDay, today
   * again.
   */
  private int currentYear = 0;
  private int currentMonth = 0;
  private int currentDay = 0;
  private PickerDialog pickerDialog = null;
  /**
   * Holds 0 after a reset; otherwise it holds the value DateUtils returned for the picked day.
   * sendEvent passes it on as is.
   */
  private long times = 0;

  @BindView(R.id.consul_tab)
  SlidingTabLayout consulTab;

  private String[] mTitles = {"电话咨询", "图文咨询"};
  private ArrayList<Fragment> mFragments = new ArrayList<>();
  @BindView(R.id.consul_vp)
  ViewPager consulVp;

  private PhoneConsulFragment phoneConsulFragment = null;
  private ImConsulFragment imConsulFragment = null;

  /**
   * Index of the selected tab, matching the mFragments order: 0 is phone, 1 is image-text. It
   * starts at 0, the first page.
   */
  private int pos = 0;

  @Override
  protected void init(Bundle savedInstanceState) {
    consulTitle.setTitle("我的咨询");
    consulTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    calender = Calendar.getInstance();
    currentYear = calender.get(Calendar.YEAR);
    // Calendar.MONTH counts from 0, so adding 1 gives January as 1. This matches the month the
    // picker receives and returns.
    currentMonth = calender.get(Calendar.MONTH) + 1;
    currentDay = calender.get(Calendar.DAY_OF_MONTH);
    consulTitle.setRightImage(R.mipmap.ic_day, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showTime();
      }
    });

    phoneConsulFragment = new PhoneConsulFragment();
    imConsulFragment = new ImConsulFragment();
    mFragments.add(phoneConsulFragment);
    mFragments.add(imConsulFragment);

    consulVp.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),mFragments));
    consulTab.setViewPager(consulVp, mTitles);

    consulTab.setOnTabSelectListener(new OnTabSelectListener() {

      @Override
      public void onTabReselect(int position) {
      }

      @Override
      public void onTabSelect(int position) {
        pos = position;
        // A tab switch sends today's reset only to the newly selected fragment. The other fragment
        // keeps the last time it was given.
        initDay();
      }
    });
  }

  private void initDay() {
    currentYear = calender.get(Calendar.YEAR);
    currentMonth = calender.get(Calendar.MONTH) + 1;
    currentDay = calender.get(Calendar.DAY_OF_MONTH);

    times = 0;
    sendEvent();
  }

  private void showTime() {
    // The dialog is built once and reused. Its starting date comes from the current fields at the
    // first opening only; later changes to those fields do not move it.
    if (pickerDialog == null) {
      pickerDialog = new PickerDialog(this, currentYear, currentMonth, currentDay, true);
      pickerDialog.setSelect(false, false, true).setPickLisentner(new PickerDialog.DataPickLisentner() {
        @Override
        public void dateSelect(int year, int month, int day) {
          // Parts are joined without zero padding, so single-digit months and days appear as one
          // digit.
          String text_time = year + "-" + month + "-" + day;
          currentYear = year;
          currentMonth = month;
          currentDay = day;
          times = DateUtils.parseDayMillisOrFail(text_time);

          sendEvent();
        }

        @Override
        public void cancleSlect() {
        }

        @Override
        public void allSelect() {
          initDay();
        }
      });
    }

    pickerDialog.show();
  }

  private void sendEvent() {
    // Any other pos value sends nothing.
    if (pos == 0) {
      phoneConsulFragment.setTime(times);
    } else if (pos == 1) {
      imConsulFragment.setTime(times);
    }

  }

  public static final void start(Activity context) {
    Intent intent = new Intent(context, ConsulActivity.class);
    context.startActivity(intent);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Umeng page tracking: onPageStart here pairs with onPageEnd in onPause under the same page
    // name.
    MobclickAgent.onPageStart("ConsulActivity");
    MobclickAgent.onResume(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("ConsulActivity");
    MobclickAgent.onPause(this);
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_consul;
  }
}
