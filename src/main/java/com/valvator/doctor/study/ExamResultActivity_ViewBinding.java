/*
 * Puts the score text and the topic list of the exam result screen into an ExamResultActivity and
 * sends taps on exam_result_back to its onViewClicked. unbind reverses both. Each lookup throws if
 * its id is missing or the view has an unexpected type.
 */
package com.valvator.doctor.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;

public class ExamResultActivity_ViewBinding<T extends ExamResultActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can clear this view's click listener.
   */
  private View examResultBackView;

  @UiThread
  public ExamResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.examResultMark = Utils.findRequiredViewAsType(source, R.id.exam_result_mark, "field 'examResultMark'", TextView.class);
    target.examResultRecycle = Utils.findRequiredViewAsType(source, R.id.exam_result_recycle, "field 'examResultRecycle'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.exam_result_back, "method 'onViewClicked'");
    examResultBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.examResultMark = null;
    target.examResultRecycle = null;

    // Clearing the listener stops later taps from reaching the released activity.
    examResultBackView.setOnClickListener(null);
    examResultBackView = null;

    this.target = null;
  }
}
