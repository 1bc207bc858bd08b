/*
 * Shows one prescription, loaded by the id passed in the "ID" intent extra. init sets up the drug
 * list and asks the presenter for recipeInfo, and recipeInfo then fills the patient fields, the
 * signature stamps, the status icon and the optional revoke action. Revoking takes two requests:
 * the title-bar action calls isDeleteRecipe, and its answer shows either a confirm dialog or a
 * failure dialog; confirming calls deleteRecipe, whose success closes the screen. The bottom
 * button opens a chat screen chosen by service code. A loading indicator is shown before each
 * presenter call and hidden in the matching callback or in error.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.RecipeResp;
import com.valvator.doctor.bean.StatusResp;
import com.valvator.doctor.chart.ChatActivity;
import com.valvator.doctor.chart.PrescritionChatActivity;
import com.valvator.doctor.chart.event.ISoundCallBack;
import com.valvator.doctor.presenter.PrescriptionDetailsPresenter;
import com.valvator.doctor.presenter.PrescriptionDetailsView;
import com.valvator.doctor.utils.CallUtils;
import com.valvator.doctor.utils.UpLoadImg;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.DashlineDecoration;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.PrescriptionMedicalDetailsAdpter;
import com.tencent.imsdk.TIMConversationType;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 处方详情
 */
public class PrescriptionDetailsActivity extends CommonActivity implements PrescriptionDetailsView, ISoundCallBack {

    @BindView(R.id.prescription_details_title)
    TitleBarLayout prescriptionDetailsTitle;
    @BindView(R.id.prescription_details_id)
    TextView prescriptionDetailsId;
    @BindView(R.id.prescription_details_diagnosis)
    TextView prescriptionDetailsDiagnosis;
    @BindView(R.id.prescription_details_name)
    TextView prescriptionDetailsName;
    @BindView(R.id.prescription_details_bed_number)
    TextView prescriptionDetailsBedNumber;
    @BindView(R.id.prescription_details_doctor_img)
    ImageView prescriptionDetailsDoctorImg;
    @BindView(R.id.pharmacist_status)
    ImageView pharmacistStatus;
    @BindView(R.id.prescription_details_pharmacist_img)
    ImageView prescriptionDetailsPharmacistImg;
    @BindView(R.id.prescription_details_charge_type)
    TextView prescriptionDetailsChargeType;
    @BindView(R.id.prescription_details_sex)
    TextView prescriptionDetailsSex;
    @BindView(R.id.prescription_details_age)
    TextView prescriptionDetailsAge;
    @BindView(R.id.prescription_details_time)
    TextView prescriptionDetailsTime;
    @BindView(R.id.prescription_details_rp_recycle)
    RecyclerView prescriptionDetailsRpRecycle;
    @BindView(R.id.prescription_details_remark)
    TextView prescriptionDetailsRemark;
    @BindView(R.id.prescription_details_remarks)
    TextView prescriptionDetailsRemarks;
    @BindView(R.id.prescription_details_btn)
    TextView prescriptionDetailsBtn;
    @BindView(R.id.tips_doctor)
    TextView tipsDoctor;
    @BindView(R.id.tips_pharmacist)
    TextView tipsPharmacist;
    @BindView(R.id.tips_remarks)
    TextView tipsRemarks;
    @BindView(R.id.prescription_number_tips)
    TextView prescriptionNumberTips;
    @BindView(R.id.prescription_details_diagnosis_tips)
    TextView prescriptionDetailsDiagnosisTips;
    @BindView(R.id.prescription_details_charge_type_tips)
    TextView prescriptionDetailsChargeTypeTips;
    @BindView(R.id.prescription_details_name_tips)
    TextView prescriptionDetailsNameTips;
    @BindView(R.id.prescription_details_bed_number_tips)
    TextView prescriptionDetailsBedNumberTips;
    @BindView(R.id.prescription_details_sex_tips)
    TextView prescriptionDetailsSexTips;
    @BindView(R.id.prescription_details_time_tips)
    TextView prescriptionDetailsTimeTips;
    @BindView(R.id.prescription_type)
    TextView prescriptionType;
    @BindView(R.id.prescription_details_diagnosis_rp)
    TextView prescriptionDetailsDiagnosisRp;
    @BindView(R.id.prescription_details_type)
    TextView prescriptionDetailsType;
    @BindView(R.id.prescription_details_scroll)
    ScrollView scroll;

    /**
     * This list backs the drug adapter. recipeInfo appends the response's detail list to it and
     * then notifies the adapter.
     */
    List<RecipeResp.DetailListBean> beanList = new ArrayList<>();
    PrescriptionMedicalDetailsAdpter medicalDetailsAdpter = null;
    PrescriptionDetailsPresenter presenter;

    /**
     * Intent extra key, written by start and read in init.
     */
    private static final String ID = "ID";


