/*
 * Binds each ChatServiceGroupResp in the list to the item_service_group layout, showing its cover
 * image, name and promotion price. Taps go to a caller-supplied listener: the send view calls send
 * and the info area calls info, each with that row's own item. With a null listener both taps do
 * nothing.
 */
package com.valvator.doctor.chart.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ChatServiceGroupResp;

import java.util.List;

public class ServiceGroupAdapter extends BaseAdapter<ChatServiceGroupResp> {

    private onClickListener listener;

    public ServiceGroupAdapter(Context context, List<ChatServiceGroupResp> list, onClickListener listener) {
        super(context, R.layout.item_service_group, list);
        this.listener = listener;
    }


    @Override
    protected void convert(CommonHolder holder, ChatServiceGroupResp chatServiceGroupResp, int position) {
        holder.loadRoundedImage(R.id.iv_service_img, 8, chatServiceGroupResp.getCoverImg());
        holder.setTextOrHide(R.id.tv_service_name, chatServiceGroupResp.getName());
        // The price text is the ￥ sign followed directly by the promotion price, so a price of 99
        // shows as ￥99.
        holder.setTextOrHide(R.id.tv_price, "￥" + chatServiceGroupResp.getPromotionPrice());
        holder.setOnClickListener(R.id.tv_send, view -> {
            if (null != listener) {
                listener.send(chatServiceGroupResp);
            }
        });
        holder.setOnClickListener(R.id.lin_info, view -> {
            if (null != listener) {
                listener.info(chatServiceGroupResp);
            }
        });
    }

    public interface onClickListener {

        void send(ChatServiceGroupResp resp);

        void info(ChatServiceGroupResp resp);
    }
}
