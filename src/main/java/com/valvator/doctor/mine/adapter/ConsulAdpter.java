/*
 * Binds each ConsulResp to an item_consul row, showing name, gender and age on one line and the
 * end time on a second line. Tapping the row opens the phone consultation detail screen for that
 * row's consultation id.
 */
package com.valvator.doctor.mine.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ConsulResp;
import com.valvator.doctor.work.activity.PhoneDetailActivity;

import java.util.List;

public class ConsulAdpter extends BaseAdapter<ConsulResp> {

    /**
     * Keeps the constructor's Context so the click listener can start the detail activity.
     */
    private Context context=null;

    public ConsulAdpter(Context mContext, List<ConsulResp> mDatas) {
        super(mContext, R.layout.item_consul, mDatas);
        this.context=mContext;
    }

    /**
     * The item is final so the anonymous listener can capture it, and a tap opens the consultation
     * bound to this row.
     */
    @Override
    protected void convert(CommonHolder helper, final ConsulResp item, int position) {

        // Fields are joined with fixed runs of spaces, and string concatenation prints any null
        // getter result as the text "null".
        helper
                .setTextOrHide(R.id.item_consul_info, item.getUserName() + "  " + item.getGender() + "   " + item.getAge())
                .setTextOrHide(R.id.item_consul_time, "预约时间："+item.getEndTime());

        helper.setOnClickListener(R.id.item_consul_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneDetailActivity.start(context,item.getConsultId());

            }
        });


    }
}
