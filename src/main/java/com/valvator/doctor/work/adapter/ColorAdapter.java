/*
 * Shows color swatches. Each row tints a round view with the item's color string and fades it by
 * the item's transparency. The matched entry gets a ring background and a percentage label. Row
 * taps go to the listener if one was given.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.RelativeLayout;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ColorBean;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.RoundView;

import java.util.List;

public class ColorAdapter extends BaseAdapter<ColorBean> {
    private Context context;

    public interface OnClickListener {

        void confirm(ColorBean item);

    }

    private OnClickListener onClickListener;

    public ColorAdapter(Context context, List<ColorBean> mDatas, OnClickListener onClickListener) {
        super(context,R.layout.item_color, mDatas);
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(CommonHolder holder, ColorBean item, int position) {

        RoundView roundView = (RoundView) holder.getView(R.id.view_color);
        // An empty color string leaves the swatch background unchanged. A non-empty string must be
        // in a form Color.parseColor accepts, such as #RRGGBB, or parsing throws
        // IllegalArgumentException.
        if (!StringUtil.isEmpty(item.getColor())) {
            holder.setBackgroundColor(R.id.view_color, Color.parseColor(item.getColor()));
        }

        // Transparency is used directly as view alpha in the range 0 to 1. The label truncates it
        // to a whole percent, so 0.456 shows as 45%.
        roundView.setAlpha((float) item.getTransparency());
        holder.setTextOrHide(R.id.tv_trans,(int) (item.getTransparency() * 100)+"%");

        RelativeLayout itemColor = holder.getView(R.id.item_color);
        if (item.isMatch()) {
            itemColor.setBackgroundResource(R.mipmap.ic_color_round);
        }else {
            itemColor.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }

        holder.setVisible(R.id.tv_trans, item.isMatch());

        holder.setOnClickListener(R.id.item_color, v -> {
            if (onClickListener != null)
                onClickListener.confirm(item);
        });
    }
}
