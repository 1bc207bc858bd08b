/*
 * Shows one selectable option per TopicSelectBean: a check icon that reflects isSelect, the option
 * number and text, and an optional image that opens a viewer when tapped. The adapter only reports
 * taps. The row's position is stored as the layout's tag and handed to the ViewPosationListenner
 * given through setListenner, so the selection state changes elsewhere and appears on the next
 * bind.
 */
package com.valvator.doctor.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.quamevik.baselibrary.util.ImageLoader2;
import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.TopicSelectBean;
import com.valvator.doctor.chart.ImageScanActivity;
import com.valvator.doctor.utils.ViewPosationListenner;
import com.valvator.doctor.widght.TagImageView;

import java.util.List;

public class SingleOptionAdapter extends BaseAdapter<TopicSelectBean> {

    /**
     * Stays null until setListenner is called.
     */
    ViewPosationListenner listenner;

    public SingleOptionAdapter(Context context, List<TopicSelectBean> data) {
        super(context, R.layout.item_single_option, data);

    }

    @Override
    protected void convert(final CommonHolder holder, final TopicSelectBean item, final int position) {
        // Both branches set the icon because a recycled row may still show the icon of the
        // previous option.
        if (item.isSelect()) {
            holder.setBackgroundResource(R.id.item_single_check, R.mipmap.checked);
        } else {
            holder.setBackgroundResource(R.id.item_single_check, R.mipmap.check);
        }
        // The click handler reads the position back from this tag, so it always reports the
        // position from this row's latest bind.
        holder.setTag(R.id.item_single_option_layout,position);
        holder.setOnClickListener(R.id.item_single_option_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast expects the Integer stored by setTag. Clicks do nothing until
                // setListenner has been called.
                int v_pos = (int) v.getTag();
                if (listenner != null) {
                    listenner.itemView(v_pos);
                }
            }
        });
        holder.setTextOrHide(R.id.item_single_option_name, item.getNo());
        holder.setTextOrHide(R.id.item_single_option_desc, item.getValue());
        TagImageView imageView = (TagImageView) holder.getView(R.id.item_single_option_img);
        // A null or empty image path hides the image. Otherwise the path is loaded and also stored
        // on the TagImageView, where the click handler reads it back.
        if (TextUtils.isEmpty(item.getUpImgList())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(mContext, item.getUpImgList(), imageView);
            imageView.setPath(item.getUpImgList());
            holder.setOnClickListener(R.id.item_single_option_img, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TagImageView imageView1 = (TagImageView) v;
                    // The viewer gets null as its second argument and the path stored on the
                    // tapped view.
                    ImageScanActivity.start(mContext, null, imageView1.getPath());
                }
            });
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops row taps from being reported.
     */
    public void setListenner(ViewPosationListenner listenner) {
        this.listenner = listenner;
    }
}
