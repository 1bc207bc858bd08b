/*
 * Bottom sheet built in code with one 50dp row for each entry in NAMES. The first four rows map by
 * index onto DAYS and pass that value to the callback, while the last row only closes the sheet.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom sheet choosing the ranking period; reports "" (last 7 days), "week", "month" or "year".
 */
public class RankSelector extends BottomSheetDialog {

    public interface RanckCallBack {
        void select(String day);
    }

    /**
     * NAMES has one more entry than DAYS; the extra last row is the cancel row, shown grey and
     * reporting nothing.
     */
    private static final String[] NAMES = {"近7日", "本周", "本月", "本年", "取消"};
    private static final String[] DAYS = {"", "week", "month", "year"};

    private RanckCallBack callBack;

    public RankSelector(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Row height of 50dp in px, e.g. 150 at density 3.
        int height = (int) (50 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < NAMES.length; i++) {
            final int index = i;
            TextView item = new TextView(context);
            item.setText(NAMES[i]);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            item.setTextColor(Color.parseColor(i < DAYS.length ? "#333333" : "#999999"));
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(v -> {
                // Every row dismisses the sheet; with no callback set, a tap only closes it.
                if (index < DAYS.length && callBack != null) {
                    callBack.select(DAYS[index]);
                }
                dismiss();
            });
            root.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
        setContentView(root);
    }

    public void setCallBack(RanckCallBack callBack) {
        this.callBack = callBack;
    }
}
