/*
 * Binds Service3dPlanActivity's views for ButterKnife. The constructor finds the title bar, the
 * file list, the remark text and the remark block by id, assigns them to the activity's fields and
 * fails when a required view is missing. unbind clears those fields and the target. It can run
 * only once; a second call throws IllegalStateException.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class Service3dPlanActivity_ViewBinding<T extends Service3dPlanActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public Service3dPlanActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleBarLayout'", TitleBarLayout.class);
    target.linList = Utils.findRequiredViewAsType(source, R.id.lin_list, "field 'linList'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.linRemark = Utils.findRequiredViewAsType(source, R.id.lin_remark, "field 'linRemark'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarLayout = null;
    target.linList = null;
    target.tvRemark = null;
    target.linRemark = null;

    this.target = null;
  }
}
