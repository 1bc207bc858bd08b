/*
 * Shows a note editor whose title bar has a back button that closes the screen and a submit
 * button. It inflates the same layout as FillCallActivity, so the same two views are bound.
 */
package com.valvator.doctor.patients;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.widght.TitleBarLayout;

public class FollowUpEditActivity extends CommonActivity {
    @BindView(R.id.fill_call_title)
    TitleBarLayout fillCallTitle;
    @BindView(R.id.fill_call_edit)
    EditText fillCallEdit;

    @Override
    protected void init(Bundle savedInstanceState) {
        fillCallTitle.setTitle("备注");
        fillCallTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves without checking the text, unlike FillCallActivity's back button.
                finish();
            }
        });
        fillCallTitle.setRightText("提交", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }



    @Override
    protected int getContentView() {
        return R.layout.activity_followup_edit;
    }

}
