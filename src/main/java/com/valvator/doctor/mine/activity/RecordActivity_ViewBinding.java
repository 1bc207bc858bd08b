/*
 * Binds RecordActivity's thirteen fields, among them three NineGridViews, and routes clicks on
 * eight views to target.onViewClicked(View). The constructor looks up each view by id, casts it
 * where the field needs a subtype, and keeps a private reference to each clickable view. unbind()
 * nulls the fields, detaches the eight listeners through those references and clears the target.
 * The binding is single use: a second unbind() throws IllegalStateException.
 */
package com.valvator.doctor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lwkandroid.widget.ninegridview.NineGridView;
import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class RecordActivity_ViewBinding<T extends RecordActivity> implements Unbinder {
  protected T target;

  /**
   * Private copies of the clickable views let unbind() remove listeners even for id_card_example
   * and card_example, which have no field on the target.
   */
  private View certifiedCardExampleView;

  private View idCardDelView;

  private View idCardPositiveView;

  private View idCardOppositeView;

  private View idCardOppositeDelView;

  private View idCardExampleView;

  private View cardExampleView;

  private View professionCardExampleView;

  /**
   * Must run on the UI thread against the inflated root; a missing id aborts the constructor with
   * an exception instead of binding part of the screen.
   */
  @UiThread
  public RecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recordTitle = Utils.findRequiredViewAsType(source, R.id.record_title, "field 'recordTitle'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.certified_card_example, "field 'certifiedCardExample' and method 'onViewClicked'");
    target.certifiedCardExample = Utils.castView(view, R.id.certified_card_example, "field 'certifiedCardExample'", TextView.class);
    certifiedCardExampleView = view;
    // All eight listeners call the same target.onViewClicked(v), so the activity chooses its
    // action from v's id; ButterKnife's debouncing flag is shared, so near-simultaneous taps
    // trigger only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The grid fields are bound without listeners; anything they respond to is wired elsewhere.
    target.certifiedCardGrid = Utils.findRequiredViewAsType(source, R.id.certified_card_grid, "field 'certifiedCardGrid'", NineGridView.class);
    view = Utils.findRequiredView(source, R.id.profession_card_example, "field 'professionCardExample' and method 'onViewClicked'");
    target.professionCardExample = Utils.castView(view, R.id.profession_card_example, "field 'professionCardExample'", TextView.class);
    professionCardExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.professionCardGrid = Utils.findRequiredViewAsType(source, R.id.profession_card_grid, "field 'professionCardGrid'", NineGridView.class);
    target.certificateTxt = Utils.findRequiredViewAsType(source, R.id.certificate_txt, "field 'certificateTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_card_positive, "field 'idCardPositive' and method 'onViewClicked'");
    target.idCardPositive = Utils.castView(view, R.id.id_card_positive, "field 'idCardPositive'", ImageView.class);
    idCardPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_del, "field 'idCardDel' and method 'onViewClicked'");
    // The delete control's field is a plain View, so the found view is stored without castView;
    // the opposite-side delete below is handled the same way.
    target.idCardDel = view;
    idCardDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_opposite, "field 'idCardOpposite' and method 'onViewClicked'");
    target.idCardOpposite = Utils.castView(view, R.id.id_card_opposite, "field 'idCardOpposite'", ImageView.class);
    idCardOppositeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_opposite_del, "field 'idCardOppositeDel' and method 'onViewClicked'");
    target.idCardOppositeDel = view;
    idCardOppositeDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardGrid = Utils.findRequiredViewAsType(source, R.id.card_grid, "field 'cardGrid'", NineGridView.class);
    target.recordStatus = Utils.findRequiredViewAsType(source, R.id.record_status, "field 'recordStatus'", TextView.class);
    target.recordDesc = Utils.findRequiredViewAsType(source, R.id.record_desc, "field 'recordDesc'", TextView.class);
    // These two example views exist only as click targets: they have no field, and only the
    // private reference keeps them for unbind().
    view = Utils.findRequiredView(source, R.id.id_card_example, "method 'onViewClicked'");
    idCardExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_example, "method 'onViewClicked'");
    cardExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes the constructor in three steps: clear the thirteen target fields, detach and drop the
   * eight listener views, then release the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a repeated unbind() before it dereferences listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recordTitle = null;
    target.certifiedCardExample = null;
    target.certifiedCardGrid = null;
    target.professionCardExample = null;
    target.professionCardGrid = null;
    target.certificateTxt = null;
    target.idCardPositive = null;
    target.idCardDel = null;
    target.idCardOpposite = null;
    target.idCardOppositeDel = null;
    target.cardGrid = null;
    target.recordStatus = null;
    target.recordDesc = null;

    // Removing each listener before dropping the reference keeps a view that is still attached
    // from calling into a finished activity.
    certifiedCardExampleView.setOnClickListener(null);
    certifiedCardExampleView = null;
    professionCardExampleView.setOnClickListener(null);
    professionCardExampleView = null;
    idCardPositiveView.setOnClickListener(null);
    idCardPositiveView = null;
    idCardDelView.setOnClickListener(null);
    idCardDelView = null;
    idCardOppositeView.setOnClickListener(null);
    idCardOppositeView = null;
    idCardOppositeDelView.setOnClickListener(null);
    idCardOppositeDelView = null;
    idCardExampleView.setOnClickListener(null);
    idCardExampleView = null;
    cardExampleView.setOnClickListener(null);
    cardExampleView = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
