/*
 * Binds the single zoomable image field of ImageScanActivity from source by id, and nulls it on
 * unbind. After one unbind the target is dropped, so a later call throws.
 */
package com.valvator.doctor.chart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.ZoomImageView;

public class ImageScanActivity_ViewBinding<T extends ImageScanActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ImageScanActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails if the id is missing or the view is not a ZoomImageView.
    target.imageScanImg = Utils.findRequiredViewAsType(source, R.id.image_scan_img, "field 'imageScanImg'", ZoomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageScanImg = null;

    this.target = null;
  }
}
