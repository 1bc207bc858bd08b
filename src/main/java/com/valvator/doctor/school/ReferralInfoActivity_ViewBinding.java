/*
 * Connects ReferralInfoActivity's annotated fields to views in its layout and routes clicks on the
 * doctor, time and submit views to onViewClicked. The constructor looks up each view by id and
 * fails if one is missing or has the wrong type. It keeps the three clickable views so that unbind
 * can later detach their listeners. unbind nulls every field and listener and then the target, so
 * a second call throws.
 */
package com.valvator.doctor.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class ReferralInfoActivity_ViewBinding<T extends ReferralInfoActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * These clickable views are kept only so that unbind can remove their listeners.
   */
  private View referralDoctorView;

  private View referralTimeView;

  private View referralSubmitView;

  @UiThread
  public ReferralInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view has
    // another type, so the layout and the field types must stay in step.
    target.referralInfoTitle = Utils.findRequiredViewAsType(source, R.id.referral_info_title, "field 'referralInfoTitle'", TitleBarLayout.class);
    target.referralInfoName = Utils.findRequiredViewAsType(source, R.id.referral_info_name, "field 'referralInfoName'", TextView.class);
    target.referralInfoClass = Utils.findRequiredViewAsType(source, R.id.referral_info_class, "field 'referralInfoClass'", TextView.class);
    target.referralInfoIdCard = Utils.findRequiredViewAsType(source, R.id.referral_info_idCard, "field 'referralInfoIdCard'", EditText.class);
    target.referralInfoPhone = Utils.findRequiredViewAsType(source, R.id.referral_info_phone, "field 'referralInfoPhone'", TextView.class);
    target.referralInfoTeacher = Utils.findRequiredViewAsType(source, R.id.referral_info_teacher, "field 'referralInfoTeacher'", TextView.class);
    View view;
    // Each of the three clickable views is found, cast and given a DebouncingOnClickListener,
    // which filters out rapid repeat clicks before passing the view to onViewClicked, where its id
    // picks the action.
    view = Utils.findRequiredView(source, R.id.referral_info_doctor, "field 'referralInfoDoctor' and method 'onViewClicked'");
    target.referralInfoDoctor = Utils.castView(view, R.id.referral_info_doctor, "field 'referralInfoDoctor'", TextView.class);
    referralDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.referral_info_time, "field 'referralInfoTime' and method 'onViewClicked'");
    target.referralInfoTime = Utils.castView(view, R.id.referral_info_time, "field 'referralInfoTime'", TextView.class);
    referralTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.referral_info_submit, "field 'referralInfoSubmit' and method 'onViewClicked'");
    target.referralInfoSubmit = Utils.castView(view, R.id.referral_info_submit, "field 'referralInfoSubmit'", TextView.class);
    referralSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.referralInfoIdCardLayout = Utils.findRequiredViewAsType(source, R.id.referral_info_idCard_layout, "field 'referralInfoIdCardLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.referralInfoTitle = null;
    target.referralInfoName = null;
    target.referralInfoClass = null;
    target.referralInfoIdCard = null;
    target.referralInfoPhone = null;
    target.referralInfoTeacher = null;
    target.referralInfoDoctor = null;
    target.referralInfoTime = null;
    target.referralInfoSubmit = null;
    target.referralInfoIdCardLayout = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    referralDoctorView.setOnClickListener(null);
    referralDoctorView = null;
    referralTimeView.setOnClickListener(null);
    referralTimeView = null;
    referralSubmitView.setOnClickListener(null);
    referralSubmitView = null;

    this.target = null;
  }
}
