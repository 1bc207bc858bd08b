/*
 * Wires the nursing-advice activity's view fields to views found under a given root, and later
 * undoes that wiring. The constructor looks up each view by id and fails fast if one is missing or
 * of the wrong type. It also routes clicks on the picture-change container to the activity's
 * onViewClicked. unbind must be called at most once after construction: it nulls the activity's
 * fields, detaches the click listener and drops the target.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.FourPictureLayout;
import com.valvator.doctor.widght.TitleBarLayout;

public class ImMedicalAdviceNursingActivity_ViewBinding<T extends ImMedicalAdviceNursingActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can detach the click listener; the activity's own field holds the same
     * view cast to LinearLayout.
     */
    private View imAdvicePicturesChangeView;

    @UiThread
    public ImMedicalAdviceNursingActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.imAdviceTitle = Utils.findRequiredViewAsType(source, R.id.im_advice_title, "field 'imAdviceTitle'", TitleBarLayout.class);
        target.imAdviceName = Utils.findRequiredViewAsType(source, R.id.im_advice_name, "field 'imAdviceName'", TextView.class);
        target.imAdviceDesc = Utils.findRequiredViewAsType(source, R.id.im_advice_desc, "field 'imAdviceDesc'", TextView.class);
        target.txt = Utils.findRequiredViewAsType(source, R.id.im_advice_txt, "field 'txt'", TextView.class);
        target.imAdvicePictures = Utils.findRequiredViewAsType(source, R.id.im_advice_pictures, "field 'imAdvicePictures'", FourPictureLayout.class);
        target.imAdvicePicturesArr = Utils.findRequiredViewAsType(source, R.id.im_advice_pictures_arr, "field 'imAdvicePicturesArr'", ImageView.class);
        // Looked up as a plain View first because it serves two bindings: the typed field below
        // and the click listener.
        imAdvicePicturesChangeView = Utils.findRequiredView(source, R.id.im_advice_pictures_change, "field 'imAdvicePicturesChange' and method 'onViewClicked'");
        target.imAdvicePicturesChange = Utils.castView(imAdvicePicturesChangeView, R.id.im_advice_pictures_change, "field 'imAdvicePicturesChange'", LinearLayout.class);
        // The debouncing listener ignores further clicks until the main loop re-enables it, so a
        // quick double tap reaches onViewClicked once.
        imAdvicePicturesChangeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.imAdviceEdit = Utils.findRequiredViewAsType(source, R.id.im_advice_edit, "field 'imAdviceEdit'", EditText.class);
        target.imAdviceIndicator = Utils.findRequiredViewAsType(source, R.id.im_advice_indicator, "field 'imAdviceIndicator'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImMedicalAdviceNursingActivity target = this.target;
        // A second unbind finds target null and throws, so each binding must be paired with
        // exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imAdviceTitle = null;
        target.imAdviceName = null;
        target.imAdviceDesc = null;
        target.txt = null;
        target.imAdvicePictures = null;
        target.imAdvicePicturesArr = null;
        target.imAdvicePicturesChange = null;
        target.imAdviceEdit = null;
        target.imAdviceIndicator = null;

        // Removing the listener releases the anonymous class's hold on the activity before the
        // view reference itself is dropped.
        imAdvicePicturesChangeView.setOnClickListener(null);
        imAdvicePicturesChangeView = null;
        this.target = null;
    }
}
