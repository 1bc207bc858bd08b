/*
 * Lets the user write free-text advice for a consultation and submit it through RecordPresenter,
 * without the symptom and treatment choices of ImMedicalAdviceActivity. init sets the fixed title,
 * the back and submit actions and a length counter, then asks the presenter for the order.
 * consultationOrderDetail fills in the name, question and pictures. submitRecord accepts 1 to 500
 * characters and sends detailRecord, serviceCode and consultId. The saveRecord callback then
 * closes the screen, while error shows the message.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ImOrderResp;
import com.valvator.doctor.presenter.RecordPresenter;
import com.valvator.doctor.presenter.RecordView;
import com.valvator.doctor.widght.FourPictureLayout;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * IM填写咨询建议
 */
public class ImMedicalAdviceNursingActivity extends CommonActivity implements RecordView {

    @BindView(R.id.im_advice_title)
    TitleBarLayout imAdviceTitle;
    @BindView(R.id.im_advice_name)
    TextView imAdviceName;
    @BindView(R.id.im_advice_desc)
    TextView imAdviceDesc;
    @BindView(R.id.im_advice_pictures)
    FourPictureLayout imAdvicePictures;
    @BindView(R.id.im_advice_txt)
    TextView txt;
    @BindView(R.id.im_advice_edit)
    EditText imAdviceEdit;
    @BindView(R.id.im_advice_indicator)
    TextView imAdviceIndicator;
    @BindView(R.id.im_advice_pictures_arr)
    ImageView imAdvicePicturesArr;
    @BindView(R.id.im_advice_pictures_change)
    LinearLayout imAdvicePicturesChange;
    /**
     * Set in init and used for both the detail request and the save request.
     */
    RecordPresenter presenter = null;
    private static final String ID = "ID";
    private static final String CODE = "CODE";
    /**
     * Cleared at each accepted submission, so it carries only this attempt's three keys.
     */
    private Map<String, String> records = new HashMap<>();
    private String id;
    String code;

    @Override
    protected int getContentView() {
        return R.layout.activity_im_medical_advice_nursing;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        imAdviceTitle.setTitle("填写咨询建议");
        imAdviceTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imAdviceTitle.setRightText("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRecord();
            }
        });
        imAdviceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = imAdviceEdit.getText().toString();
                // 120 characters shows "120/500". The warning appears only above 500, a
                // length submitRecord rejects.
                imAdviceIndicator.setText(str.length() + "/500");
                if (str.length() > 500) {
                    SystemToast.makeTextShow("输入字符个数超出限制");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        presenter = new RecordPresenter(this);
        //添加进lifeCycle
        getLifecycle().addObserver(presenter);
        id = getIntent().getStringExtra(ID);
        // CODE is used as read, with no fallback, and is sent both to consultationOrderDetail and
        // later as serviceCode.
        code = getIntent().getStringExtra(CODE);
        // This loading message is cleared by consultationOrderDetail or error, whichever the
        // presenter calls back.
        showLoadingMsg("");
        //获取患者信息
        presenter.consultationOrderDetail(code, id);
    }

    /**
     * 点击事件
     */
    @OnClick(R.id.im_advice_pictures_change)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the picture toggle is wired here. It flips between the full and the shortened
            // pictures and sets the arrow icon for the new state.
            case R.id.im_advice_pictures_change:
                imAdvicePictures.changeIsShowAll();
                if (imAdvicePictures.ismIsShowAll()) {
                    imAdvicePicturesArr.setBackgroundResource(R.mipmap.ic_down);
                } else {
                    imAdvicePicturesArr.setBackgroundResource(R.mipmap.ic_up);
                }
                break;
        }
    }

    /**
     * 提交医嘱
     */
    private void submitRecord() {
        //病历
        int length = imAdviceEdit.getText().toString().length();
        // Length counts the chars of the raw text. Empty input and input over 500 show a toast and
        // return before records is touched.
        if (length < 1) {
            SystemToast.makeTextShow("请填写咨询建议");
            return;
        } else if (length > 500) {
            SystemToast.makeTextShow("咨询意见超过500字");
            return;
        }
        records.clear();
        // % is replaced before +, because the reverse order would turn the %2B for + into %252B.
        // For example, the text 50%+ is sent as 50%25%2B.
        records.put("detailRecord", imAdviceEdit.getText().toString().replace("%", "%25").replace("+", "%2B"));
        records.put("serviceCode", code);
        records.put("consultId", id);
        // The request goes out first and the loading message follows; the saveRecord callback
        // hides it and finishes.
        presenter.saveRecord(records);
        showLoadingMsg(null);
    }

    /**
     * Left empty; the loading message is driven by showLoadingMsg and hideLoadingMsg around each
     * request instead.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(RecordView presenter) {

    }

    @Override
    public void saveRecord(Object obj) {
        hideLoadingMsg();
        finish();
    }

    @Override
    public void consultationOrderDetail(ImOrderResp obj) {
        imAdviceName.setText(obj.getUserName());
        imAdviceDesc.setText(obj.getQuestions());
        if (!TextUtils.isEmpty(obj.getAttachment())) {
            // <> separates attachment URLs, so a.jpg<>b.jpg gives two pictures. A value made only
            // of separators splits to an empty array and is treated like no attachment.
            String[] urls = obj.getAttachment().split("<>");
            if (urls == null || urls.length == 0) {
                imAdvicePicturesChange.setVisibility(View.GONE);
                txt.setVisibility(View.GONE);
            } else {
                imAdvicePictures.setUrlList(urls);
                imAdvicePicturesChange.setVisibility(View.VISIBLE);
            }
        } else {
            imAdvicePicturesChange.setVisibility(View.GONE);
            txt.setVisibility(View.GONE);
        }
        hideLoadingMsg();
    }

    @Override
    public void error(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    /**
     * id - IMOrderId
     */
    public static final void start(Context context, String id, String code) {
        Intent intent = new Intent(context, ImMedicalAdviceNursingActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(CODE, code);
        context.startActivity(intent);
    }
}
