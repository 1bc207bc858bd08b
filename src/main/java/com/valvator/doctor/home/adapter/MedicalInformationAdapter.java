/*
 * Binds up to five medical information entries into rows with read count, time text, title and
 * cover image. A tap on the row passes the bound entry to the IOnClickListener given at
 * construction. When that listener is null, taps are ignored.
 */
package com.valvator.doctor.home.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.HomeResp;

import java.util.List;

public class MedicalInformationAdapter extends BaseAdapter<HomeResp.LeaguessBean.MedicalInformationResult> {
    private IOnClickListener onClickListener;

    public MedicalInformationAdapter(Context context, List<HomeResp.LeaguessBean.MedicalInformationResult> list, IOnClickListener onClickListener) {
        super(context, R.layout.item_medical_information, list);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(CommonHolder holder, HomeResp.LeaguessBean.MedicalInformationResult item, int position) {
        // The hit count is formatted with %s, so it is printed with its own string form inside the
        // read count label.
        holder.setTextOrHide(R.id.tv_number, String.format("阅读次数：%s次", item.getHits()));
        holder.setTextOrHide(R.id.tv_time, item.getTimeIcon());
        holder.setTextOrHide(R.id.tv_title, item.getInformationTitle());
        holder.loadImage(R.id.iv_image, item.getCoverImg());
        holder.setTag(R.id.lin_info, position);
        holder.setOnClickListener(R.id.lin_info, view -> {
            if (onClickListener != null) {
                onClickListener.onClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        int size;
        if (mItems != null) {
            // Only the first five entries are shown, and a null list gives zero rows.
            size = Math.min(mItems.size(), 5);
        } else {
            size = 0;
        }
        return size;
    }

    public interface IOnClickListener {
        void onClick(HomeResp.LeaguessBean.MedicalInformationResult bean);
    }
}
