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
import com.valvator.doctor.bean.ServiceResp;
import com.valvator.doctor.event.ServiceEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The service packages: image, name, description and a check mark on the selected one. A tap
 * posts ServiceEvent with the row's position. The row is built in code.
 */
public class ServiceAdpter extends MultiItemTypeAdapter<ServiceResp> {

    private static final int IMAGE = 1;
    private static final int NAME = 2;
    private static final int INFO = 3;
    private static final int CHECK = 4;

    public ServiceAdpter(Context context, List<ServiceResp> list) {
        super(context, list);
        addItemViewDelegate(new ItemDelegate<ServiceResp>() {
            @Override
            public int getItemViewLayoutId() {
                return 0;
            }

            @Override
            public boolean isForViewType(ServiceResp item, int position) {
                return true;
            }

            @Override
            public void convert(CommonHolder holder, ServiceResp resp, int position) {
                holder.loadImage(IMAGE, resp.getImgurl());
                holder.setText(NAME, resp.getName());
                holder.setTextOrHide(INFO, resp.getInfo());
                holder.setImageResource2(CHECK, resp.isSelect() ? R.mipmap.checked : R.mipmap.check);
                holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(new ServiceEvent(position)));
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
        ImageView image = new ImageView(mContext);
        image.setId(IMAGE);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.addView(image, new LinearLayout.LayoutParams(DisplayUtil.dp2px(60), DisplayUtil.dp2px(60)));
        LinearLayout texts = new LinearLayout(mContext);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, pad, 0);
        TextView name = new TextView(mContext);
        name.setId(NAME);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        name.setTextColor(mContext.getResources().getColor(R.color.black));
        texts.addView(name);
        TextView info = new TextView(mContext);
        info.setId(INFO);
        info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        info.setTextColor(mContext.getResources().getColor(R.color.gray));
        texts.addView(info);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageView check = new ImageView(mContext);
        check.setId(CHECK);
        row.addView(check, new LinearLayout.LayoutParams(DisplayUtil.dp2px(20), DisplayUtil.dp2px(20)));
        return new CommonHolder(mContext, row);
    }
}
