/*
 * Wires StudyDetailFragment's two annotated view fields to the views with matching ids under
 * source, and clears them again on unbind. Each lookup requires the view to exist with the given
 * type, so a layout without either id fails at binding time.
 */
package com.valvator.doctor.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.youth.banner.Banner;

public class StudyDetailFragment_ViewBinding<T extends StudyDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StudyDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.studyDetailsDesc = Utils.findRequiredViewAsType(source, R.id.study_details_desc, "field 'studyDetailsDesc'", TextView.class);
    target.studyDetailsVp = Utils.findRequiredViewAsType(source, R.id.study_details_vp, "field 'studyDetailsVp'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind hits the check above.
    this.target = null;

    target.studyDetailsDesc = null;
    target.studyDetailsVp = null;
  }
}
