/*
 * Binds the PDF screen's views into a ShowPdfActivity and clears them again. The constructor finds
 * the zoomable recycler view and the title bar by id in the source view and stores them in the
 * target's fields. unbind nulls those fields and drops the target, so it can succeed only once per
 * binding.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.widght.ZoomRecyclerView;

public class ShowPdfActivity_ViewBinding<T extends ShowPdfActivity> implements Unbinder {
  protected T target;

  @UiThread
    public ShowPdfActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", ZoomRecyclerView.class);
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleBarLayout'", TitleBarLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.titleBarLayout = null;

    this.target = null;
  }
}
