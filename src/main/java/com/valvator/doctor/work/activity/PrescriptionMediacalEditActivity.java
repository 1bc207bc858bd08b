/*
 * Edits one drug entry of a prescription, which arrives as JSON in the INFO extra, and sends the
 * edited entry back over the EventBus. init parses the entry, fills the form and asks the
 * presenter for option lists. Those lists arrive in typeList() and feed the frequency and usage
 * bottom selectors and the preset-day grid. Text watchers on the dose, frequency, usage and day
 * fields call totalComputation, which asks the presenter for a quantity; accTotal() then writes it
 * back into total and the quantity field. On the add button, addMedical validates the form and the
 * stock and may ask for confirmation; commitMedicalReq then copies the form into medicalReq, posts
 * it and closes the screen.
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
import com.valvator.doctor.bean.MedicalReq;
import com.valvator.doctor.bean.TypeListResp;
import com.valvator.doctor.presenter.AccListPresenter;
import com.valvator.doctor.presenter.AccListView;
import com.valvator.doctor.widght.BottomSelector;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.SelectDayAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @function 处方药品编辑
 */
public class PrescriptionMediacalEditActivity extends CommonActivity implements AccListView {

    @BindView(R.id.prescription_medical_title)
    TitleBarLayout prescriptionMedicalTitle;
    //药品名称
    @BindView(R.id.prescription_medical_name)
    TextView prescriptionMedicalName;
    //药品单次剂量
    @BindView(R.id.prescription_medical_single)
    EditText prescriptionMedicalSingle;
    //药品单次剂量单位
    @BindView(R.id.prescription_medical_single_unit)
    TextView prescriptionMedicalSingleUnit;
    //执行频率
    @BindView(R.id.prescription_medical_frequency)
    TextView prescriptionMedicalFrequency;
    //用法
    @BindView(R.id.prescription_medical_using)
    TextView prescriptionMedicalUsing;
    //使用天数
    @BindView(R.id.prescription_medical_day)
    EditText prescriptionMedicalDay;
    //数量
    @BindView(R.id.prescription_medical_total)
    TextView prescriptionMedicalTotal;
    //数量单位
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
    //药品名称
    String name = null;
    //传递过来的实体类
    MedicalReq medicalReq;
    /**
     * Snapshot of the entry as received, built through the constructor from each getter before any
     * edit. commitMedicalReq compares its JSON with the edited entry to decide the updatedUse
     * flag.
     */
    private MedicalReq copyMedicalReq;
    //天数选项
    List<String> dayList = new ArrayList<>();
    private SelectDayAdapter adapter;
    //用法
    List<String> useList = new ArrayList<>();
    //执行频率
    List<String> frequencyList = new ArrayList<>();
    /**
     * Preset day chips shown in the four-column grid, refilled from getDaysList() in typeList.
     * Their check flags mark which chip matches the day field.
     */
    List<TypeListResp.DaysListBean> daysListBeans = new ArrayList<>();
    //天数选择
    BottomSelector daySelector;
    //用法选择
    BottomSelector useSelector;
    //频率选择
    BottomSelector frequencySelector;
    //天数的选择下标
    int dayPosition = -1;
    //用法的选择下标
    int usePosition = -1;
    //频次的选择下标
    int frequencyPosition = -1;
    //数量
    int total;
    //笔记
    String note = null;

    //店铺ID
    String shopId;
    //typeList实体类
    TypeListResp typeListResp;
    //请求
    AccListPresenter presenter;
    private InputMethodManager mInputMethodManager;
    /**
     * Set by the chip click just before it writes the day field, so that dayUpdateWatcher's
     * afterTextChanged skips unchecking chips for that one change; the watcher resets it to false.
     */
    private boolean isSelect = false;

    /**
     * Quantity the entry arrived with. addMedical compares total against it when the entry is
     * system-created.
     */
    private int systemQty;

    /**
     * Created on first need and then reused, so its message keeps the values from the first time
     * it was built.
     */
    CommonDialog tipsDialog;

