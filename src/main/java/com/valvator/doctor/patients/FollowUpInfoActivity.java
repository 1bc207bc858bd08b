/*
 * Shows one patient follow-up record, loaded by id, and lets the doctor push a questionnaire
 * reminder for it. init wires the title bar, the presenter, the reminder click and three recycler
 * lists, shows a loading state and asks the presenter for the record. Results come back through
 * the FollowUpInfoView callbacks this activity implements. getFollowUpInfo fills the header and
 * then passes either the follow-up part or the confirmed-diagnosis part to one of two nearly
 * identical show methods. The reminder is two calls: a check whose status 1 opens a confirmation
 * dialog, then the send whose result is toasted.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quamevik.baselibrary.util.ImageLoader2;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.AsthmaInfoResp;
import com.valvator.doctor.bean.FollowUpInfoResp;
import com.valvator.doctor.bean.SendStatusResp;
import com.valvator.doctor.patients.adapter.FollowUpPhotoAdapter;
import com.valvator.doctor.patients.adapter.FollowUpUseDrugAdapter;
import com.valvator.doctor.presenter.FollowUpInfoPresenter;
import com.valvator.doctor.presenter.FollowUpInfoView;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.CircleImageView;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

public class FollowUpInfoActivity extends CommonActivity implements FollowUpInfoView {
    @BindView(R.id.follow_up_title)
    TitleBarLayout followUpTitle;

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.lin_remind)
    LinearLayout linRemind;

    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;

    @BindView(R.id.tv_followtype)
    TextView tvFollowType;
    @BindView(R.id.tv_time_tips)
    TextView tvTimeTips;
    @BindView(R.id.tv_followtime)
    TextView tvFollowTime;
    @BindView(R.id.tv_next_time)
    TextView tvNextTime;


    @BindView(R.id.tv_preneed_check)
    TextView tvPreNeedCheck;

    @BindView(R.id.tv_none_drugs)
    TextView tv_none_drugs;
    @BindView(R.id.recyclerView_usedrugs)
    RecyclerView recyclerViewUseDrugs;

    @BindView(R.id.recyclerView_photo)
    RecyclerView recyclerViewPhoto;
    @BindView(R.id.recyclerView_photo2)
    RecyclerView recyclerViewPhoto2;


    @BindView(R.id.lin_photo_parent)
    LinearLayout linPhotoParent;
    @BindView(R.id.lin_photo1)
    LinearLayout linPhoto1;
    @BindView(R.id.lin_photo2)
    LinearLayout linPhoto2;

    @BindView(R.id.lin_confirmed_more_info)
    LinearLayout linConfirmedMoreInfo;

    @BindView(R.id.tv_family_delays_day)
    TextView tvFamilyDelaysDay;
    @BindView(R.id.tv_learnmistake_day)
    TextView tvLearnMistakeDay;
    @BindView(R.id.tv_treatment)
    TextView tvTreatment;

    @BindView(R.id.lin_follow_more_info)
    LinearLayout linFollowMoreInfo;

    @BindView(R.id.tv_cough_diagnosis_num)
    TextView tvCoughDiagnosisNum;
    @BindView(R.id.tv_cough_emergency_num)
    TextView tvCoughEmergencyNum;

    @BindView(R.id.tv_current_delays_day)
    TextView tvCurrentDelaysDay;
    @BindView(R.id.tv_learnmistake_dayone)
    TextView tvLearnMistakeDayOne;
    @BindView(R.id.tv_checkcost)
    TextView tvCheckCost;






    /**
     * Created in init and registered as a lifecycle observer. The record load and both reminder
     * calls go through it, with this activity as the view receiving the answers.
     */
    private FollowUpInfoPresenter presenter;
    /**
     * sendTipsDialog is built on first use and reused after that; errorDialog is replaced by a new
     * dialog on every failed check.
     */
    private CommonDialog sendTipsDialog, errorDialog;
    /**
     * Read from the launching intent's "id" extra and passed to all three presenter calls, so it
     * is null when the activity is started without that extra.
     */
    private String id;
    /**
     * The adapter lists are final and are only cleared and refilled, never reassigned. The list
     * objects handed to the adapters in init stay the ones later filled, and the ArrayList casts
     * in the photo click handlers always hold.
     */
    private final List<String> photos = new ArrayList<>();
    private final List<String> checkPhotos = new ArrayList<>();
    private final List<FollowUpInfoResp.UseDrugsBean> useDrugsBeans = new ArrayList<>();
    private FollowUpUseDrugAdapter useDrugAdapter;
    private FollowUpPhotoAdapter adapter,checkPhotosAdapter;


    @Override
    protected int getContentView() {
        return R.layout.activity_follow_up_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        followUpTitle.setTitle("随访详情");
        followUpTitle.setLeftImage(R.mipmap.ic_back_w, v -> finish());

        id = getIntent().getStringExtra("id");
        presenter = new FollowUpInfoPresenter(this);
        // Lets the presenter receive this activity's lifecycle events.
        getLifecycle().addObserver(presenter);

        // Starts the reminder exchange. The check result arrives in
        // isSendAsthmaMsg(SendStatusResp), which decides whether the confirmation dialog appears.
        linRemind.setOnClickListener(view -> {
            presenter.isSendAsthmaMsg(2, id);
        });

        useDrugAdapter = new FollowUpUseDrugAdapter(this, useDrugsBeans);
        // Nested scrolling is off so the list scrolls with the surrounding page rather than on its
        // own. Fixed size is set because content changes are applied only through
        // notifyDataSetChanged on the same list.
        recyclerViewUseDrugs.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewUseDrugs.setNestedScrollingEnabled(false);
        recyclerViewUseDrugs.setHasFixedSize(true);
        recyclerViewUseDrugs.setAdapter(useDrugAdapter);

        // A tap opens the full-screen viewer with the whole outpatient photo list, starting at the
        // tapped position.
        adapter = new FollowUpPhotoAdapter(this, photos, (position, uri) -> {
            //点击后的大图模式
            BigImageScanActivity.Start(this, (ArrayList<String>) photos, position);
        });
        recyclerViewPhoto.setAdapter(adapter);
        recyclerViewPhoto.setNestedScrollingEnabled(false);
        recyclerViewPhoto.setHasFixedSize(true);
        // Photos are laid out four to a row; the check photo grid below uses the same settings.
        recyclerViewPhoto.setLayoutManager(new GridLayoutManager(this, 4));

        // Same setup as the outpatient grid, but backed by checkPhotos, so a tap browses only the
        // check photos.
        checkPhotosAdapter = new FollowUpPhotoAdapter(this, checkPhotos, (position, uri) -> {
            //点击后的大图模式
            BigImageScanActivity.Start(this, (ArrayList<String>) checkPhotos, position);
        });
        recyclerViewPhoto2.setAdapter(checkPhotosAdapter);
        recyclerViewPhoto2.setNestedScrollingEnabled(false);
        recyclerViewPhoto2.setHasFixedSize(true);
        recyclerViewPhoto2.setLayoutManager(new GridLayoutManager(this, 4));
        // The loading indicator shown here is cleared either by getFollowUpInfo on success or by
        // error on failure.
        showLoadingMsg("");
        presenter.getFollowUpInfo(id);
    }

    /**
     * 启动Activity
     *
     * @param context
     * @param id
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, FollowUpInfoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * The loading hooks are empty; this screen uses showLoadingMsg and hideLoadingMsg from the
     * base activity instead.
     */
    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void error(String msg) {
        // Clears any loading indicator, whether it came from the record load or from a confirmed
        // send, before toasting the message.
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void isSendAsthmaMsg(SendStatusResp data) {
        // Status 1 opens the send confirmation. Any other status shows the server's message in a
        // single-button dialog, and nothing is sent.
        if (data.getStatus() == 1) {
            showTipsDialog();
        } else {
            showErrorDialog(data.getMessage());
        }

    }

    @Override
    public void sendAsthmaMsg(SendStatusResp data) {
        // Closes the loading indicator opened in the confirmation's positive click. Status 1
        // toasts a fixed confirmation text; any other status toasts the returned message.
        hideLoadingMsg();
        SystemToast.makeTextShow(data.getStatus() == 1 ? "已提醒用户" : data.getMessage());
    }

    @Override
    public void getAsthmaInfo(AsthmaInfoResp data) {

    }

    @Override
    public void getFollowUpInfo(FollowUpInfoResp data) {
        // Fills the shared header first, then chooses the detail section by logCode.
        hideLoadingMsg();
        ImageLoader2.loadImage(this, data.getChildAvatar(), ivHeader);
        tvName.setText(data.getChildName());
        // Gender 1 gives the first label and any other value gives the second, and the age follows
        // after three spaces. For example, gender 1 with age 5 gives "男   5".
        tvSex.setText(String.format("%s   %s", data.getChildGender() == 1 ? "男" : "女", data.getChildAge()));

        // When isShowWriteQuestion is true, both the status text and the reminder button are
        // hidden, so no reminder can be started.
        tvStatus.setVisibility(data.isShowWriteQuestion() ? View.GONE : View.VISIBLE);
        linRemind.setVisibility(data.isShowWriteQuestion() ? View.GONE : View.VISIBLE);
        //数据来源；创建人，创建人类别
        tvFrom.setText(String.format("数据来源：%s%s创建", StringUtil.getString(data.getCreatedName()), StringUtil.getString(data.getCreatedFrom()).equals("doctor") ? "医生" : "用户"));

        // Only logCode "followIllness" gives the follow-up labels; any other value, including a
        // null one, gets the confirmed-diagnosis labels.
        tvFollowType.setText(StringUtil.getString(data.getLogCode()).equals("followIllness") ? "随访病情" : "确诊病情");
        tvTimeTips.setText(StringUtil.getString(data.getLogCode()).equals("followIllness") ? "随访日期" : "确诊日期");
        // Both detail sections are hidden first, so at most the one matching logCode is shown
        // afterwards.
        linConfirmedMoreInfo.setVisibility(View.GONE);
        linFollowMoreInfo.setVisibility(View.GONE);

        // Like the label lines above, these comparisons allow a null logCode, which leaves both
        // sections hidden.
        if ("followIllness".equals(data.getLogCode())){
            linFollowMoreInfo.setVisibility(View.VISIBLE);
            showFollowIllnessInfo(data.getFollowIllness());
        }else if ("confirmedIllness".equals(data.getLogCode())){
            linConfirmedMoreInfo.setVisibility(View.VISIBLE);
            showConfirmedIllnessInfo(data.getConfirmedIllness());
        }
    }

    /**
     * 提醒提示Dialog
     */
    private void showTipsDialog() {
        // Built once; the listener refers to the field, so every later show reuses the same dialog
        // and callbacks.
        if (sendTipsDialog == null) {
            sendTipsDialog = new CommonDialog(this);
            sendTipsDialog.setTitle("提示")
                    .setMessage("确定向用户推送随访问卷填写提醒？")
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            // The dialog is dismissed before loading starts;
                            // sendAsthmaMsg(SendStatusResp) hides the loading again when the
                            // result arrives.
                            sendTipsDialog.dismiss();
                            showLoadingMsg("");
                            presenter.sendAsthmaMsg(2, id);
                        }

                        @Override
                        public void onNegtiveClick() {
                            sendTipsDialog.dismiss();
                        }
                    });
        }
        sendTipsDialog.show();
    }

    private void showErrorDialog(String msg) {
        // A fresh dialog is built each time so that it carries the latest message.
        errorDialog = new CommonDialog(this);
        errorDialog.setTitle("提示").setSingle(true).setMessage(msg)
                .setPositive("好的")
                .setOnClickBottomListener(new OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        if (errorDialog != null) {
                            errorDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNegtiveClick() {

                    }
                });
        errorDialog.show();
    }

    @Override
    public void setPresenter(FollowUpInfoView presenter) {
    }

    /**
     * Fills the follow-up section. It writes the dates, builds the pre-check text, swaps the drug
     * list or its empty label, shows each photo group only when it has items, then writes the
     * cough and cost fields.
     */
    private void showFollowIllnessInfo(FollowUpInfoResp.FollowIllnessBean data){
        // The photo area starts hidden and is shown again by either photo block below that has
        // items.
        linPhotoParent.setVisibility(View.GONE);
        tvFollowTime.setText(StringUtil.getString(data.getConfirmedDate()));
        tvNextTime.setText(StringUtil.getString(data.getNextFollowDate()));
        // Shows "无" when the pre-check is missing, not marked as checked, or has neither projects
        // nor other-project text.
        if (data.getFollowPreNeedCheck() != null && data.getFollowPreNeedCheck().isIsCheck()){
            List<String> projects = data.getFollowPreNeedCheck().getProjects();
            if (projects.isEmpty() && StringUtil.isEmpty(data.getFollowPreNeedCheck().getOtherProject())){
                tvPreNeedCheck.setText("无");
            }else {
                StringBuilder stringBuilder = new StringBuilder();
                if (projects.size() >0){
                    for (int i =0;i<projects.size();i++){
                        // Both spellings of "other" are left out; the free-text otherProject is
                        // appended in their place.
                        if ( !projects.get(i).equals("其他") &&  !projects.get(i).equals("其它")){
                            stringBuilder.append(projects.get(i));
                            stringBuilder.append("、");
                        }
                    }
                }

                if (!StringUtil.isEmpty(data.getFollowPreNeedCheck().getOtherProject())){
                    stringBuilder.append(data.getFollowPreNeedCheck().getOtherProject());
                }else {
                    // Without other text, the trailing separator is removed. For example, projects
                    // [A, 其他, B] build "A、B、", which becomes "A、B"; with other text X the result
                    // is "A、B、X".
                    if(stringBuilder.indexOf("、") >=0){
                        int index = stringBuilder.lastIndexOf("、");
                        stringBuilder.deleteCharAt(index);
                    }
                }

                tvPreNeedCheck.setText(stringBuilder.toString());
            }
        }else {
            tvPreNeedCheck.setText("无");
        }

        // A null or empty drug list hides the list and shows the no-drugs label; otherwise the
        // shared list is replaced and the adapter refreshed.
        if (data.getUseDrugs() != null && data.getUseDrugs().size() >0){
            recyclerViewUseDrugs.setVisibility(View.VISIBLE);
            tv_none_drugs.setVisibility(View.GONE);
            useDrugsBeans.clear();
            useDrugsBeans.addAll(data.getUseDrugs());
            useDrugAdapter.notifyDataSetChanged();
        }else {
            recyclerViewUseDrugs.setVisibility(View.GONE);
            tv_none_drugs.setVisibility(View.VISIBLE);
        }

        // Both photo blocks set linPhotoParent visible, so it stays hidden only when both groups
        // are null or empty.
        if (data.getOutpatientRecordPhotos() != null && data.getOutpatientRecordPhotos().size() > 0){
            photos.clear();
            photos.addAll(data.getOutpatientRecordPhotos());
            adapter.notifyDataSetChanged();
            linPhotoParent.setVisibility(View.VISIBLE);
            linPhoto1.setVisibility(View.VISIBLE);
        }else {
            linPhoto1.setVisibility(View.GONE);
        }

        if (data.getCheckPhotos() != null && data.getCheckPhotos().size() > 0){
            checkPhotos.clear();
            checkPhotos.addAll(data.getCheckPhotos());
            checkPhotosAdapter.notifyDataSetChanged();
            linPhotoParent.setVisibility(View.VISIBLE);
            linPhoto2.setVisibility(View.VISIBLE);
        }else {
            linPhoto2.setVisibility(View.GONE);
        }
        // The cough counts are filled only in this section; the family-delay and treatment fields
        // are left to showConfirmedIllnessInfo.
        tvCurrentDelaysDay.setText(StringUtil.getString(data.getThisDiseaseDelaysDay()));
        tvLearnMistakeDayOne.setText(StringUtil.getString(data.getPatientLearnMistakeDay()));
        tvCheckCost.setText(StringUtil.getString(data.getCheckAndOtherCost()));
        tvCoughDiagnosisNum.setText(StringUtil.getString(data.getCoughDiagnosisNum()));
        tvCoughEmergencyNum.setText(StringUtil.getString(data.getCoughEmergencyDepartmentNum()));

    }

    /**
     * Same steps as showFollowIllnessInfo, applied to the confirmed-diagnosis bean. It differs
     * only at the end, where it fills the family-delay, learning and treatment fields instead of
     * the cough counts.
     */
    private void showConfirmedIllnessInfo(FollowUpInfoResp.ConfirmedIllnessBean data){

        linPhotoParent.setVisibility(View.GONE);
        tvFollowTime.setText(StringUtil.getString(data.getConfirmedDate()));
        tvNextTime.setText(StringUtil.getString(data.getNextFollowDate()));
        if (data.getFollowPreNeedCheck() != null && data.getFollowPreNeedCheck().isIsCheck()){
            List<String> projects = data.getFollowPreNeedCheck().getProjects();
            if (projects.isEmpty() && StringUtil.isEmpty(data.getFollowPreNeedCheck().getOtherProject())){
                tvPreNeedCheck.setText("无");
            }else {
                StringBuilder stringBuilder = new StringBuilder();
                if (projects.size() >0){
                    for (int i =0;i<projects.size();i++){
                        if ( !projects.get(i).equals("其他") &&  !projects.get(i).equals("其它")){
                            stringBuilder.append(projects.get(i));
                            stringBuilder.append("、");
                        }
                    }
                }

                if (!StringUtil.isEmpty(data.getFollowPreNeedCheck().getOtherProject())){
                    stringBuilder.append(data.getFollowPreNeedCheck().getOtherProject());
                }else {
                    if(stringBuilder.indexOf("、") >=0){
                        int index = stringBuilder.lastIndexOf("、");
                        stringBuilder.deleteCharAt(index);
                    }
                }

                tvPreNeedCheck.setText(stringBuilder.toString());
            }
        }else {
            tvPreNeedCheck.setText("无");
        }

        if (data.getUseDrugs() != null && data.getUseDrugs().size() >0){
            recyclerViewUseDrugs.setVisibility(View.VISIBLE);
            tv_none_drugs.setVisibility(View.GONE);
            useDrugsBeans.clear();
            useDrugsBeans.addAll(data.getUseDrugs());
            useDrugAdapter.notifyDataSetChanged();
        }else {
            recyclerViewUseDrugs.setVisibility(View.GONE);
            tv_none_drugs.setVisibility(View.VISIBLE);
        }

        if (data.getOutpatientRecordPhotos() != null && data.getOutpatientRecordPhotos().size() > 0){
            photos.clear();
            photos.addAll(data.getOutpatientRecordPhotos());
            adapter.notifyDataSetChanged();
            linPhotoParent.setVisibility(View.VISIBLE);
            linPhoto1.setVisibility(View.VISIBLE);
        }else {
            linPhoto1.setVisibility(View.GONE);
        }

        if (data.getCheckPhotos() != null && data.getCheckPhotos().size() > 0){
            checkPhotos.clear();
            checkPhotos.addAll(data.getCheckPhotos());
            checkPhotosAdapter.notifyDataSetChanged();
            linPhotoParent.setVisibility(View.VISIBLE);
            linPhoto2.setVisibility(View.VISIBLE);
        }else {
            linPhoto2.setVisibility(View.GONE);
        }
        tvCurrentDelaysDay.setText(StringUtil.getString(data.getThisDiseaseDelaysDay()));
        // Here the learning-delay view takes getPatientLearnMistakeDayOne, and tvLearnMistakeDay
        // below takes getPatientLearnMistakeDay.
        tvLearnMistakeDayOne.setText(StringUtil.getString(data.getPatientLearnMistakeDayOne()));
        tvCheckCost.setText(StringUtil.getString(data.getCheckAndOtherCost()));

        // These three views sit in linConfirmedMoreInfo, the section made visible before this
        // method is called.
        tvFamilyDelaysDay.setText(StringUtil.getString(data.getBreathingHistoryFamilyDelaysDay()));
        tvLearnMistakeDay.setText(StringUtil.getString(data.getPatientLearnMistakeDay()));
        tvTreatment.setText(StringUtil.getString(data.getTreatment()));


    }
}
