/*
 * Lets the user edit their real name and submit it through UpdataDocPresenter. An input filter
 * limits typing to Latin and CJK letters, and submit() checks the length. It then percent-encodes
 * '%' and '+' and sends a one-entry map with updateDoc. The presenter answers through
 * UpdataDocView: updateDoc() closes the screen on success, and error() shows a toast and leaves
 * the user on the screen. The current name comes in as an Intent extra that start() sets.
 */
package com.valvator.doctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.IdentifyResp;
import com.valvator.doctor.bean.UserResp;
import com.valvator.doctor.presenter.UpdataDocPresenter;
import com.valvator.doctor.presenter.UpdataDocView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 姓名
 */
public class NameActivity extends CommonActivity implements UpdataDocView {

    /**
     * Intent extra key that start() writes and init() reads for the current name.
     */
    private static final String NAME = "NAME";

    @BindView(R.id.name_title)
    TitleBarLayout nameTitle;

    @BindView(R.id.info_name)
    EditText infoName;

    @Override
    protected int getContentView() {
        return R.layout.activity_name;
    }

    UpdataDocPresenter presenter = null;

    /**
     * The presenter is registered as a lifecycle observer, so it must exist before submit() is
     * called from the title bar. The preset name is set before the filter is installed, so the
     * filter does not check it.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        nameTitle.setTitle("修改姓名");
        nameTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nameTitle.setRightText("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        presenter = new UpdataDocPresenter(this);
        getLifecycle().addObserver(presenter);
        String name = getIntent().getStringExtra(NAME);
        if (!TextUtils.isEmpty(name)) {
            infoName.setText(name);
        }
        infoName.setFilters(new InputFilter[]{typeFilter});

    }

    /**
     * Returning null keeps the typed text. Returning "" drops the whole chunk, so a paste with one
     * disallowed character adds nothing.
     */
    InputFilter typeFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The '+' quantifier needs at least one character. A deletion passes an empty source,
            // so it falls to the "" branch, and that still removes the text.
            String speChat = "[a-zA-Z\u4E00-\u9FA5]+";
            Pattern pattern = Pattern.compile(speChat);
            Matcher matcher = pattern.matcher(source.toString());
            if (matcher.matches()) {
                return null;
            } else {
                return "";
            }
        }
    };

    private void submit() {
        // Length counts UTF-16 chars, so "张三" is 2 and 11 letters are rejected.
        if (TextUtils.isEmpty(infoName.getText().toString()) || infoName.getText().toString().length() > 10) {
            SystemToast.makeTextShow("名字长度应在1-10个字之间");
            return;
        }
        showLoadingMsg("");
        // The map is created once and reused, and each submit overwrites the single "realName"
        // key.
        if (map == null) {
            map = new HashMap<>();
        }
        // '%' is replaced first, so the "%2B" made from '+' is not encoded again. For example,
        // "a+b%" becomes "a%2Bb%25".
        map.put("realName", infoName.getText().toString().replace("%", "%25").replace("+", "%2B"));
        presenter.updateDoc(map);
    }

    Map<String, Object> map = null;

    @Override
    public void setPresenter(UpdataDocView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void upIdentify(Object result) {

    }

    @Override
    public void getUserInfo(UserResp obj) {

    }

    @Override
    public void getVercifyDoc(IdentifyResp obj) {

    }

    @Override
    public void errorUpIdentify(String msg) {

    }

    /**
     * Success callback: the loading dialog opened in submit() is dismissed before the screen
     * closes.
     */
    @Override
    public void updateDoc(Object result) {
        hideLoadingMsg();
        finish();
    }

    @Override
    public void error(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    /**
     * Opens the editor with the given name prefilled. An empty or null name leaves the field
     * blank.
     */
    public static void start(Context context, String name) {
        Intent intent = new Intent(context, NameActivity.class);
        intent.putExtra(NAME, name);
        context.startActivity(intent);
    }
}
