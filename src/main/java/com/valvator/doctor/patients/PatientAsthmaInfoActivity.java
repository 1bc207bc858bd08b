/*
 * Loads one patient's asthma record and shows it read-only in three collapsible sections: basic
 * information, personal history and past history. start puts the patient id in the intent. init
 * reads it back, shows a loading message and asks FollowUpInfoPresenter for the record. The answer
 * comes back through the FollowUpInfoView callbacks: getAsthmaInfo fills every section, and error
 * reports a failure; both close the loading message. Each section header toggles its body on tap,
 * and a boolean per section remembers whether that body is open.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.AsthmaInfoResp;
import com.valvator.doctor.bean.FollowUpInfoResp;
import com.valvator.doctor.bean.SendStatusResp;
import com.valvator.doctor.patients.adapter.FamilyHistoryAdapter;
import com.valvator.doctor.presenter.FollowUpInfoPresenter;
import com.valvator.doctor.presenter.FollowUpInfoView;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 哮喘档案
 */
public class PatientAsthmaInfoActivity extends CommonActivity implements FollowUpInfoView {

    /**
     * Title bar; init gives it the screen title and a back arrow that closes the activity.
     */
    @BindView(R.id.asthma_title)
    TitleBarLayout asthmaTitle;

    /**
     * Shows province, city and district joined with no separator, so "A", "B", "C" display as
     * "ABC".
     */
    @BindView(R.id.tv_province)
    TextView tv_province;

    @BindView(R.id.tv_address)
    TextView tv_address;

    /**
     * Shows the living address's free-text other value when it is non-empty, otherwise its
     * selected value.
     */
    @BindView(R.id.tv_living_address)
    TextView tv_living_address;

    @BindView(R.id.tv_living_environment)
    TextView tv_living_environment;

    @BindView(R.id.tv_patient_name)
    TextView tv_patient_name;

    @BindView(R.id.tv_card)
    TextView tv_card;

    @BindView(R.id.tv_hx_medical_card)
    TextView tv_hx_medical_card;

    @BindView(R.id.tv_contacts_name)
    TextView tv_contacts_name;

    @BindView(R.id.tv_relationship)
    TextView tv_relationship;

    /**
     * This and the other yes/no fields show "有" when the flag is true and "无" when it is false.
     */
    @BindView(R.id.tv_preterm)
    TextView tv_preterm;

    @BindView(R.id.tv_gestational_age)
    TextView tv_gestational_age;

    @BindView(R.id.tv_born_way)
    TextView tv_born_way;

    @BindView(R.id.tv_feeding_history)
    TextView tv_feeding_history;

    @BindView(R.id.tv_foodtime)
    TextView tv_foodtime;

    @BindView(R.id.tv_vitamind)
    TextView tv_vitamind;

    /**
     * Eczema history, shown as "有" or "无".
     */
    @BindView(R.id.tv_eczema_history)
    TextView tv_eczema_history;

    /**
     * Medical history list joined with "、", or "无" when the answer is not "是", the list is empty
     * or reading it throws.
     */
    @BindView(R.id.tv_medical)
    TextView tv_medical;

    @BindView(R.id.tv_allergy_food)
    TextView tv_allergy_food;

    @BindView(R.id.tv_allergy_medicine)
    TextView tv_allergy_medicine;

    /**
     * Respiratory allergy text built from the chosen items plus the free-text other value.
     */
    @BindView(R.id.tv_breathallergy)
    TextView tv_breathallergy;

    /**
     * Family disease list; it is visible only when the response has at least one entry.
     */
    @BindView(R.id.recyclerView_family_history)
    RecyclerView recyclerView_family_history;

    /**
     * Placeholder shown in place of the family list when the response has no family disease
     * entries.
     */
    @BindView(R.id.tv_family)
    TextView tv_family;

    /**
     * Created in init over datas; getAsthmaInfo notifies it after replacing the list contents.
     */
    private FamilyHistoryAdapter adapter;
    /**
     * Backing list shared with the adapter. It is final so the adapter keeps the same instance,
     * and getAsthmaInfo changes its contents in place with clear and addAll instead of replacing
     * it.
     */
    private final List<AsthmaInfoResp.PersonalHistoryBean.FamilyHistoryBean> datas = new ArrayList<>();

    @BindView(R.id.tv_animalsallergy)
    TextView tv_animalsallergy;

    @BindView(R.id.tv_smokers)
    TextView tv_smokers;

