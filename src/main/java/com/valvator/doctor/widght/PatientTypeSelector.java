/*
 * Bottom sheet offering three patient filters. Tapping one reports type 1 (all), 2 (sign) or 3
 * (manage) through an optional TypeCallBack and then closes the sheet. Cancel closes it without
 * any callback.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valvator.doctor.R;

public class PatientTypeSelector extends BottomSheetDialog {

    private final Context context;
    View root;
    /**
     * Optional. It may be set before or after construction, because each click reads it at tap
     * time.
     */
    TypeCallBack callBack;
    TextView all,sign,manage,cancel;
    public void setCallBack(TypeCallBack callBack) {
        this.callBack = callBack;
    }

    public PatientTypeSelector(Context context) {
        super(context);
        this.context = context;
        init();

    }

    private void init(){
        // The layout is inflated without a parent and installed as the sheet's content, so the
        // views below are found inside root.
        root= LayoutInflater.from(context).inflate(R.layout.popu_patient_type,null);
        setContentView(root);
        initView();
    }



    private void initView(){
        all= root.findViewById(R.id.patient_all);
        sign= root.findViewById(R.id.patient_sign);
        manage= root.findViewById(R.id.patient_manage);
        cancel=root.findViewById(R.id.patient_cancel);

        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack!=null){
                    // The number passed to select identifies the option, so a receiver must treat
                    // 1, 2 and 3 as all, sign and manage.
                    callBack.select(1);
                }
                dismiss();
            }
        });
        sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack!=null){
                    callBack.select(2);
                }
                 dismiss();
            }
        });
        manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack!=null){
                    callBack.select(3);
                }
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only dismisses, so the receiver gets no select call in this case.
                dismiss();
            }
        });
    }


    /**
     * Receives the chosen option number. It is never called for cancel or for closing the sheet by
     * other means.
     */
    public interface TypeCallBack{
           void select(int type);
    }

}
