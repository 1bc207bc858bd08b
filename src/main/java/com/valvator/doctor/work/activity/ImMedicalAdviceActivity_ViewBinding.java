/*
 * Connects ImMedicalAdviceActivity's annotated view fields to its layout and wires clicks on the
 * picture toggle and the symptom option to onViewClicked, which switches on the clicked view's id.
 * The constructor fills every field from source before the activity's init uses them. unbind
 * reverses this by nulling the fields, removing both listeners and dropping the target; a second
 * unbind throws.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.FourPictureLayout;
import com.valvator.doctor.widght.TitleBarLayout;

public class ImMedicalAdviceActivity_ViewBinding<T extends ImMedicalAdviceActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept only so that unbind can detach their listeners.
   */
  private View picturesChangeView;

  private View optionView;

  @UiThread
  public ImMedicalAdviceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so the layout must contain every one of these ids. A missing id or
    // a view of another class fails binding with an exception naming the field.
    target.txt = Utils.findRequiredViewAsType(source, R.id.im_advice_txt, "field 'txt'", TextView.class);
    target.imAdviceTitle = Utils.findRequiredViewAsType(source, R.id.im_advice_title, "field 'imAdviceTitle'", TitleBarLayout.class);
    target.imAdviceName = Utils.findRequiredViewAsType(source, R.id.im_advice_name, "field 'imAdviceName'", TextView.class);
    target.imAdviceDesc = Utils.findRequiredViewAsType(source, R.id.im_advice_desc, "field 'imAdviceDesc'", TextView.class);
    target.imAdvicePictures = Utils.findRequiredViewAsType(source, R.id.im_advice_pictures, "field 'imAdvicePictures'", FourPictureLayout.class);
    target.imAdviceOther = Utils.findRequiredViewAsType(source, R.id.im_advice_other, "field 'imAdviceOther'", EditText.class);
    target.imAdviceHome = Utils.findRequiredViewAsType(source, R.id.im_advice_home, "field 'imAdviceHome'", RadioButton.class);
    target.imAdviceHosp = Utils.findRequiredViewAsType(source, R.id.im_advice_hosp, "field 'imAdviceHosp'", RadioButton.class);
    target.imAdviceEdit = Utils.findRequiredViewAsType(source, R.id.im_advice_edit, "field 'imAdviceEdit'", EditText.class);
    target.imAdviceIndicator = Utils.findRequiredViewAsType(source, R.id.im_advice_indicator, "field 'imAdviceIndicator'", TextView.class);
    target.imAdvicePicturesArr = Utils.findRequiredViewAsType(source, R.id.im_advice_pictures_arr, "field 'imAdvicePicturesArr'", ImageView.class);
    // Found as a plain View so that one reference serves the cast field, the stored copy and the
    // listener.
    view = Utils.findRequiredView(source, R.id.im_advice_pictures_change, "field 'imAdvicePicturesChange' and method 'onViewClicked'");
    target.imAdvicePicturesChange = Utils.castView(view, R.id.im_advice_pictures_change, "field 'imAdvicePicturesChange'", LinearLayout.class);
    picturesChangeView = view;
    // The debouncing listener ignores repeat clicks that arrive before the current one is handled.
    // A quick double tap therefore cannot toggle the pictures twice or open the symptom picker
    // twice.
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
    target.tips = Utils.findRequiredViewAsType(source, R.id.im_advice_tips, "field 'tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txt = null;
    target.imAdviceTitle = null;
    target.imAdviceName = null;
    target.imAdviceDesc = null;
    target.imAdvicePictures = null;
    target.imAdviceOther = null;
    target.imAdviceHome = null;
    target.imAdviceHosp = null;
    target.imAdviceEdit = null;
    target.imAdviceIndicator = null;
    target.imAdvicePicturesArr = null;
    target.imAdvicePicturesChange = null;
    target.imAdviceOption = null;
    target.tips = null;

    // Detaching the listeners drops their references to target, along with the field values
    // cleared above.
    picturesChangeView.setOnClickListener(null);
    picturesChangeView = null;
    optionView.setOnClickListener(null);
    optionView = null;

    this.target = null;
  }
}
