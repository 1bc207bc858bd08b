/*
 * Connects ImAdviceOverActivity's view fields to the views in its layout and sends clicks on the
 * picture toggle and the option view to its onViewClicked. The constructor looks up each id under
 * source and stores the cast view in the matching target field. unbind later nulls all those
 * fields, detaches the two click listeners and drops the target. It must therefore run once, after
 * construction; a second call throws.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.FourPictureLayout;
import com.valvator.doctor.widght.TitleBarLayout;

public class ImAdviceOverActivity_ViewBinding<T extends ImAdviceOverActivity> implements Unbinder {
  protected T target;

  /**
   * The option view and picturesChangeView are kept only so that unbind can remove their
   * listeners.
   */
  private View optionView;

  private View picturesChangeView;

  @UiThread
  public ImAdviceOverActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required. If the id is missing under source, or the view is of another class,
    // binding fails with an exception naming the quoted field.
    target.imAdviceTitle = Utils.findRequiredViewAsType(source, R.id.im_advice_title, "field 'imAdviceTitle'", TitleBarLayout.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.im_advice_txt, "field 'txt'", TextView.class);
    target.imAdviceName = Utils.findRequiredViewAsType(source, R.id.im_advice_name, "field 'imAdviceName'", TextView.class);
    target.imAdviceDesc = Utils.findRequiredViewAsType(source, R.id.im_advice_desc, "field 'imAdviceDesc'", TextView.class);
    target.imAdvicePictures = Utils.findRequiredViewAsType(source, R.id.im_advice_pictures, "field 'imAdvicePictures'", FourPictureLayout.class);
    target.imAdvicePicturesArr = Utils.findRequiredViewAsType(source, R.id.im_advice_pictures_arr, "field 'imAdvicePicturesArr'", ImageView.class);
    // Clickable views are first found as plain Views. The same reference is then cast into the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.im_advice_pictures_change, "field 'imAdvicePicturesChange' and method 'onViewClicked'");
    target.imAdvicePicturesChange = Utils.castView(view, R.id.im_advice_pictures_change, "field 'imAdvicePicturesChange'", LinearLayout.class);
    picturesChangeView = view;
    // The debouncing listener lets one click through and ignores repeats that arrive before it is
    // handled. Both listeners forward the clicked view to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_advice_option, "field 'imAdviceOption' and method 'onViewClicked'");
    target.imAdviceOption = Utils.castView(view, R.id.im_advice_option, "field 'imAdviceOption'", TextView.class);
    optionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imAdviceSuggest = Utils.findRequiredViewAsType(source, R.id.im_advice_suggest, "field 'imAdviceSuggest'", TextView.class);
    target.imAdviceAdvice = Utils.findRequiredViewAsType(source, R.id.im_advice_advice, "field 'imAdviceAdvice'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.im_advice_tips, "field 'tips'", TextView.class);
    target.optionLayout = Utils.findRequiredViewAsType(source, R.id.im_advice_option_layout, "field 'optionLayout'", RelativeLayout.class);
    target.suggestLayout = Utils.findRequiredViewAsType(source, R.id.im_advice_suggest_layout, "field 'suggestLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imAdviceTitle = null;
    target.txt = null;
    target.imAdviceName = null;
    target.imAdviceDesc = null;
    target.imAdvicePictures = null;
    target.imAdvicePicturesArr = null;
    target.imAdvicePicturesChange = null;
    target.imAdviceOption = null;
    target.imAdviceSuggest = null;
    target.imAdviceAdvice = null;
    target.tips = null;
    target.optionLayout = null;
    target.suggestLayout = null;

    // Removing the listeners drops their references to target, together with the cleared fields.
    picturesChangeView.setOnClickListener(null);
    picturesChangeView = null;
    optionView.setOnClickListener(null);
    optionView = null;

    this.target = null;
  }
}
