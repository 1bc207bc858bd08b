/*
 * Binds the questionnaire detail activity's four view fields from the layout and clears them again
 * in unbind. Each lookup throws if its id is missing or has the wrong type, and unbinding twice
 * throws.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class ExamDetailActivity_ViewBinding<T extends ExamDetailActivity> implements Unbinder {
  /**
   * Set to null after unbind, which is how repeat calls are detected.
   */
  protected T target;

  @UiThread
  public ExamDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.exam_title = Utils.findRequiredViewAsType(source, R.id.exam_title, "field 'exam_title'", TitleBarLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.exam_result_recycle = Utils.findRequiredViewAsType(source, R.id.exam_result_recycle, "field 'exam_result_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.exam_title = null;
    target.tv_name = null;
    target.tv_score = null;
    target.exam_result_recycle = null;

    this.target = null;
  }
}
