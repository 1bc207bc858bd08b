/*
 * Lets the user edit one drug line for a prescription and sends the finished line to subscribers
 * over EventBus. init parses the drug passed as JSON and asks the presenter for lookup lists. The
 * presenter replies through typeList, which fills the frequency, usage and day choices. Edits to
 * the dose, frequency, usage or day fields call totalComputation, which asks the presenter for a
 * total quantity; accTotal shows the result. addMedical only submits after a total has come back.
 * Selector positions, the frequency note and the computed total live in fields shared by these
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
import com.valvator.doctor.bean.DiagnosticMedicalBean;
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

public class AsthmaPrescriptionMediacalAddActivity extends CommonActivity implements AccListView {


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

    /**
     * Intent extra key under which start stores the drug JSON, which init reads back.
     */
    private static final String INFO = "INFO";
    List<String> dayList = new ArrayList<>();
    List<String> useList = new ArrayList<>();
    List<String> frequencyList = new ArrayList<>();
    List<TypeListResp.DaysListBean> daysListBeans = new ArrayList<>();
    /**
     * Index of the current choice in the matching list, or -1 when nothing is chosen. show() is
     * passed these so that a reopened selector marks the previous pick.
     */
    int dayPosition = -1;
    int usePosition = -1;
    int frequencyPosition = -1;
    /**
     * total and qtyUnit are set only by accTotal and are copied into the request on submit.
     */
    int total;
    private String qtyUnit;
    /**
     * Taken from the chosen frequency item. It stays null until a frequency is picked, and
     * totalComputation will not request a total while it is empty.
     */
    String note = null;
    BottomSelector daySelector;
    BottomSelector useSelector;
    BottomSelector frequencySelector;
    MedicalReq medicalReq;
    DiagnosticMedicalBean bean;
    TypeListResp typeListResp;
    AsthmaAccListPresenter presenter;
    CommonDialog tipsDialog;


    private InputMethodManager mInputMethodManager;

    private SelectDayAdapter adapter;
    /**
     * Set when a day chip is tapped so that the text change it causes does not uncheck that same
     * chip in dayUpdateWatcher.
     */
    private boolean isSelect = false;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The adapter is built over daysListBeans while the list is still empty. typeList fills it
        // later and notifies the adapter.
        prescriptionMedicalTitle.setTitle("编辑药品");
        prescriptionMedicalTitle.setLeftImage(R.mipmap.ic_back_w, v -> finish());
        String info = getIntent().getStringExtra(INFO);
        recycler.setLayoutManager(new GridLayoutManager(this, 4));
        // In this lambda, bean is the tapped day item, not the drug field. All chips are
        // unchecked, the tapped one is checked, and its days are written into the day field, which
        // fires dayUpdateWatcher.
        adapter = new SelectDayAdapter(this, daysListBeans, bean -> {
            for (int i = 0; i < daysListBeans.size(); i++)
                daysListBeans.get(i).setCheck(false);
            isSelect = true;
            bean.setCheck(true);
            adapter.notifyDataSetChanged();
            prescriptionMedicalDay.setText(String.format("%s", bean.getDays()));
            // Moves the cursor to the end of the new text. For example, after "14" is written the
            // cursor sits at position 2.
            prescriptionMedicalDay.setSelection(prescriptionMedicalDay.getText().length());
        });
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(adapter);

        // The drug must be parsed before the name and unit labels below are set and before any
        // watcher can call totalComputation, which reads bean. The name shows as name, spec, "/",
        // spec unit, so "A", "0.5", "g" gives "A0.5/g".
        bean = new Gson().fromJson(info, DiagnosticMedicalBean.class);
        prescriptionMedicalName.setText(String.format("%s%s/%s", bean.getName(), bean.getSpec(), bean.getSpecUnit()));
        prescriptionMedicalSingleUnit.setText(bean.getSpecDoseUnit());


        presenter = new AsthmaAccListPresenter(this);
        // Registering the presenter as a lifecycle observer before typeList lets it follow this
        // activity's lifecycle.
        getLifecycle().addObserver(presenter);
        presenter.typeList();
        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Watchers are attached last so that setting the labels above does not trigger a total
        // request.
        prescriptionMedicalSingle.addTextChangedListener(computationWatcher);
        prescriptionMedicalFrequency.addTextChangedListener(computationWatcher);
        prescriptionMedicalUsing.addTextChangedListener(computationWatcher);
        prescriptionMedicalDay.addTextChangedListener(dayUpdateWatcher);
    }

    private TextWatcher computationWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any change to dose, frequency or usage text retries the total, since each one feeds
            // the calculation.
            totalComputation();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * A request is sent only when the dose, note, usage and days are all non-empty. The total
     * label is cleared first, so addMedical rejects a submit while a new total is pending and
     * cannot send a stale one.
     */
    private void totalComputation() {
        // No total is requested for items whose isTiny is -8
        if (bean.getIsTiny() != -8) {
            if (!TextUtils.isEmpty(prescriptionMedicalSingle.getText().toString())) {
                if (!TextUtils.isEmpty(note)) {
                    if (!TextUtils.isEmpty(prescriptionMedicalUsing.getText().toString())) {
                        if (!TextUtils.isEmpty(prescriptionMedicalDay.getText().toString())) {
                            prescriptionMedicalTotal.setText("");
                            presenter.accTotal(bean.getIsTiny(), prescriptionMedicalDay.getText().toString(),
                                    bean.getSpecDose(), bean.getSpecUnit(), bean.getSpecDispUseRatio(), bean.getSpecUseUnit(),
                                    prescriptionMedicalSingle.getText().toString(), note);
                        }
                    }
                }
            }
        }
    }

    private TextWatcher dayUpdateWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            totalComputation();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A change caused by tapping a chip resets the flag and returns, leaving the tapped
            // chip checked.
            if (isSelect) {
                isSelect = false;
                return;
            }
            TypeListResp.DaysListBean select = null;
            for (int i = 0; i < daysListBeans.size(); i++) {
                if (daysListBeans.get(i).isCheck()) {
                    select = daysListBeans.get(i);
                }
            }
            // Typed days that differ from the checked chip uncheck it. For example, chip "7" is
            // checked, the user types "10", and the chip is cleared.
            if (select != null && !select.getDaysStr().equals(s.toString())) {
                select.setCheck(false);
            }
            adapter.notifyDataSetChanged();
        }
    };


    /**
     * Callers pass the drug as JSON; init parses it back into DiagnosticMedicalBean.
     */
    public static void start(Context context, String data) {
        Intent intent = new Intent(context, AsthmaPrescriptionMediacalAddActivity.class);
        intent.putExtra(INFO, data);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_prescription_medical_add;
    }

    @OnClick({R.id.prescription_medical_frequency, R.id.prescription_medical_using
            , R.id.prescription_medical_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.prescription_medical_frequency://频次
                if (frequencyList != null) {
                    if (frequencySelector == null) {
                        // Each selector is created once and then reused. Its callback records the
                        // position and looks up the note at that same index in get_$145, which
                        // lines up with frequencyList because typeList builds the list in that
                        // order.
                        frequencySelector = new BottomSelector(this, frequencyList, "给药频次");
                        frequencySelector.setCallBcak((i, position) -> {
                            frequencyPosition = position;
                            note = typeListResp.get_$145().get(frequencyPosition).getNote();
                            prescriptionMedicalFrequency.setText(frequencyList.get(position));
                            totalComputation();
                        });
                    }
                    // The keyboard is closed first so that it does not cover the bottom selector.
                    hideSoft();
                    frequencySelector.show(frequencyPosition);
                }
                break;
            case R.id.prescription_medical_using://使用方法
                if (useList != null) {
                    if (useSelector == null) {
                        useSelector = new BottomSelector(this, useList, "使用方法");
                        useSelector.setCallBcak((i, position) -> {
                            prescriptionMedicalUsing.setText(useList.get(position));
                            usePosition = position;
                            totalComputation();
                        });
                    }
                    hideSoft();
                    useSelector.show(usePosition);
                }
                break;
            case R.id.prescription_medical_add:
                addMedical();
                break;
        }
    }

    /**
     * Fills dayList with "1" to "30" the first time it runs. Later calls reuse the selector and
     * its list.
     */
    private void addDay() {
        if (daySelector == null) {
            for (int i = 0; i < 30; i++)
                dayList.add(i + 1 + "");
            daySelector = new BottomSelector(this, dayList, "选择天数");
            daySelector.setCallBcak((i, position) -> {
                prescriptionMedicalDay.setText(dayList.get(position));
                dayPosition = position;
                totalComputation();
            });
        }
        hideSoft();
        daySelector.show(dayPosition);
    }

    private void hideSoft() {
        if (mInputMethodManager.isActive()) {
            // The window token of the dose field is used to close whichever keyboard is open in
            // this window.
            mInputMethodManager.hideSoftInputFromWindow(prescriptionMedicalSingle.getWindowToken(), 0);
        }
    }

    private void addMedical() {
        // Checks run in on-screen order, and the first gap shows its own toast and stops the
        // submit.
        if (TextUtils.isEmpty(prescriptionMedicalSingle.getText().toString())) {
            SystemToast.makeTextShow("你还没有输入药品剂量");
            return;
        }
        if (TextUtils.isEmpty(prescriptionMedicalFrequency.getText().toString())) {
            SystemToast.makeTextShow("你还没有选择执行频率");
            return;
        }
        if (TextUtils.isEmpty(prescriptionMedicalUsing.getText().toString())) {
            SystemToast.makeTextShow("你还没有选择用法");
            return;
        }
        if (TextUtils.isEmpty(prescriptionMedicalDay.getText().toString())) {
            SystemToast.makeTextShow("你还没有输入使用天数");
            return;
        }

        // The day count must not exceed the server maximum from typeList. That reply must have
        // arrived by now, because typeListResp is dereferenced here.
        if (Integer.parseInt(prescriptionMedicalDay.getText().toString()) > typeListResp.getMaxDay()) {
            SystemToast.makeTextShow(String.format("使用天数最长%s天", typeListResp.getMaxDay()));
            return;
        }


        if (TextUtils.isEmpty(prescriptionMedicalTotal.getText().toString())) {
            SystemToast.makeTextShow("请完整药品信息再提交");
            return;
        }
        // The same request object is reused if submit runs again, so every setter below overwrites
        // the earlier values.
        if (medicalReq == null)
            medicalReq = new MedicalReq();
        medicalReq.setDays(prescriptionMedicalDay.getText().toString());
        medicalReq.setDosage((prescriptionMedicalSingle.getText().toString()));
        medicalReq.setDosageUnit(prescriptionMedicalSingleUnit.getText().toString());
        medicalReq.setUnit((prescriptionMedicalTotalUnit.getText().toString()));
        medicalReq.setSpecUseUnit((bean.getSpecUseUnit()));
        medicalReq.setSpecUnit((bean.getSpecUnit()));
        // The frequency code is set only when a frequency was picked from the list. The frequency
        // name is always copied from the label.
        if (frequencyPosition != -1) {
            medicalReq.setFrequency(typeListResp.get_$145().get(frequencyPosition).getCode());
        }
        medicalReq.setFrequencyName((prescriptionMedicalFrequency.getText().toString()));
        medicalReq.setItemId(bean.getId());
        medicalReq.setIsTinyRecipe(bean.getIsTiny());
        medicalReq.setIsTiny(bean.getIsTiny());
        medicalReq.setItemName(bean.getName());
        medicalReq.setQty(total);
        medicalReq.setQtyUnit(qtyUnit);
        medicalReq.setStock(bean.getStock());
        medicalReq.setNote(note);
        medicalReq.setSpecDose(bean.getSpecDose());
        medicalReq.setSpecDispUseRatio(bean.getSpecDispUseRatio());
        medicalReq.setSpec((bean.getSpec()));
        medicalReq.setImgs(bean.getBigImgUrls());
        medicalReq.setPrice((bean.getPrice()));
        medicalReq.setUpdatedUse(null);
        medicalReq.setConfigId(null);

        if (!TextUtils.isEmpty(prescriptionMedicalNote.getText().toString())) {
            medicalReq.setNotes(prescriptionMedicalNote.getText().toString());
        }

        if (usePosition != -1) {
            medicalReq.setUsage(typeListResp.get_$144().get(usePosition).getCode());
        }
        medicalReq.setUsageName((prescriptionMedicalUsing.getText().toString()));
        // Subscribers receive the finished line, and the screen closes right after posting.
        EventBus.getDefault().post(medicalReq);
        finish();
    }

    @Override
    public void typeList(TypeListResp typeListResp) {
        // The lists are cleared and refilled in place, so a second reply replaces the earlier
        // choices instead of adding to them.
        this.typeListResp = typeListResp;
        frequencyList.clear();
        useList.clear();
        daysListBeans.clear();
        if (typeListResp.get_$145() != null) {
            for (int i = 0; i < typeListResp.get_$145().size(); i++)
                frequencyList.add(typeListResp.get_$145().get(i).getName());
        }
        if (typeListResp.get_$144() != null) {
            for (int i = 0; i < typeListResp.get_$144().size(); i++)
                useList.add(typeListResp.get_$144().get(i).getName());
        }
        if (typeListResp.getDaysList() != null) {
            if (typeListResp.getDaysList().size() > 0) {
                daysListBeans.addAll(typeListResp.getDaysList());
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void accList(AccListResp accListResp) {

    }

    @Override
    public void accTotal(AccTotalResp accTotalResp) {
        // Stores the quantity and unit for submit. The non-empty total label is what lets
        // addMedical proceed.
        total = accTotalResp.getQty();
        prescriptionMedicalTotal.setText(String.valueOf(accTotalResp.getQty()));
        prescriptionMedicalTotalUnit.setText(accTotalResp.getUnit());
        qtyUnit = accTotalResp.getUnit();
        hideLoadingMsg();
    }

    @Override
    public void error(String error) {
        // Presenter failures are shown as a toast, and the loading message is hidden either way.
        SystemToast.makeTextShow(error);
        hideLoadingMsg();
    }

    @Override
    public void showLoading(String loading) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(AccListView accListView) {

    }
}
