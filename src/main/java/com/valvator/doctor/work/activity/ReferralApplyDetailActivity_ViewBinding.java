/*
 * Binds the referral detail screen's views into the activity's fields by id. Clicks on the contact
 * text, the push text and the info row all go to the activity's showInfo, so that one handler must
 * tell them apart by the clicked view. The constructor does the lookups and listener setup once,
 * and unbind reverses it by nulling the fields and detaching the listeners.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class ReferralApplyDetailActivity_ViewBinding<T extends ReferralApplyDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here as well as on the target because rel_info has no target field,
   * and unbind still has to detach its listener.
   */
  private View relInfoView;

  private View tvContactView;

  private View tvPushView;

  @UiThread
  public ReferralApplyDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.referralListTitle = Utils.findRequiredViewAsType(source, R.id.referral_list_title, "field 'referralListTitle'", TitleBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pre_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The view is fetched as a plain View first so the same instance can be cast into tvContact
    // and also given a click listener; a missing id makes the lookup throw with this description.
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'showInfo'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push, "field 'tvPush' and method 'showInfo'");
    target.tvPush = Utils.castView(view, R.id.tv_push, "field 'tvPush'", TextView.class);
    tvPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInfo(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_info, "method 'showInfo'");
    relInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInfo(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of reaching the
    // view references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.referralListTitle = null;
    target.recyclerView = null;
    target.tvContact = null;
    target.tvPush = null;
    target.tvName = null;
    target.tvAge = null;

    tvContactView.setOnClickListener(null);
    tvContactView = null;
    tvPushView.setOnClickListener(null);
    tvPushView = null;
    relInfoView.setOnClickListener(null);
    relInfoView = null;

    this.target = null;
  }
}
