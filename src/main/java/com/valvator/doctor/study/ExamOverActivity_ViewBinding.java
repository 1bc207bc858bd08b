/*
 * Looks up the six views of an ExamOverActivity layout and stores them in the activity's fields.
 * findRequiredViewAsType fails if any id is missing or the view has a different type. unbind()
 * nulls the same six fields and the target, so it can run only once.
 */
package com.valvator.doctor.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class ExamOverActivity_ViewBinding<T extends ExamOverActivity> implements Unbinder {
  /**
   * Kept until unbind() so that it knows which activity's fields to clear.
   */
  protected T target;

  @UiThread
  public ExamOverActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.examOverTitle = Utils.findRequiredViewAsType(source, R.id.exam_over_title, "field 'examOverTitle'", TitleBarLayout.class);
    target.examOverName = Utils.findRequiredViewAsType(source, R.id.exam_over_name, "field 'examOverName'", TextView.class);
    target.examOverInfo = Utils.findRequiredViewAsType(source, R.id.exam_over_info, "field 'examOverInfo'", TextView.class);
    target.examOverScore = Utils.findRequiredViewAsType(source, R.id.exam_over_score, "field 'examOverScore'", TextView.class);
    target.examOverRecycle = Utils.findRequiredViewAsType(source, R.id.exam_over_recycle, "field 'examOverRecycle'", RecyclerView.class);
    target.examOverScoreLayout = Utils.findRequiredViewAsType(source, R.id.exam_over_score_layout, "field 'examOverScoreLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.examOverTitle = null;
    target.examOverName = null;
    target.examOverInfo = null;
    target.examOverScore = null;
    target.examOverRecycle = null;
    target.examOverScoreLayout = null;

    this.target = null;
  }
}
