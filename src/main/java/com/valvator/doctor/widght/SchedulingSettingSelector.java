/*
 * A bottom sheet offering two scheduling choices and a cancel option. The constructor inflates the
 * layout and attaches the click listeners. all and sign report to the SettingCallBack set through
 * setCallBack and then close the sheet, while cancel only closes it.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valvator.doctor.R;

public class SchedulingSettingSelector extends BottomSheetDialog {
    private final Context context;
    /**
     * May be null. In that case the two choices still dismiss the sheet without reporting
     * anything.
     */
    SettingCallBack callBack;
    TextView all, sign, cancel;
    View root;

    public void setCallBack(SettingCallBack callBack) {
        this.callBack = callBack;
    }

    public SchedulingSettingSelector(Context context) {
        super(context);
        this.context = context;
        init();
    }


    private void init() {
        // The layout is inflated with no parent, and setContentView places it inside the bottom
        // sheet.
        root = LayoutInflater.from(context).inflate(R.layout.popu_scheduling_setting, null);
        setContentView(root);
        initView();
    }

    private void initView() {
        all = root.findViewById(R.id.popu_setting_all);
        sign = root.findViewById(R.id.popu_setting_sign);
        cancel = root.findViewById(R.id.popu_setting_cancel);
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    // The callback runs before dismiss, so it fires while the sheet is still
                    // showing.
                    callBack.all();
                }
                dismiss();
            }
        });

        sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.sign();
                }
                dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel never reaches the callback.
                dismiss();
            }
        });
    }

    /**
     * The receiver for the two options; which method runs depends on the tapped view.
     */
    public interface SettingCallBack {
        void all();

        void sign();
    }
}
