/*
 * Lets a doctor build and sign a prescription for one order: it shows the child's details fetched
 * by the presenter, keeps an editable list of diagnoses and an editable list of drugs, and keeps
 * the price text and submit-button state in step with them. Drugs come from intent JSON, a stored
 * draft, event-bus posts from the picker and edit screens, or a chosen history prescription.
 * Diagnoses come from event-bus posts or an activity result. An unsubmitted draft can be saved in,
 * and reloaded from, the local database under the order id. Submitting walks a certificate chain
 * through the signing SDK before the confirmation dialog opens: download the certificate if there
 * is none, check its expiry, renew it, make sure a stamp picture and PIN exemption exist. Only
 * then is the prescription sent; the returned unique id is signed, and on success the draft is
 * deleted and the screen closes.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.org.bjca.sdk.core.kit.BJCASDK;

import com.quamevik.baselibrary.util.DateUtils;
import com.quamevik.baselibrary.widget.LoadingDialog;
import com.google.gson.Gson;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ChildInfoResp;
import com.valvator.doctor.bean.CreatePrescriptionResp;
import com.valvator.doctor.bean.HistoryDetailResp;
import com.valvator.doctor.bean.MedicalReq;
import com.valvator.doctor.bean.PresciptionBean;
import com.valvator.doctor.bean.PresciptionBeanDao;
import com.valvator.doctor.bean.PresciptionUnique;
import com.valvator.doctor.bean.YWXResp;
import com.valvator.doctor.event.DiagnosisEvent;
import com.valvator.doctor.event.HistoryEvent;
import com.valvator.doctor.presenter.PrescriptionPresenter;
import com.valvator.doctor.presenter.PrescriptionView;
import com.valvator.doctor.utils.StatusCallBack;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.utils.Util;
import com.valvator.doctor.widght.BtnEmptyWrapper;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.PrescriptionDialog;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.PrescriptionDiagnosisAdpter;
import com.valvator.doctor.work.adapter.PrescriptionMedicalAdpter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrescriptionActivity extends CommonActivity implements PrescriptionView {
    /**
     * Intent extra keys written by the two start methods and read back in init; DRUGSJSON is set
     * only by the four-argument start.
     */
    private static final String CHILDID = "CHILDID";
    private static final String ID = "ID";
    private static final String DRUGSJSON = "DRUGSJSON";
    @BindView(R.id.prescription_title)
    TitleBarLayout title;

    @BindView(R.id.prescription_sex)
    TextView prescriptionSex;
    @BindView(R.id.prescription_name)
    TextView prescriptionName;
    @BindView(R.id.prescription_age)
    TextView prescriptionAge;
    @BindView(R.id.prescription_weight)
    TextView prescriptionWeight;
    @BindView(R.id.prescription_past)
    TextView prescriptionPast;
    @BindView(R.id.prescription_allergy)
    TextView prescriptionAllergy;

    @BindView(R.id.prescription_secondary_add)
    TextView diagnosisAdd;
    @BindView(R.id.prescription_secondary_diagnosis)
    RecyclerView prescriptionSecondaryDiagnosis;
    @BindView(R.id.prescription_medical_add)
    TextView medicalAdd;
    @BindView(R.id.prescription_medical)
    RecyclerView prescriptionMedical;
    @BindView(R.id.prescription_price)// 处方费用
            TextView medicalPrice;
    @BindView(R.id.prescription_submit)
    TextView medicalSubmit;

    /**
     * These wrappers wrap the list adapters with the labels "添加诊断"/"添加药品"; every list change calls
     * notifyDataSetChanged on the wrapper, not on the inner adapter.
     */
    protected BtnEmptyWrapper diagnosisWrapper;
    protected BtnEmptyWrapper medicalWrapper;


    private CommonDialog delDiagnosis;
    private CommonDialog delMedical;
    private CommonDialog storageDialog;//存储处方
    private PrescriptionDialog dialog;
    private LoadingDialog toastDialog;
    private String childId;
    private String id;
    private String drugsJson;

    /**
     * Final and changed only in place (clear/add/remove/set), so the instance handed to the
     * diagnosis adapter in init stays the one being edited.
     */
    private final List<DiagnosisEvent> diagnosisEventList = new ArrayList<>();
    /**
     * -1 makes the next diagnosis result append; a value of 0 or more makes addDiagnosis replace
     * that index, after which it resets to -1.
     */
    private int diagnosisPos = -1;//诊断修改位置
    /**
     * When 0 or more, mediacalEventBus removes this index and appends the incoming drug, so an
     * edited drug moves to the end of the list.
     */
    private int medicalPos = -1;//药品修改位置

    /**
     * medicalList and idList are parallel: idList.get(i) is the item id of medicalList.get(i), and
     * every add or remove touches both at the same index.
     */
    private final List<MedicalReq> medicalList = new ArrayList<>();
    private final List<String> idList = new ArrayList<>();
    /**
     * Diagnoses followed by drugs, rebuilt on each submit click and handed to the confirmation
     * dialog.
     */
    private final List<Object> list = new ArrayList<>();

    /**
     * Request parameters for presenter.recipe, created once and cleared before each submit.
     */
    private Map<String, Object> map;
    /**
     * Holds exactly one entry, the unique id returned by the server, which goSigin passes to the
     * SDK's sign call.
     */
    private List<String> stringList = null;

    private PrescriptionPresenter presenter;
    private PresciptionBeanDao presciptionBeanDao;
    //得到当前选中的序列号
    private int delDiaPos = -1;
    /**
     * The delete dialogs are built once and reused, so their listeners read these fields at click
     * time; the adapter callbacks set them just before showing the dialog.
     */
    private int delMedPos = -1;

    @Override
    protected void init(Bundle savedInstanceState) {
        title.setTitle("开具处方");
        presciptionBeanDao = App.getInstance().getmDaoSession().getPresciptionBeanDao();
        presenter = new PrescriptionPresenter(this);
        getLifecycle().addObserver(presenter);
        // This loading message stays up until info() or error() calls hideLoadingMsg.
        showLoadingMsg("");
        childId = getIntent().getStringExtra(CHILDID);
        id = getIntent().getStringExtra(ID);
        drugsJson = getIntent().getStringExtra(DRUGSJSON);
        // Without an order id there is nothing to key drafts or requests on, and the return keeps
        // the rest of init from running after finish.
        if (StringUtil.isEmpty(id)) {
            SystemToast.makeTextShow("数据错误");
            finish();
            return;
        }
        addDrugsToList(drugsJson);
        presenter.info(childId);
        title.setLeftImage(R.mipmap.ic_back_w, view -> {
            // The save-draft dialog appears only when both lists hold something; otherwise back
            // leaves without touching any stored draft.
            if (diagnosisEventList.size() > 0 && medicalList.size() > 0) {
                showStorageDialog();
            } else {
                finish();
            }
        });
        title.setRightText("历史处方", view -> HistoryActivity.start(this, childId, id));
        loadDbData();
        prescriptionSecondaryDiagnosis.setLayoutManager(new LinearLayoutManager(this));
        PrescriptionDiagnosisAdpter diagnosisAdpter = new PrescriptionDiagnosisAdpter(this, diagnosisEventList);
        diagnosisWrapper = new BtnEmptyWrapper(diagnosisAdpter, "添加诊断");
        // The wrapper's add action resets diagnosisPos so the picked diagnosis is appended rather
        // than overwriting an edited row.
        diagnosisWrapper.setListener(() -> {
            diagnosisPos = -1;
            DiagnosticResultsActivity.start(this, null);
        });
        prescriptionSecondaryDiagnosis.setAdapter(diagnosisWrapper);
        diagnosisAdpter.setCallBack(new StatusCallBack() {
            @Override
            public void del(int pos) {
                delDiaPos = pos;
                showDelDiagnosis();
            }

            @Override
            public void edit(int pos) {
                diagnosisPos = pos;
                // The current disease name is passed so the picker opens on it; the result
                // replaces this row because diagnosisPos is set first.
                DiagnosticResultsActivity.start(PrescriptionActivity.this, diagnosisEventList.get(pos).getDiseaseName());
            }
        });

        prescriptionMedical.setLayoutManager(new LinearLayoutManager(this));
        PrescriptionMedicalAdpter medicalAdpter = new PrescriptionMedicalAdpter(this, medicalList);
        medicalWrapper = new BtnEmptyWrapper(medicalAdpter, "添加药品");
        prescriptionMedical.setAdapter(medicalWrapper);
        medicalWrapper.setListener(() -> {
            medicalPos = -1;
            // The ids already on the prescription go to the picker as a JSON array built from
            // idList.
            DrugsSelectActivity.start(this, id, new Gson().toJson(idList));
        });
        medicalAdpter.setCallBack(new StatusCallBack() {
            @Override
            public void del(int pos) {
                delMedPos = pos;
                showDelMedical();
            }

            @Override
            public void edit(int pos) {
                medicalPos = pos;
                // The drug is serialised to JSON for the edit screen; the edited copy comes back
                // through mediacalEventBus with medicalPos still pointing at this row.
                PrescriptionMediacalEditActivity.start(PrescriptionActivity.this, new Gson().toJson(medicalList.get(pos)), id);
            }
        });
        prescriptionSecondaryDiagnosis.setNestedScrollingEnabled(false);
        prescriptionMedical.setNestedScrollingEnabled(false);
        // Sets the submit button colour for whatever the intent and the stored draft produced.
        judgeSubmit();
    }


    /**
     * 删除药品
     */
    private void showDelMedical() {
        if (delMedical == null) {
            delMedical = new CommonDialog(this)
                    .setTitle("删除提醒")
                    .setMessage("药品删除成功后不可恢复，请确认是否删除该药品").setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            // Guards against a confirm click before any row was chosen, when the
                            // position is still -1.
                            if (delMedPos >= 0) {
                                medicalList.remove(delMedPos);
                                idList.remove(delMedPos);
                                medicalWrapper.notifyDataSetChanged();
                                medicalAdd.setBackgroundResource(R.drawable.bg_29_blue);
                                if (medicalList.size() > 0) {
                                    medicalAdd.setVisibility(View.VISIBLE);
                                } else {
                                    medicalAdd.setVisibility(View.GONE);
                                }
                                calcPrice();
                                judgeSubmit();
                            }
                            delMedical.dismiss();
                        }

                        @Override
                        public void onNegtiveClick() {
                            delMedical.dismiss();
                        }
                    });
        }
        delMedical.show();
    }


    /**
     * 删除诊断
     */
    private void showDelDiagnosis() {
        if (delDiagnosis == null) {
            delDiagnosis = new CommonDialog(this)
                    .setTitle("删除提醒")
                    .setMessage("诊断删除成功后不可恢复，请确认").setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            if (delDiaPos >= 0) {
                                diagnosisEventList.remove(delDiaPos);
                                diagnosisWrapper.notifyDataSetChanged();
                                diagnosisAdd.setBackgroundResource(R.drawable.bg_29_blue);
                                if (diagnosisEventList.size() > 0) {
                                    diagnosisAdd.setVisibility(View.VISIBLE);
                                } else {
                                    diagnosisAdd.setVisibility(View.GONE);
                                }
                                judgeSubmit();
                            }
                            delDiagnosis.dismiss();
                        }

                        @Override
                        public void onNegtiveClick() {
                            delDiagnosis.dismiss();
                        }
                    });
        }
        delDiagnosis.show();
    }

    /**
     * 返回时如果存在未提交的处方，可选择存储该处方，下次进入时再次出现，或者不存储该处方，
     * 清空未提交的处方。
     */
    private void showStorageDialog() {
        if (storageDialog == null) {
            storageDialog = new CommonDialog(this)
                    .setTitle("存储提醒")
                    .setMessage("处方还未提交是否将处方存储，存储后再次进入时可以继续编辑该处方。")
                    .setPositive("保存处方")
                    .setNegtive("暂不保存")
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            storageDialog.dismiss();
                            presciptionBeanDao.insertOrReplace(new PresciptionBean(id, new Gson().toJson(diagnosisEventList), new Gson().toJson(medicalList)));
                            finish();
                        }

                        @Override
                        public void onNegtiveClick() {
                            storageDialog.dismiss();
                            presciptionBeanDao.queryBuilder()
                                    .where(PresciptionBeanDao.Properties.OrderId.eq(id))
                                    .buildDelete()
                                    .executeDeleteWithoutDetachingEntities();
                            finish();
                        }
                    });
        }
        storageDialog.show();
    }

    /**
     * 查询库中的数据，如果存在要展示
     */
    private void loadDbData() {
        PresciptionBean presciptionBean = presciptionBeanDao.queryBuilder()
                .where(PresciptionBeanDao.Properties.OrderId.eq(id))
                .build()
                .unique();
        if (presciptionBean != null) {
            if (!TextUtils.isEmpty(presciptionBean.getDiagnosis())) {
                List<DiagnosisEvent> list = Util.getObjectList(presciptionBean.getDiagnosis(), DiagnosisEvent.class);
                if (list.size() > 0) {
                    diagnosisEventList.clear();
                    diagnosisEventList.addAll(list);
                }
            }
            if (!TextUtils.isEmpty(presciptionBean.getMedical())) {
                List<MedicalReq> list = Util.getObjectList(presciptionBean.getMedical(), MedicalReq.class);
                if (list.size() > 0) {
                    medicalList.clear();
                    medicalList.addAll(list);
                }
                //idList不能变更顺序，否则和药品顺序对应不上
                idList.clear();
                for (MedicalReq medicalReq : medicalList) {
                    idList.add(medicalReq.getItemId());
                }
            }
        }
        // Runs even with no stored draft so the price text and add-button visibility match the
        // intent drugs.
        calcPrice();
    }

    /**
     * 计算处方价格并给出是否超出库存的判断，超出库存则不允许提交
     */
    private void calcPrice() {
        double price = 0;
        boolean isStock = true;
        if (medicalList.size() > 0) {
            for (int i = 0; i < medicalList.size(); i++) {
                price += medicalList.get(i).getQty() * medicalList.get(i).getPrice();
            }
            for (int i = 0; i < medicalList.size(); i++) {
                // The first drug whose quantity exceeds its stock turns the submit button gray,
                // and so does an empty diagnosis list.
                if (medicalList.get(i).getQty() > medicalList.get(i).getStock()) {
                    isStock = false;
                    break;
                }
            }
            medicalAdd.setVisibility(View.VISIBLE);
            if (!isStock || diagnosisEventList.size() <= 0) {
                medicalSubmit.setBackgroundResource(R.drawable.bg_40_gray);
            } else {
                medicalSubmit.setBackgroundResource(R.drawable.bg_40_blue);
            }
        } else {
            medicalAdd.setVisibility(View.GONE);
            medicalSubmit.setBackgroundResource(R.drawable.bg_40_gray);
        }

        // The price turns orange only when above zero; otherwise it uses the gray hint colour.
        if (price > 0) {
            medicalPrice.setTextColor(Color.parseColor("#FF601F"));
        } else {
            medicalPrice.setTextColor(Color.parseColor("#8a000000"));
        }
        BigDecimal b = new BigDecimal(price);
        // doubleValue drops trailing zeros, so a total of 28 shows as "￥28.0" and 28.50 as
        // "￥28.5".
        double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        medicalPrice.setText("￥" + f1);
    }

    /**
     * 处方提交
     */

    private void showSubmitDialog() {
        if (dialog == null) {
            dialog = new PrescriptionDialog(this).setOnClickBottomListener(new OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    dialog.dismiss();
                    submit();
                }

                @Override
                public void onNegtiveClick() {
                    dialog.dismiss();
                }
            });
        }
        dialog.showDatas(list);
    }

    private void submit() {
        // The loading dialog cannot be cancelled; it closes in error(), on a failed PIN step in
        // recipe(), or when goSigin gets its result.
        if (toastDialog == null) {
            toastDialog = new LoadingDialog(this);
            toastDialog.setShowTitle(true);
            toastDialog.setCancelable(false);
        }
        toastDialog.show();
        // The background and title are applied after show on every submit.
        toastDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_12_line);
        toastDialog.setTitle("处方提交中");
        if (map == null) {
            map = new HashMap<>();
        }
        map.clear();
        map.put("orderId", id);
        map.put("diagnosesList", new Gson().toJson(diagnosisEventList));
        // "%" is escaped before "+" so the "%2B" produced for "+" is not turned into "%252B"; e.g.
        // "5%+" becomes "5%25%2B". The diagnosis JSON is sent unescaped.
        map.put("recipeDetailList", new Gson().toJson(medicalList).replace("%", "%25").replace("+", "%2B"));
        // The presenter answers through recipe() with the unique id, or through error().
        presenter.recipe(map);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_prescription;
    }

    @OnClick({R.id.prescription_medical_add, R.id.prescription_secondary_add, R.id.prescription_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.prescription_medical_add:// 添加药品
                if (medicalList.size() < 5) {
                    medicalPos = -1;
                    DrugsSelectActivity.start(this, id, new Gson().toJson(idList));
                } else {
                    SystemToast.makeTextShow("处方最多可添加5种药品");
                }
                break;
            case R.id.prescription_secondary_add://添加诊断
                if (diagnosisEventList.size() < 2) {
                    diagnosisPos = -1;
                    DiagnosticResultsActivity.start(this, null);
                }
                break;
            case R.id.prescription_submit:
                // Submission starts only when judgeSubmit passes; the certificate chain then runs
                // asynchronously and ends in showSubmitDialog.
                if (judgeSubmit()) {
                    list.clear();
                    if (diagnosisEventList.size() > 0) {
                        list.addAll(diagnosisEventList);
                    }
                    list.addAll(medicalList);
                    // With a local certificate the flow goes straight to the expiry check;
                    // otherwise the certificate is downloaded first.
                    boolean existsCert = BJCASDK.getInstance().existsCert(this);
                    if (existsCert) {
                        isCertExpire();
                    } else {
                        downLoadCert();
                    }
                }
                break;
        }
    }

    /**
     * 获取用户选择的药品
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mediacalEventBus(MedicalReq event) {
        if (medicalPos >= 0) {
            medicalList.remove(medicalPos);
            idList.remove(medicalPos);
        }
        idList.add(event.getItemId());
        medicalList.add(event);
        medicalWrapper.notifyDataSetChanged();
        medicalAdd.setVisibility(View.VISIBLE);
        calcPrice();
        judgeSubmit();
    }

    /**
     * 获取用户选择的诊断
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void diagnosisEventBus(DiagnosisEvent event) {
        addDiagnosis(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 with result code -100 and data present is handled; the diagnosis
        // arrives as a Serializable extra named "diagnosis".
        switch (requestCode) {
            case 101:
                if (resultCode == -100 && data != null) {
                    addDiagnosis((DiagnosisEvent) data.getSerializableExtra("diagnosis"));
                }
                break;
        }
    }

    /**
     * Replaces the row being edited or appends a new one; the add button turns gray at two
     * diagnoses, matching the limit in onViewClicked.
     */
    private void addDiagnosis(DiagnosisEvent event) {
        if (diagnosisPos >= 0) {
            diagnosisEventList.set(diagnosisPos, event);
        } else {
            diagnosisEventList.add(event);
        }
        diagnosisWrapper.notifyDataSetChanged();
        if (diagnosisEventList.size() >= 2) {
            diagnosisAdd.setBackgroundResource(R.drawable.bg_gray_29);
        } else {
            diagnosisAdd.setBackgroundResource(R.drawable.bg_29_blue);
        }
        diagnosisAdd.setVisibility(View.VISIBLE);
        diagnosisPos = -1;
        judgeSubmit();
    }

    /**
     * 是否诊断或者药品都不为空，所有药品在库存内
     */
    private boolean judgeSubmit() {
        if (diagnosisEventList.size() > 0 && medicalList.size() > 0) {
            boolean isStock = true;
            for (int i = 0; i < medicalList.size(); i++) {
                if (medicalList.get(i).getQty() > medicalList.get(i).getStock()) {
                    isStock = false;
                    break;
                }
            }
            if (isStock) {
                medicalSubmit.setBackgroundResource(R.drawable.bg_40_blue);
                return true;
            }
        }
        medicalSubmit.setBackgroundResource(R.drawable.bg_40_gray);
        return false;
    }

    /**
     * These view callbacks stay empty; loading is shown through showLoadingMsg and hideLoadingMsg
     * instead.
     */
    @Override
    public void setPresenter(PrescriptionView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Opens the screen with no preset drugs, so only a stored draft or later picks fill the lists.
     */
    public static void start(Context context, String childId, String id) {
        Intent intent = new Intent(context, PrescriptionActivity.class);
        intent.putExtra(CHILDID, childId);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    /**
     * The JSON passed here becomes the drugsJson extra, which addDrugsToList turns into the
     * initial drug list.
     */
    public static void start(Context context, String childId, String id, String json) {
        Intent intent = new Intent(context, PrescriptionActivity.class);
        intent.putExtra(CHILDID, childId);
        intent.putExtra(DRUGSJSON, json);
        intent.putExtra(ID, id);

        context.startActivity(intent);
    }

    /**
     * 点击历史处方，将历史处方的诊断和药品展示在页面上
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noteEventBus(HistoryEvent event) {
        if (event != null && !StringUtil.isEmpty(event.getJson())) {
            diagnosisEventList.clear();
            medicalList.clear();
            idList.clear();
            diagnosisPos = -1;
            medicalPos = -1;
            HistoryDetailResp detailResp = new Gson().fromJson(event.getJson(), HistoryDetailResp.class);
            // The main and the other disease each become a diagnosis only when their name is
            // non-empty, so history yields at most two diagnoses.
            if (!StringUtil.isEmpty(detailResp.getMainDiseaseName()))
                diagnosisEventList.add(new DiagnosisEvent(detailResp.getMainDiseaseCode(), detailResp.getMainDiseaseName(), 1, 1));
            if (!StringUtil.isEmpty(detailResp.getOtherDiseaseName()))
                diagnosisEventList.add(new DiagnosisEvent(detailResp.getOtherDiseaseCode(), detailResp.getOtherDiseaseName(), 1, 1));
            if (detailResp.getDetailList() != null && detailResp.getDetailList().size() > 0) {
                for (int i = 0; i < detailResp.getDetailList().size(); i++) {
                    HistoryDetailResp.DetailListBean detailListBean = detailResp.getDetailList().get(i);
                    String[] arr = null;
                    // Image URLs are copied into an array only when present; otherwise null goes
                    // to the MedicalReq constructor.
                    if (detailListBean.getBigImgUrls() != null && detailListBean.getBigImgUrls().size() > 0) {
                        arr = new String[detailListBean.getBigImgUrls().size()];
                        detailListBean.getBigImgUrls().toArray(arr);
                    }
                    MedicalReq medicalReq = new MedicalReq(
                            detailListBean.getDays(), detailListBean.getDosage()
                            , detailListBean.getDosageUnit(), detailListBean.getFrequency()
                            , detailListBean.getFrequencyName(), detailListBean.getIsTiny()
                            , detailListBean.getItemId(), detailListBean.getItemName()
                            , detailListBean.getQty(), detailListBean.getUsage()
                            , detailListBean.getUsageName(), detailListBean.getSpecUnit()
                            , detailListBean.getNote(), detailListBean.getSpecDose()
                            , detailListBean.getSpecDispUseRatio(), detailListBean.getSpecUseUnit()
                            , detailListBean.getSpecUnit(), detailListBean.getStock(), null
                            , detailListBean.getRemarks(), detailListBean.getSpec(), detailListBean.getPrice(),
                            arr, null, false);
                    medicalList.add(medicalReq);
                    // The item id is added in the same loop step as the drug, keeping idList
                    // aligned with medicalList.
                    idList.add(medicalReq.getItemId());
                }
            }
            calcPrice();
            medicalWrapper.notifyDataSetChanged();
            diagnosisWrapper.notifyDataSetChanged();
            // Same add-button colouring as addDiagnosis, since history can bring two diagnoses.
            if (diagnosisEventList.size() >= 2) {
                diagnosisAdd.setBackgroundResource(R.drawable.bg_gray_29);
            } else {
                diagnosisAdd.setBackgroundResource(R.drawable.bg_29_blue);
            }
            diagnosisAdd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 请求儿童的详细信息
     */
    @Override
    public void info(ChildInfoResp resp) {
        if (resp.getSex() == 1) {
            prescriptionSex.setText("男");
        } else {
            prescriptionSex.setText("女");
        }
        prescriptionName.setText(resp.getPatientName());
        prescriptionAge.setText(resp.getAge());
        prescriptionWeight.setText(resp.getWeight() == 0 ? "未填写"
                : String.format("%skg", resp.getWeight()));
        // Past-history entries are joined with commas, e.g. ["a", "b"] gives "a,b"; a null or
        // empty array shows "无". Food allergies below follow the same rule.
        if (resp.getMedical() != null && resp.getMedical().getMedicalHistory() != null && resp.getMedical().getMedicalHistory().length > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < resp.getMedical().getMedicalHistory().length; i++) {
                if (i == 0) {
                    sb.append(resp.getMedical().getMedicalHistory()[i]);
                } else {
                    sb.append("," + resp.getMedical().getMedicalHistory()[i]);
                }
            }
            prescriptionPast.setText(sb.toString());
        } else {
            prescriptionPast.setText("无");
        }
        if (resp.getAllergyFood() != null && resp.getAllergyFood().getAllergyFoodHistory() != null && resp.getAllergyFood().getAllergyFoodHistory().length > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < resp.getAllergyFood().getAllergyFoodHistory().length; i++) {
                if (i == 0) {
                    sb.append(resp.getAllergyFood().getAllergyFoodHistory()[i]);
                } else {
                    sb.append("," + resp.getAllergyFood().getAllergyFoodHistory()[i]);
                }
            }
            prescriptionAllergy.setText(sb.toString());
        } else {
            prescriptionAllergy.setText("无");
        }
        // Closes the loading message opened in init once the child details are filled in.
        hideLoadingMsg();
    }

    /**
     * 根据成功的唯一id 判断是否需要调用设置pin码的页面，并进行签名
     */
    @Override
    public void recipe(PresciptionUnique resp) {
        if (stringList == null) {
            stringList = new ArrayList<>();
        }
        stringList.clear();
        stringList.add(resp.getUniqueId());
        if (BJCASDK.getInstance().isPinExempt(this)) { // 判断是否需要调用设置pin码的页面
            goSigin();
        } else {
            BJCASDK.getInstance().keepPin(this, "YOUR_BJCA_CLIENT_ID", 60, result -> {
                YWXResp ywxResp = new Gson().fromJson(result, YWXResp.class);
                if (ywxResp.getStatus().equals("0")) {
                    goSigin();
                } else {
                    if (toastDialog != null) {
                        toastDialog.dismiss();
                    }
                    SystemToast.makeTextShow(ywxResp.getMessage());
                }
            });
        }
    }

    /**
     * A successful signature deletes the stored draft for this order before finishing, so
     * reopening the order starts empty; a failure keeps the screen and shows the SDK message.
     */
    private void goSigin() {
        BJCASDK.getInstance().sign(this, "YOUR_BJCA_CLIENT_ID", stringList, result -> {
            YWXResp ywxResp = new Gson().fromJson(result, YWXResp.class);
            if (ywxResp.getStatus().equals("0")) {
                presciptionBeanDao.queryBuilder()
                        .where(PresciptionBeanDao.Properties.OrderId.eq(id))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
                if (toastDialog != null) {
                    toastDialog.dismiss();
                }
                finish();
            } else {
                if (toastDialog != null) {
                    toastDialog.dismiss();
                }
                SystemToast.makeTextShow(ywxResp.getMessage());
            }
        });
    }

    @Override
    public void error(String msg) {
        SystemToast.makeTextShow(msg);
        if (toastDialog != null) {
            toastDialog.dismiss();
        }
        hideLoadingMsg();
    }

    /**
     * 下载证书
     */
    private void downLoadCert() {
        BJCASDK.getInstance().certDown(this, "YOUR_BJCA_CLIENT_ID", App.getInstance().getPhone(), result -> {
            YWXResp resp = new Gson().fromJson(result, YWXResp.class);
            if (resp.getStatus().equals("0")) {
                isCertExpire();  //判断证书是否过期
            } else {
                SystemToast.makeTextShow(resp.getMessage());
            }
        });
    }

    /**
     * 判断证书是否过期
     */
    private void isCertExpire() {
        BJCASDK.getInstance().getUserInfo(this, "YOUR_BJCA_CLIENT_ID", result -> {
            YWXResp resp = new Gson().fromJson(result, YWXResp.class);
            if (resp.getStatus().equals("0")) {
                if (DateUtils.parseDateTimeToMillis(resp.getNowTime()) >= DateUtils.parseDateTimeToMillis(resp.getEndTime())) {    // 过期
                    certUpdate(); // 证书更新
                } else { //没过期
                    judgeCertStatus();
                }
            } else {
                SystemToast.makeTextShow(resp.getMessage());
            }
        });
    }

    /**
     * 证书更新
     */
    private void certUpdate() {
        BJCASDK.getInstance().certUpdate(this, "YOUR_BJCA_CLIENT_ID", result -> {
            YWXResp resp = new Gson().fromJson(result, YWXResp.class);
            if (resp.getStatus().equals("0")) {
                judgeCertStatus();  //判断证书状态
            } else {
                SystemToast.makeTextShow(resp.getMessage());
            }
        });
    }


    /**
     * 判断证书状态
     */
    private void judgeCertStatus() {
        String stampPic = BJCASDK.getInstance().getStampPic(this);
        if (TextUtils.isEmpty(stampPic)) {
            BJCASDK.getInstance().drawStamp(this, "YOUR_BJCA_CLIENT_ID", result -> {
                YWXResp ywxResp = new Gson().fromJson(result, YWXResp.class);
                if (ywxResp.getStatus().equals("0")) {
                    judgeCertStatus();
                } else {
                    SystemToast.makeTextShow(ywxResp.getMessage());
                }
            });
        } else {
            if (!BJCASDK.getInstance().isPinExempt(this)) {// 需要调用设置保护口令的页面
                try {
                    BJCASDK.getInstance().keepPin(this, "YOUR_BJCA_CLIENT_ID", 60, result -> {
                        YWXResp ywxResp = new Gson().fromJson(result, YWXResp.class);
                        if (ywxResp.getStatus().equals("0")) {
                            judgeCertStatus();
                        } else {
                            SystemToast.makeTextShow(ywxResp.getMessage());
                        }
                    });
                } catch (Exception e) {
                    // An exception thrown while starting keepPin is logged and reported as
                    // "开通免密失败" instead of escaping the click handler.
                    Log.e("exception", e.toString());
                    SystemToast.makeTextShow("开通免密失败");
                }
            } else {
                showSubmitDialog();
            }
        }
    }

    /**
     * 添加选中的药物
     */
    private void addDrugsToList(String json) {
        if (!StringUtil.isEmpty(json)) {
            List<CreatePrescriptionResp.DrugsBean> drugsList = Util.getObjectList(json, CreatePrescriptionResp.DrugsBean.class);
            if (drugsList.size() > 0) {
                idList.clear();
                medicalList.clear();
                for (int i = 0; i < drugsList.size(); i++) {
                    MedicalReq medicalReq = new MedicalReq();
                    CreatePrescriptionResp.DrugsBean bean = drugsList.get(i);
                    medicalReq.setDays(String.valueOf(bean.getConfig().getDays()));
                    medicalReq.setDosage(String.valueOf(bean.getConfig().getDose()));
                    medicalReq.setDosageUnit(bean.getConfig().getDoseUnit());
                    medicalReq.setUnit(bean.getConfig().getUnit());
                    medicalReq.setSpecUseUnit(bean.getSpecUseUnit());
                    medicalReq.setSpecUnit(bean.getSpecUnit());
                    medicalReq.setFrequency(bean.getConfig().getFrequency());
                    medicalReq.setFrequencyName(bean.getConfig().getFrequencyName());
                    medicalReq.setItemId(bean.getConfig().getItemId());
                    medicalReq.setIsTinyRecipe(bean.getIsTiny());
                    medicalReq.setItemName(bean.getName());
                    medicalReq.setQty(bean.getConfig().getQty());
                    medicalReq.setStock(bean.getStock());
                    medicalReq.setNotes(bean.getConfig().getNote());
                    medicalReq.setSpecDose(bean.getSpecDose());
                    medicalReq.setSpecDispUseRatio(bean.getSpecDispUseRatio());
                    medicalReq.setSpec(bean.getConfig().getSpec());
                    if (bean.getBigImgUrls() != null && bean.getBigImgUrls().size() > 0) {
                        String[] arr = new String[bean.getBigImgUrls().size()];
                        bean.getBigImgUrls().toArray(arr);
                        medicalReq.setImgs(arr);
                    }

                    medicalReq.setPrice(bean.getPrice());
                    // The note is set to empty while the config note goes to setNotes; each row is
                    // marked system-created and not yet edited.
                    medicalReq.setNote("");
                    medicalReq.setUsage(bean.getConfig().getUsage());
                    medicalReq.setUsageName(bean.getConfig().getUsageName());
                    medicalReq.setConfigId(bean.getConfig().getId());
                    medicalReq.setUpdatedUse(false);
                    medicalReq.setSystemCreate(true);

                    medicalList.add(medicalReq);
                    idList.add(medicalReq.getItemId());
                }
                // Recomputes the price once after all rows are added, not once per drug.
                calcPrice();
            }
        }
    }
}
