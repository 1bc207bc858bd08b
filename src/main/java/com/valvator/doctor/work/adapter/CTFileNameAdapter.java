/*
 * Lists CT file names from Service3dFileResp.Ct.Childs entries, one text row each. A tap on a name
 * is reported to the listener supplied at construction, and a null listener makes taps do nothing.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.Service3dFileResp;

import java.util.List;

public class CTFileNameAdapter extends BaseAdapter<Service3dFileResp.Ct.Childs> {
    private Context context;

    public interface OnClickListener {

        void confirm(Service3dFileResp.Ct.Childs item);

    }

    private OnClickListener onClickListener;

    public CTFileNameAdapter(Context context,List<Service3dFileResp.Ct.Childs> mDatas, OnClickListener onClickListener) {
        super(context,R.layout.item_ct_filename, mDatas);
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(CommonHolder holder, Service3dFileResp.Ct.Childs item, int position) {
        holder.setTextOrHide(R.id.tv_file_name,item.getFileName());

        // Only the name text is clickable, not the whole row, and the callback receives the item
        // bound in this call.
        holder.setOnClickListener(R.id.tv_file_name, v -> {
            if (onClickListener != null)
                onClickListener.confirm(item);
        });
    }
}
