/*
 * Shows the read-only outcome of one consultation or online-prescription order: the patient's
 * name, question, attached pictures, and the doctor's suggestion, symptom and detail record. The
 * CODE extra picks the title texts and is sent with the ID extra to RecordPresenter.
 * consultationOrderDetail then fills the views and hides the loading message. A pictures toggle
 * switches FourPictureLayout between its two display states and flips the arrow icon to match.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ImOrderResp;
import com.valvator.doctor.presenter.RecordPresenter;
import com.valvator.doctor.presenter.RecordView;
import com.valvator.doctor.widght.FourPictureLayout;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

public class ImAdviceOverActivity extends CommonActivity implements RecordView {
    @BindView(R.id.im_advice_title)
    TitleBarLayout imAdviceTitle;
    @BindView(R.id.im_advice_name)
    TextView imAdviceName;
    @BindView(R.id.im_advice_desc)
    TextView imAdviceDesc;
    @BindView(R.id.im_advice_pictures)
    FourPictureLayout imAdvicePictures;
    @BindView(R.id.im_advice_suggest)
    TextView imAdviceSuggest;
    @BindView(R.id.im_advice_option)
    TextView imAdviceOption;
    @BindView(R.id.im_advice_advice)
    TextView imAdviceAdvice;
    @BindView(R.id.im_advice_pictures_arr)
    ImageView imAdvicePicturesArr;
    @BindView(R.id.im_advice_pictures_change)
    LinearLayout imAdvicePicturesChange;
    @BindView(R.id.im_advice_tips)
    TextView tips;
    @BindView(R.id.im_advice_option_layout)
    RelativeLayout optionLayout;
    @BindView(R.id.im_advice_suggest_layout)
    RelativeLayout suggestLayout;
    @BindView(R.id.im_advice_txt)
    TextView txt;

    /**
     * Intent extra keys; start writes them and init reads them back.
     */
    private static final String ID = "ID";
    private static final String CODE = "CODE";
    private String id;
    RecordPresenter presenter=null;
    String code;


    @Override
    protected int getContentView() {
        return R.layout.activity_im_advice_over;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        code = getIntent().getStringExtra(CODE);
        // Only the exact code "onlinePprescription" selects the first set of titles; any other
        // code selects the consultation titles.
        if (code.equals("onlinePprescription")) {
            imAdviceTitle.setTitle("诊疗意见");
            tips.setText("诊疗意见");
        } else {
            // In consultation mode, an app-wide other-department flag of 1 hides both the option
            // row and the suggestion row.
            if (App.getInstance().getIsOtherDept() == 1) {
                optionLayout.setVisibility(View.GONE);
                suggestLayout.setVisibility(View.GONE);
            }
            imAdviceTitle.setTitle("咨询建议");
            tips.setText("咨询意见");
        }

        imAdviceTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenter=new RecordPresenter(this);
        getLifecycle().addObserver(presenter);
        id = getIntent().getStringExtra(ID);
        showLoadingMsg("");
        // The same code is sent to the presenter, so it also decides which kind of order detail is
        // requested.
        presenter.consultationOrderDetail( code, id);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void saveRecord(Object obj) {

    }

    @Override
    public void setPresenter(RecordView presenter) {

    }

    public static final void start(Context c, String id, String code) {
        Intent i = new Intent(c, ImAdviceOverActivity.class);
        i.putExtra(ID, id);
        i.putExtra(CODE, code);
        c.startActivity(i);
    }

    @OnClick({R.id.im_advice_pictures_change,R.id.im_advice_pictures_arr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_advice_pictures_change:
                // The arrow icon follows the new state, with one icon while all pictures are shown
                // and the other when they are not.
                imAdvicePictures.changeIsShowAll();
                if(imAdvicePictures.ismIsShowAll()){
                    imAdvicePicturesArr.setBackgroundResource(R.mipmap.ic_down);
                }else{
                    imAdvicePicturesArr.setBackgroundResource(R.mipmap.ic_up);
                }
                break;
        }
    }

    @Override
    public void consultationOrderDetail(ImOrderResp obj) {
        imAdviceName.setText(obj.getUserName());
        imAdviceDesc.setText(obj.getQuestions());
        if (!TextUtils.isEmpty(obj.getAttachment())) {
            // Attachment URLs are stored as one string joined by "<>", so "a.jpg<>b.jpg" yields
            // two URLs for the picture layout.
            String[] list = obj.getAttachment().split("<>");
            if(list!=null&&list.length!=0){
                imAdvicePictures.setUrlList(list);
                imAdvicePicturesChange.setVisibility(View.VISIBLE);
            }else{
                imAdvicePicturesChange.setVisibility(View.GONE);
                txt.setVisibility(View.GONE);
            }

        } else {
            // Without attachments, both the toggle row and the text label are hidden.
            imAdvicePicturesChange.setVisibility(View.GONE);
            txt.setVisibility(View.GONE);
        }
        imAdviceSuggest.setText(obj.getSuggest());
        imAdviceOption.setText(obj.getSymptom());
        imAdviceAdvice.setText(obj.getDetailrecord());
        // The loading message shown in init is hidden only after every field has been filled;
        // error also hides it.
        hideLoadingMsg();

    }
}
