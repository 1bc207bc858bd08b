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
import com.valvator.doctor.chart.event.LocationEvent;
import com.valvator.doctor.chart.model.LocationBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The places near the map centre: name, address and a check mark on the selected one. A tap posts
 * LocationEvent with the row's position. The row is built in code.
 */
public class LocationAdpter extends MultiItemTypeAdapter<LocationBean> {

    private static final int NAME = 1;
    private static final int ADDRESS = 2;
    private static final int CHECK = 3;

    public LocationAdpter(Context context, List<LocationBean> list) {
        super(context, list);
        addItemViewDelegate(new ItemDelegate<LocationBean>() {
            @Override
            public int getItemViewLayoutId() {
                return 0;
            }

            @Override
            public boolean isForViewType(LocationBean item, int position) {
                return true;
            }

            @Override
            public void convert(CommonHolder holder, LocationBean bean, int position) {
                holder.setText(NAME, bean.getPoiInfo().name);
                holder.setTextOrHide(ADDRESS, bean.getPoiInfo().address);
                holder.setVisible(CHECK, bean.isSelect());
                holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(new LocationEvent(position)));
            }
        });
    }

    @NonNull
    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int pad = DisplayUtil.dp2px(12);
        LinearLayout row = new LinearLayout(mContext);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout texts = new LinearLayout(mContext);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(mContext);
        name.setId(NAME);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        name.setTextColor(mContext.getResources().getColor(R.color.black));
        texts.addView(name);
        TextView address = new TextView(mContext);
        address.setId(ADDRESS);
        address.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        address.setTextColor(mContext.getResources().getColor(R.color.gray));
        texts.addView(address);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageView check = new ImageView(mContext);
        check.setId(CHECK);
        check.setImageResource(R.mipmap.checked);
        row.addView(check, new LinearLayout.LayoutParams(DisplayUtil.dp2px(20), DisplayUtil.dp2px(20)));
        return new CommonHolder(mContext, row);
    }
}