    /**
     * Daily cigarette count, passed through StringUtil.getString before display.
     */
    @BindView(R.id.tv_smoking_day)
    TextView tv_smoking_day;

    @BindView(R.id.tv_antibiotic_history)
    TextView tv_antibiotic_history;

    @BindView(R.id.tv_past_gasps)
    TextView tv_past_gasps;

    /**
     * Past symptoms joined with "、", or "无" when there are none.
     */
    @BindView(R.id.tv_symptoms)
    TextView tv_symptoms;

    @BindView(R.id.tv_motion_limit)
    TextView tv_motion_limit;

    /**
     * Inducing factors joined with "、" when the flag says there are any; no item is filtered out
     * here.
     */
    @BindView(R.id.tv_inducing_factors)
    TextView tv_inducing_factors;

    /**
     * Mitigation methods, shown whenever there is at least one item or a free-text value, with no
     * yes/no flag checked.
     */
    @BindView(R.id.tv_mitigation_methods)
    TextView tv_mitigation_methods;

    @BindView(R.id.first_past_date)
    TextView first_past_date;

    /**
     * Other symptoms, built like the allergy fields but only when the yes/no flag is set.
     */
    @BindView(R.id.tv_other_symptoms)
    TextView tv_other_symptoms;

    /*---------------------------------------基本信息折叠--------------------------------------------*/
    @BindView(R.id.lin_basics_toggle)
    LinearLayout linBasicsToggle;

    /**
     * Body of the basic information section, switched between VISIBLE and GONE by the toggle.
     */
    @BindView(R.id.lin_basics_info)
    LinearLayout linBasicsInfo;

    /**
     * Arrow for the basic information section: down when collapsed, up when expanded.
     */
    @BindView(R.id.iv_arrow1)
    ImageView iv_arrow1;

    /**
     * Label next to the arrow that reads "展开" when collapsed and "收起" when expanded.
     */
    @BindView(R.id.tv_1)
    TextView tv1;

    /**
     * This must match the initial visibility of linBasicsInfo, or the first tap shows the opposite
     * of what it says. The same applies to isShowPersonalInfo and isShowHistoryInfo.
     */
    private boolean isShowBasicsInfo = true;//默认显示患者基本信息

    /*---------------------------------------个人史折叠--------------------------------------------*/
    @BindView(R.id.lin_person_toggle)
    LinearLayout linPersonToggle;

    /**
     * Body of the personal history section, toggled by linPersonToggle.
     */
    @BindView(R.id.lin_person_info)
    LinearLayout linPersonInfo;

    @BindView(R.id.iv_arrow2)
    ImageView iv_arrow2;

    @BindView(R.id.tv_2)
    TextView tv2;

    private boolean isShowPersonalInfo = true;//默认显示个人史

    /*---------------------------------------治疗史折叠--------------------------------------------*/
    @BindView(R.id.lin_history_toggle)
    LinearLayout linHistoryToggle;

    /**
     * Body of the past history section, toggled by linHistoryToggle.
     */
    @BindView(R.id.lin_history_info)
    LinearLayout linHistoryInfo;

    @BindView(R.id.iv_arrow3)
    ImageView iv_arrow3;

    @BindView(R.id.tv_3)
    TextView tv3;

    private boolean isShowHistoryInfo = true;//默认显示治疗史

