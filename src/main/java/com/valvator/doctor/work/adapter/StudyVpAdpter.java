/*
 * Pages through study schedules with one card per entry, showing title, subtitle, duration,
 * finisher count and progress. setList copies entries into the adapter's own list, and the caller
 * must then notify the pager. Because getItemPosition returns POSITION_NONE, every page is rebuilt
 * on refresh. A tap calls the registered IClickListenner when the app-wide status is 1, 2 or 3;
 * otherwise it opens the schedule's plan screen.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.StudyHomeResp;
import com.valvator.doctor.study.StudyPlanActivity;

import java.util.ArrayList;
import java.util.List;

//Viewpager的适配器

public class StudyVpAdpter extends PagerAdapter {
    /**
     * Callback for taps made while the app status is 1, 2 or 3; it is not given the page position.
     */
    public interface IClickListenner{
        public void click();
    }
    Context mContext;
    /**
     * Owned list whose contents setList replaces, so later changes to the caller's list do not
     * reach the pages.
     */
    List<StudyHomeResp.ScheduleBean> list=new ArrayList<>();
    LayoutInflater inflater=null;
    IClickListenner listenner=null;
    public IClickListenner getListenner() {
        return listenner;
    }

    public void setListenner(IClickListenner listenner) {
        this.listenner = listenner;
    }

    /**
     * Does not notify the pager itself; notifyDataSetChanged must follow for the pages to update.
     */
    public void setList(List<StudyHomeResp.ScheduleBean> list){
        this.list.clear();
        this.list.addAll(list);
    }
    public StudyVpAdpter(Context context){
        this.mContext=context;
        inflater=LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {//这个方法用来判断instantiateItem(ViewGroup, int)函数所返回来的Key与一个页面视图是否是 原先的那个关联的。
        return view==o;
    }
    @Override
    public float getPageWidth(int position) {
        // With more than one page, each card takes 90% of the width so the next card peeks in; a
        // single page fills the full width.
        if(list.size()>1){//设置一页屏宽度
            return (0.90f);
        }else{
            return 1f;
        }
    }
    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged,
        // so changed schedule data is shown.
        return POSITION_NONE;
    }
    //返回一个对象，这个对象表明了PagerAdapter适配器选择哪个对象放在当前的ViewPager中
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent and added to the container below; the returned view is itself
        // the key that isViewFromObject compares.
        View contentView = inflater.inflate(R.layout.item_study_planing,null);
        TextView study_home_plan_title=(TextView) contentView.findViewById(R.id.study_home_plan_title);
        TextView study_home_plan_info=(TextView) contentView.findViewById(R.id.study_home_plan_info);
        TextView study_home_plan_desc=contentView.findViewById(R.id.study_home_plan_desc);
        TextView study_home_plan_progress=contentView.findViewById(R.id.study_home_plan_progress);
        // Equal counts show 完成; otherwise finishing 3 of 5 shows "3/5". A count of 0 of 0 also
        // shows 完成.
        if(list.get(position).getFinishCount()==list.get(position).getTotalCount()){
            study_home_plan_progress.setText("完成");
        }else{
            study_home_plan_progress.setText(list.get(position).getFinishCount()+"/"+list.get(position).getTotalCount());
        }
        study_home_plan_title.setText(list.get(position).getScheduleTitle());
        study_home_plan_info.setText(list.get(position).getScheduleSubTitle());
        study_home_plan_desc.setText("时长："+list.get(position).getSumDuration()+"     已有"+list.get(position).getFinishNum()+"人完成");
        // The page position is stored in the tag and read back by the click handler.
        contentView.setTag(position);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Statuses 1, 2 and 3 defer to the listener, and nothing happens if none is set;
                // any other status opens StudyPlanActivity with the schedule id as a string.
                if(App.getInstance().getStatus()==1||App.getInstance().getStatus()==3||App.getInstance().getStatus()==2){
                    if(listenner!=null){
                        listenner.click();
                    }
                }else{
                    int pos = (int) view.getTag();
                    StudyPlanActivity.start(mContext,""+list.get(pos).getScheduleId());
                }
            }
        });
        container.addView(contentView);
        return contentView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem returned as the page key.
        container.removeView((View) object);
    }
}
