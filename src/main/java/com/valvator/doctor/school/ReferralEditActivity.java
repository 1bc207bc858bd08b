/*
 * Edits a free-text note for the item identified by sid, starting from the text passed in as desc.
 * The title bar's save button and back arrow both call isChange to compare the edit box with that
 * starting text. Unchanged text just finishes. Changed text either goes to saveDesc behind a
 * loading message or, on back, brings up a dialog asking whether to discard it. A successful save
 * posts a ReferralNoteEvent with the new text on the default EventBus and then finishes; a failed
 * save shows the error and stays open.
 */
package com.valvator.doctor.school;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.event.ReferralNoteEvent;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ReferralEditActivity extends CommonActivity {
    @BindView(R.id.fill_call_title)
    TitleBarLayout             fillCallTitle;
    @BindView(R.id.fill_call_edit)
    EditText                   fillCallEdit;
    CommonDialog dialog;
    private static final String SID = "SID";
    private static final String DESC = "DESC";
    private String          sid;
    private String          desc;

    /**
     * desc becomes the starting note text (DESC), which isChange compares against.
     */
    public static void start(Context context, String sid, String desc) {
        Intent intent = new Intent(context, ReferralEditActivity.class);
        intent.putExtra(SID, sid);
        intent.putExtra(DESC, desc);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_fill_call;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        fillCallTitle.setTitle("备注");
        fillCallTitle.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isChange()) {
                    showLoadingMsg("");
                    saveDesc();
                } else {
                    finish();
                }
            }
        });
        // sid and desc are read after the title listeners are set, but those listeners only run on
        // a click, after init has returned.
        sid = getIntent().getStringExtra(SID);
        desc = getIntent().getStringExtra(DESC);
        fillCallEdit.setText(desc);
        fillCallTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isChange()) {
                    showExit();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * A null starting note counts as empty: with desc null and an empty box, the comparison is ""
     * against "", so nothing has changed.
     */
    private boolean isChange() {
        return !(desc == null ? "" : desc).equals(fillCallEdit.getText().toString());
    }

    private void showExit() {
        // The dialog is built once and reused on later back presses.
        if (dialog == null) {
            dialog = new CommonDialog(this).setMessage("备注内容已发生改变，确认不保存？").setOnClickBottomListener(new OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    dialog.dismiss();
                    finish();
                }

                @Override
                public void onNegtiveClick() {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    private void saveDesc() {
        long time = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(time);
        Map<String, Object> map = new HashMap<>();
        map.put("sid", sid);
        // An empty box leaves orderDesc out entirely, so only sid is sent.
        if (!TextUtils.isEmpty(fillCallEdit.getText().toString())) {
            // Only percent and plus are escaped, so "50%+" is sent as "50%25%2B". Percent is
            // replaced first so that the %2B added afterwards is not escaped a second time.
            map.put("orderDesc", fillCallEdit.getText().toString().replace("%", "%25").replace("+", "%2B"));
        }
        AppService.getInstance().orderDescSave(signStr, time, map).subscribe(new ApiSubscriber<Object>() {
            @Override
            protected void onResultError(ApiException ex) {
                SystemToast.makeTextShow(ex.getDisplayMessage());
                hideLoadingMsg();
            }

            @Override
            public void onNext(Object obj) {
                // The event carries the text as typed, not the escaped form sent to the server.
                EventBus.getDefault().post(new ReferralNoteEvent(fillCallEdit.getText().toString()));
                hideLoadingMsg();
                finish();
            }
        });
    }
}