    /**
     * Runs once the content view from getContentView is set up. It starts the network request and
     * then wires the family list and the three section toggles.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        asthmaTitle.setTitle("哮喘档案");
        asthmaTitle.setLeftImage(R.mipmap.ic_back_w, view -> {
            finish();
        });
        // Reads the patient id under the same "USER" key that start writes; it falls back to 0
        // when the extra is missing.
        int USER = getIntent().getIntExtra("USER", 0);
        //查询患者哮喘档案信息
        FollowUpInfoPresenter mPresenter = new FollowUpInfoPresenter(this);
        // Loading message opened here; it is closed by hideLoadingMsg in getAsthmaInfo or error,
        // whichever runs.
        showLoadingMsg("");
        mPresenter.getPatientAsthmaInfo(USER);
        // The request above is issued before the adapter exists. getAsthmaInfo uses the adapter
        // for the family history, so the response must arrive after init returns.
        adapter = new FamilyHistoryAdapter(this, datas);
        // The family list is laid out vertically inside the page's own scrolling.
        recyclerView_family_history.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the list scrolls with the enclosing page instead of on its
        // own.
        recyclerView_family_history.setNestedScrollingEnabled(false);
        recyclerView_family_history.setHasFixedSize(true);
        recyclerView_family_history.setAdapter(adapter);

        //---------------------------------------基本信息折叠-----------------------------------------------------
        linBasicsToggle.setOnClickListener(view -> {
            // The flag holds the state from before the tap. The views are switched first and the
            // flag is flipped last. A down arrow with "展开" means collapsed, and an up
            // arrow with "收起" means expanded.
            if (isShowBasicsInfo) { //已经显示，切换成隐藏状态
                iv_arrow1.setImageResource(R.mipmap.ic_arrow_down);
                linBasicsInfo.setVisibility(View.GONE);
                tv1.setText("展开");
            } else {//隐藏状态，切换成显示状态
                iv_arrow1.setImageResource(R.mipmap.ic_arrow_top);
                linBasicsInfo.setVisibility(View.VISIBLE);
                tv1.setText("收起");
            }
            isShowBasicsInfo = !isShowBasicsInfo;
        });

        //---------------------------------------个人史折叠-----------------------------------------------------
        linPersonToggle.setOnClickListener(view -> {
            // Same tap logic as the basic information toggle, applied to the personal history
            // section and its own flag.
            if (isShowPersonalInfo) { //已经显示，切换成隐藏状态
                iv_arrow2.setImageResource(R.mipmap.ic_arrow_down);
                linPersonInfo.setVisibility(View.GONE);
                tv2.setText("展开");
            } else {//隐藏状态，切换成显示状态
                iv_arrow2.setImageResource(R.mipmap.ic_arrow_top);
                linPersonInfo.setVisibility(View.VISIBLE);
                tv2.setText("收起");
            }
            isShowPersonalInfo = !isShowPersonalInfo;
        });

        //---------------------------------------治疗史折叠----------------------------------------------------
        linHistoryToggle.setOnClickListener(view -> {
            // Same tap logic again for the past history section; the three flags are independent,
            // so any mix of open and closed sections is possible.
            if (isShowHistoryInfo) { //已经显示，切换成隐藏状态
                iv_arrow3.setImageResource(R.mipmap.ic_arrow_down);
                linHistoryInfo.setVisibility(View.GONE);
                tv3.setText("展开");
            } else {//隐藏状态，切换成显示状态
                iv_arrow3.setImageResource(R.mipmap.ic_arrow_top);
                linHistoryInfo.setVisibility(View.VISIBLE);
                tv3.setText("收起");
            }
            isShowHistoryInfo = !isShowHistoryInfo;
        });
    }

    /**
     * Entry point for other screens; the int stored here is the id that init sends to the
     * presenter.
     */
    public static void start(Context context, int USER) {
        Intent intent = new Intent(context, PatientAsthmaInfoActivity.class);
        intent.putExtra("USER", USER);
        context.startActivity(intent);
    }

    /**
     * Empty because the presenter is created directly in init and not handed in through this
     * callback.
     */
    @Override
    public void setPresenter(FollowUpInfoView presenter) {

    }

