/*
 * Shows a set of selectable days. The bean's check flag picks between the selected background with
 * primary-colour text and the unselected background with black text. A tap passes the bound bean
 * to IOnClickListener. The adapter never changes the check flag itself, so the receiver updates it
 * and refreshes the list.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.TypeListResp;

import java.util.List;

/**
 * 选择日期的Adapter
 *
 */

public class SelectDayAdapter extends BaseAdapter<TypeListResp.DaysListBean> {
    private Context context;
    private IOnClickListener listener;

    public SelectDayAdapter(Context context, List<TypeListResp.DaysListBean> items, IOnClickListener listener) {
        super(context, R.layout.item_day, items);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void convert(CommonHolder holder, TypeListResp.DaysListBean bean, int pos) {
        holder.setTextOrHide(R.id.tv_day, bean.getDaysStr());
        // Both branches set background and text colour, so a reused view never keeps the previous
        // day's selection look.
        if (bean.isCheck()) {
            holder.setBackgroundResource(R.id.tv_day, R.drawable.bg_btn_white_30_y);
            holder.setTextColor(R.id.tv_day, context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.setBackgroundResource(R.id.tv_day, R.drawable.bg_btn_white_30_n);
            holder.setTextColor(R.id.tv_day, context.getResources().getColor(R.color.txt_black));
        }
        // The lambda captures bean directly instead of a stored position, so it hands back the
        // object bound in this convert call. When listener is null, taps are ignored.
        holder.setOnClickListener(R.id.tv_day, view ->{
            if (listener != null)
                listener.click(bean);
        });
    }

    public interface IOnClickListener {
        void click(TypeListResp.DaysListBean bean);
    }
}