    String recipeId;
    /**
     * Set by recipeInfo and read again by the chat button handler.
     */
    RecipeResp recipeResp;
    private UpLoadImg upLoadImg = null;
    String imgUrl = null;

    @Override
    public void setPresenter(PrescriptionDetailsView presenter) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        prescriptionDetailsTitle.setTitle("处方详情");
        prescriptionDetailsTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        medicalDetailsAdpter = new PrescriptionMedicalDetailsAdpter(this, beanList);
        prescriptionDetailsRpRecycle.setLayoutManager(new LinearLayoutManager(this));
        prescriptionDetailsRpRecycle.setAdapter(medicalDetailsAdpter);
        prescriptionDetailsRpRecycle.addItemDecoration(new DashlineDecoration(this));
        prescriptionDetailsRpRecycle.setNestedScrollingEnabled(false);
        // The same recipeId is used for loading the info, for the revoke eligibility check and for
        // the delete request.
        recipeId = getIntent().getStringExtra(ID);
        presenter = new PrescriptionDetailsPresenter(this);
        getLifecycle().addObserver(presenter);
        showLoadingMsg("");
        presenter.recipeInfo(recipeId);


    }

    @Override
    protected int getContentView() {
        return R.layout.activity_prescription_details;
    }


    /**
     * Decodes the Base64 text with the DEFAULT flags, then decodes the bytes as an image.
     * BitmapFactory returns null if the bytes are not an image, and malformed Base64 makes
     * Base64.decode throw IllegalArgumentException.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }


    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PrescriptionDetailsActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    public void recipeInfo(RecipeResp resp) {
        this.recipeResp = resp;
        // Recipe type 1 is labelled pediatric and gets a tinted scroll background; every other
        // value is labelled general and keeps the default background.
        if (resp.getRecipe().getRecipeType() == 1) {
            prescriptionDetailsType.setText("儿科");
            prescriptionType.setText("儿科");
            scroll.setBackgroundColor(Color.parseColor("#F4FFF2"));
        } else {
            prescriptionDetailsType.setText("普通");
            prescriptionType.setText("普通");
        }

        beanList.addAll(resp.getDetailList());
        prescriptionDetailsId.setText(resp.getReg().getOutpatientNum());
        prescriptionDetailsDiagnosis.setText(resp.getRecipe().getAllDiseaseName());
        prescriptionDetailsChargeType.setText(resp.getReg().getCommercialInsuranceName());
        medicalDetailsAdpter.notifyDataSetChanged();
        prescriptionDetailsName.setText(resp.getReg().getPatientName());
        prescriptionDetailsBedNumber.setText(resp.getReg().getDeptName());
        prescriptionDetailsRemark.setText(resp.getRecipe().getCheckedNote());
        prescriptionDetailsRemarks.setText(resp.getRemarks());
        // Only sex value 1 shows male; any other value, including 0, shows female.
        if (resp.getReg().getSex() == 1) {
            prescriptionDetailsSex.setText("男");
        } else {
            prescriptionDetailsSex.setText("女");
        }
        prescriptionDetailsAge.setText(resp.getReg().getAge());
        prescriptionDetailsTime.setText(resp.getRecipe().getCreateTime());
        // Each stamp image is set only when its Base64 string is non-empty; otherwise the layout's
        // image is left unchanged.
        if (!TextUtils.isEmpty(resp.getDoctorCaStamp())) {
            prescriptionDetailsDoctorImg.setImageBitmap(base64ToBitmap(resp.getDoctorCaStamp()));
        }

        if (!TextUtils.isEmpty(resp.getPharmacistCaStamp())) {
            prescriptionDetailsPharmacistImg.setImageBitmap(base64ToBitmap(resp.getPharmacistCaStamp()));
        }

        // The revoke action appears only when the checked status is not 2 and the recipe is not
        // deleted; otherwise the right-hand text is cleared.
        if (resp.getRecipe().getCheckedStatus() != 2&&resp.getRecipe().getIsDeleted()!=1) {
            prescriptionDetailsTitle.setRightText("撤销处方", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLoadingMsg("");
                    presenter.isDeleteRecipe(recipeId);
                }
            });
        } else {
            prescriptionDetailsTitle.setRightText("");
        }


        // For a recipe that is not deleted, the icon follows checked status 2, 0 or 1, and any
        // other status leaves the background unchanged. Any non-zero isDeleted value shows ic_ycx.
        if (resp.getRecipe().getIsDeleted() == 0) {
            if (resp.getRecipe().getCheckedStatus() == 2) {
                pharmacistStatus.setBackgroundResource(R.mipmap.ic_yjj);
            } else if (resp.getRecipe().getCheckedStatus() == 0) {
                pharmacistStatus.setBackgroundResource(R.mipmap.ic_dsf);
            } else if (resp.getRecipe().getCheckedStatus() == 1) {
                pharmacistStatus.setBackgroundResource(R.mipmap.ic_ysf);
            }
        } else {
            pharmacistStatus.setBackgroundResource(R.mipmap.ic_ycx);
        }

        // equals is called on the service code, so the response must carry one. The value "phone"
        // hides the chat button, and every other value shows it.
        if (recipeResp.getServiceCode().equals("phone")) {
            prescriptionDetailsBtn.setVisibility(View.GONE);
        } else {
            prescriptionDetailsBtn.setVisibility(View.VISIBLE);
        }

        hideLoadingMsg();
    }

    /**
     * 将整个滚动区域绘制成 PNG 图片
     */
    public byte[] createBitmap() {
        // The height is the sum of the scroll view's children, so the capture also covers content
        // scrolled off screen.
        int width = scroll.getWidth();
        int height = 0;
        for (int i = 0; i < scroll.getChildCount(); i++) {
            height += scroll.getChildAt(i).getHeight();
        }
        // RGB_565 has no alpha channel, so transparent areas come out opaque. PNG output is
        // lossless, so the quality value of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        scroll.draw(canvas);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }


    @Override
    public void savePrescriptionImgPath(Object object) {
        hideLoadingMsg();
        finish();
    }




    @Override
    public void deleteRecipe(Object object) {
        hideLoadingMsg();
        SystemToast.makeTextShow("删除处方成功");
        finish();
    }


    CommonDialog canDialog = null;
    CommonDialog canNotDialog = null;
    /**
     * Holds the last status other than 1 from isDeleteRecipe. The failure dialog reads it both
     * when it is shown and when its second button is pressed.
     */
    private int status = -1;

    @Override
    public void isDeleteRecipe(StatusResp resp) {
        hideLoadingMsg();
        // Status 1 means revoking is allowed, so the confirm dialog is shown; any other status is
        // stored and shown as a failure with the server message.
        if (resp.getStatus() == 1) {
            showCanDialog();
        } else {
            status = resp.getStatus();
            showCanNotDialog(resp.getMsg());
        }
    }

    private void showCanNotDialog(String msg) {

        // The dialog is built once and reused, but its message and buttons are reset on each show
        // because the status can change. For example, status 2 gives two buttons, and a later
        // status 3 goes back to one.
        if (canNotDialog == null) {
            canNotDialog = new CommonDialog(this)
                    .setTitle("撤销失败")
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            canNotDialog.dismiss();
                        }

                        @Override
                        public void onNegtiveClick() {
                            canNotDialog.dismiss();
                            if (status == 2) {
                                // The second button dials the customer service number only when
                                // the stored status is 2.
                                CallUtils.call(PrescriptionDetailsActivity.this, "(000)5550 0100");
                            }
                        }
                    });
        }

        canNotDialog.setMessage(msg);
        if (status == 2) {
            canNotDialog.setSingle(false).setPositive("确定").setNegtive("联系客服");
        } else {
            canNotDialog.setSingle(true).setPositive("确定");
        }
        canNotDialog.show();
    }

    private void showCanDialog() {
        // The confirm dialog's text never changes, so it is built once and only shown again
        // afterwards.
        if (canDialog == null) {
            canDialog = new CommonDialog(this)
                    .setTitle("撤销提醒")
                    .setMessage("处方撤销成功后不可恢复，请确认是否撤销")
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            // Confirming starts the delete request, and the result arrives in
                            // deleteRecipe or error, both of which hide the loading indicator.
                            canDialog.dismiss();
                            showLoadingMsg("");
                            presenter.deleteRecipe(recipeId);
                        }

                        @Override
                        public void onNegtiveClick() {
                            canDialog.dismiss();
                        }
                    });

        }
        canDialog.show();
    }

    @Override
    public void error(String msg) {
        SystemToast.makeTextShow(msg);
        hideLoadingMsg();
    }

    @Override
    public void success() {

    }

    @Override
    public void imgSuccess() {

    }

    /**
     * Reports an upload failure and clears the loading indicator shown before the request.
     */
    @Override
    public void fail() {
        hideLoadingMsg();
        SystemToast.makeTextShow("上传处方失败");
    }

    @OnClick(R.id.prescription_details_btn)
    public void onViewClicked() {
        // The service code "onlinePprescription" opens PrescritionChatActivity, and any other code
        // opens ChatActivity with the same arguments. The details screen then closes.
        if (recipeResp.getServiceCode().equals("onlinePprescription")) {
            PrescritionChatActivity.navToChat(PrescriptionDetailsActivity.this, recipeResp.getIdentify(), recipeResp.getOrderId(), recipeResp.getServiceCode(), recipeResp.getName(), TIMConversationType.C2C, true, recipeResp.getHeadUrl(), recipeResp.getChildId());
        } else {
            ChatActivity.navToChat(PrescriptionDetailsActivity.this, recipeResp.getIdentify(), recipeResp.getOrderId(), recipeResp.getServiceCode(), recipeResp.getName(), TIMConversationType.C2C, true, recipeResp.getHeadUrl(), recipeResp.getChildId());
        }

        finish();
    }
}
