/*
 * Connects ReferralDetailsActivity to its layout with ButterKnife. The constructor finds every
 * required view and assigns it to the activity's fields. It attaches a debouncing click listener
 * to the jzbl, note and sure views, and each listener forwards to onViewClicked, which tells them
 * apart by view id. unbind clears the fields, removes those three listeners and drops the target.
 * A second call throws.
 */
package com.valvator.doctor.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class ReferralDetailsActivity_ViewBinding<T extends ReferralDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are held here, not only in the activity's fields, so unbind can
   * remove their listeners after the fields are nulled.
   */
  private View viewJzbl;

  private View viewNote;

  private View viewSure;

  @UiThread
  public ReferralDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.referralDetailsTitle = Utils.findRequiredViewAsType(source, R.id.referral_details_title, "field 'referralDetailsTitle'", TitleBarLayout.class);
    target.referralDetailsStatus = Utils.findRequiredViewAsType(source, R.id.referral_details_status, "field 'referralDetailsStatus'", TextView.class);
    target.referralDetailsStudent = Utils.findRequiredViewAsType(source, R.id.referral_details_student, "field 'referralDetailsStudent'", TextView.class);
    target.referralDetailsDoctor = Utils.findRequiredViewAsType(source, R.id.referral_details_doctor, "field 'referralDetailsDoctor'", TextView.class);
    target.referralDetailsTime = Utils.findRequiredViewAsType(source, R.id.referral_details_time, "field 'referralDetailsTime'", TextView.class);
    target.referralDetailsTeacher = Utils.findRequiredViewAsType(source, R.id.referral_details_teacher, "field 'referralDetailsTeacher'", TextView.class);
    // For views that also take clicks, the lookup and the cast are separate steps, so the view is
    // kept untyped for the listener and typed for the field.
    view = Utils.findRequiredView(source, R.id.referral_details_jzbl, "field 'referralDetailsJzbl' and method 'onViewClicked'");
    target.referralDetailsJzbl = Utils.castView(view, R.id.referral_details_jzbl, "field 'referralDetailsJzbl'", TextView.class);
    viewJzbl = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap cannot open the same
    // dialog or screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.referralDetailsQjd = Utils.findRequiredViewAsType(source, R.id.referral_details_qjd, "field 'referralDetailsQjd'", TextView.class);
    target.referralDetailsFkd = Utils.findRequiredViewAsType(source, R.id.referral_details_fkd, "field 'referralDetailsFkd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.referral_details_note, "field 'referralDetailsNote' and method 'onViewClicked'");
    target.referralDetailsNote = Utils.castView(view, R.id.referral_details_note, "field 'referralDetailsNote'", TextView.class);
    viewNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.referral_details_sure, "field 'referralDetailsSure' and method 'onViewClicked'");
    target.referralDetailsSure = Utils.castView(view, R.id.referral_details_sure, "field 'referralDetailsSure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail when it reaches the click views
    // cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.referralDetailsTitle = null;
    target.referralDetailsStatus = null;
    target.referralDetailsStudent = null;
    target.referralDetailsDoctor = null;
    target.referralDetailsTime = null;
    target.referralDetailsTeacher = null;
    target.referralDetailsJzbl = null;
    target.referralDetailsQjd = null;
    target.referralDetailsFkd = null;
    target.referralDetailsNote = null;
    target.referralDetailsSure = null;

    // Removing the listeners drops their references to the activity, which they capture to forward
    // clicks.
    viewJzbl.setOnClickListener(null);
    viewJzbl = null;
    viewNote.setOnClickListener(null);
    viewNote = null;
    viewSure.setOnClickListener(null);
    viewSure = null;

    this.target = null;
  }
}
