/*
 * Shows the internet-hospital filing screen, where the submit button's label reflects a status
 * passed in by the caller. start() puts the status into the Intent, init() reads it back and picks
 * one of four labels, and tapping the button opens RecordActivity and closes this screen.
 */
package com.valvator.doctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * 备案
 */

public class RecordTipsActivity extends CommonActivity {

    /**
     * Extra key shared by start(), which writes the status, and init(), which reads it.
     */
    private static final String STATUS = "STATUS";
    @BindView(R.id.record_tips_title)
    TitleBarLayout recordTipsTitle;
    @BindView(R.id.record_tips_submit)
    TextView recordTipsSubmit;
    /**
     * -1 means no status was supplied; it matches the default used when reading the extra.
     */
    int status = -1;

    @Override
    protected int getContentView() {
        return R.layout.activity_record_tips;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        recordTipsTitle.setTitle("互联网医院备案");
        recordTipsTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only 0, 1, 2 and 3 change the label; for example, start(ctx, 2) picks the third branch.
        // A missing extra (-1) or any other value leaves the button with its layout text.
        status = getIntent().getIntExtra(STATUS, -1);
        if (status == 0) {
            recordTipsSubmit.setText("未备案");
        } else if (status == 1) {
            recordTipsSubmit.setText("备案中");
        } else if (status == 2) {
            recordTipsSubmit.setText("已备案");
        } else if (status == 3) {
            recordTipsSubmit.setText("未通过");
        }
    }

    public static void start(Context context, int status) {
        Intent intent = new Intent(context, RecordTipsActivity.class);
        intent.putExtra(STATUS, status);
        context.startActivity(intent);
    }

    /**
     * Opens RecordActivity and then finishes, so pressing back there skips this screen.
     */
    @OnClick(R.id.record_tips_submit)
    public void onViewClicked() {
        RecordActivity.start(this);
        finish();
    }
}
