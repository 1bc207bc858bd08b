/*
 * Two-level adapter for an ExpandableListView. Groups are MailGroupResp classes and children are
 * each group's MailChildResp students. Group rows show the class name and an arrow that follows
 * the expanded state. Child rows show the student's name and mobile, and pass click and long-click
 * positions to an optional IMailListenner. View holders are stored in each row's tag so recycled
 * rows skip the findViewById lookups. The adapter keeps the caller's list reference, so list
 * changes show after a data-set-changed notification.
 */
package com.valvator.doctor.school.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvator.doctor.R;
import com.valvator.doctor.bean.MailChildResp;
import com.valvator.doctor.bean.MailGroupResp;
import com.valvator.doctor.widght.SlideManager;

import java.util.List;

public class MailListAdpter extends BaseExpandableListAdapter {
    Context context;
    List<MailGroupResp> list;

    /**
     * Can be set at any time, because the click handlers read the field when clicked rather than
     * when bound.
     */
    public void setListenner(IMailListenner listenner) {
        this.listenner = listenner;
    }

    private IMailListenner listenner;
    private SlideManager manager;

    public MailListAdpter(Context context, List<MailGroupResp> list) {
        this.context = context;
        this.list = list;
        manager = new SlideManager();
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child list is null counts as having 0 children, so it expands to nothing
        // instead of throwing.
        if (list.get(groupPosition).getChildRespList() == null) {
            return 0;
        }
        return list.get(groupPosition).getChildRespList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Has no null check, so it relies on callers only asking for positions below
        // getChildrenCount.
        return list.get(groupPosition).getChildRespList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds() reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mail_list_group, parent, false);
            holder = new GroupViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.item_patient_group_txt);
            holder.view = convertView.findViewById(R.id.item_patient_group_view);
            // The inflated background is saved once per row, so groups other than the first can
            // get it back after a reused row was painted white.
            holder.bg = holder.view.getBackground();
            holder.arr = (ImageView) convertView.findViewById(R.id.item_patient_group_arr);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Group 0 always gets a white background. Every other group shows the saved original
        // background.
        if(groupPosition == 0){
            holder.view.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.bg_white)));
        } else {
            holder.view.setBackgroundDrawable(holder.bg);
        }
        // A collapsed group shows a right arrow and an expanded group shows a down arrow. Both are
        // set each time because rows are reused.
        if (!isExpanded) {
            holder.arr.setImageResource(R.mipmap.ic_arr_right);
        } else {
            holder.arr.setImageResource(R.mipmap.ic_down_arr);

        }
        holder.tvTitle.setText(list.get(groupPosition).getClassName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mail_list_child, parent, false);
            holder = new ChildViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.expand_child_name);
            holder.tvPhone = (TextView) convertView.findViewById(R.id.expand_child_phone);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.item_mail_list_layout);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        MailChildResp data = list.get(groupPosition).getChildRespList().get(childPosition);
        holder.tvName.setText(data.getStudentName());
        holder.tvPhone.setText(data.getMobile());
        // Fresh listeners are attached on every bind, capturing the current positions, so a
        // recycled row reports the child it now shows.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenner != null) {
                    listenner.itemClick(groupPosition, childPosition);
                }
            }
        });
        holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listenner != null) {
                    listenner.del(v, groupPosition, childPosition);
                }
                // Returning false leaves the long press unconsumed, so other long-click handling
                // in the view chain may still run.
                return false;
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupViewHolder {
        TextView tvTitle;
        View view;
        ImageView arr;
        Drawable bg;
    }

    class ChildViewHolder {
        TextView tvName;
        TextView tvPhone;
        LinearLayout layout;

    }

    /**
     * Positions passed are the group index and the child index within that group, as bound in
     * getChildView.
     */
    public interface IMailListenner {
        void itemClick(int parentPotion, int childPosition);

        void del(View view, int parentPotion, int childPosition);
    }
}
