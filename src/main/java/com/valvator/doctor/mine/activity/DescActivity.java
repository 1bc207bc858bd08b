/*
 * Edits a doctor's expertise and introduction text. The screen opens with text passed through
 * start and shows a live character counter. On submit it checks the length is 10 to 200 characters
 * and asks for confirmation in a dialog. It then sends the text, with '%' and '+' escaped, under
 * the key aboutDesc through UpdataDocPresenter. The updateDoc callback hides the loading message
 * and closes the screen; error hides it and shows the message.
 */
package com.valvator.doctor.mine.activity;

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
import com.valvator.doctor.bean.IdentifyResp;
import com.valvator.doctor.bean.UserResp;
import com.valvator.doctor.presenter.UpdataDocPresenter;
import com.valvator.doctor.presenter.UpdataDocView;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.HashMap;
import java.util.Map;

public class DescActivity extends CommonActivity implements UpdataDocView {

  /**
   * Intent extra key, written by start and read in init.
   */
  private static final String DESC = "DESC";
  @BindView(R.id.desc_title)
  TitleBarLayout descTitle;
  @BindView(R.id.desc_edit)
  EditText descEdit;
  @BindView(R.id.desc_indicator)
  TextView descIndicator;
  UpdataDocPresenter presenter = null;
  Map<String, Object> map = null;
  CommonDialog dialog = null;

  @Override
  protected void init(Bundle savedInstanceState) {
    descTitle.setTitle("擅长及介绍");
    descTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    descTitle.setRightText("提交", new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Empty text is also shorter than 10, so the check covers both cases. For example, 9
        // characters are rejected, 10 and 200 are accepted, and 201 is rejected. Length counts
        // UTF-16 chars.
        if (TextUtils.isEmpty(descEdit.getText().toString()) || descEdit
            .getText()
            .toString()
            .length() > 200
            || descEdit
                .getText()
                .toString()
                .length() < 10) {
          SystemToast.makeTextShow("输入描述信息在10-200字符之间");
          return;
        }

        // The dialog is built on the first valid submit and reused afterwards.
        if (dialog == null) {
          dialog = new CommonDialog(DescActivity.this).setMessage("修改提醒")
                                                      .setMessage("当前擅长描述已发生更改是否放弃修改？")
                                                      .setOnClickBottomListener(new OnClickBottomListener() {
                                                        @Override
                                                        public void onPositiveClick() {
                                                          // submit runs before dismiss. It shows the loading
                                                          // message and starts the request; the result arrives
                                                          // later in updateDoc or error.
                                                          submit();
                                                          dialog.dismiss();
                                                        }

                                                        @Override
                                                        public void onNegtiveClick() {
                                                          dialog.dismiss();
                                                        }
                                                      });
        }
        dialog.show();
      }
    });

    descEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String str = descEdit.getText().toString();
        // The counter reads e.g. "57/200". The toast fires on each change while length is over
        // 200, which submit rejects.
        descIndicator.setText(str.length() + "/200");

        if (str.length() > 200) {
          SystemToast.makeTextShow("输入字符个数超出限制");
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });

    // The watcher is added before this setText, so prefilled text also updates the counter.
    String str = getIntent().getStringExtra(DESC);
    if (!TextUtils.isEmpty(str)) {
      descEdit.setText(str);
    }

    // The presenter is registered as a lifecycle observer of this activity.
    presenter = new UpdataDocPresenter(this);
    getLifecycle().addObserver(presenter);
  }

  private void submit() {
    // The map is reused across submits. Only aboutDesc is put, so each submit overwrites the
    // previous value.
    if (map == null) {
      map = new HashMap<>();
    }

    showLoadingMsg("");
    String aboutDesc = descEdit.getText().toString();
    // '%' and '+' are escaped, to their percent-encoded forms, so "50%" is sent as "50%25".
    // Other characters go as typed.
    aboutDesc = aboutDesc.replace("%", "%25").replace("+", "%2B");
    map.put("aboutDesc", aboutDesc);
    presenter.updateDoc(map);
  }

  public static void start(Context context, String about) {
    Intent intent = new Intent(context, DescActivity.class);
    intent.putExtra(DESC, about);
    context.startActivity(intent);
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_desc;
  }

  /**
   * Of the view callbacks, only updateDoc and error act. The rest are empty.
   */
  @Override
  public void setPresenter(UpdataDocView presenter) {

  }

  @Override
  public void showLoading(String logo) {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void getVercifyDoc(IdentifyResp resp) {

  }

  @Override
  public void getUserInfo(UserResp resp) {

  }

  @Override
  public void errorUpIdentify(String errorMsg) {

  }

  @Override
  public void upIdentify(Object obj) {

  }

  /**
   * Success ends the loading started in submit and closes the screen.
   */
  @Override
  public void updateDoc(Object obj) {
    hideLoadingMsg();
    finish();
  }

  @Override
  public void error(String msg) {
    hideLoadingMsg();
    SystemToast.makeTextShow(msg);
  }
}
