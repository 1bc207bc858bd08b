/*
 * Shows and edits one child's treatment plan as three medicine lists: control, relief and other.
 * The start extras carry the child id, a diagnosis id (-1 means a new plan) and the child's
 * details as JSON. For an existing plan the presenter loads it into diagnosisDetail, which fills
 * the lists and allows editing only when the logged-in doctor wrote the plan. Adding a drug goes
 * through the drug picker and editing one goes through the edit screen; both send a MedicalReq
 * back over EventBus, and pos plus the medicalPos fields decide where it lands. Saving packs the
 * lists into JSON for presenter.addOrEdit, and on success the screen posts AddRecordEvent and
 * closes.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.util.DisplayUtil;
import com.google.gson.Gson;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ChildrenResp;
import com.valvator.doctor.bean.DiagnosisDetailsResp;
import com.valvator.doctor.bean.MedicalReq;
import com.valvator.doctor.event.AddRecordEvent;
import com.valvator.doctor.patients.adapter.AsthmaPrescriptionMedicalAdapter;
import com.valvator.doctor.presenter.DiagnosisDetailView;
import com.valvator.doctor.presenter.DianosisDetailPresenter;
import com.valvator.doctor.utils.StatusCallBack;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 诊疗方案管理
 */
public class DiagnosisManageActivity extends CommonActivity implements DiagnosisDetailView {
    /**
     * Intent extra keys written by start and read back in init.
     */
    private static final String ID = "ID";
    private static final String DIAGID = "DIAGID";
    private static final String INFO = "INFO";
    @BindView(R.id.diagnosis_mange_title)
    TitleBarLayout diagnosisMangeTitle;
    @BindView(R.id.doctor_info)
    LinearLayout doctor_info;
    @BindView(R.id.diagnosis_details_time)
    TextView diagnosisDetailsTime;
    @BindView(R.id.diagnosis_details_doctor)
    TextView diagnosisDetailsDoctor;
    @BindView(R.id.diagnosis_details_hospital)
    TextView diagnosisDetailsHospital;
    @BindView(R.id.diagnosis_mange_name)
    TextView diagnosisMangeName;
    @BindView(R.id.diagnosis_mange_sex)
    TextView diagnosisMangeSex;
    @BindView(R.id.diagnosis_mange_age)
    TextView diagnosisMangeAge;
    @BindView(R.id.prescription_medical1)
    RecyclerView recyclerView1;
    @BindView(R.id.prescription_medical2)
    RecyclerView recyclerView2;
    @BindView(R.id.prescription_medical3)
    RecyclerView recyclerView3;
    @BindView(R.id.diagnosis_mange_control)
    TextView diagnosis_mange_control;
    @BindView(R.id.diagnosis_mange_relieve)
    TextView diagnosis_mange_relieve;
    @BindView(R.id.diagnosis_mange_other)
    TextView diagnosis_mange_other;

    /**
     * adapter1, adapter2 and adapter3 show controlList, relieveList and otherList. Each list is
     * changed in place and then its adapter is notified.
     */
    private AsthmaPrescriptionMedicalAdapter adapter1, adapter2, adapter3;


    CommonDialog delMedical;
    int id;
    int diagId;
    ChildrenResp resp;
    List<MedicalReq> controlList = new ArrayList<>();
    List<MedicalReq> relieveList = new ArrayList<>();
    List<MedicalReq> otherList = new ArrayList<>();
    LayoutInflater inflater = null;
    DianosisDetailPresenter presenter = null;
    LinearLayout.LayoutParams params = null;
    CommonDialog dialog = null;

    /**
     * Item ids that run alongside the three drug lists at the same indexes. Any removal at an
     * index must touch both lists, or edits and deletes will hit the wrong id. All three are
     * merged to tell the picker which drugs are already chosen.
     */
    List<String> idList0 = new ArrayList<>();
    List<String> idList1 = new ArrayList<>();
    List<String> idList2 = new ArrayList<>();

    /**
     * Starts true, so a new plan (no diagId) can always be edited; diagnosisDetail overwrites it
     * for a loaded plan.
     */
    private boolean isOwner = true;//是否是本人上传的
    private int type = -1;
    /**
     * Set before the picker or edit screen opens and read when its result event arrives, so it
     * picks which list gets the returned drug.
     */
    private int pos = 0;//区分3种类型的列表：0 控制药物列表，1 缓解药物列表，2其它药物列表

