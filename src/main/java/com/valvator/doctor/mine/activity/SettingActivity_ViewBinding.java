/*
 * Wires SettingActivity to its layout. The constructor looks up the title bar and six clickable
 * rows in the given root view. It stores the title bar in the activity's field and sends each
 * row's click to the activity's single onViewClicked(View), passing the clicked view so that
 * method can tell the rows apart. Each row is also kept in a private field so unbind() can detach
 * its listener later. unbind() clears the title field and the listeners, then drops the target, so
 * it can run only once; a second call throws IllegalStateException.
 */
package com.valvator.doctor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * The bound activity; unbind() sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  private View viewSettingVersion;

  private View viewSettingPrivacy;

  private View viewSettingFeedback;

  private View viewSettingPhone;

  private View viewSettingExit;

  private View viewSettingClear;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if setting_title is missing or is not a TitleBarLayout; the quoted text names the
    // field in that error.
    target.settingTitle = Utils.findRequiredViewAsType(source, R.id.setting_title, "field 'settingTitle'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.setting_version, "method 'onViewClicked'");
    viewSettingVersion = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_privacy, "method 'onViewClicked'");
    viewSettingPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_feedback, "method 'onViewClicked'");
    viewSettingFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_phone, "method 'onViewClicked'");
    viewSettingPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_exit, "method 'onViewClicked'");
    viewSettingExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear, "method 'onViewClicked'");
    viewSettingClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.settingTitle = null;

    // Each listener is removed before its reference is dropped, so the row no longer holds an
    // anonymous listener that captures the activity.
    viewSettingVersion.setOnClickListener(null);
    viewSettingVersion = null;
    viewSettingPrivacy.setOnClickListener(null);
    viewSettingPrivacy = null;
    viewSettingFeedback.setOnClickListener(null);
    viewSettingFeedback = null;
    viewSettingPhone.setOnClickListener(null);
    viewSettingPhone = null;
    viewSettingExit.setOnClickListener(null);
    viewSettingExit = null;
    viewSettingClear.setOnClickListener(null);
    viewSettingClear = null;

    this.target = null;
  }
}
