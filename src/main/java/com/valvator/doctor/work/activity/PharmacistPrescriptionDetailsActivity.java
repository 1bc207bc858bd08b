/*
 * Shows one prescription for a pharmacist, with the patient data, the drug list, the doctor's and
 * pharmacist's stamp images and a badge for the review status. init reads the prescription id from
 * the intent and asks the presenter for it. recipeInfo then fills the views and hides the loading
 * indicator. Revocation works as a chain: isDeleteRecipe shows either a confirm dialog or a
 * refusal dialog, and confirming calls deleteRecipe on the presenter, whose callback closes the
 * screen. handleMessage draws the scroll view's contents into an image and hands it to UpLoadImg
 * under a new key made from the date and a random id.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.quamevik.baselibrary.util.DateUtils;
import com.quamevik.baselibrary.util.MessageHandler;
import com.quamevik.baselibrary.util.WeakHandler2;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.RecipeResp;
import com.valvator.doctor.bean.StatusResp;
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

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PharmacistPrescriptionDetailsActivity extends CommonActivity implements MessageHandler , ISoundCallBack,PrescriptionDetailsView {
    /**
     * Intent extra key, used by both start and init, so the two must use the same constant.
     */
    private static final String ID="ID";
    @BindView(R.id.prescription_details_title)
    TitleBarLayout prescriptionDetailsTitle;
    @BindView(R.id.prescription_details_btn)
    TextView prescriptionDetailsBtn;
    @BindView(R.id.prescription_details_type)
    TextView prescriptionDetailsType;
    @BindView(R.id.prescription_details_id)
    TextView prescriptionDetailsId;
    @BindView(R.id.prescription_details_diagnosis)
    TextView prescriptionDetailsDiagnosis;
    @BindView(R.id.prescription_details_charge_type)
    TextView prescriptionDetailsChargeType;
    @BindView(R.id.prescription_details_rp_recycle)
    RecyclerView prescriptionDetailsRpRecycle;
    @BindView(R.id.prescription_details_name)
    TextView prescriptionDetailsName;
    @BindView(R.id.prescription_details_sex)
    TextView prescriptionDetailsSex;
    @BindView(R.id.prescription_details_age)
    TextView prescriptionDetailsAge;
    @BindView(R.id.prescription_details_bed_number)
    TextView prescriptionDetailsBedNumber;
    @BindView(R.id.prescription_details_time)
    TextView prescriptionDetailsTime;
    @BindView(R.id.prescription_details_name_tips)
    TextView prescriptionDetailsNameTips;
    @BindView(R.id.prescription_details_sex_tips)
    TextView prescriptionDetailsSexTips;
    @BindView(R.id.prescription_details_bed_number_tips)
    TextView prescriptionDetailsBedNumberTips;
    @BindView(R.id.prescription_details_time_tips)
    TextView prescriptionDetailsTimeTips;
    @BindView(R.id.prescription_details_doctor_img)
    ImageView prescriptionDetailsDoctorImg;
    @BindView(R.id.prescription_details_pharmacist_img)
    ImageView prescriptionDetailsPharmacistImg;
    @BindView(R.id.tips_pharmacist)
    TextView tipsPharmacist;
    @BindView(R.id.tips_doctor)
    TextView tipsDoctor;
    @BindView(R.id.prescription_details_remarks)
    TextView prescriptionDetailsRemarks;
    @BindView(R.id.prescription_details_remark)
    TextView prescriptionDetailsRemark;
    @BindView(R.id.prescription_details_diagnosis_tips)
    TextView prescriptionDetailsDiagnosisTips;
    @BindView(R.id.prescription_details_charge_type_tips)
    TextView prescriptionDetailsChargeTypeTips;
    @BindView(R.id.prescription_details_diagnosis_rp)
    TextView prescriptionDetailsDiagnosisRp;
    @BindView(R.id.tips_remarks)
    TextView tipsRemarks;
    @BindView(R.id.prescription_number_tips)
    TextView prescriptionNumberTips;
    @BindView(R.id.prescription_type)
    TextView prescriptionType;
    @BindView(R.id.pharmacist_status)
    ImageView pharmacistStatus;
    @BindView(R.id.prescription_details_scroll)
    ScrollView scroll;
    PrescriptionDetailsPresenter presenter;

    private WeakHandler2 mHandler;

    List<RecipeResp.DetailListBean> beanList=new ArrayList<>();
    PrescriptionMedicalDetailsAdpter medicalDetailsAdpter=null;
    private UpLoadImg upLoadImg = null;
    String recipeId;
    RecipeResp recipeResp;
    /**
     * Upload key built by handleMessage; it stays null until an upload starts.
     */
    String imgUrl=null;
    @Override
    protected void init(Bundle savedInstanceState) {
        prescriptionDetailsTitle.setTitle("处方详情");
        prescriptionDetailsTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The action button is hidden, since this screen only displays the prescription.
        prescriptionDetailsBtn.setVisibility(View.GONE);

        mHandler = new WeakHandler2(this);
        medicalDetailsAdpter=new PrescriptionMedicalDetailsAdpter(this,beanList);
        prescriptionDetailsRpRecycle.setLayoutManager(new LinearLayoutManager(this));
        prescriptionDetailsRpRecycle.setAdapter(medicalDetailsAdpter);
        prescriptionDetailsRpRecycle.addItemDecoration(new DashlineDecoration(this));

        // Nested scrolling is turned off so the drug list scrolls together with the outer
        // ScrollView instead of on its own.
        prescriptionDetailsRpRecycle.setNestedScrollingEnabled(false);

        // Null if the activity was started without start(), in which case that null is passed on
        // to the presenter.
        recipeId=getIntent().getStringExtra(ID);
        presenter=new PrescriptionDetailsPresenter(this);
        getLifecycle().addObserver(presenter);
        // The loading indicator stays up until recipeInfo or error hides it.
        showLoadingMsg("");
        presenter.recipeInfo(recipeId);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_prescription_details;
    }
    /**
     * base64转为bitmap
     */
    public static Bitmap base64ToBitmap(String base64Data) {

        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);

        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

    }
    public static void start(Context context,String id) {
        Intent intent =new Intent(context,PharmacistPrescriptionDetailsActivity.class);
        intent.putExtra(ID,id);
        context.startActivity(intent);
    }

    @Override
    public void recipeInfo(RecipeResp resp) {
        recipeResp=resp;
        // Recipe type 1 gets the paediatric label and a tinted background. Any other type gets the
        // regular label and keeps the default background.
        if (recipeResp.getRecipe().getRecipeType()==1)
        {
            prescriptionDetailsType.setText("儿科");
            prescriptionType.setText("儿科");
            scroll.setBackgroundColor(Color.parseColor("#F4FFF2"));
        }else
            {prescriptionDetailsType.setText("普通");
                prescriptionType.setText("普通");}

        // Appends without clearing first, so a second recipeInfo call would list each drug twice.
        beanList.addAll(recipeResp.getDetailList());
        prescriptionDetailsId.setText(resp.getReg().getOutpatientNum());
        prescriptionDetailsDiagnosis.setText(resp.getRecipe().getAllDiseaseName());
        prescriptionDetailsChargeType.setText(resp.getReg().getCommercialInsuranceName());
        medicalDetailsAdpter.notifyDataSetChanged();
        prescriptionDetailsName.setText(resp.getReg().getPatientName());
        prescriptionDetailsBedNumber.setText(resp.getReg().getDeptName());
        prescriptionDetailsRemark.setText(resp.getRecipe().getCheckedNote());
        prescriptionDetailsRemarks.setText(resp.getRemarks());
        // Sex code 1 is shown as male; any other value, including unknown ones, is shown as
        // female.
        if (resp.getReg().getSex()==1)
        {prescriptionDetailsSex.setText("男");}else
        {prescriptionDetailsSex.setText("女");}
        prescriptionDetailsAge.setText(resp.getReg().getAge());
        prescriptionDetailsTime.setText(resp.getRecipe().getCreateTime());
        // Each stamp image is set only when its Base64 string is non-empty; otherwise the
        // ImageView keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(resp.getDoctorCaStamp()))
        {

            prescriptionDetailsDoctorImg.setImageBitmap(base64ToBitmap(resp.getDoctorCaStamp()));

        }
        if (!TextUtils.isEmpty(resp.getPharmacistCaStamp()))
        {

            prescriptionDetailsPharmacistImg.setImageBitmap(base64ToBitmap(resp.getPharmacistCaStamp()));

        }
       // A prescription that is not deleted gets its badge from checkedStatus: ic_yjj for 2,
       // ic_dsf for 0, ic_ysf for 1. Any other status leaves the badge unset. A deleted
       // prescription always shows ic_ycx.
       if (resp.getRecipe().getIsDeleted()==0)
       {

           if (resp.getRecipe().getCheckedStatus()==2)
           {
               pharmacistStatus.setBackgroundResource(R.mipmap.ic_yjj);
           }else if(resp.getRecipe().getCheckedStatus()==0)
           {
               pharmacistStatus.setBackgroundResource(R.mipmap.ic_dsf);
           }else if (resp.getRecipe().getCheckedStatus()==1)
           {
               pharmacistStatus.setBackgroundResource(R.mipmap.ic_ysf);
           }
       }else
           {
               pharmacistStatus.setBackgroundResource(R.mipmap.ic_ycx);
           }
        hideLoadingMsg();
    }

    /**
     * Renders the whole scroll content, including the part off screen, by using the summed child
     * heights as the bitmap height. For example, a 1080 wide view with one 2400 high child gives a
     * 1080 by 2400 bitmap. If the view is not yet laid out, the width or height is 0 and
     * Bitmap.createBitmap throws.
     */
    public byte[]createBitmap() {
        int width=scroll.getWidth();
        int h = 0;
        for (int i = 0; i < scroll.getChildCount(); i++) {
            h += scroll.getChildAt(i).getHeight();
        }

        int headerHeight = h;

        Bitmap headerBitmap = Bitmap.createBitmap(width, headerHeight, Bitmap.Config.RGB_565);
        Canvas headerCanvas = new Canvas(headerBitmap);
        scroll.draw(headerCanvas);


        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        headerBitmap.compress(Bitmap.CompressFormat.PNG, 100 , baos);

        return baos.toByteArray();
    }

    @Override
    public void deleteRecipe(Object resp) {
        hideLoadingMsg();
        SystemToast.makeTextShow("删除处方成功");
        finish();
    }

    /**
     * Closes the screen once the image path has been saved.
     */
    @Override
    public void savePrescriptionImgPath(Object resp) {
        hideLoadingMsg();
        finish();
    }

    CommonDialog canDialog=null;
    CommonDialog canNotDialog=null;
    /**
     * Refusal code from the last isDeleteRecipe call. It is read later by the shared dialog's
     * click handler, so a reused dialog always acts on the latest status.
     */
    private int status=-1;
    @Override
    public void isDeleteRecipe(StatusResp resp) {
        hideLoadingMsg();
        // Status 1 means revocation is allowed and asks for confirmation. Any other status shows
        // the refusal message, with an extra contact button only for status 2.
        if (resp.getStatus()==1)
        {
            showCanDialog();
        }else
            {
                status=resp.getStatus();
                showCanNotDialog(resp.getMsg());
            }
    }

    private void showCanNotDialog(String msg) {
        // The dialog is built once and reused. The message and buttons are set again on each call,
        // because status and msg can change between calls.
        if (canNotDialog==null)
        {
            canNotDialog=new CommonDialog(this).setTitle("撤销失败").setOnClickBottomListener(new OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    canNotDialog.dismiss();

                }

                @Override
                public void onNegtiveClick() {
                    canNotDialog.dismiss();
                    if (status==2)
                    {
                        // The negative button is labelled for contacting support only when status
                        // is 2, and only then does it place the call.
                        CallUtils.call(PharmacistPrescriptionDetailsActivity.this, "(010)5555 0100");
                    }

                }
            });
        }
        canNotDialog.setMessage(msg);
        if (status==2)
        {
            canNotDialog.setSingle(false).setPositive("确定")
                    .setNegtive("联系客服");
        }else
            {
                canNotDialog.setSingle(true).setPositive("确定");
            }

        canNotDialog.show();


    }

    private void showCanDialog() {
        if (canDialog==null)
        {
            // Confirming starts the delete request; its deleteRecipe callback then shows a toast
            // and closes the screen.
            canDialog=new CommonDialog(this).setTitle("撤销提醒").setMessage("处方撤销成功后不可恢复，请确认是否撤销").setOnClickBottomListener(new OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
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
    public void error(String message) {
        SystemToast.makeTextShow(message);
        hideLoadingMsg();
    }

    @Override
    public void fail() {
        hideLoadingMsg();
        SystemToast.makeTextShow("上传处方失败");
    }

    @Override
    public void handleMessage(Message message) {
        if (upLoadImg == null) {
            upLoadImg = new UpLoadImg();
            upLoadImg.setSoundCallBack(this);
        }
        // Each upload gets a unique key of the form app/<today>/<uuid>.jpg, so repeated uploads
        // never overwrite each other.
        imgUrl="app/"+DateUtils.formatToday()+"/"+UUID.randomUUID().toString()+".jpg";
        // createBitmap runs here on the handler's thread, so this needs the scroll view to be laid
        // out already.
        upLoadImg.asyncPutImage(imgUrl,createBitmap());

    }
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(PrescriptionDetailsView presenter) {

    }
    @Override
    public void success() {
    }

    @Override
    public void imgSuccess() {
    }
}
