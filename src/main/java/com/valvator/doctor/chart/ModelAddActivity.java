/*
 * Creates a new reply template or updates an existing one. start() puts an optional id, title and
 * content into the launching intent, and init reads them back and prefills the two text fields.
 * Saving needs non-empty content. When an existing template's text has changed, a confirmation
 * dialog comes first; submit() then builds a parameter map and passes it to the presenter. The
 * presenter answers through saveReplyTempMsg on success, which closes the screen, or through
 * error, which shows the message; both hide the loading indicator that submit() showed.
 */
package com.valvator.doctor.chart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.presenter.ModelAddPresenter;
import com.valvator.doctor.presenter.ModelAddView;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.HashMap;
import java.util.Map;

/**
 *模板消息添加和更新
 */

public class ModelAddActivity extends CommonActivity implements ModelAddView {
    /**
     * Intent extra keys shared by start() and init(); both sides must use these same constants.
     */
    private static final String ID="ID";
    private static final String TITLE="TITLE";
    private static final String CONTENT="CONTENT";
    @BindView(R.id.model_add_title)
    TitleBarLayout modelAddTitle;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.txt_indicator)
    TextView txtIndicator;
    @BindView(R.id.edit_title)
    EditText editTitle;
    /**
     * Created in init and registered as a lifecycle observer so it follows this activity's
     * lifecycle.
     */
    ModelAddPresenter presenter;
    /**
     * The id passed in by start(); when null or empty the save creates a new template, otherwise
     * it updates this one.
     */
    String id;
    /**
     * title and content keep the values passed in and never change after init, so they are the
     * baseline for detecting edits on save.
     */
    String title;
    String content;
    /**
     * Built on the first showTip() and reused on later saves.
     */
    CommonDialog tipDialog;
    /**
     * Request parameters, cleared at the start of each submit() so keys from an earlier attempt do
     * not linger.
     */
    Map<String,Object> map=new HashMap<>();
    @Override
    protected int getContentView() {
        return R.layout.activity_model_add;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        modelAddTitle.setTitle("模板消息");
        modelAddTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        modelAddTitle.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness blocks saving here; over-long text is reported by the watchers
                // but still saved.
                if (TextUtils.isEmpty(editContent.getText().toString())){
                    SystemToast.makeTextShow("模板消息不能为空");
                    return;
                }
                // A confirm dialog is shown only when editing an existing template. Content that
                // was non-empty and now differs sets the flag, whatever the original title.
                // A changed non-empty title sets it regardless of content. Example:
                // title "A", content "B" edited to "C" asks first; a new template (null title)
                // saves at once.
                boolean flag=!TextUtils.isEmpty(content)&&!content.equals(editContent.getText().toString());
                if (!TextUtils.isEmpty(title)&&!title.equals(editTitle.getText().toString())){
                    flag=true;
                }
                if (flag){
                    showTip();
                }else{
                    submit();
                }
            }
        });
        // Read before the setText calls below so the fields can be prefilled from these extras.
        id=getIntent().getStringExtra(ID);
        title=getIntent().getStringExtra(TITLE);
        content=getIntent().getStringExtra(CONTENT);
        presenter=new ModelAddPresenter(this);
        getLifecycle().addObserver(presenter);
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 200, e.g. "12/200"; past the limit it keeps
                // counting, e.g. "201/200", and a toast appears on every change while over 200.
                String str=editContent.getText().toString();
                txtIndicator.setText(str.length()+"/200");
                if (str.length()>200){
                    SystemToast.makeTextShow("模板消息最多输入200个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str=editTitle.getText().toString();
                // The title gets a toast once it passes 50 characters but has no counter.
                if (str.length()>50){
                    SystemToast.makeTextShow("模板名称最多50字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The fields are filled after the watchers are attached, so the counter shows the
        // prefilled length at once; null extras leave the fields empty.
        editTitle.setText(title);
        editContent.setText(content);
    }

    private void showTip() {
        if (tipDialog==null){
            // The positive button saves and then dismisses; the negative button only dismisses,
            // leaving the edits in place.
            tipDialog=new CommonDialog(this).setTitle("保存提醒").setMessage("模板消息已发生改变，保存成功后将覆盖原模板消息，不可恢复！").setOnClickBottomListener(new OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    submit();
                    tipDialog.dismiss();
                }

                @Override
                public void onNegtiveClick() {
                    tipDialog.dismiss();
                }
            });
        }
        tipDialog.show();
    }

    /**
     * 新增和更新模板
     */

    public void submit(){
        map.clear();
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);//更新的时候，需要增加
        }
        // An empty title is left out of the map, while content is always sent because the save
        // check already ensured it is non-empty.
        if (!TextUtils.isEmpty(editTitle.getText().toString())){
            // '%' and '+' are rewritten to their percent-encoded forms, e.g. "50%" is sent as
            // "50%25"; all other characters go unchanged.
            map.put("title",editTitle.getText().toString().replace("%","%25").replace("+","%2B") );
        }
        map.put("content", editContent.getText().toString().replace("%","%25").replace("+","%2B"));
        // The indicator is hidden again in saveReplyTempMsg or error, whichever the presenter
        // calls.
        showLoadingMsg("");
        presenter.saveReplyTempMsg(map);
    }
    /**
     * Pass null for id, title and content to open the screen for a new template.
     */
    public static void start(Context context,String id,String title,String content){
        Intent intent=new Intent(context,ModelAddActivity.class);
        intent.putExtra(ID,id);
        intent.putExtra(TITLE,title);
        intent.putExtra(CONTENT,content);
        context.startActivity(intent);
    }

    @Override
    public void saveReplyTempMsg(Object chatMsgResp) {
        hideLoadingMsg();
        SystemToast.makeTextShow("保存成功");
        finish();
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String error) {
        SystemToast.makeTextShow(error);
        hideLoadingMsg();
    }

    @Override
    public void setPresenter(ModelAddView presenter) {

    }
}
