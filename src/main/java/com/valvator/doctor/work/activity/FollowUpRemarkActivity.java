/*
 * Shows a title bar with a back button and a text field for notes taken after a phone follow-up.
 */
package com.valvator.doctor.work.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * 随访备注
 */
public class FollowUpRemarkActivity extends CommonActivity {
    @BindView(R.id.fill_call_title)
    TitleBarLayout fillCallTitle;
    @BindView(R.id.fill_call_edit)
    EditText fillCallEdit;

    @Override
    protected int getContentView() {
        return R.layout.activity_followup_edit;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        fillCallTitle.setTitle("随访记录");
        fillCallTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FollowUpRemarkActivity.this.finish();
            }
        });

        // Set at runtime, replacing any hint the layout declares.
        fillCallEdit.setHint("请输入本次电话随访后记录");
    }
}
