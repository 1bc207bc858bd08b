/*
 * Binds SchoolInfoActivity's layout views into its fields and sends clicks on the avatar, name,
 * station, verification label and bank row to its onViewClicked handler. Those five clickable
 * views are also kept privately so unbind can remove their listeners. The title, the arrow views
 * and the verification layout are bound without listeners. The constructor must run on the UI
 * thread before the activity's init uses these fields, and unbind may run only once.
 */
package com.valvator.doctor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class SchoolInfoActivity_ViewBinding<T extends SchoolInfoActivity> implements Unbinder {
  /**
   * Stays non-null until unbind finishes, which is how unbind detects a repeated call.
   */
  protected T target;

  /**
   * Each private field mirrors one clickable view, only for clearing its listener in unbind.
   */
  private View viewPersonalInfoHeadImg;

  private View viewPersonalInfoName;

  private View viewPersonalInfoHos;

  private View viewPersonalInfoIdentify;

  private View viewSchoolInfoBank;

  @UiThread
  public SchoolInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title is required to be a TitleBarLayout, and the lookup fails with an exception naming
    // personalInfoTitle if it is not.
    target.personalInfoTitle = Utils.findRequiredViewAsType(source, R.id.personal_info_title, "field 'personalInfoTitle'", TitleBarLayout.class);
    // Clickable views are found once and then cast, so the same instance goes both to the field
    // and to the listener.
    view = Utils.findRequiredView(source, R.id.personal_info_head_img, "field 'personalInfoHeadImg' and method 'onViewClicked'");
    target.personalInfoHeadImg = Utils.castView(view, R.id.personal_info_head_img, "field 'personalInfoHeadImg'", ImageView.class);
    viewPersonalInfoHeadImg = view;
    // The debounced listener drops a second tap that arrives before its re-enable step runs on the
    // main thread, so one tap opens at most one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_info_name, "field 'personalInfoName' and method 'onViewClicked'");
    target.personalInfoName = Utils.castView(view, R.id.personal_info_name, "field 'personalInfoName'", TextView.class);
    viewPersonalInfoName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_info_hos, "field 'personalInfoHos' and method 'onViewClicked'");
    target.personalInfoHos = Utils.castView(view, R.id.personal_info_hos, "field 'personalInfoHos'", TextView.class);
    viewPersonalInfoHos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_info_identify, "field 'personalInfoIdentify' and method 'onViewClicked'");
    target.personalInfoIdentify = Utils.castView(view, R.id.personal_info_identify, "field 'personalInfoIdentify'", TextView.class);
    viewPersonalInfoIdentify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.school_info_bank, "field 'bank' and method 'onViewClicked'");
    target.bank = Utils.castView(view, R.id.school_info_bank, "field 'bank'", TextView.class);
    viewSchoolInfoBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Arrow views are bound as plain View, since the activity only changes their visibility.
    target.arr = Utils.findRequiredView(source, R.id.personal_info_hos_arr, "field 'arr'");
    target.personalInfoIdentifyLayout = Utils.findRequiredViewAsType(source, R.id.personal_info_identify_layout, "field 'personalInfoIdentifyLayout'", RelativeLayout.class);
    target.arrIndentify = Utils.findRequiredView(source, R.id.personal_info_identify_arr, "field 'arrIndentify'");
    target.personalInfoHeadArr = Utils.findRequiredView(source, R.id.personal_info_head_arr, "field 'personalInfoHeadArr'");
    target.personalInfoNameArr = Utils.findRequiredView(source, R.id.personal_info_name_arr, "field 'personalInfoNameArr'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because target was nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is nulled, including those without listeners, so the activity keeps no
    // view references.
    target.personalInfoTitle = null;
    target.personalInfoHeadImg = null;
    target.personalInfoName = null;
    target.personalInfoHos = null;
    target.personalInfoIdentify = null;
    target.bank = null;
    target.arr = null;
    target.personalInfoIdentifyLayout = null;
    target.arrIndentify = null;
    target.personalInfoHeadArr = null;
    target.personalInfoNameArr = null;

    // Listeners are cleared before target is released, because each listener captures target.
    viewPersonalInfoHeadImg.setOnClickListener(null);
    viewPersonalInfoHeadImg = null;
    viewPersonalInfoName.setOnClickListener(null);
    viewPersonalInfoName = null;
    viewPersonalInfoHos.setOnClickListener(null);
    viewPersonalInfoHos = null;
    viewPersonalInfoIdentify.setOnClickListener(null);
    viewPersonalInfoIdentify = null;
    viewSchoolInfoBank.setOnClickListener(null);
    viewSchoolInfoBank = null;

    this.target = null;
  }
}
