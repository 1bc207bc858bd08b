/*
 * Shows at most nine CategoryBean entries, each one a third of the usable screen width wide, with
 * one of two icons chosen from the category name. A tap hands the bound bean to the
 * IOnClickListener given at construction. When that listener is null, taps do nothing.
 */
package com.valvator.doctor.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quamevik.baselibrary.util.ScreenUtil;
import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.CategoryBean;

import java.util.List;
import java.util.Random;

public class CategoryAdapter extends BaseAdapter<CategoryBean> {
    private IOnClickListener listener;

    public CategoryAdapter(Context context, List<CategoryBean> list, IOnClickListener listener) {
        super(context, R.layout.item_hone_cate, list);
        this.listener = listener;
    }

    @Override
    protected void convert(CommonHolder holder, CategoryBean item, int position) {
        holder.setTextOrHide(R.id.tv_name, item.getCategoryName());
        // The icon is picked from the category name, so the same category keeps its icon when it
        // is scrolled back into view.
        Random random = new Random(String.valueOf(item.getCategoryName()).hashCode());
        // A Random with a fixed seed gives a fixed first nextInt(2) of 0 or 1, so ranNum is 1 or
        // 2. A value of 1 picks ic_cate1, and 2 keeps the ic_cate2 default. A null name becomes
        // the string "null" before hashing, so it also gets a fixed icon.
        int ranNum = random.nextInt(2) + 1;
        int image = R.mipmap.ic_cate2;
        if (ranNum == 1) {
            image = R.mipmap.ic_cate1;
        }
        holder.setImageResource(R.id.iv_image, image);
        holder.setOnClickListener(R.id.rel_cate, view -> {
            if (listener != null) {
                listener.onClick(item);
            }
        });
        RelativeLayout relCate = (RelativeLayout) holder.getView(R.id.rel_cate);
        ViewGroup.LayoutParams layoutParams = relCate.getLayoutParams();
        // The width is the screen width minus 28dp and 24dp of spacing, split three ways. For
        // example, a 1080px screen where dp2px scales by 3 gives (1080 - 84 - 72) / 3 = 308px.
        layoutParams.width = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(14 * 2) -
                ScreenUtil.dp2px(12 * 2)) / 3;
        relCate.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        int size;
        if (mItems != null) {
            // Items past the ninth stay in mItems but are never bound. A null list counts as zero
            // rows.
            size = Math.min(mItems.size(), 9);
        } else {
            size = 0;
        }
        return size;
    }

    public interface IOnClickListener {
        void onClick(CategoryBean bean);
    }
}
