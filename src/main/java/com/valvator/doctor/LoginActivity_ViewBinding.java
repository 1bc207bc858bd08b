/*
 * Connects LoginActivity's annotated fields and its click handler to the inflated layout. The
 * constructor finds each required view in source and casts it to the field's type. For the four
 * clickable ids it also installs a debouncing listener that forwards to onViewClicked. unbind
 * reverses all of this and may be called only once.
 */
package com.valvator.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.widght.TitleBarLayout;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept so unbind can detach their listeners. login_deal has no
   * field on the activity, so loginDealView is its only reference.
   */
  private View loginCodeBtnView;

  private View loginBtnView;

  private View loginDealView;

  private View loginClearView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when an id is missing from source; the text argument names
    // the field or method for that error.
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    target.loginCode = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'loginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_code_btn, "field 'loginCodeBtn' and method 'onViewClicked'");
    target.loginCodeBtn = Utils.castView(view, R.id.login_code_btn, "field 'loginCodeBtn'", TextView.class);
    loginCodeBtnView = view;
    // Drops clicks that arrive in quick succession, so a fast double tap on the code button
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginTitle = Utils.findRequiredViewAsType(source, R.id.login_title, "field 'loginTitle'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.login_clear, "field 'loginClear' and method 'onViewClicked'");
    target.loginClear = Utils.castView(view, R.id.login_clear, "field 'loginClear'", ImageView.class);
    loginClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_deal, "method 'onViewClicked'");
    loginDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws; otherwise six fields and four listeners
    // are cleared before target is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginPhone = null;
    target.loginCode = null;
    target.loginCodeBtn = null;
    target.loginTitle = null;
    target.loginClear = null;
    target.loginBtn = null;

    loginCodeBtnView.setOnClickListener(null);
    loginCodeBtnView = null;
    loginClearView.setOnClickListener(null);
    loginClearView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    loginDealView.setOnClickListener(null);
    loginDealView = null;

    this.target = null;
  }
}