    /**
     * Packs the serialised entry and the shop id under the INFO and SHOPID keys, which init reads
     * back.
     */
    public static void start(Context context, String json, String shopId) {
        Intent intent = new Intent(context, PrescriptionMediacalEditActivity.class);
        intent.putExtra(INFO, json);
        intent.putExtra(SHOPID, shopId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_prescription_medical_add;
    }

    private static final String INFO = "INFO";
    private static final String SHOPID = "SHOPID";

    /**
     * The watchers are attached only after the fields are filled from the entry, so that filling
     * them does not fire totalComputation and a presenter request. The adapter exists before
     * typeList is requested, so the response can refresh it.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        prescriptionMedicalTitle.setTitle("编辑药品");
        prescriptionMedicalTitle.setLeftImage(R.mipmap.ic_back_w, view -> finish());
        String json = getIntent().getStringExtra(INFO);
        shopId = getIntent().getStringExtra(SHOPID);
        recycler.setLayoutManager(new GridLayoutManager(this, 4));
        // Chip click: clears every check, marks the clicked chip, and sets isSelect before writing
        // its days into the day field. The cursor is then moved to the end of the text.
        adapter = new SelectDayAdapter(this, daysListBeans, bean -> {
            for (int i = 0; i < daysListBeans.size(); i++)
                daysListBeans.get(i).setCheck(false);
            isSelect = true;
            bean.setCheck(true);
            adapter.notifyDataSetChanged();
            prescriptionMedicalDay.setText(String.format("%s", bean.getDays()));
            prescriptionMedicalDay.setSelection(prescriptionMedicalDay.getText().length());
        });
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(adapter);
        presenter = new AccListPresenter(this);
        getLifecycle().addObserver(presenter);
        presenter.typeList();
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The form is filled only when a non-empty JSON extra was passed.
        if (!TextUtils.isEmpty(json)) {
            medicalReq = new Gson().fromJson(json, MedicalReq.class);
            // Separate object, so the setters later called on medicalReq leave this snapshot
            // unchanged.
            copyMedicalReq = new MedicalReq(medicalReq.getDays(), medicalReq.getDosage(), medicalReq.getDosageUnit(), medicalReq.getFrequency(), medicalReq.getFrequencyName(), medicalReq.getIsTinyRecipe(), medicalReq.getItemId(), medicalReq.getItemName(), medicalReq.getQty(), medicalReq.getUsage(), medicalReq.getUsageName(), medicalReq.getSpecUnit(), medicalReq.getNotes(), medicalReq.getSpecDose(), medicalReq.getSpecDispUseRatio(), medicalReq.getSpecUseUnit(), medicalReq.getUnit(), medicalReq.getStock(), medicalReq.isOpen(), medicalReq.getNote(), medicalReq.getSpec(), medicalReq.getPrice(), medicalReq.getImgs(), medicalReq.getConfigId(), medicalReq.isUpdatedUse());
            prescriptionMedicalName.setText(String.format("%s%s/%s", medicalReq.getItemName(), medicalReq.getSpec(), medicalReq.getSpecUnit()));
            name = medicalReq.getItemName();
            prescriptionMedicalSingle.setText(medicalReq.getDosage());
            prescriptionMedicalSingleUnit.setText(medicalReq.getDosageUnit());
            prescriptionMedicalFrequency.setText(medicalReq.getFrequencyName());
            prescriptionMedicalUsing.setText(medicalReq.getUsageName());
            prescriptionMedicalDay.setText(medicalReq.getDays());
            total = medicalReq.getQty();
            prescriptionMedicalTotal.setText(String.valueOf(medicalReq.getQty()));
            prescriptionMedicalTotalUnit.setText(medicalReq.getUnit());
            note = medicalReq.getNotes();
            prescriptionMedicalNote.setText(medicalReq.getNote());
            systemQty = medicalReq.getQty();
            // Example: qty 10 and stock 6 give the tip "only 6 left" plus the quantity unit.
            // accTotal hides the tip once a new total fits the stock.
            if (total > medicalReq.getStock()) {
                tvTips.setText(String.format("药品库存不足，仅剩%s%s", medicalReq.getStock(), prescriptionMedicalTotalUnit.getText().toString()));
                tvTips.setVisibility(View.VISIBLE);
            }
        }
        prescriptionMedicalSingle.addTextChangedListener(computationWatcher);
        prescriptionMedicalFrequency.addTextChangedListener(computationWatcher);
        prescriptionMedicalUsing.addTextChangedListener(computationWatcher);
        prescriptionMedicalDay.addTextChangedListener(dayUpdateWatcher);
    }

    /**
     * Any change to the dose, frequency or usage text requests a fresh total.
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
        public void afterTextChanged(Editable editable) {
        }
    };

    private TextWatcher dayUpdateWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            totalComputation();
        }

        // Keeps the chips in step with typed text. The loop keeps the last checked chip, and it is
        // unchecked when its getDaysStr differs from the new text. Example: chip "7" is checked
        // and the user types "10", so "7" is cleared. A change that came from a chip click is
        // skipped once via isSelect.
        @Override
        public void afterTextChanged(Editable editable) {
            if (isSelect) {
                isSelect = false;
                return;
            }
            TypeListResp.DaysListBean daysBean = null;
            for (int i = 0; i < daysListBeans.size(); i++) {
                if (daysListBeans.get(i).isCheck()) {
                    daysBean = daysListBeans.get(i);
                }
            }
            if (daysBean != null && !daysBean.getDaysStr().equals(editable.toString())) {
                daysBean.setCheck(false);
            }
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * 总数换算
     */
    private void totalComputation() {
        // No request is made when getIsTinyRecipe() is -8, or while the dose, note, usage or days
        // are empty. The note is the frequency option's note, or the entry's notes before a
        // frequency is picked. The quantity field is cleared first, so addMedical's empty-quantity
        // check blocks submitting until accTotal or error answers.
        if (medicalReq.getIsTinyRecipe() != -8) {
            if (!TextUtils.isEmpty(prescriptionMedicalSingle.getText().toString()) && !TextUtils.isEmpty(note) && !TextUtils.isEmpty(prescriptionMedicalUsing.getText().toString()) && !TextUtils.isEmpty(prescriptionMedicalDay.getText().toString())) {
                prescriptionMedicalTotal.setText("");
                presenter.accTotal(medicalReq.getIsTinyRecipe(), prescriptionMedicalDay.getText().toString(), medicalReq.getSpecDose(), medicalReq.getSpecUnit(), medicalReq.getSpecDispUseRatio(), medicalReq.getSpecUseUnit(), prescriptionMedicalSingle.getText().toString(), note);
            }
        }
    }

    /**
     * The three lists are cleared and refilled in place, keeping the same list objects handed to
     * the adapter and the selectors. Frequency and usage names are added in the order of
     * get_$145() and get_$144(), so a selector position indexes back into those lists for the note
     * and code.
     */
    @Override
    public void typeList(TypeListResp typeListResp) {
        this.typeListResp = typeListResp;
        frequencyList.clear();
        useList.clear();
        daysListBeans.clear();
        if (typeListResp.get_$145() != null)
            for (int i = 0; i < typeListResp.get_$145().size(); i++)
                frequencyList.add(typeListResp.get_$145().get(i).getName());
        if (typeListResp.get_$144() != null) {
            for (int i = 0; i < typeListResp.get_$144().size(); i++)
                useList.add(typeListResp.get_$144().get(i).getName());
        }
        if (typeListResp.getDaysList() != null && typeListResp.getDaysList().size() > 0)
            daysListBeans.addAll(typeListResp.getDaysList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void accList(AccListResp accListResp) {

    }

    /**
     * Stores the computed quantity in total, which commitMedicalReq saves as qty. Here the stock
     * tip can only be hidden; a total above stock is rejected in addMedical.
     */
    @Override
    public void accTotal(AccTotalResp accTotalResp) {
        total = accTotalResp.getQty();
        if (total <= medicalReq.getStock()) {
            tvTips.setVisibility(View.GONE);
        }
        prescriptionMedicalTotal.setText(String.valueOf(accTotalResp.getQty()));
        prescriptionMedicalTotalUnit.setText(accTotalResp.getUnit());
        hideLoadingMsg();
    }

    /**
     * Shows the presenter's error message and ends the loading state, as accTotal does on success.
     */
    @Override
    public void error(String error) {
        SystemToast.makeTextShow(error);
        hideLoadingMsg();
    }

    @OnClick({R.id.prescription_medical_frequency, R.id.prescription_medical_using, R.id.prescription_medical_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.prescription_medical_frequency:
                if (frequencyList != null) {
                    if (frequencySelector == null) {
                        frequencySelector = new BottomSelector(this, frequencyList, "给药频次");
                        // Picking a frequency also replaces note with that option's note, an input
                        // of the total request. totalComputation is called directly as well as
                        // through the watcher.
                        frequencySelector.setCallBcak((s, position) -> {
                            frequencyPosition = position;
                            note = typeListResp.get_$145().get(frequencyPosition).getNote();
                            prescriptionMedicalFrequency.setText(frequencyList.get(position));
                            totalComputation();
                        });
                    }
                    hideSoft();
                    // Shows the list with the last picked position; -1 until something is picked.
                    frequencySelector.show(frequencyPosition);
                }
                break;
            case R.id.prescription_medical_using:
                if (useList != null) {
                    if (useSelector == null) {
                        useSelector = new BottomSelector(this, useList, "使用方法");
                        useSelector.setCallBcak((s, position) -> {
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
     * 添加天数数据
     */
    private void addDay() {
        // The first call fills dayList with "1" to "30" and builds the selector. Later calls reuse
        // both, so the list is not filled twice.
        if (daySelector == null) {
            //天数数据
            for (int i = 0; i < 30; i++)
                dayList.add("" + (i + 1));
            daySelector = new BottomSelector(this, dayList, "选择天数");
            daySelector.setCallBcak((s, position) -> {
                prescriptionMedicalDay.setText(dayList.get(position));
                dayPosition = position;
                totalComputation();
            });
        }
        hideSoft();
        daySelector.show(dayPosition);
    }

    /**
     * Closes the keyboard before a bottom selector opens, using the dose field's window token.
     */
    private void hideSoft() {
        if (mInputMethodManager.isActive())
            mInputMethodManager.hideSoftInputFromWindow(prescriptionMedicalSingle.getWindowToken(), 0);
    }

    /**
     * Checks run in order, and the first failing one shows a toast and returns without saving.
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
        // Skipped until typeList has answered. Example: with getMaxDay() 30, entering 45 shows "at
        // most 30 days".
        if (typeListResp != null && Integer.parseInt(prescriptionMedicalDay.getText().toString()) > typeListResp.getMaxDay()) {
            SystemToast.makeTextShow(String.format("使用天数最长%s天", typeListResp.getMaxDay()));
            return;
        }
        // An empty quantity means a total request is pending or was never made for the current
        // input.
        if (TextUtils.isEmpty(prescriptionMedicalTotal.getText().toString())) {
            SystemToast.makeTextShow("请完整药品信息再提交");
            return;
        }
        if (total > medicalReq.getStock()) {
            SystemToast.makeTextShow(String.format("药品库存不足，仅剩%s%s", medicalReq.getStock(), prescriptionMedicalTotalUnit.getText().toString()));
            return;
        }
        // A system-created entry whose quantity changed needs confirmation. Example: systemQty 2
        // and total 3 open the dialog, and confirming clears systemCreate before saving;
        // cancelling only closes it.
        if (medicalReq.isSystemCreate() && total != systemQty) {
            if (tipsDialog == null)
                tipsDialog = new CommonDialog(this).setTitle("提醒").setMessage("用户已购服务包，仅支持一次性抵扣" + systemQty + medicalReq.getSpecUnit() + medicalReq.getItemName() + "（" + medicalReq.getSpec() + "/" + medicalReq.getSpecUnit() + "），是否确认修改？").setOnClickBottomListener(new OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        medicalReq.setSystemCreate(false);
                        commitMedicalReq();
                        tipsDialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        tipsDialog.dismiss();
                    }
                });
            tipsDialog.show();
            return;
        }
        commitMedicalReq();
    }

    private void commitMedicalReq() {
        medicalReq.setDays(prescriptionMedicalDay.getText().toString());
        medicalReq.setDosage(prescriptionMedicalSingle.getText().toString());
        medicalReq.setDosageUnit(prescriptionMedicalSingleUnit.getText().toString());
        medicalReq.setUnit(prescriptionMedicalTotalUnit.getText().toString());
        // Codes are replaced only when a new option was picked; otherwise the entry keeps the
        // codes it arrived with.
        if (frequencyPosition != -1)
            medicalReq.setFrequency(typeListResp.get_$145().get(frequencyPosition).getCode());
        medicalReq.setFrequencyName(prescriptionMedicalFrequency.getText().toString());
        medicalReq.setItemName(name);
        medicalReq.setQty(total);
        medicalReq.setNotes(note);
        if (usePosition != -1)
            medicalReq.setUsage(typeListResp.get_$144().get(usePosition).getCode());
        medicalReq.setUsageName(prescriptionMedicalUsing.getText().toString());
        // Only when the original had a configId and was not already marked updatedUse. Any
        // difference between the JSON of the snapshot and the edited entry sets updatedUse to
        // true, and an identical result sets it to false.
        if (copyMedicalReq != null && copyMedicalReq.getConfigId() != null && !copyMedicalReq.isUpdatedUse()) {
            Gson gson = new Gson();
            if (gson.toJson(copyMedicalReq).equals(gson.toJson(medicalReq)))
                medicalReq.setUpdatedUse(false);
            else
                medicalReq.setUpdatedUse(true);
        }
        // An empty note field leaves the entry's existing note unchanged.
        if (!TextUtils.isEmpty(prescriptionMedicalNote.getText().toString()))
            medicalReq.setNote(prescriptionMedicalNote.getText().toString());
        // Posts the edited entry on the default EventBus, then closes the screen.
        EventBus.getDefault().post(medicalReq);
        finish();
    }

    /**
     * These interface callbacks do nothing here; accTotal and error end the loading state through
     * hideLoadingMsg instead.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(AccListView presenter) {

    }
}