    /**
     * Created on the first submit and cleared and reused on later ones.
     */
    List<DiagnosisDetailsResp.DrugsBean> list;
    Map<String, Object> map;

    /**
     * -1 means the returned drug is appended; an index of 0 or more means the item there is
     * replaced. A replaced item is removed and the new one appended, so editing B in [A, B, C]
     * gives [A, C, B'].
     */
    int medicalPos0 = -1, medicalPos1 = -1, medicalPos2 = -1;//0 控制药物列表，1 缓解药物列表，2其它药物列表 点击列表更新药品

    @Override
    protected int getContentView() {
        return R.layout.activity_diagnosis_manage;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        diagnosisMangeTitle.setTitle("诊疗方案详情");
        diagnosisMangeTitle.setLeftImage(R.mipmap.ic_back_w, view -> finish());

        // id falls back to 0 and diagId to -1 when the extras are missing.
        id = getIntent().getIntExtra(ID, 0);
        diagId = getIntent().getIntExtra(DIAGID, -1);
        // The header fields come from the ChildrenResp decoded from the INFO JSON.
        resp = new Gson().fromJson(getIntent().getStringExtra(INFO), ChildrenResp.class);

        diagnosisMangeName.setText(resp.getChildName());
        diagnosisMangeAge.setText(resp.getChildAge());
        diagnosisMangeSex.setText(resp.getChildSex());

        inflater = LayoutInflater.from(this);

        presenter = new DianosisDetailPresenter(this);
        getLifecycle().addObserver(presenter);

        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(128.0F));
        params.setMargins(0, DisplayUtil.dp2px(18.0F), 0, 0);

        // Existing plan: show the doctor block and load details; the save button is added later,
        // only if this doctor owns the plan.
        if (diagId != -1) {
            doctor_info.setVisibility(View.VISIBLE);
            showLoadingMsg("");
            presenter.diagnosisDetail(diagId);
        } else {
            // New plan: save starts gray because every list is empty, and saveBtnEnable recolors
            // it. The gray only signals state; submit does its own emptiness check.
            diagnosisMangeTitle.setRightText("保存", view -> submit());
            diagnosisMangeTitle.setRightTextColor(getResources().getColor(R.color.txt_gray));
        }

        adapter1 = new AsthmaPrescriptionMedicalAdapter(this, controlList);
        // Delete asks for confirmation first. Edit records the list and index, then opens the edit
        // screen with the item as JSON; its result returns through mediacalEventBus.
        adapter1.setCallBack(new StatusCallBack() {
            @Override
            public void del(int delPosition) {
                showDelMedical(delPosition, 0);
            }

            @Override
            public void edit(int p) {
                pos = 0;
                medicalPos0 = p;
                AsthmaPrescriptionMediacalEditActivity.start(DiagnosisManageActivity.this, new Gson().toJson(controlList.get(p)));
            }
        });
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        recyclerView1.setAdapter(adapter1);
        recyclerView1.setHasFixedSize(true);
        // The lists sit inside a scrolling page, so they pass scrolling to the outer container.
        recyclerView1.setNestedScrollingEnabled(false);

        adapter2 = new AsthmaPrescriptionMedicalAdapter(this, relieveList);
        adapter2.setCallBack(new StatusCallBack() {
            @Override
            public void del(int delPosition) {
                showDelMedical(delPosition, 1);
            }

            @Override
            public void edit(int p) {
                pos = 1;
                medicalPos1 = p;
                AsthmaPrescriptionMediacalEditActivity.start(DiagnosisManageActivity.this, new Gson().toJson(relieveList.get(p)));
            }
        });
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.setAdapter(adapter2);
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setNestedScrollingEnabled(false);

