/*
 * Abstract base for check-mark lists. Subclasses fill the views by the ids IMAGE, NAME, TEXT and
 * CHECK. The base passes 0 as the layout id because onCreateViewHolder builds each row in code.
 * withImage is fixed at construction and decides whether rows get the 60 dp image; when it is
 * false, no view in the row has the IMAGE id, so subclasses must not look it up.
 */
package com.valvator.doctor.chart.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.quamevik.baselibrary.util.DisplayUtil;
import com.valvator.doctor.R;

import java.util.List;

/**
 * Rows built in code: an image where the list has one, a name over a second text, and a check mark
 * at the end. The lists fill each row in convert.
 */
public abstract class CheckRowAdapter<T> extends BaseAdapter<T> {

    /**
     * Package-private so subclasses in this package can address the views.
     */
    static final int IMAGE = 1;
    static final int NAME = 2;
    static final int TEXT = 3;
    static final int CHECK = 4;
    private final boolean withImage;

    /**
     * Package-private constructor, so only classes in this package can extend it.
     */
    CheckRowAdapter(Context context, List<T> list, boolean image) {
        super(context, 0, list);
        this.withImage = image;
    }

    @NonNull
    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int pad = DisplayUtil.dp2px(12);
        LinearLayout row = new LinearLayout(mContext);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout texts = new LinearLayout(mContext);
        texts.setOrientation(LinearLayout.VERTICAL);
        if (withImage) {
            ImageView image = new ImageView(mContext);
            image.setId(IMAGE);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(image, new LinearLayout.LayoutParams(DisplayUtil.dp2px(60), DisplayUtil.dp2px(60)));
            // With an image, the text column gets side padding to keep it off the image.
            texts.setPadding(pad, 0, pad, 0);
        }
        TextView name = new TextView(mContext);
        name.setId(NAME);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        name.setTextColor(mContext.getResources().getColor(R.color.black));
        texts.addView(name);
        TextView text = new TextView(mContext);
        text.setId(TEXT);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        text.setTextColor(mContext.getResources().getColor(R.color.gray));
        texts.addView(text);
        // Width 0 with weight 1 gives the text column all the width left after the image and the
        // 20 dp check.
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageView check = new ImageView(mContext);
        check.setId(CHECK);
        // The checked image is set once here; a subclass that needs it hidden must change its
        // visibility in convert.
        check.setImageResource(R.mipmap.checked);
        row.addView(check, new LinearLayout.LayoutParams(DisplayUtil.dp2px(20), DisplayUtil.dp2px(20)));
        return new CommonHolder(mContext, row);
    }
}
