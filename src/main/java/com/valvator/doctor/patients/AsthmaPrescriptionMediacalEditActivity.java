/*
 * Backs a screen for editing one prescribed drug that arrives as JSON in the launching intent. It
 * fills the form from that record and loads the frequency, usage and day options through the
 * presenter. Changes to dosage, frequency, usage or days ask the presenter for a new total, which
 * comes back through accTotal. On submit, addMedical checks the inputs, writes them into the same
 * record, marks whether it differs from the loaded copy, posts it on the EventBus and closes. The
 * shared fields carry the picked positions, the frequency note and the latest total between these
 * callbacks.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.AccListResp;
import com.valvator.doctor.bean.AccTotalResp;
import com.valvator.doctor.bean.MedicalReq;
import com.valvator.doctor.bean.TypeListResp;
import com.valvator.doctor.presenter.AccListView;
import com.valvator.doctor.presenter.AsthmaAccListPresenter;
import com.valvator.doctor.widght.BottomSelector;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.SelectDayAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AsthmaPrescriptionMediacalEditActivity extends CommonActivity implements AccListView {

    @BindView(R.id.prescription_medical_title)
    TitleBarLayout prescriptionMedicalTitle;
    @BindView(R.id.prescription_medical_name)
    TextView prescriptionMedicalName;
    @BindView(R.id.prescription_medical_single)
    EditText prescriptionMedicalSingle;
    @BindView(R.id.prescription_medical_single_unit)
    TextView prescriptionMedicalSingleUnit;
    @BindView(R.id.prescription_medical_frequency)
    TextView prescriptionMedicalFrequency;
    @BindView(R.id.prescription_medical_using)
    TextView prescriptionMedicalUsing;
    @BindView(R.id.prescription_medical_day)
    EditText prescriptionMedicalDay;
    @BindView(R.id.prescription_medical_total)
    TextView prescriptionMedicalTotal;
    @BindView(R.id.prescription_medical_total_unit)
    TextView prescriptionMedicalTotalUnit;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.prescription_medical_scroll)
    ScrollView prescriptionMedicalScroll;
    @BindView(R.id.prescription_medical_note)
    EditText prescriptionMedicalNote;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Set only when the INFO extra is non-empty; totalComputation and addMedical both read it
     * without a null check, so they rely on that extra being present.
     */
    MedicalReq medicalReq;
    private static final String INFO = "INFO";
    String name = null;
    List<String> dayList = new ArrayList<>();
    List<String> useList = new ArrayList<>();
    List<String> frequencyList = new ArrayList<>();
    List<TypeListResp.DaysListBean> daysListBeans = new ArrayList<>();
    /**
     * Each position is -1 until the user picks from the matching selector; -1 means the code
     * loaded with the record is kept.
     */
    int dayPosition = -1;
    int usePosition = -1;
    int frequencyPosition = -1;
    /**
     * Quantity written back on submit: first the loaded qty, then each value returned by accTotal.
     */
    int total;
    /**
     * Note of the chosen frequency entry, not the free-text notes field; totalComputation needs it
     * non-empty before it sends a request.
     */
    String note = null;
    private InputMethodManager mInputMethodManager;
    BottomSelector daySelector;
    BottomSelector useSelector;
    BottomSelector frequencySelector;
    TypeListResp typeListResp;

    private SelectDayAdapter adapter;
    AsthmaAccListPresenter presenter;
    /**
     * Set by a day-chip tap just before the day text changes, so the day watcher leaves that chip
     * checked once.
     */
    private boolean isSelect = false;
    /**
     * Field-by-field snapshot of the loaded record, taken before any edits, used by addMedical to
     * detect changes.
     */
    private MedicalReq copyMedicalReq;
    private String qtyUnit;
    CommonDialog tipsDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_prescription_medical_add;
    }


    @Override
    protected void init(Bundle bundle) {
        prescriptionMedicalTitle.setTitle("编辑药品");
        prescriptionMedicalTitle.setLeftImage(R.mipmap.ic_back_w, v -> finish());
        // JSON of a MedicalReq, as passed to start.
        String info = getIntent().getStringExtra(INFO);
        recycler.setLayoutManager(new GridLayoutManager(this, 4));
        // Tapping a chip clears every check and then checks that chip, so at most one stays
        // selected. Its day count is copied into the day field with the cursor at the end: a chip
        // with 7 days gives "7".
        adapter =new SelectDayAdapter(this, daysListBeans, bean -> {
            for(int i =0; i<daysListBeans.size();i++){
                daysListBeans.get(i).setCheck(false);
            }
            // Must be set before setText below, because setText runs dayUpdateWatcher at once.
            isSelect = true;
            bean.setCheck(true);
            adapter.notifyDataSetChanged();
            prescriptionMedicalDay.setText(String.format("%s",bean.getDays()));
            prescriptionMedicalDay.setSelection(prescriptionMedicalDay.getText().length());
        });
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(adapter);
        presenter= new AsthmaAccListPresenter(this);
        // The presenter is registered as a lifecycle observer so it can follow this screen's
        // lifecycle.
        getLifecycle().addObserver(presenter);

        // The reply arrives later through typeList(); until then the option lists and chips are
        // empty.
        presenter.typeList();
        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (!TextUtils.isEmpty(info)) {
            medicalReq = new Gson().fromJson(info, MedicalReq.class);
            copyMedicalReq = new MedicalReq(medicalReq.getDays(),medicalReq.getDosage(),medicalReq.getDosageUnit(),medicalReq.getFrequency(),medicalReq.getFrequencyName(),
                    medicalReq.getIsTiny(),medicalReq.getItemId(),medicalReq.getItemName(),medicalReq.getQty(),medicalReq.getUsage(),
                    medicalReq.getUsageName(),medicalReq.getSpecUnit(),medicalReq.getNotes(),medicalReq.getSpecDose(),medicalReq.getSpecDispUseRatio(),
                    medicalReq.getSpecUseUnit(),medicalReq.getUnit(),medicalReq.getStock(),medicalReq.isOpen(),medicalReq.getNote(),
                    medicalReq.getSpec(),medicalReq.getPrice(),medicalReq.getImgs(),medicalReq.getConfigId(),medicalReq.isUpdatedUse());
            prescriptionMedicalName.setText(String.format("%s%s/%s", medicalReq.getItemName(), medicalReq.getSpec(), medicalReq.getSpecUnit()));
            name = medicalReq.getItemName();
            prescriptionMedicalSingle.setText(medicalReq.getDosage());
            prescriptionMedicalSingleUnit.setText(medicalReq.getDosageUnit());
            prescriptionMedicalFrequency.setText(medicalReq.getFrequencyName());
            prescriptionMedicalUsing.setText(medicalReq.getUsageName());
            prescriptionMedicalDay.setText(medicalReq.getDays());
            // The loaded quantity stays the total unless a new accTotal reply replaces it.
            total = medicalReq.getQty();
            prescriptionMedicalTotal.setText(String.valueOf(medicalReq.getQty()));
            prescriptionMedicalTotalUnit.setText(medicalReq.getQtyUnit());
            qtyUnit = medicalReq.getQtyUnit();
            note = medicalReq.getNote();
            prescriptionMedicalNote.setText(medicalReq.getNotes());
        }

        // The watchers are attached only after the form is filled, so loading the record does not
        // start a total request.
        prescriptionMedicalSingle.addTextChangedListener(computationWatcher);
        prescriptionMedicalFrequency.addTextChangedListener(computationWatcher);
        prescriptionMedicalUsing.addTextChangedListener(computationWatcher);
        prescriptionMedicalDay.addTextChangedListener(dayUpdateWatcher);
    }

    /**
     * Shared by the dosage, frequency and usage fields; each text change rechecks inputs and may
     * request a new total.
     */
    private TextWatcher computationWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            totalComputation();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };



    /**
     * Recomputes the total like the other watcher, then keeps the checked day chip in line with
     * what was typed.
     */
    private TextWatcher dayUpdateWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            totalComputation();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // A chip tap already set the right check, so this change is consumed and the flag
            // reset.
            if(isSelect){
                isSelect = false;
                return;
            }
            TypeListResp.DaysListBean daysListBean = null;
            // If several chips were checked, the last one wins.
            for(int i=0;i< daysListBeans.size() ; i++){
                if(daysListBeans.get(i).isCheck()){
                    daysListBean = daysListBeans.get(i);
                }
            }
            if(daysListBean!=null){
                // Typing a value other than the checked chip's day string unchecks it; typing the
                // same value keeps it.
                if(!daysListBean.getDaysStr().equals(editable.toString())){
                    daysListBean.setCheck(false);
                }
            }
            adapter.notifyDataSetChanged();

        }
    };

    private void totalComputation() {
        // Request the total only when isTiny is not -8 and all inputs are filled in
        if (!(medicalReq.getIsTiny() == -8 || TextUtils.isEmpty(prescriptionMedicalSingle.getText().toString()) || TextUtils.isEmpty(note) || TextUtils.isEmpty(prescriptionMedicalUsing.getText().toString()) || TextUtils.isEmpty(prescriptionMedicalDay.getText().toString()))) {
            // Clearing the total first means addMedical rejects a submit until the new accTotal
            // reply fills it in again.
            prescriptionMedicalTotal.setText("");
            presenter.accTotal(medicalReq.getIsTiny(),prescriptionMedicalDay.getText().toString(),medicalReq.getSpecDose(),medicalReq.getSpecUnit(),medicalReq.getSpecDispUseRatio(),medicalReq.getSpecUseUnit(),prescriptionMedicalSingle.getText().toString(),note);
        }
    }

    /**
     * info should be a MedicalReq serialised as JSON; init parses it with Gson.
     */
    public static void start(Context context, String info) {
        Intent starter = new Intent(context, AsthmaPrescriptionMediacalEditActivity.class);
        starter.putExtra(INFO, info);
        context.startActivity(starter);
    }

    @OnClick({R.id.prescription_medical_add, R.id.prescription_medical_frequency, R.id.prescription_medical_using})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.prescription_medical_add:
                addMedical();
                break;
            //执行频率
            case R.id.prescription_medical_frequency:
                if (frequencyList != null) {
                    // Each selector is built once on first tap and reused, so later taps reopen it
                    // at the last picked position.
                    if (frequencySelector == null) {
                        frequencySelector = new BottomSelector(this, frequencyList, "给药频次");
                        frequencySelector.setCallBcak((mData, pos) -> {
                            frequencyPosition = pos;
                            // frequencyList was built from get_$145() in the same order, so pos
                            // indexes both lists.
                            note = typeListResp.get_$145().get(frequencyPosition).getNote();
                            prescriptionMedicalFrequency.setText(frequencyList.get(pos));
                            // The frequency text change already runs the watcher; this explicit
                            // call repeats the check after note is updated.
                            totalComputation();
                        });
                    }
                    hideSoft();
                    frequencySelector.show(frequencyPosition);
                }
                break;
            case R.id.prescription_medical_using:
                if (useList != null) {
                    if (useSelector == null) {
                        useSelector = new BottomSelector(this, useList, "使用方法");
                        useSelector.setCallBcak((mData, pos) -> {
                            prescriptionMedicalUsing.setText(useList.get(pos));
                            usePosition = pos;
                            totalComputation();
                        });
                    }
                    hideSoft();
                    useSelector.show(usePosition);
                }
                break;
        }
    }

    /**
     * Fills dayList with the strings "1" to "30" only on the first call, then reuses the same
     * selector.
     */
    private void addDay() {
        if (daySelector == null) {
            for (int i = 0; i < 30; i++) {
                // Evaluated left to right, 1 + i is an int added before concatenation: i = 0 gives
                // "1", i = 29 gives "30".
                dayList.add(1 + i + "");
            }
            daySelector = new BottomSelector(this, dayList, "选择天数");
            daySelector.setCallBcak((mData, pos) -> {
                prescriptionMedicalDay.setText(dayList.get(pos));
                dayPosition = pos;
                totalComputation();
            });
        }
        hideSoft();
        daySelector.show(dayPosition);
    }

    private void hideSoft() {
        // Hides the keyboard with the dosage field's window token; any view in this window would
        // do.
        if (mInputMethodManager.isActive()) {
            mInputMethodManager.hideSoftInputFromWindow(prescriptionMedicalSingle.getWindowToken(), 0);
        }
    }

    /**
     * Checks run in form order and stop at the first failure, showing one toast each time.
     */
    private void addMedical() {
        if (TextUtils.isEmpty(prescriptionMedicalSingle.getText().toString())) {
            SystemToast.makeTextShow("你还没有输入药品剂量");
            return;
        } else if (TextUtils.isEmpty(prescriptionMedicalFrequency.getText().toString())) {
            SystemToast.makeTextShow("你还没有选择执行频率");
            return;
        } else if (TextUtils.isEmpty(prescriptionMedicalUsing.getText().toString())) {
            SystemToast.makeTextShow("你还没有选择用法");
            return;
        } else if (TextUtils.isEmpty(prescriptionMedicalDay.getText().toString())) {
            SystemToast.makeTextShow("你还没有输入使用天数");
            return;
        } else if (typeListResp != null && Integer.parseInt(prescriptionMedicalDay.getText().toString()) > typeListResp.getMaxDay()) {
            SystemToast.makeTextShow(String.format("使用天数最长%s天", typeListResp.getMaxDay()));
            return;
        } else if (TextUtils.isEmpty(prescriptionMedicalTotal.getText().toString())) {
            SystemToast.makeTextShow("请完整药品信息再提交");
            return;
        }
        medicalReq.setDays(prescriptionMedicalDay.getText().toString());
        medicalReq.setDosage(prescriptionMedicalSingle.getText().toString());
        medicalReq.setDosageUnit(prescriptionMedicalSingleUnit.getText().toString());
        medicalReq.setUnit(prescriptionMedicalTotalUnit.getText().toString());
        // Without a new pick, the frequency and usage codes from the loaded record stay as they
        // were.
        if (frequencyPosition != -1) {
            medicalReq.setFrequency(typeListResp.get_$145().get(frequencyPosition).getCode());
        }
        medicalReq.setFrequencyName(prescriptionMedicalFrequency.getText().toString());
        medicalReq.setItemName(name);
        medicalReq.setQty(total);
        medicalReq.setQtyUnit(qtyUnit);
        medicalReq.setNote(note);
        medicalReq.setIsTiny(medicalReq.getIsTinyRecipe());
        if (usePosition != -1) {
            medicalReq.setUsage(typeListResp.get_$144().get(usePosition).getCode());
        }
        medicalReq.setUsageName(prescriptionMedicalUsing.getText().toString());

        // The change flag is computed only for records with a configId not already marked changed;
        // once set true it is never reset here.
        if(copyMedicalReq!=null && copyMedicalReq.getConfigId() !=null&& !copyMedicalReq.isUpdatedUse()){
            Gson gson= new Gson();
            // Compares the whole records as Gson JSON, so a difference in any serialised field,
            // including isTiny set above, counts as a change.
            if(gson.toJson(copyMedicalReq).equals(gson.toJson(medicalReq))){
                medicalReq.setUpdatedUse(false);
            }
            else{
                medicalReq.setUpdatedUse(true);
            }
        }
        // Notes are written after the comparison, so an edited note alone does not mark the record
        // changed; an emptied field keeps the old notes.
        if(!TextUtils.isEmpty(prescriptionMedicalNote.getText().toString())) {
            medicalReq.setNotes(prescriptionMedicalNote.getText().toString());
        }
        // Posts the same edited object to subscribers, then closes this screen.
        EventBus.getDefault().post(medicalReq);
        finish();
    }


    @Override
    public void typeList(TypeListResp typeListResp) {
        this.typeListResp = typeListResp;
        frequencyList.clear();
        useList.clear();
        daysListBeans.clear();
        if (typeListResp.get_$145() != null) {
            for (int i = 0; i < typeListResp.get_$145().size(); i++) {
                frequencyList.add(typeListResp.get_$145().get(i).getName());
            }
        }
        if (typeListResp.get_$144() != null) {
            for (int i = 0; i < typeListResp.get_$144().size(); i++) {
                useList.add(typeListResp.get_$144().get(i).getName());
            }
        }
        if(typeListResp.getDaysList()!=null&& typeListResp.getDaysList().size()>0){
            // Chips share these bean objects, so their check state is stored on the beans
            // themselves.
            daysListBeans.addAll(typeListResp.getDaysList());
        }

        adapter.notifyDataSetChanged();

    }

    @Override
    public void accTotal(AccTotalResp accTotalResp) {

        total = accTotalResp.getQty();

        int dif = total-medicalReq.getStock();
        boolean isdif = false;
        if(dif>0){
            isdif =true;
        }
        prescriptionMedicalTotal.setText(String.valueOf(accTotalResp.getQty()));
        prescriptionMedicalTotalUnit.setText(accTotalResp.getUnit());
        qtyUnit = accTotalResp.getUnit();
        hideLoadingMsg();
    }

    @Override
    public void accList(AccListResp accListResp) {

    }


    @Override
    public void error(String msg) {
        SystemToast.makeTextShow(msg);
        hideLoadingMsg();
    }

    @Override
    public void setPresenter(AccListView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

}
