/*
 * Lists 3D model file entries, each with a name, a colour swatch and a tap that asks the owner to
 * edit that entry's colour by position. Checked entries show their name in white and others in
 * gray. The swatch draws the entry's colour string at its transparency with rounded corners.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.Service3dFileResp;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.RoundView;

import java.util.List;

public class Title3dAdapter extends BaseAdapter<Service3dFileResp.ChildBean> {

    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onEditColor(int position);
    }

    public Title3dAdapter(Context context, List<Service3dFileResp.ChildBean> data, OnClickListener onClickListener) {
        super(context, R.layout.item_3d_title, data);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(CommonHolder holder, Service3dFileResp.ChildBean item, int position) {
        holder.setTextOrHide(R.id.tv_name, item.getFileName());
        holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(item.isCheck() ? R.color.white_normal : R.color.gray));
        RoundView viewColor=(RoundView) holder.getView(R.id.view_color);
        // An empty colour string makes the swatch INVISIBLE, which keeps its space so the names
        // stay aligned; otherwise the string goes through Color.parseColor, which throws
        // IllegalArgumentException for an unrecognised format.
        if(!StringUtil.isEmpty(item.getColor())){
            viewColor.setVisibility(View.VISIBLE);
            holder.setBackgroundColor(R.id.view_color, Color.parseColor(item.getColor()));
        }else {
            viewColor.setVisibility(View.INVISIBLE);
        }
        // Transparency is used directly as the view's alpha, so 0.5 draws at half opacity; it is
        // applied even when the swatch is hidden.
        viewColor.setAlpha((float) item.getTransparency());
        viewColor.setCornerRadius(5);
        // The callback receives the position captured at bind time, not a value looked up when the
        // tap happens.
        holder.setOnClickListener(R.id.item_title,v->{
            if (onClickListener != null) {
                onClickListener.onEditColor(position);
            }
        });
    }
}