        adapter3 = new AsthmaPrescriptionMedicalAdapter(this, otherList);
        adapter3.setCallBack(new StatusCallBack() {
            @Override
            public void del(int delPosition) {
                showDelMedical(delPosition, 2);
            }

            @Override
            public void edit(int p) {
                pos = 2;
                medicalPos2 = p;
                AsthmaPrescriptionMediacalEditActivity.start(DiagnosisManageActivity.this, new Gson().toJson(otherList.get(p)));
            }
        });
        recyclerView3.setLayoutManager(new LinearLayoutManager(this));
        recyclerView3.setAdapter(adapter3);
        recyclerView3.setHasFixedSize(true);
        recyclerView3.setNestedScrollingEnabled(false);
    }


    /**
     * type picks the list (0 control, 1 relief, 2 other). On confirm, the same index is removed
     * from the drug list and its id list so the two stay aligned, then the save color is
     * refreshed.
     */
    private void showDelMedical(int delPosition, int type) {
        delMedical = new CommonDialog(this).setTitle("删除提醒").setMessage("药品删除成功后不可恢复，请确认是否删除该药品").setOnClickBottomListener(new OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                if (type == 0) {
                    controlList.remove(delPosition);
                    idList0.remove(delPosition);
                    adapter1.notifyDataSetChanged();
                } else if (type == 1) {
                    relieveList.remove(delPosition);
                    idList1.remove(delPosition);
                    adapter2.notifyDataSetChanged();
                } else if (type == 2) {
                    otherList.remove(delPosition);
                    idList2.remove(delPosition);
                    adapter3.notifyDataSetChanged();
                }

                delMedical.dismiss();
                saveBtnEnable();
            }

            @Override
            public void onNegtiveClick() {
                delMedical.dismiss();
            }
        });
        delMedical.show();
    }

    /**
     * 提交
     */
    private void submit() {
        // Does nothing when all three lists are empty.
        if (controlList.size() > 0 || relieveList.size() > 0 || otherList.size() > 0) {
            if (list == null) {
                list = new ArrayList<>();
                map = new HashMap<>();
            }
            list.clear();
            map.clear();
            // Groups are tagged type 1, 2 and 3, the same codes diagnosisDetail reads back. All
            // three groups are sent even when one is empty.
            DiagnosisDetailsResp.DrugsBean bean1 = new DiagnosisDetailsResp.DrugsBean();
            bean1.setTitle("控制药物");
            bean1.setType(1);
            bean1.setDrugList(controlList);
            DiagnosisDetailsResp.DrugsBean bean2 = new DiagnosisDetailsResp.DrugsBean();
            bean2.setTitle("缓解药物");
            bean2.setType(2);
            bean2.setDrugList(relieveList);
            DiagnosisDetailsResp.DrugsBean bean3 = new DiagnosisDetailsResp.DrugsBean();
            bean3.setTitle("其他药物");
            bean3.setType(3);
            bean3.setDrugList(otherList);

            list.add(bean1);
            list.add(bean2);
            list.add(bean3);
            // The % must be escaped before the +, or the % inside "%2B" would be escaped again
            // into "%252B". For example, "5%+" becomes "5%25%2B".
            map.put("drugs", new Gson().toJson(list).replace("%", "%25").replace("+", "%2B"));
            map.put("childId", id);
            // diagnosisId is included only for an existing plan; leaving it out marks a new one.
            if (diagId != -1)
                map.put("diagnosisId", diagId);
            presenter.addOrEdit(map);
        }
    }

    @OnClick({R.id.diagnosis_mange_control, R.id.diagnosis_mange_relieve, R.id.diagnosis_mange_other})
    public void onViewClicked(View view) {
        // Whichever button was tapped, the picker gets the ids from all three lists.
        List<String> idList = new ArrayList<>();
        idList.addAll(idList0);
        idList.addAll(idList1);
        idList.addAll(idList2);
        switch (view.getId()) {
            case R.id.diagnosis_mange_control:
                // Resetting the index makes the picked drug append to the list, instead of
                // replacing an item from an earlier edit.
                pos = 0;
                medicalPos0 = -1;
                AsthmaDrugsSelectActivity.start(DiagnosisManageActivity.this, new Gson().toJson(idList));
                break;
            case R.id.diagnosis_mange_relieve:
                pos = 1;
                medicalPos1 = -1;
                AsthmaDrugsSelectActivity.start(DiagnosisManageActivity.this, new Gson().toJson(idList));
                break;
            case R.id.diagnosis_mange_other:
                pos = 2;
                medicalPos2 = -1;
                AsthmaDrugsSelectActivity.start(DiagnosisManageActivity.this, new Gson().toJson(idList));
                break;
        }
    }

    /**
     * Runs on the main thread for results from both the picker and the edit screen. Whether the
     * drug is added or replaced depends on pos and the matching medicalPos.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mediacalEventBus(MedicalReq meReq) {
        if (pos == 0) {
            if (medicalPos0 >= 0) {
                controlList.remove(medicalPos0);
                idList0.remove(medicalPos0);
            }
            idList0.add(meReq.getItemId());
            controlList.add(meReq);
            adapter1.notifyDataSetChanged();
        } else if (pos == 1) {
            if (medicalPos1 >= 0) {
                relieveList.remove(medicalPos1);
                idList1.remove(medicalPos1);
            }
            idList1.add(meReq.getItemId());
            relieveList.add(meReq);
            adapter2.notifyDataSetChanged();

        } else if (pos == 2) {
            if (medicalPos2 >= 0) {
                otherList.remove(medicalPos2);
                idList2.remove(medicalPos2);
            }
            idList2.add(meReq.getItemId());
            otherList.add(meReq);
            adapter3.notifyDataSetChanged();
        }
        saveBtnEnable();
    }

    /**
     * Pass -1 as diaId to start a new plan; info must be a ChildrenResp in JSON.
     */
    public static void start(Context context, int childrenId, int diaId, String info) {
        Intent intent = new Intent(context, DiagnosisManageActivity.class);
        intent.putExtra(ID, childrenId);
        intent.putExtra(DIAGID, diaId);
        intent.putExtra(INFO, info);
        context.startActivity(intent);
    }

    @Override
    public void error(String info) {
        hideLoadingMsg();
        SystemToast.makeTextShow(info);
    }

    @Override
    public void setPresenter(DiagnosisDetailView presenter) {

    }

    @Override
    public void diagnosisDetail(DiagnosisDetailsResp resp) {
        hideLoadingMsg();
        diagnosisDetailsTime.setText(resp.getDiagnosisDate());
        diagnosisDetailsDoctor.setText(String.format("%s   %s", resp.getDoctorName(), resp.getDegree()));
        diagnosisDetailsHospital.setText(resp.getStationName());
        isOwner = resp.getDoctorId().equals(App.getDoctorId());
        diagnosis_mange_control.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        diagnosis_mange_relieve.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        diagnosis_mange_other.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        if (isOwner) {
            diagnosisMangeTitle.setRightText("保存", view -> submit());
            diagnosisMangeTitle.setRightTextColor(getResources().getColor(R.color.txt_gray));
        }
        controlList.clear();
        relieveList.clear();
        otherList.clear();

        if (resp.getDrugs() != null) {
            for (int i = 0; i < resp.getDrugs().size(); i++) {
                if (resp.getDrugs().get(i).getType() == 1) {
                    controlList.addAll(resp.getDrugs().get(i).getDrugList());
                    for (MedicalReq meReq : resp.getDrugs().get(i).getDrugList()) {
                        idList0.add(meReq.getItemId());
                    }
                    adapter1.notifyDataSetChanged();
                } else if (resp.getDrugs().get(i).getType() == 2) {
                    relieveList.addAll(resp.getDrugs().get(i).getDrugList());
                    for (MedicalReq meReq : resp.getDrugs().get(i).getDrugList()) {
                        idList1.add(meReq.getItemId());
                    }
                    adapter2.notifyDataSetChanged();
                } else if (resp.getDrugs().get(i).getType() == 3) {
                    otherList.addAll(resp.getDrugs().get(i).getDrugList());
                    for (MedicalReq meReq : resp.getDrugs().get(i).getDrugList()) {
                        idList2.add(meReq.getItemId());
                    }
                    adapter3.notifyDataSetChanged();
                }
            }
        }
        saveBtnEnable();
    }

    /**
     * Only changes the save text color: primary when any list has a drug, gray otherwise.
     */
    private void saveBtnEnable() {
        if (controlList.size() > 0 || relieveList.size() > 0 || otherList.size() > 0) {
            diagnosisMangeTitle.setRightTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            diagnosisMangeTitle.setRightTextColor(getResources().getColor(R.color.txt_gray));
        }
    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void addOrEdit(Object o) {
        SystemToast.makeTextShow("提交成功");
        EventBus.getDefault().post(new AddRecordEvent());
        finish();
    }
}
