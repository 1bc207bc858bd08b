/*
 * Shows one text field, titled for a school or a hospital according to the FILLTYPE extra.
 * Confirming a non-empty trimmed name posts a HosEvent carrying it and the STATIONID extra, then a
 * LoginFinishEvent, and closes the screen.
 */
package com.valvator.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.event.HosEvent;
import com.valvator.doctor.event.LoginFinishEvent;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * The "其他" entry of the hospital or school search: the name is typed in and handed back under
 * that entry's station id, as a picked row is.
 */
public class HospitalFillActivity extends CommonActivity {
    private EditText hospitalFillEdit;

    /**
     * Both extras are read back in init; stationId goes into the posted event unchanged.
     */
    public static void start(Activity activity, String stationId, int fillType) {
        Intent intent = new Intent(activity, HospitalFillActivity.class);
        intent.putExtra("STATIONID", stationId);
        intent.putExtra("FILLTYPE", fillType);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_hospital_fill;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        hospitalFillEdit = findViewById(R.id.hospital_fill_edit);
        TitleBarLayout title = findViewById(R.id.hospital_fill_title);
        // 632 selects the school title; any other value, including the 0 default for a missing
        // extra, gives the hospital one.
        title.setTitle(getIntent().getIntExtra("FILLTYPE", 0) == 632 ? "填写学校" : "填写医院");
        title.setLeftImage(R.mipmap.ic_back_w, v -> finish());
        title.setRightText("确定", v -> {
            String name = hospitalFillEdit.getText().toString().trim();
            // Blank or whitespace-only input shows a prompt and keeps the screen open.
            if (TextUtils.isEmpty(name)) {
                SystemToast.makeTextShow("请输入名称");
                return;
            }
            EventBus.getDefault().post(new HosEvent(name, getIntent().getStringExtra("STATIONID"), null, null, null));
            // Posted after the HosEvent, then this screen finishes.
            EventBus.getDefault().post(new LoginFinishEvent());
            finish();
        });
    }
}
