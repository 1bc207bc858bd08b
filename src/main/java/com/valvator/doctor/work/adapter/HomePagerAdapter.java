/*
 * Pages through the leagues on the home screen, inflating one item_home_leagues view per page with
 * name, member count and course count. Tapping a page reports that league's id through
 * IClickListener. instantiateItem adds each page to the container and destroyItem removes it.
 * isViewFromObject matches pages by identity because the page view itself is the key object.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvator.doctor.R;
import com.valvator.doctor.bean.HomeResp;
import com.valvator.doctor.utils.StringUtil;

import java.util.List;

public class HomePagerAdapter extends PagerAdapter {
    private List<HomeResp.LeaguessBean> list;
    private LayoutInflater inflater;
    private Context context;
    private IClickListener listener;

    public interface IClickListener {
        void click(int id);
    }

    public HomePagerAdapter(Context context, List<HomeResp.LeaguessBean> list, IClickListener listener) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent; the view is attached by container.addView below and returned
        // as the page key.
        View view = inflater.inflate(R.layout.item_home_leagues, null);
        TextView name = view.findViewById(R.id.item_name);
        TextView count = view.findViewById(R.id.tv_person);
        TextView number = view.findViewById(R.id.tv_number);
        LinearLayout layout = view.findViewById(R.id.lin_layout);
        HomeResp.LeaguessBean item = list.get(position);
        name.setText(StringUtil.getString(item.getLeaguesName()));
        count.setText(String.format("成员：%s人", item.getPeopleNum()));
        // A positive course count shows as a number of 节, for example 3 gives "课程：3节". Zero or a
        // negative count shows "筹备中" (in preparation).
        number.setText(String.format("课程：%s", item.getCourseNum() > 0 ? item.getCourseNum() + "节" : "筹备中"));
        layout.setTag(position);
        layout.setOnClickListener(v -> {
            if (listener != null) {
                listener.click(item.getLeaguesId());
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager drop and rebuild every page on
        // notifyDataSetChanged, so new list contents replace the existing pages.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
