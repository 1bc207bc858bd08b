/*
 * Drop-down menu 145dp wide with case, over and charge-back rows, each of which forwards its tap
 * to an optional PreChartBack. show picks the popup height and which rows are visible from a state
 * number, then anchors the popup below a view.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.quamevik.baselibrary.util.DisplayUtil;
import com.valvator.doctor.R;
import com.valvator.doctor.utils.PreChartBack;

public class PerscritionChartWindow extends PopupWindow {
    private Context context;

    PreChartBack chartBack;

    private View root = null;

    LinearLayout overLayout;

    LinearLayout caseLayout;

    LinearLayout prescriptionLayout;

    public PerscritionChartWindow(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PerscritionChartWindow setChartBack(PreChartBack chartBack) {
        this.chartBack = chartBack;
        return this;
    }

    private void init() {
        root = LayoutInflater.from(context).inflate(R.layout.perscrition_popupwidow_chart, null);
        setContentView(root);
        // With a null background the popup draws only its inflated content.
        setBackgroundDrawable(null);
        setWidth(DisplayUtil.dp2px(145));
        // With outside touches enabled, the popup can be closed by tapping elsewhere.
        setOutsideTouchable(true);
        caseLayout = root.findViewById(R.id.prescription_case);
        overLayout = root.findViewById(R.id.prescription_over);
        prescriptionLayout = root.findViewById(R.id.prescription_charge_back);
        caseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chartBack != null) {
                    chartBack.caseClick();
                }
            }
        });

        overLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chartBack != null) {
                    chartBack.overClick();
                }
            }
        });

        prescriptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chartBack != null) {
                    chartBack.chargeBackClick();
                }
            }
        });

    }


    /**
     * The case row is never hidden. State 1 adds charge-back at 101dp. States 2 and 3 show all
     * three rows at 152dp. Any other state leaves only case at 50dp.
     */
    public void show(View view, int state) {
        if (state==1){
            setHeight(DisplayUtil.dp2px(101));
            overLayout.setVisibility(View.GONE);
            prescriptionLayout.setVisibility(View.VISIBLE);
        }else if (state==2||state==3){
            setHeight(DisplayUtil.dp2px(152));
            overLayout.setVisibility(View.VISIBLE);
            prescriptionLayout.setVisibility(View.VISIBLE);
        }else{
            setHeight(DisplayUtil.dp2px(50));
            overLayout.setVisibility(View.GONE);
            prescriptionLayout.setVisibility(View.GONE);
        }
        // The popup opens under the anchor, shifted 10dp to the right.
        showAsDropDown(view, DisplayUtil.dp2px(10), 0);
    }

}
