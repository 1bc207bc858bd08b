/*
 * Connects PersonalInfoActivity's annotated fields to views in the inflated layout, and sends
 * clicks on eleven of those views to target.onViewClicked(View). The constructor looks up each
 * required view by id and casts it to the field's type. For each clickable view, it keeps a
 * private reference and attaches a debouncing listener. unbind() then nulls the target's fields,
 * detaches every listener through those private references and drops the target. It must be called
 * once, after the constructor; a second call throws IllegalStateException.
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

public class PersonalInfoActivity_ViewBinding<T extends PersonalInfoActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind(); a null value here is how unbind()
   * detects that bindings were already cleared.
   */
  protected T target;

  /**
   * These private references duplicate the clickable views so that unbind() can detach listeners
   * without depending on the target's fields, and certificateInfoView has no target field at all.
   */
  private View headImgView;

  private View nameView;

  private View hosView;

  private View departView;

  private View jobView;

  private View identifyView;

  private View recordView;

  private View scDescView;

  private View jjDescView;

  private View certificateInfoView;

  private View bankView;

  /**
   * Must run on the UI thread; source is the root view whose subtree holds every id below, and a
   * missing id makes the lookup throw instead of leaving a field null.
   */
  @UiThread
  public PersonalInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looks up and casts in one call; the quoted description only appears in the exception message
    // when the id is absent or the view has the wrong type.
    target.personalInfoTitle = Utils.findRequiredViewAsType(source, R.id.personal_info_title, "field 'personalInfoTitle'", TitleBarLayout.class);
    // For views that are both a field and a click target, the lookup happens once and the cast is
    // separate, so the field, the listener and headImgView all refer to the same View instance.
    view = Utils.findRequiredView(source, R.id.personal_info_head_img, "field 'personalInfoHeadImg' and method 'onViewClicked'");
    target.personalInfoHeadImg = Utils.castView(view, R.id.personal_info_head_img, "field 'personalInfoHeadImg'", ImageView.class);
    headImgView = view;
    // Every listener in this constructor calls the same target.onViewClicked(v), so the activity
    // must tell the rows apart by v's id; ButterKnife's debouncing listeners share one enabled
    // flag, so a burst of taps on different rows yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_info_name, "field 'personalInfoName' and method 'onViewClicked'");
    target.personalInfoName = Utils.castView(view, R.id.personal_info_name, "field 'personalInfoName'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_info_hos, "field 'personalInfoHos' and method 'onViewClicked'");
    target.personalInfoHos = Utils.castView(view, R.id.personal_info_hos, "field 'personalInfoHos'", TextView.class);
    hosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Arrow indicators are bound as plain View with no cast and no listener; they receive no
    // clicks here.
    target.arr = Utils.findRequiredView(source, R.id.personal_info_hos_arr, "field 'arr'");
    target.departArr = Utils.findRequiredView(source, R.id.personal_info_depart_arr, "field 'departArr'");
    view = Utils.findRequiredView(source, R.id.personal_info_depart, "field 'personalInfoDepart' and method 'onViewClicked'");
    target.personalInfoDepart = Utils.castView(view, R.id.personal_info_depart, "field 'personalInfoDepart'", TextView.class);
    departView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_info_job, "field 'personalInfoJob' and method 'onViewClicked'");
    target.personalInfoJob = Utils.castView(view, R.id.personal_info_job, "field 'personalInfoJob'", TextView.class);
    jobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_info_identify, "field 'personalInfoIdentify' and method 'onViewClicked'");
    target.personalInfoIdentify = Utils.castView(view, R.id.personal_info_identify, "field 'personalInfoIdentify'", TextView.class);
    identifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_info_record, "field 'personalInfoRecord' and method 'onViewClicked'");
    target.personalInfoRecord = Utils.castView(view, R.id.personal_info_record, "field 'personalInfoRecord'", TextView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_desc, "field 'personalInfoSCDesc' and method 'onViewClicked'");
    target.personalInfoSCDesc = Utils.castView(view, R.id.sc_desc, "field 'personalInfoSCDesc'", TextView.class);
    scDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jj_desc, "field 'personalInfoJJDesc' and method 'onViewClicked'");
    target.personalInfoJJDesc = Utils.castView(view, R.id.jj_desc, "field 'personalInfoJJDesc'", TextView.class);
    jjDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These six fields are look-up only: none gets a listener, so unbind() only nulls them.
    target.personalInfoClub = Utils.findRequiredViewAsType(source, R.id.personal_info_club, "field 'personalInfoClub'", TextView.class);
    target.personalInfoIdentifyLayout = Utils.findRequiredViewAsType(source, R.id.personal_info_identify_layout, "field 'personalInfoIdentifyLayout'", RelativeLayout.class);
    target.arrIndentify = Utils.findRequiredView(source, R.id.personal_info_identify_arr, "field 'arrIndentify'");
    target.personalInfoHeadArr = Utils.findRequiredView(source, R.id.personal_info_head_arr, "field 'personalInfoHeadArr'");
    target.personalInfoNameArr = Utils.findRequiredView(source, R.id.personal_info_name_arr, "field 'personalInfoNameArr'");
    target.jobArr = Utils.findRequiredView(source, R.id.personal_info_job_arr, "field 'jobArr'");
    view = Utils.findRequiredView(source, R.id.personal_info_bank, "field 'bank' and method 'onViewClicked'");
    target.bank = Utils.castView(view, R.id.personal_info_bank, "field 'bank'", TextView.class);
    bankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This row is a click target with no matching field, so the view is held only in
    // certificateInfoView.
    view = Utils.findRequiredView(source, R.id.rel_certificate_info, "method 'onViewClicked'");
    certificateInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reverses the constructor in three steps: null the target fields, detach and drop the listener
   * views, then release the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(), where the listener views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.personalInfoTitle = null;
    target.personalInfoHeadImg = null;
    target.personalInfoName = null;
    target.personalInfoHos = null;
    target.arr = null;
    target.departArr = null;
    target.personalInfoDepart = null;
    target.personalInfoJob = null;
    target.personalInfoIdentify = null;
    target.personalInfoRecord = null;
    target.personalInfoSCDesc = null;
    target.personalInfoJJDesc = null;
    target.personalInfoClub = null;
    target.personalInfoIdentifyLayout = null;
    target.arrIndentify = null;
    target.personalInfoHeadArr = null;
    target.personalInfoNameArr = null;
    target.jobArr = null;
    target.bank = null;

    // Each listener is removed before the reference is dropped, so a view that outlives this
    // binding no longer calls into the activity.
    headImgView.setOnClickListener(null);
    headImgView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    hosView.setOnClickListener(null);
    hosView = null;
    departView.setOnClickListener(null);
    departView = null;
    jobView.setOnClickListener(null);
    jobView = null;
    identifyView.setOnClickListener(null);
    identifyView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    scDescView.setOnClickListener(null);
    scDescView = null;
    jjDescView.setOnClickListener(null);
    jjDescView = null;
    bankView.setOnClickListener(null);
    bankView = null;
    certificateInfoView.setOnClickListener(null);
    certificateInfoView = null;

    // Cleared last so that any later unbind() call fails at the guard above instead of partway
    // through.
    this.target = null;
  }
}
