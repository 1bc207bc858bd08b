/*
 * Lets the user fill in an advice record for a consultation and submit it through RecordPresenter.
 * init reads the ID and CODE extras, picks the title from CODE and asks the presenter for the
 * order. consultationOrderDetail then fills in the name, question and attachment pictures. A
 * symptom arrives as an OptionSelect event after the option view opens the picker. submitRecord
 * checks the symptom, the free text and the advice length before sending a map of fields. The
 * saveRecord callback then closes the screen, while error shows the message.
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
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ImOrderResp;
import com.valvator.doctor.event.OptionSelect;
import com.valvator.doctor.presenter.RecordPresenter;
import com.valvator.doctor.presenter.RecordView;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.FourPictureLayout;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImMedicalAdviceActivity extends CommonActivity implements RecordView{

    @BindView(R.id.im_advice_title)
    TitleBarLayout imAdviceTitle;
    @BindView(R.id.im_advice_name)
    TextView imAdviceName;
    @BindView(R.id.im_advice_desc)
    TextView imAdviceDesc;
    @BindView(R.id.im_advice_pictures)
    FourPictureLayout imAdvicePictures;
    @BindView(R.id.im_advice_option)
    TextView imAdviceOption;
    @BindView(R.id.im_advice_other)
    EditText imAdviceOther;
    @BindView(R.id.im_advice_home)
    RadioButton imAdviceHome;
    @BindView(R.id.im_advice_hosp)
    RadioButton imAdviceHosp;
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
    @BindView(R.id.im_advice_tips)
    TextView tips;
    /**
     * symptom and option stay null and -1 until selectEventBus receives a choice, and submitRecord
     * refuses to send while symptom is empty.
     */
    private String symptom = null;
    private int option = -1;
    RecordPresenter presenter = null;
    private static final String ID = "ID";
    private static final String CODE = "CODE";
    /**
     * Reused for each submission and cleared first, so it holds only the fields of the latest
     * attempt.
     */
    private Map<String, String> records = new HashMap<>();
    /**
     * Set from whichever radio button is checked at submit time. If neither is checked, it keeps
     * its earlier value, null at first, and that value is sent.
     */
    private String suggest = null;
    private String id;
    String code;
    @Override
    protected int getContentView() {
        return R.layout.activity_im_medical_advice;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        code = getIntent().getStringExtra(CODE);
        // When StringUtil.isEmpty reports the extra as empty, code becomes orderIm. That value,
        // like any value other than onlinePprescription, gets the consultation title and tip.
        if(StringUtil.isEmpty(code)){
            code = "orderIm";
        }
        if(code.equals("onlinePprescription")){
            imAdviceTitle.setTitle("填写诊疗意见");
            tips.setText("诊疗意见");
        }else {
            imAdviceTitle.setTitle("填写咨询建议");
            tips.setText("咨询意见");
        }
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
                // The whole text is recounted on each change, so 37 characters shows "37/500". The
                // warning appears only above 500, a length submitRecord rejects.
                imAdviceIndicator.setText(str.length() + "/500");
                if (str.length() > 500) {
                    SystemToast.makeTextShow("输入字符个数超出限制");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The presenter is created and attached to the lifecycle before consultationOrderDetail is
        // called, because its results come back through the RecordView methods below.
        presenter = new RecordPresenter(this);
        //添加进lifeCycle
        getLifecycle().addObserver(presenter);
        id = getIntent().getStringExtra(ID);
        // The loading message shown here is cleared by consultationOrderDetail or error, whichever
        // the presenter calls back.
        showLoadingMsg("");
        //获取患者信息
        presenter.consultationOrderDetail(code,id);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.im_advice_pictures_change, R.id.im_advice_option})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Toggles between the full and the shortened picture list, then sets the arrow icon to
            // match the new state.
            case R.id.im_advice_pictures_change:
                imAdvicePictures.changeIsShowAll();
                if (imAdvicePictures.ismIsShowAll()){
                    imAdvicePicturesArr.setBackgroundResource(R.mipmap.ic_down);
                }else {
                    imAdvicePicturesArr.setBackgroundResource(R.mipmap.ic_up);
                }
                break;
            // Passes the current option to the picker; it is -1 until a selection event has
            // arrived.
            case R.id.im_advice_option:
                //选择症症状
                RecordOptionActivity.start(this,option);
                break;
        }
    }


    /**
     * 选中症状
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectEventBus(OptionSelect event) {
        // Runs on the main thread, so views are changed directly. Choosing 其它 reveals the
        // free-text field; any other choice hides it and empties it, so a later switch back to 其它
        // starts blank.
        imAdviceOption.setText(event.getName());
        symptom = event.getName();
        option = event.getOption();
        if ("其它".equals(event.getName())) {
            imAdviceOther.setVisibility(View.VISIBLE);
        } else {
            imAdviceOther.setVisibility(View.GONE);
            imAdviceOther.setText("");
        }
    }

    /**
     * 提交医嘱
     */
    private void submitRecord() {
        // Checks run in this order: symptom, free text for 其它, then advice length. The first
        // failure shows a toast and returns without sending.
        if (TextUtils.isEmpty(symptom)) {
            SystemToast.makeTextShow("请选择主要症状");
            return;
        }
        if (symptom.equals("其它") && TextUtils.isEmpty(imAdviceOther.getText().toString())) {
            SystemToast.makeTextShow("请填写完整");
            return;
        }
        records.clear();
        //病历
        int length = imAdviceEdit.getText().toString().length();
        // Length counts the chars of the raw text, so 0 and 501 are rejected while 1 to 500 pass.
        if (length < 1) {
            SystemToast.makeTextShow("请填写咨询意见");
            return;
        } else if (length > 500) {
            SystemToast.makeTextShow("咨询意见超过500字");
            return;
        }
        // From here on, sentSymptom holds the typed text instead of "其它".
        String sentSymptom = symptom;
        if (symptom.equals("其它")) {
            sentSymptom = imAdviceOther.getText().toString();
        }
        if (imAdviceHome.isChecked()) {
            suggest = "在家治疗";
        }
        if (imAdviceHosp.isChecked()) {
            suggest = "到医院就诊";
        }
        records.put("symptom", sentSymptom);
        records.put("suggest", suggest);
        // % is escaped before +, because otherwise the %2B produced for + would be escaped again
        // to %252B. For example, 5%+1 is sent as 5%25%2B1.
        records.put("detailRecord", imAdviceEdit.getText().toString().replace("%", "%25").replace("+", "%2B"));
        records.put("serviceCode",code);
        records.put("consultId",id);
        // The request goes out before the loading message is shown; the saveRecord callback below
        // hides it and finishes the activity.
        presenter.saveRecord(records);
        showLoadingMsg(null);
    }

    /**
     * These RecordView callbacks are left empty. Loading is shown and hidden through
     * showLoadingMsg and hideLoadingMsg around each request instead.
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
        if (!TextUtils.isEmpty(obj.getAttachment())){
            // Attachment URLs are joined with <>, so a.jpg<>b.jpg gives two pictures. A value made
            // only of separators, such as <>, splits to an empty array and hides the picture row
            // like an empty attachment. split never returns null, so only the length test matters.
            String[] urls = obj.getAttachment().split("<>");
            if (urls == null || urls.length == 0){
                imAdvicePicturesChange.setVisibility(View.GONE);
                txt.setVisibility(View.GONE);
            }else {
                imAdvicePictures.setUrlList(urls);
                imAdvicePicturesChange.setVisibility(View.VISIBLE);
            }
        }else {
            // Without attachments, both the toggle row and the txt label are hidden.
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
     *  id - IMOrderId
     */
    public static final void start(Context context,String id,String code) {
        Intent intent = new Intent(context, ImMedicalAdviceActivity.class);
        intent.putExtra(ID,id);
        intent.putExtra(CODE,code);
        context.startActivity(intent);
    }
}
