/*
 * Shows one past prescription read-only and lets the user send it back for reuse. init reads the
 * record and order ids from the intent, asks HistoryPresenter for the detail, and wires two lists.
 * historyDetail then fills the patient fields, builds the diagnosis list and turns each medicine
 * line into a MedicalReq. The submit button only works after that response has arrived. It then
 * posts the detail as JSON in a HistoryEvent and posts a HistorysEvent, which also closes
 * HistoryActivity.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.HistoryDetailResp;
import com.valvator.doctor.bean.HistoryListBean;
import com.valvator.doctor.bean.MedicalReq;
import com.valvator.doctor.event.DiagnosisEvent;
import com.valvator.doctor.event.HistoryEvent;
import com.valvator.doctor.event.HistorysEvent;
import com.valvator.doctor.presenter.HistoryPresenter;
import com.valvator.doctor.presenter.HistoryView;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.HistoryDetailDiseaseAdpter;
import com.valvator.doctor.work.adapter.HistoryDetailMedicalAdpter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HistoryDetailActivity extends CommonActivity implements HistoryView{
    private static final String TIME = "TIME";
    @BindView(R.id.prescription_title)
    TitleBarLayout title;
    @BindView(R.id.prescription_name)
    TextView prescriptionName;
    @BindView(R.id.prescription_sex)
    TextView prescriptionSex;
    @BindView(R.id.prescription_age)
    TextView prescriptionAge;
    @BindView(R.id.prescription_weight)
    TextView prescriptionWeight;
    @BindView(R.id.prescription_past)
    TextView prescriptionPast;
    @BindView(R.id.prescription_allergy)
    TextView prescriptionAllergy;
    @BindView(R.id.prescription_secondary_diagnosis)
    RecyclerView prescriptionSecondaryDiagnosis;
    @BindView(R.id.prescription_medical)
    RecyclerView prescriptionMedical;
    @BindView(R.id.prescription_submit)
    TextView medicalSubmit;
    HistoryPresenter presenter;
    String recipeId;
    String childId;
    String orderId;
    HistoryDetailDiseaseAdpter diagnosisAdpter;
    HistoryDetailMedicalAdpter medicalAdpter;

    /**
     * Backing lists shared with the two adapters; they are filled in historyDetail, after which
     * each adapter is notified.
     */
    List<DiagnosisEvent> diagnosisEventList = new ArrayList<>();
    List<MedicalReq> medicalList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_history_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // The TIME extra is the record's create time passed by HistoryActivity; it is joined in
        // front of a fixed suffix.
        title.setTitle(getIntent().getStringExtra(TIME) + "处方详情");
        presenter=new HistoryPresenter(this);
        getLifecycle().addObserver(presenter);
        // The loading message stays up until historyDetail or error hides it.
        showLoadingMsg("正在努力查找库存", false, true);
        recipeId=getIntent().getStringExtra(RECIPE_ID);
        orderId=getIntent().getStringExtra(ORDER_ID);
        childId=getIntent().getStringExtra(CHILD_ID);
        presenter.getHistoryDetail(recipeId,orderId);

        title.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both lists get a vertical LinearLayoutManager, and nested scrolling is turned off for
        // each so they don't take part in a parent's nested scrolling.
        prescriptionSecondaryDiagnosis.setLayoutManager(new LinearLayoutManager(this));
        diagnosisAdpter=new HistoryDetailDiseaseAdpter(this, diagnosisEventList);
        prescriptionSecondaryDiagnosis.setAdapter(diagnosisAdpter);
        prescriptionMedical.setLayoutManager(new LinearLayoutManager(this));
        medicalAdpter=new HistoryDetailMedicalAdpter(this,medicalList);
        prescriptionMedical.setAdapter(medicalAdpter);
        prescriptionSecondaryDiagnosis.setNestedScrollingEnabled(false);
        prescriptionMedical.setNestedScrollingEnabled(false);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String msg) {
        SystemToast.makeTextShow(msg);
        hideLoadingMsg();
    }

    @Override
    public void setPresenter(HistoryView presenter) {

    }

    @Override
    public void historyList(HistoryListBean obj) {

    }
    /**
     * Only set when a detail response arrives; onViewClicked checks it for null before submitting
     * anything.
     */
    private HistoryDetailResp obj;
    @Override
    public void historyDetail(HistoryDetailResp obj) {
        this.obj=obj;
        hideLoadingMsg();
        // Sex code 1 gets one label, and every other value gets the other label.
        if(this.obj.getPatientSex()==1){
            prescriptionSex.setText("男");
        }else{
            prescriptionSex.setText("女");
        }
        prescriptionName.setText(this.obj.getPatientName());
        prescriptionAge.setText(this.obj.getAgeStr());
        // A weight of 0 shows a placeholder; any other value is formatted with a kg suffix, so 62
        // becomes "62kg".
        prescriptionWeight.setText(this.obj.getPatientWeight()==0?"未填写":String.format("%skg",this.obj.getPatientWeight()));
        // An empty past or allergy history shows the same placeholder text instead of a blank
        // field.
        if(!StringUtil.isEmpty(this.obj.getPastHistory())){
            prescriptionPast.setText(this.obj.getPastHistory());
        }else{
            prescriptionPast.setText("无");
        }
        if(!StringUtil.isEmpty(this.obj.getAllergytHistory())){
            prescriptionAllergy.setText(this.obj.getAllergytHistory());
        }else{
            prescriptionAllergy.setText("无");
        }
        // The main and the other diagnosis are each added only when their name is non-empty, so
        // the list holds zero, one or two entries.
        if(!StringUtil.isEmpty(this.obj.getMainDiseaseName())){
            diagnosisEventList.add(new DiagnosisEvent(this.obj.getMainDiseaseCode(),
                    this.obj.getMainDiseaseName(),
                    1,1));
        }
        if(!StringUtil.isEmpty(this.obj.getOtherDiseaseName())){
            diagnosisEventList.add(new DiagnosisEvent(this.obj.getOtherDiseaseCode(),
                    this.obj.getOtherDiseaseName(),
                    1,1));
        }
        diagnosisAdpter.notifyDataSetChanged();
        // Each detail line becomes a MedicalReq for the medicine list.
        if(this.obj.getDetailList() != null && this.obj.getDetailList().size() >0){
            for (int x=0;x<this.obj.getDetailList().size();x++){
                String[] strs=null;
                HistoryDetailResp.DetailListBean bean=this.obj.getDetailList().get(x);
                // strs stays null when a line has no large image URLs; otherwise the URLs are
                // copied into an array of exactly their size.
                if(bean.getBigImgUrls()!=null&&bean.getBigImgUrls().size()>0){
                    strs=new String[bean.getBigImgUrls().size()];
                    bean.getBigImgUrls().toArray(strs);
                   }
                // The arguments are positional, so their order has to follow MedicalReq's
                // constructor; getSpecUnit is passed in two positions.
                MedicalReq req=new MedicalReq(
                        bean.getDays(),
        bean.getDosage(),
                        bean.getDosageUnit(),
                        bean.getFrequency(),
                        bean.getFrequencyName(),
                        bean.getIsTiny(),
                        bean.getItemId(),
                        bean.getItemName(),
                        bean.getQty(),
                        bean.getUsage(),
                        bean.getUsageName(),
                        bean.getSpecUnit(),
                        bean.getNote(),
                        bean.getSpecDose(),
                        bean.getSpecDispUseRatio(),
                        bean.getSpecUseUnit(),
                        bean.getSpecUnit(),
                        bean.getStock(),
                        null,
                        bean.getRemarks(),
                        bean.getSpec(),
                        bean.getPrice(),
                        strs, null,
                        false);
                medicalList.add(req);
            }
        }
        medicalAdpter.notifyDataSetChanged();
    }
    private static final String RECIPE_ID = "RECIPE_ID";
    private static final String ORDER_ID = "ORDER_ID";
    private static final String CHILD_ID = "CHILD_ID";
    /**
     * The parameter order is time, recipe id, child id, order id, and HistoryActivity calls it in
     * that order.
     */
    public static void start(Context context,String time,String recipeId,String chiLdId,String orderId){
        Intent in=new Intent(context,HistoryDetailActivity.class);
        in.putExtra(TIME,time);
        in.putExtra(RECIPE_ID,recipeId);
        in.putExtra(CHILD_ID,chiLdId);
        in.putExtra(ORDER_ID,orderId);
        context.startActivity(in);
    }

    @OnClick(R.id.prescription_submit)
    public void onViewClicked(View view) {
        // Submitting needs a loaded detail with at least one medicine and one diagnosis, and
        // otherwise the click does nothing. The HistoryEvent carries the full response as JSON,
        // the HistorysEvent makes the list screen finish, and then this screen finishes too.
        if(obj!=null&&medicalList.size()>0&&diagnosisEventList.size()>0){
            EventBus.getDefault().post(new HistoryEvent(new Gson().toJson(obj)));
            EventBus.getDefault().post(new HistorysEvent());
            finish();
        }

    }
}
