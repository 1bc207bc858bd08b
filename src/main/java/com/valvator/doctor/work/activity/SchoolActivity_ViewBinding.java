/*
 * Connects SchoolActivity's annotated view fields and its click method to the views of the layout,
 * and undoes that on unbind. The constructor looks up each id in source, casts it to the field's
 * type and stores it on target. The two clickable views get listeners that forward to
 * onViewClicked, which tells them apart by id. unbind nulls every field and listener and may run
 * only once after construction.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.RobotoCalendarView;
import com.valvator.doctor.widght.TitleBarLayout;

public class SchoolActivity_ViewBinding<T extends SchoolActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the listener attached to this view.
   */
  private View viewCheck;

  private View viewAbsent;

  @UiThread
  public SchoolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The string names the field in the exception thrown when the id is missing from the layout or
    // has the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.school_title, "field 'title'", TitleBarLayout.class);
    target.calenderView = Utils.findRequiredViewAsType(source, R.id.school_calender, "field 'calenderView'", RobotoCalendarView.class);
    target.schoolCheckName = Utils.findRequiredViewAsType(source, R.id.school_check_name, "field 'schoolCheckName'", TextView.class);
    target.schoolCheckInfo = Utils.findRequiredViewAsType(source, R.id.school_check_info, "field 'schoolCheckInfo'", TextView.class);
    target.schoolCheckUpdate = Utils.findRequiredViewAsType(source, R.id.school_check_update, "field 'schoolCheckUpdate'", TextView.class);
    target.schoolAbsentName = Utils.findRequiredViewAsType(source, R.id.school_absent_name, "field 'schoolAbsentName'", TextView.class);
    target.schoolAbsentStatus = Utils.findRequiredViewAsType(source, R.id.school_absent_status, "field 'schoolAbsentStatus'", TextView.class);
    target.schoolCheckStatus = Utils.findRequiredViewAsType(source, R.id.school_check_status, "field 'schoolCheckStatus'", TextView.class);
    target.schoolAbsentInfo = Utils.findRequiredViewAsType(source, R.id.school_absent_info, "field 'schoolAbsentInfo'", TextView.class);
    target.schoolAbsentUpdate = Utils.findRequiredViewAsType(source, R.id.school_absent_update, "field 'schoolAbsentUpdate'", TextView.class);
    // Looked up as a plain View because only its click is bound, not a field.
    viewCheck = Utils.findRequiredView(source, R.id.school_check, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a repeated click that arrives right after one it already
    // handled, so one tap opens one screen.
    viewCheck.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    viewAbsent = Utils.findRequiredView(source, R.id.school_absent, "method 'onViewClicked'");
    viewAbsent.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails loudly instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.calenderView = null;
    target.schoolCheckName = null;
    target.schoolCheckInfo = null;
    target.schoolCheckUpdate = null;
    target.schoolAbsentName = null;
    target.schoolAbsentStatus = null;
    target.schoolCheckStatus = null;
    target.schoolAbsentInfo = null;
    target.schoolAbsentUpdate = null;

    // Removing the listeners drops their references to target, so the activity can be released
    // once unbound.
    viewCheck.setOnClickListener(null);
    viewCheck = null;
    viewAbsent.setOnClickListener(null);
    viewAbsent = null;

    this.target = null;
  }
}