    /**
     * Loading feedback goes through showLoadingMsg and hideLoadingMsg, so this callback and
     * hideLoading are left empty.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_asthma_info;
    }

    /**
     * Success callback of the record request. It closes the loading message first, so a null
     * response still clears it, then fills each section whose bean is present and leaves the other
     * sections' views as they are.
     */
    @Override
    public void getAsthmaInfo(AsthmaInfoResp resp) {
        hideLoadingMsg();
        // With a null response nothing is filled and the screen keeps the layout's default texts.
        if (resp == null) return;
        //基本信息
        AsthmaInfoResp.BasicInformationBean basicsInfo = resp.getBasicInformation();
        if (basicsInfo != null) {
            tv_patient_name.setText(basicsInfo.getPatientName());
            tv_card.setText(basicsInfo.getIdCard());
            tv_hx_medical_card.setText(basicsInfo.getHxMedicalCard());
            tv_contacts_name.setText(basicsInfo.getContactsName());
            tv_relationship.setText(basicsInfo.getRelationshipStr());
            // "%s%s%s" concatenates the three parts directly, so a record with province X, city Y
            // and district Z displays as XYZ.
            tv_province.setText(String.format("%s%s%s", basicsInfo.getProvince(), basicsInfo.getCity(), basicsInfo.getDistrict()));
            tv_address.setText(basicsInfo.getAddress());
            //居住地址
            if (basicsInfo != null && basicsInfo.getLivingAddress() != null){
                // The free-text other value takes priority; the selected value is used only when
                // the free text is empty.
                if (!StringUtil.isEmpty(basicsInfo.getLivingAddress().getOtherProject())){
                    tv_living_address.setText(basicsInfo.getLivingAddress().getOtherProject());
                }else{
                    tv_living_address.setText(basicsInfo.getLivingAddress().getProject());
                }
            }
            tv_living_environment.setText(basicsInfo.getLivingEnvironment());
        }
        //个人史
        AsthmaInfoResp.PersonalHistoryBean personalHistory = resp.getPersonalHistory();
        if (personalHistory != null) {
            // Boolean flags are shown as "有" or "无". The same mapping is used for vitamin D,
            // eczema, smokers and antibiotic history.
            tv_preterm.setText(personalHistory.isHavePretermHistory() ? "有" : "无");
            tv_gestational_age.setText(personalHistory.getGestationalAge());
            tv_born_way.setText(personalHistory.getBornWay());
            tv_feeding_history.setText(personalHistory.getFeedingHistory());
            tv_foodtime.setText(personalHistory.getComplementaryFoodTimeMonth());
            tv_vitamind.setText(personalHistory.isVitaminDUse() ? "有" : "无");
            tv_eczema_history.setText(personalHistory.isEczemaHistory() ? "有" : "无");
            // Each list field below sits in its own try block, so a missing sub-object or null
            // value in one field only turns that field into "无" and does not stop the rest of the
            // screen from filling.
            try {
                // A null value makes equals throw, which lands in the catch and shows "无".
                if (personalHistory.getBasicsHistory().getMedical().getValue().equals("是")) {
                    List<String> medical = personalHistory.getBasicsHistory().getMedicalHistory();
                    if (!medical.isEmpty()) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < medical.size(); i++) {
                            stringBuilder.append(medical.get(i));
                            // A separator goes between items but not after the last one, so
                            // ["A","B","C"] becomes "A、B、C".
                            if (!(i == (medical.size() - 1))) {
                                stringBuilder.append("、");
                            }
                        }
                        tv_medical.setText(stringBuilder.toString());
                    } else {
                        tv_medical.setText("无");
                    }
                } else {
                    tv_medical.setText("无");
                }
            } catch (Exception e) {
                tv_medical.setText("无");
            }
            try {
                // Food allergies use the same join and the same "无" fallbacks as the medical
                // history above.
                if (personalHistory.getBasicsHistory().getAllergyFood().getValue().equals("是")) {
                    List<String> medical = personalHistory.getBasicsHistory().getAllergyFoodHistory();
                    if (!medical.isEmpty()) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < medical.size(); i++) {
                            stringBuilder.append(medical.get(i));
                            if (!(i == (medical.size() - 1))) {
                                stringBuilder.append("、");
                            }
                        }
                        tv_allergy_food.setText(stringBuilder.toString());
                    } else {
                        tv_allergy_food.setText("无");
                    }
                } else {
                    tv_allergy_food.setText("无");
                }
            } catch (Exception e) {
                tv_allergy_food.setText("无");
            }
            try {
                // Medicine allergies follow the same pattern once more.
                if (personalHistory.getBasicsHistory().getAllergyMedicine().getValue().equals("是")) {
                    List<String> medical = personalHistory.getBasicsHistory().getAllergyMedicineHistory();
                    if (!medical.isEmpty()) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < medical.size(); i++) {
                            stringBuilder.append(medical.get(i));
                            if (!(i == (medical.size() - 1))) {
                                stringBuilder.append("、");
                            }
                        }
                        tv_allergy_medicine.setText(stringBuilder.toString());
                    } else {
                        tv_allergy_medicine.setText("无");
                    }
                } else {
                    tv_allergy_medicine.setText("无");
                }
            } catch (Exception e) {
                tv_allergy_medicine.setText("无");
            }
            try {
                // Items are appended with a trailing "、" each, skipping both spellings of "other"
                // ("其他" and "其它"), because the free-text other value stands in for that item.
                if (personalHistory.getBreathallergy().isHave()) {
                    List<String> projects = personalHistory.getBreathallergy().getProjects();
                    StringBuilder stringBuilder = new StringBuilder();
                    if (projects.size() > 0) {
                        for (int i = 0; i < projects.size(); i++) {
                            if (!(projects.get(i).equals("其他") || projects.get(i).equals("其它"))) {
                                stringBuilder.append(projects.get(i));
                                stringBuilder.append("、");
                            }
                        }
                    }
                    // If there is free text it fills the slot after the last separator; for
                    // example ["尘螨","其他"] with free text "花粉" gives "尘螨、花粉". Otherwise the
                    // trailing separator is removed, so ["尘螨"] gives "尘螨".
                    if (!StringUtil.isEmpty(personalHistory.getBreathallergy().getOtherProject())) {
                        stringBuilder.append(personalHistory.getBreathallergy().getOtherProject());
                    } else {
                        // The check for any separator covers the case where every item was skipped
                        // and no free text exists; the builder is then empty and the field shows
                        // an empty string.
                        int index = stringBuilder.indexOf("、");
                        if (index >= 0) {
                            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf("、"));
                        }
                    }
                    tv_breathallergy.setText(stringBuilder.toString());
                } else {
                    // A false flag shows "无" without looking at the item list.
                    tv_breathallergy.setText("无");
                }
            } catch (Exception e) {
                tv_breathallergy.setText("无");
            }
            //家族疾病史
            if (personalHistory.getFamilyDisease() != null && personalHistory.getFamilyDisease().size() > 0) {
                // The shared list is emptied before refilling, so a second response replaces the
                // entries and does not append to them.
                datas.clear();
                datas.addAll(personalHistory.getFamilyDisease());
                adapter.notifyDataSetChanged();
                // When the list has entries it is shown and the placeholder hidden; the else
                // branch does the reverse, including when the list is null.
                tv_family.setVisibility(View.GONE);
                recyclerView_family_history.setVisibility(View.VISIBLE);
            } else {
                tv_family.setVisibility(View.VISIBLE);
                recyclerView_family_history.setVisibility(View.GONE);
            }

            try {
                // Animal allergies use the same filter, free-text and trailing-separator rules as
                // the respiratory allergies above.
                if (personalHistory.getAnimalsallergy().isHave()) {
                    List<String> projects = personalHistory.getAnimalsallergy().getProjects();
                    StringBuilder stringBuilder = new StringBuilder();
                    if (projects.size() > 0) {
                        for (int i = 0; i < projects.size(); i++) {
                            if (!(projects.get(i).equals("其他") || projects.get(i).equals("其它"))) {
                                stringBuilder.append(projects.get(i));
                                stringBuilder.append("、");
                            }
                        }
                    }
                    if (!StringUtil.isEmpty(personalHistory.getAnimalsallergy().getOtherProject())) {
                        stringBuilder.append(personalHistory.getAnimalsallergy().getOtherProject());
                    } else {
                        int index = stringBuilder.indexOf("、");
                        if (index >= 0) {
                            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf("、"));
                        }
                    }
                    tv_animalsallergy.setText(stringBuilder.toString());
                } else {
                    tv_animalsallergy.setText("无");
                }
            } catch (Exception e) {
                tv_animalsallergy.setText("无");
            }

            // These three lines sit outside any try block, so they run even when earlier list
            // fields fell back to "无".
            tv_smokers.setText(personalHistory.isSmokersContact() ? "有" : "无");
            tv_smoking_day.setText(StringUtil.getString(personalHistory.getSmokingNumOfDay()));
            tv_antibiotic_history.setText(personalHistory.isAntibioticHistory() ? "有" : "无");
        }

        //既往史
        AsthmaInfoResp.PastHistoryBean pastHistory = resp.getPastHistory();
        if (pastHistory != null) {
            // Count of past wheezing episodes, passed through StringUtil.getString before display.
            tv_past_gasps.setText(StringUtil.getString(pastHistory.getPastGasps()));
            first_past_date.setText(pastHistory.getFirstPastDate());
            try {
                // A null or empty symptom list shows "无"; otherwise the items are joined with "、"
                // between them.
                if (pastHistory.getSymptoms() != null && pastHistory.getSymptoms().size() > 0) {
                    StringBuilder b = new StringBuilder();
                    for (int i = 0; i < pastHistory.getSymptoms().size(); i++) {
                        b.append(pastHistory.getSymptoms().get(i));
                        if (i < pastHistory.getSymptoms().size() - 1) {
                            b.append("、");
                        }
                    }
                    tv_symptoms.setText(b.toString());
                } else {
                    tv_symptoms.setText("无");
                }
            } catch (Exception e) {
                tv_symptoms.setText("无");
            }
            tv_motion_limit.setText(pastHistory.getMotionLimit());
            try {
                // Unlike the allergy fields, "other" items are not skipped and no free-text value
                // is added; for example ["感冒","运动"] gives "感冒、运动".
                if (pastHistory.getInducingFactors().isHave()) {
                    StringBuilder b = new StringBuilder();
                    for (int i = 0; i < pastHistory.getInducingFactors().getProjects().size(); i++) {
                        b.append(pastHistory.getInducingFactors().getProjects().get(i));
                        if (i < pastHistory.getInducingFactors().getProjects().size() - 1) {
                            b.append("、");
                        }
                    }
                    tv_inducing_factors.setText(b.toString());
                } else {
                    tv_inducing_factors.setText("无");
                }
            } catch (Exception e) {
                tv_inducing_factors.setText("无");
            }
            // No yes/no flag is read here. "无" is shown only when the item list is empty and the
            // free text is empty too; a null item list throws and also ends in "无".
            try {
                List<String> projects = pastHistory.getMitigationMethods().getProjects();
                if (projects.isEmpty() && StringUtil.isEmpty(pastHistory.getMitigationMethods().getOtherProject())) {
                    tv_mitigation_methods.setText("无");
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    if (projects.size() > 0) {
                        for (int i = 0; i < projects.size(); i++) {
                            if (!(projects.get(i).equals("其他") || projects.get(i).equals("其它"))) {
                                stringBuilder.append(projects.get(i));
                                stringBuilder.append("、");
                            }
                        }
                    }
                    // Same free-text-or-trim rule as the allergy fields, so ["其他"] with free text
                    // "休息" gives "休息".
                    if (!StringUtil.isEmpty(pastHistory.getMitigationMethods().getOtherProject())) {
                        stringBuilder.append(pastHistory.getMitigationMethods().getOtherProject());
                    } else {
                        int index = stringBuilder.indexOf("、");
                        if (index >= 0) {
                            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf("、"));
                        }
                    }
                    tv_mitigation_methods.setText(stringBuilder.toString());
                }
            } catch (Exception e) {
                tv_mitigation_methods.setText("无");
            }
            try {
                // Three levels decide this field: a false flag shows "无"; a true flag with no
                // items and no free text shows "无"; otherwise the text is built with the same
                // skip, free-text and trim rules.
                if (pastHistory.getOtherSymptoms().isHave()) {
                    List<String> projects = pastHistory.getOtherSymptoms().getProjects();
                    if (projects.isEmpty() && StringUtil.isEmpty(pastHistory.getOtherSymptoms().getOtherProject())) {
                        tv_other_symptoms.setText("无");
                    } else {
                        StringBuilder stringBuilder = new StringBuilder();
                        if (projects.size() > 0) {
                            for (int i = 0; i < projects.size(); i++) {
                                if (!(projects.get(i).equals("其他") || projects.get(i).equals("其它"))) {
                                    stringBuilder.append(projects.get(i));
                                    stringBuilder.append("、");
                                }
                            }
                        }
                        if (!StringUtil.isEmpty(pastHistory.getOtherSymptoms().getOtherProject())) {
                            stringBuilder.append(pastHistory.getOtherSymptoms().getOtherProject());
                        } else {
                            int index = stringBuilder.indexOf("、");
                            if (index >= 0) {
                                stringBuilder.deleteCharAt(stringBuilder.lastIndexOf("、"));
                            }
                        }
                        tv_other_symptoms.setText(stringBuilder.toString());
                    }
                } else {
                    tv_other_symptoms.setText("无");
                }
            } catch (Exception e) {
                tv_other_symptoms.setText("无");
            }
        }
    }

    /**
     * This callback and the two below belong to FollowUpInfoView but are left empty, since this
     * screen only asks for the asthma record.
     */
    @Override
    public void getFollowUpInfo(FollowUpInfoResp resp) {

    }

    @Override
    public void sendAsthmaMsg(SendStatusResp resp) {

    }

    @Override
    public void isSendAsthmaMsg(SendStatusResp resp) {

    }

    /**
     * Failure callback; it closes the loading message opened in init and shows the presenter's
     * message as a toast, leaving the views unfilled.
     */
    @Override
    public void error(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }
}
