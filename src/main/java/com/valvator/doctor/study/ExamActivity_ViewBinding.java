/*
 * Connects an ExamActivity to its layout. Four display views are looked up into fields, and the
 * exam_next and exam_up buttons are bound both to fields and to the shared onViewClicked(View)
 * handler. The handler receives the clicked view, so the activity tells next from up by that
 * argument. unbind() clears the fields and detaches both listeners, and a second unbind() throws.
 */
package com.valvator.doctor.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class ExamActivity_ViewBinding<T extends ExamActivity> implements Unbinder {
  protected T target;

  /**
   * Kept alongside examUpView so that unbind() can remove each button's listener after the
   * target's fields are nulled.
   */
  private View examNextView;

  private View examUpView;

  @UiThread
  public ExamActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.examTitle = Utils.findRequiredViewAsType(source, R.id.exam_title, "field 'examTitle'", TitleBarLayout.class);
    target.examTime = Utils.findRequiredViewAsType(source, R.id.exam_time, "field 'examTime'", TextView.class);
    target.examInfo = Utils.findRequiredViewAsType(source, R.id.exam_info, "field 'examInfo'", TextView.class);
    target.examContent = Utils.findRequiredViewAsType(source, R.id.exam_content, "field 'examContent'", LinearLayout.class);
    // findRequiredView throws if exam_next is missing from the layout. The message names both the
    // field and the handler that need it.
    View view = Utils.findRequiredView(source, R.id.exam_next, "field 'examNext' and method 'onViewClicked'");
    target.examNext = Utils.castView(view, R.id.exam_next, "field 'examNext'", TextView.class);
    examNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The local view is reused for exam_up. examNextView already holds the exam_next reference,
    // so reassigning the local loses nothing.
    view = Utils.findRequiredView(source, R.id.exam_up, "field 'examUp' and method 'onViewClicked'");
    target.examUp = Utils.castView(view, R.id.exam_up, "field 'examUp'", TextView.class);
    examUpView = view;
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
    // Guards against a double unbind, which would otherwise fail on the already-null button views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.examTitle = null;
    target.examTime = null;
    target.examInfo = null;
    target.examContent = null;
    target.examNext = null;
    target.examUp = null;

    examNextView.setOnClickListener(null);
    examNextView = null;
    examUpView.setOnClickListener(null);
    examUpView = null;

    this.target = null;
  }
}
