/*
 * Edits one medicine for a prescription: the caller passes the medicine as JSON plus a shop id,
 * and the user sets a single dose, frequency, usage method and number of days. init parses the
 * medicine, builds the grid of preset day options and asks AccListPresenter for the option lists,
 * which arrive in typeList. Edits to the dose, frequency, usage and day fields run
 * totalComputation, which asks the presenter for the total quantity; accTotal stores it in total
 * and shows it. The add button checks every field, fills a MedicalReq and posts it on the default
 * EventBus before closing.
 */
package com.valvator.doctor.work.activity;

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
import com.valvator.doctor.presenter.AccListPresenter;
import com.valvator.doctor.presenter.AccListView;
import com.valvator.doctor.widght.BottomSelector;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.SelectDayAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PrescriptionMediacalAddActivity extends CommonActivity implements AccListView {
    private static final String SHOPID = "SHOPID";
    private static final String INFO = "INFO";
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
    private SelectDayAdapter adapter;
    @BindView(R.id.prescription_medical_scroll)
    ScrollView prescriptionMedicalScroll;

    /**
     * Index of the item picked in each bottom selector, or -1 while nothing is picked; show(-1)
     * opens a selector with no preselected item.
     */
    int dayPosition = -1;
    int usePosition = -1;
    int frequencyPosition = -1;
    BottomSelector daySelector;
    BottomSelector useSelector;
    BottomSelector frequencySelector;
    AccListPresenter presenter;
    List<String> dayList = new ArrayList<>();
    List<String> useList = new ArrayList<>();
    List<String> frequencyList = new ArrayList<>();
    /**
     * Preset day options shown in the grid; the adapter holds this same list, so typeList refills
     * it in place and only notifies the adapter.
     */
    List<TypeListResp.DaysListBean> daysListBeans = new ArrayList<>();
    TypeListResp typeListResp;
    DiagnosticMedicalBean bean;
    CommonDialog tipsDialog;
    MedicalReq medicalReq;
    String shopId;
    /**
     * Quantity from the last accTotal response; addMedical compares it with stock and sends it as
     * qty.
     */
    int total;
    /**
     * Note of the chosen frequency entry; it stays null until a frequency is picked, and while
     * null totalComputation sends no request.
     */
    String note = null;
    @BindView(R.id.prescription_medical_note)
    EditText prescriptionMedicalNote;
    /**
     * Set just before a grid tap writes the day field, so dayUpdateWatcher's next afterTextChanged
     * skips unchecking the option that was just checked.
     */
    private boolean isSelect = false;

    /**
     * Both extras are plain strings; INFO must be JSON that Gson can map to DiagnosticMedicalBean,
     * or init closes the screen.
     */
    public static void start(Context context, String info, String shopId) {
        Intent intent = new Intent(context, PrescriptionMediacalAddActivity.class);
        intent.putExtra(INFO, info);
        intent.putExtra(SHOPID, shopId);
        context.startActivity(intent);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_prescription_medical_add;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        prescriptionMedicalTitle.setTitle("编辑药品");
        prescriptionMedicalTitle.setLeftImage(R.mipmap.ic_back_w, (view) -> finish());

        String info = getIntent().getStringExtra(INFO);
        shopId = getIntent().getStringExtra(SHOPID);
        // Four preset day options per row; nested scrolling is turned off below so the grid
        // scrolls with the surrounding ScrollView.
        recycler.setLayoutManager(new GridLayoutManager(this, 4));
        // Tapping a preset unchecks all others, checks the tapped one and copies its days into the
        // day field, moving the cursor to the end of the text.
        adapter = new SelectDayAdapter(this, daysListBeans, (bean) -> {
            for (int i = 0; i < daysListBeans.size(); i++) {
                daysListBeans.get(i).setCheck(false);
            }
            isSelect = true;
            bean.setCheck(true);
            adapter.notifyDataSetChanged();
            prescriptionMedicalDay.setText(String.format("%s", bean.getDays()));
            prescriptionMedicalDay.setSelection(prescriptionMedicalDay.getText().length());
        });
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(adapter);
        // If Gson returns null, a toast is shown and the activity finishes before any presenter or
        // watcher is set up.
        bean = new Gson().fromJson(info, DiagnosticMedicalBean.class);
        if (bean == null) {
            SystemToast.makeTextShow("药品信息错误");
            finish();
            return;
        }
        prescriptionMedicalName.setText(String.format("%s%s/%s",
                bean.getName(), bean.getSpec(), bean.getSpecUnit()));
        prescriptionMedicalSingleUnit.setText(bean.getSpecDoseUnit());
        // Registered as a lifecycle observer, the presenter follows this activity's lifecycle;
        // typeList() starts the request whose result arrives in typeList(TypeListResp).
        presenter = new AccListPresenter(this);
        getLifecycle().addObserver(presenter);
        presenter.typeList();
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The day field gets its own watcher, which also runs totalComputation and additionally
        // keeps the grid selection in step with what is typed.
        prescriptionMedicalSingle.addTextChangedListener(computationWatcher);
        prescriptionMedicalFrequency.addTextChangedListener(computationWatcher);
        prescriptionMedicalUsing.addTextChangedListener(computationWatcher);
        prescriptionMedicalDay.addTextChangedListener(dayUpdateWatcher);
    }

    private InputMethodManager mInputMethodManager;

    /**
     * Recomputes the total on every text change of the dose, frequency and usage fields.
     */
    private TextWatcher computationWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            totalComputation();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    // Unchecks the preset day option once the typed days no longer match it
    private TextWatcher dayUpdateWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Recomputes the total for the new day count; the grid check state is handled after
            // the change.
            totalComputation();
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (isSelect) {
                isSelect = false;
                return;
            }
            // Takes the last checked preset in the list; with single selection there is at most
            // one. Example: preset 7 is checked and the user types a 0 to get 70, so "7" no longer
            // equals "70" and the preset is unchecked.
            TypeListResp.DaysListBean daysListBean = null;
            for (int i = 0; i < daysListBeans.size(); i++) {
                if (daysListBeans.get(i).isCheck()) {
                    daysListBean = daysListBeans.get(i);
                }
            }
            if (daysListBean != null && !daysListBean.getDaysStr().equals(s.toString())) {
                daysListBean.setCheck(false);
            }
            adapter.notifyDataSetChanged();
        }
    };


    /**
     * A request is sent only when the dose, frequency note, usage and days are all filled and the
     * medicine's isTiny value is not -8.
     */
    private void totalComputation() {
        if (bean.getIsTiny() == -8 || TextUtils.isEmpty(prescriptionMedicalSingle.getText().toString()) || TextUtils.isEmpty(note)
                || TextUtils.isEmpty(prescriptionMedicalUsing.getText().toString())
                || TextUtils.isEmpty(prescriptionMedicalDay.getText().toString()))
            return;
        // Clearing the total first makes addMedical reject a submit until the accTotal callback
        // for this request fills the field again.
        prescriptionMedicalTotal.setText("");
        presenter.accTotal(bean.getIsTiny(),
                prescriptionMedicalDay.getText().toString(),
                bean.getSpecDose(),
                bean.getSpecUnit(),
                bean.getSpecDispUseRatio(),
                bean.getSpecUseUnit(),
                prescriptionMedicalSingle.getText().toString(),
                note);
    }

    @OnClick({R.id.prescription_medical_add, R.id.prescription_medical_frequency, R.id.prescription_medical_using})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.prescription_medical_add:
                addMedical();
                break;
            case R.id.prescription_medical_frequency:
                if (frequencyList != null) {
                    if (frequencySelector == null) {
                        frequencySelector = new BottomSelector(PrescriptionMediacalAddActivity.this, frequencyList, "给药频次");
                        frequencySelector.setCallBcak((item, position) -> {
                            frequencyPosition = position;
                            // The note is taken from the response list at the same index as the
                            // chosen name, relying on typeList building frequencyList in that
                            // order.
                            note = typeListResp.get_$145().get(frequencyPosition).getNote();
                            // setText fires computationWatcher, which now sees the new note.
                            prescriptionMedicalFrequency.setText(frequencyList.get(position));
                            totalComputation();
                        });
                    }
                    // Each selector is built once on first tap and reused; the keyboard is hidden
                    // before it opens.
                    hideSoft();
                    frequencySelector.show(frequencyPosition);
                }
                break;
            case R.id.prescription_medical_using:
                if (useList != null) {
                    if (useSelector == null) {
                        useSelector = new BottomSelector(PrescriptionMediacalAddActivity.this, useList, "使用方法");
                        useSelector.setCallBcak((item, position) -> {
                            prescriptionMedicalUsing.setText(useList.get(position));
                            usePosition = position;
                            totalComputation();
                        });
                    }
                    hideSoft();
                    useSelector.show(usePosition);
                }
                break;
        }
    }

    private void addDay() {
        if (daySelector == null) {
            for (int i = 0; i < 30; i++) {
                dayList.add((i + 1) + "");
            }
            daySelector = new BottomSelector(PrescriptionMediacalAddActivity.this, dayList, "选择天数");
            daySelector.setCallBcak((item, position) -> {
                prescriptionMedicalDay.setText(dayList.get(position));
                dayPosition = position;
                totalComputation();
            });
        }
        hideSoft();
        daySelector.show(dayPosition);
    }

    private void hideSoft() {
        // The single-dose field's window token identifies the whole window, so this hides the
        // keyboard whichever field has focus.
        if (mInputMethodManager.isActive()) {
            mInputMethodManager.hideSoftInputFromWindow(
                    prescriptionMedicalSingle.getWindowToken(), 0);
        }
    }

    /**
     * Checks run in order and the first failure shows its toast and stops. Example: with maxDay
     * 30, a day entry of 31 passes the empty checks and is rejected with the maximum-days message.
     */
    private void addMedical() {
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
        if(Integer.parseInt(prescriptionMedicalDay.getText().toString()) > typeListResp.getMaxDay()){
            SystemToast.makeTextShow(String.format("使用天数最长%s天", typeListResp.getMaxDay()));
            return ;
        }
        // An empty total means no accTotal result has arrived since the last input change.
        if (TextUtils.isEmpty(prescriptionMedicalTotal.getText().toString())) {
            SystemToast.makeTextShow("请完整药品信息再提交");
            return;
        }
        // Example: total 12 and stock 10 blocks the add and reports the 10 remaining in the
        // total's unit.
        if (total > bean.getStock()) {
            SystemToast.makeTextShow(String.format("药品库存不足，仅剩%s%s",
                    bean.getStock(),
                    prescriptionMedicalTotalUnit.getText().toString()));
            return;
        }
        // The request object is created once per activity and refilled on each add.
        if (medicalReq == null) {
            medicalReq = new MedicalReq();
        }
        medicalReq.setDays(prescriptionMedicalDay.getText().toString());
        medicalReq.setDosage(prescriptionMedicalSingle.getText().toString());
        medicalReq.setDosageUnit(prescriptionMedicalSingleUnit.getText().toString());
        medicalReq.setUnit(prescriptionMedicalTotalUnit.getText().toString());
        medicalReq.setSpecUseUnit(bean.getSpecUseUnit());
        medicalReq.setSpecUnit(bean.getSpecUnit());
        // Frequency and usage codes are looked up by the picked index in the response lists, and
        // only set once a pick has been made; the displayed names are always copied.
        if (frequencyPosition != -1)
            medicalReq.setFrequency(typeListResp.get_$145().get(frequencyPosition).getCode());
        medicalReq.setFrequencyName(prescriptionMedicalFrequency.getText().toString());
        medicalReq.setItemId(bean.getId());
        medicalReq.setIsTinyRecipe(bean.getIsTiny());
        medicalReq.setItemName(bean.getName());
        medicalReq.setQty(total);
        medicalReq.setStock(bean.getStock());
        medicalReq.setNotes(note);
        medicalReq.setSpecDose(bean.getSpecDose());
        medicalReq.setSpecDispUseRatio(bean.getSpecDispUseRatio());
        medicalReq.setSpec(bean.getSpec());
        medicalReq.setImgs(bean.getBigImgUrls());
        medicalReq.setPrice(bean.getPrice());
        medicalReq.setUpdatedUse(null);
        medicalReq.setConfigId(null);

        // The free-text note is set only when non-empty, separate from the frequency note stored
        // through setNotes.
        if (!TextUtils.isEmpty(prescriptionMedicalNote.getText().toString())) {
            medicalReq.setNote(prescriptionMedicalNote.getText().toString());
        }
        if(usePosition != -1)
        medicalReq.setUsage(typeListResp.get_$144().get(usePosition).getCode());
        medicalReq.setUsageName(prescriptionMedicalUsing.getText().toString());
        EventBus.getDefault().post(medicalReq);
        finish();
    }


    @Override
    public void showLoading(String s) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(AccListView presenter) {

    }

    /**
     * Rebuilds the frequency names from get_$145 and the usage names from get_$144 in response
     * order, so index i in each name list matches entry i in the response, which the selectors'
     * callbacks and addMedical rely on.
     */
    @Override
    public void typeList(TypeListResp resp) {
        typeListResp = resp;
        frequencyList.clear();
        useList.clear();
        daysListBeans.clear();
        if (resp.get_$145() != null) {
            for (int i = 0; i < resp.get_$145().size(); i++) {
                frequencyList.add(resp.get_$145().get(i).getName());
            }
        }

        if (resp.get_$144() != null) {
            for (int i = 0; i < resp.get_$144().size(); i++) {
                useList.add(resp.get_$144().get(i).getName());
            }
        }

        // Presets are kept only when the response has a non-empty days list; the grid is notified
        // either way so a cleared list shows as empty.
        if (resp.getDaysList() != null && resp.getDaysList().size() > 0) {
            daysListBeans.addAll(resp.getDaysList());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Stores the quantity for the stock check and submission, and shows it next to the unit the
     * response gives.
     */
    @Override
    public void accTotal(AccTotalResp resp) {
        total = resp.getQty();
        prescriptionMedicalTotal.setText(String.valueOf(resp.getQty()));
        prescriptionMedicalTotalUnit.setText(resp.getUnit());
        hideLoadingMsg();
    }

    @Override
    public void accList(AccListResp resp) {

    }

    /**
     * Server errors are shown as a toast; the total field stays empty if a total request failed,
     * so submission stays blocked.
     */
    @Override
    public void error(String msg) {
        SystemToast.makeTextShow(msg);
        hideLoadingMsg();
    }
}
