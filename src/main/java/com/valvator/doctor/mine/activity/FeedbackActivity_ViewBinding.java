/*
 * Fills FeedbackActivity's five view fields from the layout and sends taps on the submit button to
 * onViewClicked. unbind sets the fields and the listener back to null, and it throws if it is
 * called a second time.
 */
package com.valvator.doctor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lwkandroid.widget.ninegridview.NineGridView;
import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View btnFeedbackSubmitView;

  @UiThread
  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.feedbackTitle = Utils.findRequiredViewAsType(source, R.id.feedback_title, "field 'feedbackTitle'", TitleBarLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.txtIndicator = Utils.findRequiredViewAsType(source, R.id.txt_indicator, "field 'txtIndicator'", TextView.class);
    // The submit view is found once and used both as the button field and as the click source.
    // castView fails if that view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_feedback_submit, "field 'btnFeedbackSubmit' and method 'onViewClicked'");
    target.btnFeedbackSubmit = Utils.castView(view, R.id.btn_feedback_submit, "field 'btnFeedbackSubmit'", Button.class);
    btnFeedbackSubmitView = view;
    // The debouncing listener drops taps that follow one another closely, so a quick double tap
    // does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Each findRequired call throws when the id is absent from source, so a layout missing any of
    // these views fails at bind time.
    target.ninegridview = Utils.findRequiredViewAsType(source, R.id.ninegridview, "field 'ninegridview'", NineGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.feedbackTitle = null;
    target.editContent = null;
    target.txtIndicator = null;
    target.btnFeedbackSubmit = null;
    target.ninegridview = null;

    // Detaching the listener releases the anonymous class, which holds a reference to target.
    btnFeedbackSubmitView.setOnClickListener(null);
    btnFeedbackSubmitView = null;

    this.target = null;
  }
}
