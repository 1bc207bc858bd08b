/*
 * One delegate handles every item. onCreateViewHolder builds the row itself, so the delegate's
 * layout id of 0 is never inflated. The NAME and CHECK ids set on the row's views are the same
 * ones convert uses to reach them through the holder. The check icon follows each item's
 * isChecked, so changing the selection means updating the items and refreshing the list.
 */
package com.valvator.doctor.chart.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.quamevik.baselibrary.uis.adapters.ItemDelegate;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.quamevik.baselibrary.util.DisplayUtil;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.CancelReasonResp;

import java.util.List;

/**
 * The cancellation reasons, one row each with a check mark on the chosen one. The row is built in
 * code.
 */
public class ChargeBackAdapter extends MultiItemTypeAdapter<CancelReasonResp> {

    /**
     * View ids for the row's children; they only need to be unique within one row.
     */
    private static final int NAME = 1;
    private static final int CHECK = 2;

    public ChargeBackAdapter(Context context, List<CancelReasonResp> list) {
        super(context, list);
        addItemViewDelegate(new ItemDelegate<CancelReasonResp>() {
            @Override
            public int getItemViewLayoutId() {
                return 0;
            }

            @Override
            public boolean isForViewType(CancelReasonResp item, int position) {
                // Every item matches, so there is a single view type.
                return true;
            }

            @Override
            public void convert(CommonHolder holder, CancelReasonResp resp, int position) {
                holder.setText(NAME, resp.getName());
                // Both branches set an image, so a reused row never keeps the previous item's
                // mark.
                holder.setImageResource(CHECK, resp.isChecked() ? R.mipmap.checked : R.mipmap.check);
            }
        });
    }

    @NonNull
    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 15 dp of padding on each side, converted to pixels.
        int pad = DisplayUtil.dp2px(15);
        LinearLayout row = new LinearLayout(mContext);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(mContext);
        name.setId(NAME);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        name.setTextColor(mContext.getResources().getColor(R.color.black));
        // Width 0 with weight 1 gives the name all the space left after the 20 dp icon.
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageView check = new ImageView(mContext);
        check.setId(CHECK);
        row.addView(check, new LinearLayout.LayoutParams(DisplayUtil.dp2px(20), DisplayUtil.dp2px(20)));
        return new CommonHolder(mContext, row);
    }
}
