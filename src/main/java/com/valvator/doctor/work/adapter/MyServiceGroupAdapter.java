/*
 * Binds each service-group record to a card row with a rounded cover image, name, promotion price
 * and struck-through original price. Taps on the info area are passed to the listener given at
 * construction. That listener is fixed for the adapter's life and may be null, in which case taps
 * do nothing.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.DoctorServiceGroupResp;

import java.util.List;

public class MyServiceGroupAdapter extends BaseAdapter<DoctorServiceGroupResp.Record> {

    private onClickListener listener;

    public MyServiceGroupAdapter(Context context, List<DoctorServiceGroupResp.Record> mDatas, onClickListener listener) {
        super(context, R.layout.item_my_service_group, mDatas);
        this.listener = listener;
    }

    @Override
    protected void convert(CommonHolder holder, DoctorServiceGroupResp.Record model, int position) {
        holder.loadRoundImage(R.id.iv_service_img, 8, model.getCoverImg());
        holder.setTextOrHide(R.id.tv_name, model.getGoodsName());
        holder.setTextOrHide(R.id.tv_price, "￥" + model.getPromotionPrice());
        holder.setTextOrHide(R.id.tv_old_price, "￥" + model.getPrice());
        TextView tvOldPrice = holder.getView(R.id.tv_old_price);
        // setFlags replaces all of the paint's existing flags, so anti-aliasing is passed again
        // together with the strike-through flag.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        holder.setOnClickListener(R.id.lin_info, view -> {
            if (listener != null) {
                listener.info(model);
            }
        });
    }

    public interface onClickListener {
        void info(DoctorServiceGroupResp.Record record);
    }
}
