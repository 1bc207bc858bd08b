/*
 * Binds one section per NewMenu: it shows the section's title and fills a nested three-column grid
 * with a WorkMenuAdpter built from the section's entries and the current verification and unread
 * values.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.NewMenu;
import com.valvator.doctor.widght.CommonDialog;

import java.util.List;

public class WorkTypeAdpter extends BaseAdapter<NewMenu> {

    /**
     * These three values reach a grid adapter only when a section is bound, so a setter call takes
     * effect only after the section is bound again.
     */
    private int imOnlineVerfy;
    private int onlineVerfy;
    private int unread;
    boolean isOpen = false;
    private CommonDialog commonDialog = null;
    private CommonDialog identyDialog = null;

    public WorkTypeAdpter(Context context, List<NewMenu> list) {
        super(context, R.layout.item_work_type, list);
    }

    public int getImOnlineVerfy() {
        return imOnlineVerfy;
    }

    public void setImOnlineVerfy(int imOnlineVerfy) {
        this.imOnlineVerfy = imOnlineVerfy;
    }

    public int getOnlineVerfy() {
        return onlineVerfy;
    }

    public void setOnlineVerfy(int onlineVerfy) {
        this.onlineVerfy = onlineVerfy;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    @Override
    protected void convert(CommonHolder holder, NewMenu menu, int position) {
        holder.setTextOrHide(R.id.type_name, menu.getTitle());

        RecyclerView RV = holder.getView(R.id.recyclerView);
        // A new grid adapter is made on every bind, which is how the latest setter values reach
        // the cells.
        WorkMenuAdpter gridViewAdpter = new WorkMenuAdpter(mContext, menu.getMenuList(), imOnlineVerfy, onlineVerfy, unread);
        RV.setHasFixedSize(true);
        // Turning nested scrolling off leaves scroll gestures to the outer list instead of each
        // inner grid.
        RV.setNestedScrollingEnabled(false);
        RV.setLayoutManager(new GridLayoutManager(mContext, 3));
        RV.setAdapter(gridViewAdpter);
    }

}
