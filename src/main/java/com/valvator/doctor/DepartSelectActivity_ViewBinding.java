/*
 * Ties DepartSelectActivity's three @BindView fields to views in the inflated layout and clears
 * them again on unbind. The constructor looks up each id as a required view of the declared type,
 * so a missing or wrongly typed view fails at bind time rather than on first use. unbind works
 * once; a second call throws because target is already null.
 */
package com.valvator.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.widght.TitleBarLayout;

public class DepartSelectActivity_ViewBinding<T extends DepartSelectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DepartSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.departTitle = Utils.findRequiredViewAsType(source, R.id.depart_title, "field 'departTitle'", TitleBarLayout.class);
    target.departFather = Utils.findRequiredViewAsType(source, R.id.depart_father, "field 'departFather'", RecyclerView.class);
    target.departChild = Utils.findRequiredViewAsType(source, R.id.depart_child, "field 'departChild'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.departTitle = null;
    target.departFather = null;
    target.departChild = null;

    this.target = null;
  }
}
