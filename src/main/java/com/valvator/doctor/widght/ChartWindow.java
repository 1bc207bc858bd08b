/*
 * Small 145 dp dropdown menu with three rows: case, over and prescription. Each tap is forwarded
 * to an optional IChartBack. show() chooses which optional rows are visible, the over row's label
 * and the popup height from status and type, and then opens the menu below an anchor view. The
 * case row's visibility is never changed here, so the heights of 50, 101 and 152 dp match one, two
 * or three visible rows.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quamevik.baselibrary.util.DensityUtil;
import com.valvator.doctor.R;

public class ChartWindow extends PopupWindow {

  LinearLayout caseLayout;
  LinearLayout overLayout;
  LinearLayout prescriptionLayout;
  TextView txt;
  IChartBack chartBack;
  private View root = null;

  private Context context;

  public ChartWindow(@NonNull Context context) {
    super(context);
    this.context = context;
    init();
  }

  public interface IChartBack {

    void overClick();

    void caseClick();

    void prescriptionClick();
  }

  /**
   * Returns this for chaining; the row handlers read the field at tap time.
   */
  public ChartWindow setChartBack(IChartBack chartBack) {
    this.chartBack = chartBack;
    return this;
  }

  private void init() {
    root = LayoutInflater.from(context).inflate(R.layout.popupwidow_chart, null);
    setContentView(root);
    // With a null background the popup draws only the inflated layout.
    setBackgroundDrawable(null);
    setWidth(DensityUtil.dp2px(145));
    setOutsideTouchable(true);
    caseLayout = root.findViewById(R.id.chart_case);
    overLayout = root.findViewById(R.id.chart_over);
    prescriptionLayout = root.findViewById(R.id.prescription_over);
    txt = root.findViewById(R.id.chart_over_txt);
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
          chartBack.prescriptionClick();
        }
      }
    });
  }

  /**
   * type must be non-null, since equals is called on it. Height and visibility are set before
   * showAsDropDown, so the popup opens at its final size.
   */
  public void show(View parent, int status, String type) {

    // For this type, status 4 adds only the prescription row, status 1 and 3 add both optional
    // rows, and any other status leaves only the case row.
    if (type.equals("onlinePprescription")) {
      if (status == 4) {
        setHeight(DensityUtil.dp2px(101));
      } else if (status == 1 || status == 3) {
        setHeight(DensityUtil.dp2px(152));
      } else {
        setHeight(DensityUtil.dp2px(50));
      }
      // Statuses 1 and 3 differ only in the label written on the over row.
      if (status == 1) {
        overLayout.setVisibility(View.VISIBLE);
        txt.setText("结束咨询");
        prescriptionLayout.setVisibility(View.VISIBLE);
      } else if (status == 3) {
        overLayout.setVisibility(View.VISIBLE);
        txt.setText("咨询建议");
        prescriptionLayout.setVisibility(View.VISIBLE);
      } else if (status == 4) {
        overLayout.setVisibility(View.GONE);
        prescriptionLayout.setVisibility(View.VISIBLE);
      } else {
        overLayout.setVisibility(View.GONE);
        prescriptionLayout.setVisibility(View.GONE);
      }
    } else {
      // Outside the online prescription type, at most the case and over rows can be shown.
      prescriptionLayout.setVisibility(View.GONE);
      if (status == 1 || status == 3) {
        setHeight(DensityUtil.dp2px(101));
      } else {
        setHeight(DensityUtil.dp2px(50));
      }

      if (status == 1) {
        overLayout.setVisibility(View.VISIBLE);
        txt.setText("结束咨询");
      } else if (status == 3) {
        overLayout.setVisibility(View.VISIBLE);
        txt.setText("咨询建议");
      } else {
        // The prescription row was already hidden above for this type.
        overLayout.setVisibility(View.GONE);
      }
    }

    // Drops below the anchor, shifted 10 dp to the right.
    showAsDropDown(parent, DensityUtil.dp2px(10), 0);
  }
}
