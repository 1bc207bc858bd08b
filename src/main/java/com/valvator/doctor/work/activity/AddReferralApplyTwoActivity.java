/*
 * Second step of a referral form. It takes a diagnose id, a phone number and an address from the
 * starting intent and loads the candidate hospitals and the department list through
 * AddReferralPresenter. The user picks a hospital and a department in bottom selectors and fills
 * in four free-text history fields. The chosen hospital's transferType decides whether the
 * department comes from the picker (value 1, which also requires a card number of 12 or 18
 * characters) or from a typed field. On next, the fields are checked in order, packed into a map
 * and sent with commitApplyOrder; the presenter answers through getReferralHospital,
 * getHospitalDept, commitApplyOrder or error.
 */
package com.valvator.doctor.work.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.HospitalCateResp;
import com.valvator.doctor.bean.HospitalItemResp;
import com.valvator.doctor.event.AddReferralEvent;
import com.valvator.doctor.presenter.AddReferralPresenter;
import com.valvator.doctor.presenter.AddReferralView;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.BottomSelector;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the AddReferralView that the presenter reports to; each callback also hides the loading
 * message shown in init.
 */
public class AddReferralApplyTwoActivity extends CommonActivity implements AddReferralView{

    @BindView(R.id.referral_title)
    TitleBarLayout referralTitle;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.lin_select_dept)
    LinearLayout lin_select_dept;
    @BindView(R.id.tv_dept_name)
    TextView tv_dept_name;
    @BindView(R.id.tv_star)
    TextView tv_star;
    @BindView(R.id.et_dept_name)
    EditText et_dept_name;
    @BindView(R.id.et_card)
    EditText et_card;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.rg_level)
    RadioGroup rgLevel;
    @BindView(R.id.rb_normal)
    RadioButton rbNormal;
    @BindView(R.id.rb_low)
    RadioButton rbLow;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.tv_desc_number)
    TextView tv_desc_number;
    @BindView(R.id.et_medical_history)
    EditText et_medical_history;
    @BindView(R.id.tv_medical_number)
    TextView tv_medical_number;
    @BindView(R.id.et_patclinical_history)
    EditText et_patclinical_history;
    @BindView(R.id.tv_patclinical_number)
    TextView tv_patclinical_number;
    @BindView(R.id.et_pattreat_history)
    EditText et_pattreat_history;
    @BindView(R.id.tv_pattreat_number)
    TextView tv_pattreat_number;

    /**
     * Created in init and added as an observer of this activity's lifecycle.
     */
    private AddReferralPresenter presenter;

    /**
     * Used to fetch the referral hospitals and sent as the "code" parameter on submit; mobile and
     * address are passed on unchanged as patientPhone and patientAddress.
     */
    private String diagnoseId;
    private String mobile;
    private String address;


    /** All referral hospitals */
    private List<HospitalItemResp> hospitalItemResps = new ArrayList<>();
    /** Names of all referral hospitals */
    private List<String> hospitals = new ArrayList<>();
    /**
     * Index into both hospitalItemResps and hospitals. It starts at 0, so the first loaded
     * hospital is submitted if the user never opens the picker.
     */
    private int hospitalCur = 0;
    /**
     * Built on the first tap of the hospital row and reused on later taps.
     */
    private BottomSelector hospitalSelector;

    /** All referral departments */
    private List<HospitalCateResp> hospitalCateResps = new ArrayList<>();
    /** Names of all referral departments */
    private List<String> cates = new ArrayList<>();
    private BottomSelector cateSelector;
    /**
     * Only used to preselect the picker; the submission sends the department text shown on screen,
     * not this index.
     */
    private int cateCur = 0;

    /** Urgency level */
    private int level = 0;

    /** 1: the department is picked from a list, otherwise it is typed in */
    private int transferType;




    @Override
    protected int getContentView() {
        return R.layout.activity_add_referral_two;
    }

    /**
     * The loading message is shown before both requests start and is hidden by whichever callback
     * runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void init(Bundle savedInstanceState) {
        referralTitle.setTitle("\u8f6c\u8bca\u5355");
        referralTitle.setLeftImage(R.mipmap.ic_back_w, (View view) -> {finish();});

        // Each extra is null if the caller did not pass it, and the null is kept as is.
        diagnoseId = getIntent().getStringExtra("diagnoseId");
        mobile = getIntent().getStringExtra("mobile");
        address = getIntent().getStringExtra("address");

        presenter = new AddReferralPresenter(this);
        this.getLifecycle().addObserver(presenter);

        showLoadingMsg("");
        presenter.getReferralHospital(diagnoseId);
        presenter.getHospitalCategory();

        // Preselects the normal type and low urgency. The level listener is attached afterwards,
        // so these calls do not trigger it, and level keeps its initial 0, which matches rb_low.
        rbNormal.setChecked(true);
        rbLow.setChecked(true);

        // Maps the checked urgency button to the level sent on submit: high is 2, middle is 1, low
        // is 0. Any other id leaves level unchanged.
        rgLevel.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.rb_high){
                level = 2;
            }else if (i == R.id.rb_middle){
                level = 1;
            }else if (i == R.id.rb_low){
                level = 0;
            }
        });

        // Each counter shows its field's current length out of 3000; for example, 42 characters
        // shows 42/3000. textChanges also emits the initial text, so the counter is filled at
        // once, and each subscription is held in compositeDisposable.
        compositeDisposable.add(RxTextView.textChanges(et_desc)
                .subscribe(charSequence -> tv_desc_number.setText(String.format("%s/3000", charSequence.toString().length()))));
        compositeDisposable.add(RxTextView.textChanges(et_medical_history)
                .subscribe(charSequence -> tv_medical_number.setText(String.format("%s/3000", charSequence.toString().length()))));
        compositeDisposable.add(RxTextView.textChanges(et_patclinical_history)
                .subscribe(charSequence -> tv_patclinical_number.setText(String.format("%s/3000", charSequence.toString().length()))));
        compositeDisposable.add(RxTextView.textChanges(et_pattreat_history)
                .subscribe(charSequence -> tv_pattreat_number.setText(String.format("%s/3000", charSequence.toString().length()))));

        // All four multi-line fields share one touch listener.
        et_desc.setOnTouchListener(listener);
        et_medical_history.setOnTouchListener(listener);
        et_patclinical_history.setOnTouchListener(listener);
        et_pattreat_history.setOnTouchListener(listener);
    }

    /**
     * While a field can scroll, its parent is asked not to intercept touches, so vertical drags
     * scroll the field rather than the page; on ACTION_UP the request is dropped again. Returning
     * false leaves the event to the EditText itself.
     */
    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener listener = (v, event) -> {
        if (v.getId() == R.id.et_desc || v.getId() == R.id.et_medical_history ||
                v.getId() == R.id.et_patclinical_history || v.getId() == R.id.et_pattreat_history){
            if (canVerticalScroll((EditText) v)){
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    };

    /**
     * Whether the EditText's content can scroll vertically
     */
    private boolean canVerticalScroll(EditText editText) {
        //scrolled distance
        int scrollY = editText.getScrollY();
        //height of the laid-out content
        int scrollRange = editText.getLayout().getHeight();
        //height available for drawing the content
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() -
                editText.getCompoundPaddingBottom();
        //scrollable height; 0 means the content cannot scroll
        int scrollDifference = scrollRange - scrollExtent;
        // A difference of 0 means the content exactly fills the field. For shorter content the
        // difference is negative; for example, 300 px of text in a 400 px area gives -100, and
        // with scrollY at 0 the return below is false. For longer content, 600 px in 400 px gives
        // 200, and the return is true even at scrollY 0, since 0 < 199.
        if (scrollDifference == 0) {
            return false;
        }
        /**  1. scrollY of 0 means scrolled to the top; 2. scrollY equal to scrollRange minus scrollExtent
         * means scrolled to the bottom; 3. anything else is in between **/
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }



    /**
     * Handles the hospital row, the department row and the next button, which the binding class
     * routes here.
     */
    @OnClick({R.id.tv_next, R.id.lin_hospital, R.id.lin_select_dept})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.lin_hospital:
                // Nothing opens until getReferralHospital has filled the names.
                if (hospitals.size() > 0){
                    if (hospitalSelector == null){
                        hospitalSelector = new BottomSelector(this, hospitals, "\u8bf7\u9009\u62e9\u8f6c\u5165\u533b\u9662");
                        // Picking a hospital stores its index and transferType. updateUiStatus
                        // then switches the department input and clears both department fields, so
                        // a department chosen for the previous hospital is not kept.
                        hospitalSelector.setCallBcak((text, cur) -> {
                            tvHospitalName.setText(text);
                            hospitalCur = cur;
                            transferType = hospitalItemResps.get(hospitalCur).getTransferType();
                            updateUiStatus();
                        });
                    }
                    // show receives the current index, so the picker opens on the last choice.
                    if (!hospitalSelector.isShowing()){
                        hospitalSelector.show(hospitalCur);
                    }
                }
                break;
            case R.id.lin_select_dept:
                // cates is filled by getHospitalDept from a request made once in init; it is not
                // reloaded when the hospital changes, and the row does nothing until the list
                // arrives.
                if (cates.size() > 0){
                    if (cateSelector == null) {
                        cateSelector = new BottomSelector(this, cates, "\u8bf7\u9009\u62e9\u8f6c\u5165\u79d1\u5ba4");
                        cateSelector.setCallBcak((text, cur) -> {
                            tv_dept_name.setText(text);
                            cateCur = cur;
                        });
                    }
                    if (!cateSelector.isShowing()){
                        cateSelector.show(cateCur);
                    }
                }
                break;
            case R.id.tv_next:
                // The card number is read and sent in both branches, but it is only checked when
                // transferType is 1.
                String hisCard = et_card.getText().toString();

                String department;
                // With transferType 1, the department must come from the picker and the card must
                // have exactly 12 or 18 characters, so 15 characters is rejected. Any other value,
                // including the 0 held before hospitals load, uses the typed department.
                if (transferType == 1){
                    department = tv_dept_name.getText().toString();
                    if (StringUtil.isEmpty(department)){
                        SystemToast.makeTextShow("\u8bf7\u9009\u62e9\u8f6c\u5165\u79d1\u5ba4");
                        return;
                    }

                    if (StringUtil.isEmpty(hisCard) || !(hisCard.length() == 12 || hisCard.length() == 18)){
                        SystemToast.makeTextShow("\u8bf7\u8f93\u5165\u6240\u9009\u533b\u9662\u7684\u5c31\u8bca\u5361\u53f7");
                        return;
                    }

                }else {
                    department = et_dept_name.getText().toString();
                    if (StringUtil.isEmpty(department)){
                        SystemToast.makeTextShow("\u8bf7\u8f93\u5165\u8f6c\u5165\u79d1\u5ba4");
                        return;
                    }
                }

                //initial impression
                String desc = et_desc.getText().toString();
                // Each required text is checked in turn; the first empty one shows a toast and
                // stops, so the user sees one missing field at a time.
                if (StringUtil.isEmpty(desc)){
                    SystemToast.makeTextShow("\u8bf7\u586b\u5199\u521d\u6b65\u5370\u8c61");
                    return;
                }

                //history of present illness
                String medicalHistory = et_medical_history.getText().toString();
                if (StringUtil.isEmpty(medicalHistory)){
                    SystemToast.makeTextShow("\u8bf7\u586b\u5199\u73b0\u75c5\u53f2");
                    return;
                }

                //past history
                String patclinicalHistory = et_patclinical_history.getText().toString();
                if (StringUtil.isEmpty(patclinicalHistory)){
                    SystemToast.makeTextShow("\u8bf7\u586b\u5199\u65e2\u5f80\u53f2");
                    return;
                }

                //course of treatment
                String pattTreatHistory = et_pattreat_history.getText().toString();
                if (StringUtil.isEmpty(pattTreatHistory)){
                    SystemToast.makeTextShow("\u8bf7\u586b\u5199\u6cbb\u7597\u7ecf\u8fc7");
                    return;
                }

                // Checked last, after all fields; an empty list would make get(hospitalCur) below
                // fail.
                if (hospitalItemResps.isEmpty()){
                    SystemToast.makeTextShow("\u8bf7\u9009\u62e9\u8f6c\u5165\u533b\u9662");
                    return;
                }

                // Hidden again in commitApplyOrder or error.
                showLoadingMsg("");

                HashMap<String, Object> params = new HashMap<>();
                params.put("code", diagnoseId);//referral code
                params.put("toOrganizationId", hospitalItemResps.get(hospitalCur).getId());
                params.put("serviceDeptInfo", department);
                params.put("patientCardno", hisCard);
                params.put("patientPhone", mobile);
                params.put("patientAddress", address);
                params.put("level", level);

                // projectType is added only when the normal button is not checked; otherwise the
                // key is absent from the map.
                if (!rbNormal.isChecked()){
                    params.put("projectType", 2);
                }
                params.put("desc", et_desc.getText().toString());
                params.put("medicalHistory", et_medical_history.getText().toString());
                params.put("patclinicalHistory", et_patclinical_history.getText().toString());
                params.put("pattreatHistory", et_pattreat_history.getText().toString());

                // The result arrives through commitApplyOrder() or error(String).
                presenter.commitApplyOrder(params);
                break;

        }
    }

    /**
     * Stores the three values under the keys that init reads back.
     */
    public static void start(Context context, String diagnoseId, String mobile, String address){
        Intent intent = new Intent(context, AddReferralApplyTwoActivity.class);
        intent.putExtra("diagnoseId", diagnoseId);
        intent.putExtra("mobile", mobile);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }

    /**
     * Left empty; this screen shows loading with showLoadingMsg and hides it with hideLoadingMsg
     * in the callbacks.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Preselects the first hospital by showing its name and applying its transferType, which
     * matches hospitalCur 0. Entries are appended to the existing lists. updateUiStatus runs even
     * for an empty result, which leaves transferType at 0 and the typed department field visible.
     */
    @Override
    public void getReferralHospital(BBDPageListEntity<HospitalItemResp> resList) {
        hideLoadingMsg();
        if (resList.getData() != null && resList.getData().size() > 0){
            tvHospitalName.setText(resList.getData().get(0).getOrganizationName());
            transferType = resList.getData().get(0).getTransferType();
            hospitalItemResps.addAll(resList.getData());
            for (HospitalItemResp itemResp : hospitalItemResps){
                hospitals.add(itemResp.getOrganizationName());
            }
        }

        updateUiStatus();
    }

    /**
     * Appends each category's display text to cates in the same order as hospitalCateResps.
     */
    @Override
    public void getHospitalDept(BBDPageListEntity<HospitalCateResp> catelistEntity) {
        hideLoadingMsg();
        if (catelistEntity.getData() != null && catelistEntity.getData().size() > 0){
            hospitalCateResps.addAll(catelistEntity.getData());
            for (HospitalCateResp cateResp : hospitalCateResps){
                cates.add(cateResp.getDisplay());
            }
        }

    }

    /**
     * On success, opens the third step, posts an AddReferralEvent on the default EventBus for its
     * subscribers, and finishes, so going back does not return to the filled form.
     */
    @Override
    public void commitApplyOrder() {
        hideLoadingMsg();
        AddReferralApplyThreeActivity.start(this);
        EventBus.getDefault().post(new AddReferralEvent());
        finish();
    }


    /**
     * transferType 1 shows the picker row and the star and hides the text field; any other value
     * does the reverse.
     */
    private void updateUiStatus(){
        lin_select_dept.setVisibility(transferType == 1 ? View.VISIBLE : View.GONE);
        et_dept_name.setVisibility(transferType == 1 ? View.GONE : View.VISIBLE);
        tv_star.setVisibility(transferType == 1 ? View.VISIBLE : View.GONE); //whether to show the required star

        //both are cleared
        et_dept_name.setText("");
        tv_dept_name.setText("");

    }

    /**
     * Shared by failures of all three requests; it shows the message and hides the loading
     * message.
     */
    @Override
    public void error(String error) {
        SystemToast.makeTextShow(error);
        hideLoadingMsg();
    }

    /**
     * Dismisses any open selector so its window does not outlive the activity, then empties the
     * lists and drops them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (hospitalSelector != null && hospitalSelector.isShowing()){
            hospitalSelector.dismiss();
        }

        if (cateSelector != null && cateSelector.isShowing()){
            cateSelector.dismiss();
        }

        if (hospitalItemResps != null){
            hospitalItemResps.clear();
            hospitalItemResps = null;
        }

        if (hospitals != null){
            hospitals.clear();
            hospitals = null;
        }

        if (hospitalCateResps != null){
            hospitalCateResps.clear();
            hospitalCateResps = null;
        }

        if (cates != null){
            cates.clear();
            cates = null;
        }
    }

    /**
     * Left empty; the presenter is created in init.
     */
    @Override
    public void setPresenter(AddReferralView presenter) {

    }
}
