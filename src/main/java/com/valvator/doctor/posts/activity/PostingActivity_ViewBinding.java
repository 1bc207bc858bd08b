/*
 * Wires PostingActivity's layout views into its annotated fields by id and sends clicks on the
 * body field, the change button and the photo button to onViewClicked. The constructor performs
 * all the lookups; unbind() later clears the fields and detaches the listeners.
 */
package com.valvator.doctor.posts.activity;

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
import com.valvator.doctor.widght.SpEditText;
import com.valvator.doctor.widght.TitleBarLayout;

public class PostingActivity_ViewBinding<T extends PostingActivity> implements Unbinder {
  protected T target;

  /**
   * These three views are kept so that unbind() can remove the click listeners it added to them.
   */
  private View firstEditView;

  private View postingChangeView;

  private View postingPhotoView;

  @UiThread
  public PostingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout or the view has a different
    // type, so a layout mismatch fails at bind time.
    target.postingTitle = Utils.findRequiredViewAsType(source, R.id.posting_title, "field 'postingTitle'", TitleBarLayout.class);
    target.postingEditTitle = Utils.findRequiredViewAsType(source, R.id.posting_edit_title, "field 'postingEditTitle'", EditText.class);
    target.emoticonPanel = Utils.findRequiredViewAsType(source, R.id.emoticonPanel, "field 'emoticonPanel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.first_edit, "field 'firstEdit' and method 'onViewClicked'");
    target.firstEdit = Utils.castView(view, R.id.first_edit, "field 'firstEdit'", SpEditText.class);
    firstEditView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding them to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.posting_change, "field 'postingChange' and method 'onViewClicked'");
    target.postingChange = Utils.castView(view, R.id.posting_change, "field 'postingChange'", ImageView.class);
    postingChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.posting_photo, "field 'postingPhoto' and method 'onViewClicked'");
    target.postingPhoto = Utils.castView(view, R.id.posting_photo, "field 'postingPhoto'", ImageView.class);
    postingPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtCon = Utils.findRequiredViewAsType(source, R.id.txt_con, "field 'txtCon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already cleared and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.postingTitle = null;
    target.postingEditTitle = null;
    target.emoticonPanel = null;
    target.firstEdit = null;
    target.postingChange = null;
    target.postingPhoto = null;
    target.txtCon = null;

    // Listeners are removed before the references are dropped, so that the views no longer call
    // into the activity.
    firstEditView.setOnClickListener(null);
    firstEditView = null;
    postingChangeView.setOnClickListener(null);
    postingChangeView = null;
    postingPhotoView.setOnClickListener(null);
    postingPhotoView = null;

    this.target = null;
  }
}
