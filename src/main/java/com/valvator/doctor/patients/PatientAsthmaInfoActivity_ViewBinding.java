/*
 * Looks up each view that PatientAsthmaInfoActivity shows inside a given root view, stores it in
 * the activity's matching field, and clears those fields again on unbind. The constructor does all
 * lookups at once. ButterKnife's Utils.findRequiredViewAsType throws an IllegalStateException
 * naming the field, built from the quoted description, when the id is absent or the view is not of
 * the requested class. A layout change therefore fails at binding rather than at first use. The
 * instance holds the target until unbind(), which may run only once per instance.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * T is bounded by PatientAsthmaInfoActivity so a subclass can be bound with the same lookups. The
 * fields it fills must stay non-private and in this package for the direct assignments below to
 * compile.
 */
public class PatientAsthmaInfoActivity_ViewBinding<T extends PatientAsthmaInfoActivity> implements Unbinder {
  /**
   * Set only between construction and unbind(); null afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public PatientAsthmaInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in order, so the first missing or mistyped view aborts the constructor. At that
    // point this.target is already assigned and the target's later fields are left unset.
    target.asthmaTitle = Utils.findRequiredViewAsType(source, R.id.asthma_title, "field 'asthmaTitle'", TitleBarLayout.class);
    // Three section pairs follow, each a lin…Toggle and a lin…Info layout: basics, person and
    // history. Each view is bound on its own, so removing either one of a pair from the layout
    // breaks binding even if the other stays.
    target.linBasicsToggle = Utils.findRequiredViewAsType(source, R.id.lin_basics_toggle, "field 'linBasicsToggle'", LinearLayout.class);
    target.linBasicsInfo = Utils.findRequiredViewAsType(source, R.id.lin_basics_info, "field 'linBasicsInfo'", LinearLayout.class);
    target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
    target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
    target.tv_hx_medical_card = Utils.findRequiredViewAsType(source, R.id.tv_hx_medical_card, "field 'tv_hx_medical_card'", TextView.class);
    target.tv_contacts_name = Utils.findRequiredViewAsType(source, R.id.tv_contacts_name, "field 'tv_contacts_name'", TextView.class);
    target.tv_relationship = Utils.findRequiredViewAsType(source, R.id.tv_relationship, "field 'tv_relationship'", TextView.class);
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_living_address = Utils.findRequiredViewAsType(source, R.id.tv_living_address, "field 'tv_living_address'", TextView.class);
    target.tv_living_environment = Utils.findRequiredViewAsType(source, R.id.tv_living_environment, "field 'tv_living_environment'", TextView.class);
    target.linPersonToggle = Utils.findRequiredViewAsType(source, R.id.lin_person_toggle, "field 'linPersonToggle'", LinearLayout.class);
    target.linPersonInfo = Utils.findRequiredViewAsType(source, R.id.lin_person_info, "field 'linPersonInfo'", LinearLayout.class);
    target.tv_preterm = Utils.findRequiredViewAsType(source, R.id.tv_preterm, "field 'tv_preterm'", TextView.class);
    target.tv_gestational_age = Utils.findRequiredViewAsType(source, R.id.tv_gestational_age, "field 'tv_gestational_age'", TextView.class);
    target.tv_born_way = Utils.findRequiredViewAsType(source, R.id.tv_born_way, "field 'tv_born_way'", TextView.class);
    target.tv_feeding_history = Utils.findRequiredViewAsType(source, R.id.tv_feeding_history, "field 'tv_feeding_history'", TextView.class);
    target.tv_foodtime = Utils.findRequiredViewAsType(source, R.id.tv_foodtime, "field 'tv_foodtime'", TextView.class);
    target.tv_vitamind = Utils.findRequiredViewAsType(source, R.id.tv_vitamind, "field 'tv_vitamind'", TextView.class);
    target.tv_eczema_history = Utils.findRequiredViewAsType(source, R.id.tv_eczema_history, "field 'tv_eczema_history'", TextView.class);
    target.tv_medical = Utils.findRequiredViewAsType(source, R.id.tv_medical, "field 'tv_medical'", TextView.class);
    target.tv_allergy_food = Utils.findRequiredViewAsType(source, R.id.tv_allergy_food, "field 'tv_allergy_food'", TextView.class);
    target.tv_allergy_medicine = Utils.findRequiredViewAsType(source, R.id.tv_allergy_medicine, "field 'tv_allergy_medicine'", TextView.class);
    target.tv_breathallergy = Utils.findRequiredViewAsType(source, R.id.tv_breathallergy, "field 'tv_breathallergy'", TextView.class);
    target.tv_family = Utils.findRequiredViewAsType(source, R.id.tv_family, "field 'tv_family'", TextView.class);
    // The only RecyclerView bound here; the binding sets neither an adapter nor a layout manager
    // on it.
    target.recyclerView_family_history = Utils.findRequiredViewAsType(source, R.id.recyclerView_family_history, "field 'recyclerView_family_history'", RecyclerView.class);
    target.tv_animalsallergy = Utils.findRequiredViewAsType(source, R.id.tv_animalsallergy, "field 'tv_animalsallergy'", TextView.class);
    target.tv_smokers = Utils.findRequiredViewAsType(source, R.id.tv_smokers, "field 'tv_smokers'", TextView.class);
    target.tv_smoking_day = Utils.findRequiredViewAsType(source, R.id.tv_smoking_day, "field 'tv_smoking_day'", TextView.class);
    target.tv_antibiotic_history = Utils.findRequiredViewAsType(source, R.id.tv_antibiotic_history, "field 'tv_antibiotic_history'", TextView.class);
    target.linHistoryToggle = Utils.findRequiredViewAsType(source, R.id.lin_history_toggle, "field 'linHistoryToggle'", LinearLayout.class);
    target.linHistoryInfo = Utils.findRequiredViewAsType(source, R.id.lin_history_info, "field 'linHistoryInfo'", LinearLayout.class);
    target.tv_past_gasps = Utils.findRequiredViewAsType(source, R.id.tv_past_gasps, "field 'tv_past_gasps'", TextView.class);
    target.first_past_date = Utils.findRequiredViewAsType(source, R.id.first_past_date, "field 'first_past_date'", TextView.class);
    target.tv_symptoms = Utils.findRequiredViewAsType(source, R.id.tv_symptoms, "field 'tv_symptoms'", TextView.class);
    target.tv_motion_limit = Utils.findRequiredViewAsType(source, R.id.tv_motion_limit, "field 'tv_motion_limit'", TextView.class);
    target.tv_inducing_factors = Utils.findRequiredViewAsType(source, R.id.tv_inducing_factors, "field 'tv_inducing_factors'", TextView.class);
    target.tv_mitigation_methods = Utils.findRequiredViewAsType(source, R.id.tv_mitigation_methods, "field 'tv_mitigation_methods'", TextView.class);
    target.tv_other_symptoms = Utils.findRequiredViewAsType(source, R.id.tv_other_symptoms, "field 'tv_other_symptoms'", TextView.class);
    // Field names and ids differ here: tv1, tv2 and tv3 read R.id.tv_1, tv_2 and tv_3. Renaming
    // either side needs the matching change in this line and in unbind().
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    // The arrows are cast to ImageView, so a layout that declares them as another widget type
    // fails at bind time.
    target.iv_arrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow1, "field 'iv_arrow1'", ImageView.class);
    target.iv_arrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'iv_arrow2'", ImageView.class);
    target.iv_arrow3 = Utils.findRequiredViewAsType(source, R.id.iv_arrow3, "field 'iv_arrow3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the guard and all assignments use one reference. A second call finds null
    // and throws, so double unbinding is reported rather than ignored.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so the activity object no longer holds
    // its views. A newly bound view needs a matching line in both places.
    target.asthmaTitle = null;
    target.linBasicsToggle = null;
    target.linBasicsInfo = null;
    target.tv_patient_name = null;
    target.tv_card = null;
    target.tv_hx_medical_card = null;
    target.tv_contacts_name = null;
    target.tv_relationship = null;
    target.tv_province = null;
    target.tv_address = null;
    target.tv_living_address = null;
    target.tv_living_environment = null;
    target.linPersonToggle = null;
    target.linPersonInfo = null;
    target.tv_preterm = null;
    target.tv_gestational_age = null;
    target.tv_born_way = null;
    target.tv_feeding_history = null;
    target.tv_foodtime = null;
    target.tv_vitamind = null;
    target.tv_eczema_history = null;
    target.tv_medical = null;
    target.tv_allergy_food = null;
    target.tv_allergy_medicine = null;
    target.tv_breathallergy = null;
    target.tv_family = null;
    target.recyclerView_family_history = null;
    target.tv_animalsallergy = null;
    target.tv_smokers = null;
    target.tv_smoking_day = null;
    target.tv_antibiotic_history = null;
    target.linHistoryToggle = null;
    target.linHistoryInfo = null;
    target.tv_past_gasps = null;
    target.first_past_date = null;
    target.tv_symptoms = null;
    target.tv_motion_limit = null;
    target.tv_inducing_factors = null;
    target.tv_mitigation_methods = null;
    target.tv_other_symptoms = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.iv_arrow1 = null;
    target.iv_arrow2 = null;
    target.iv_arrow3 = null;

    // Cleared last, after all fields, so any repeat call hits the guard above.
    this.target = null;
  }
}
