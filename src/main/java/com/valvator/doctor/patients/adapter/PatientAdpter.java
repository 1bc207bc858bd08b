/*
 * Feeds an ExpandableListView with patient categories as groups and each category's patients as
 * children, reading directly from the list passed in. Group rows show the category name with its
 * total and an arrow that follows the expanded state. Child rows show the patient's name, order
 * description and date, a gender and age note except in the "follow" category, a badge for the
 * user style and a follow-up marker. Both row kinds use the view-holder pattern: the holder is
 * stored in the row view's tag on first inflate and read back when the list recycles that row.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvator.doctor.R;
import com.valvator.doctor.bean.ExpandPatientResp;

import java.util.List;

public class PatientAdpter extends BaseExpandableListAdapter {

    Context context;
    /**
     * Held by reference and indexed on every call, so changes the caller makes show up after
     * notifyDataSetChanged.
     */
    List<ExpandPatientResp> list;

    public PatientAdpter(Context context, List<ExpandPatientResp> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null patient list throws here; an empty list gives a group with no children.
        return list.get(groupPosition).getPatientList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getPatientList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds returns false, so the list does not rely on
        // them across data changes.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View converView, ViewGroup parent) {

        GroupViewHolder viewHolder;
        // converView is null only when the list has no row to recycle; otherwise the holder saved
        // in its tag skips the findViewById calls.
        if (converView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            converView = inflater.inflate(R.layout.item_expand_patient_group, parent, false);
            viewHolder = new GroupViewHolder();
            viewHolder.tvTitle = (TextView) converView.findViewById(R.id.item_patient_group_txt);
            viewHolder.view = converView.findViewById(R.id.item_patient_group_view);
            viewHolder.arr = (ImageView) converView.findViewById(R.id.item_patient_group_arr);
            converView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) converView.getTag();
        }
        // Only group 0 gets a white background; the other groups get the layout's colour back, as
        // a recycled row may have been white.
        if (groupPosition == 0) {
            viewHolder.view.setBackgroundColor(context.getResources().getColor(R.color.bg_white));
        } else {
            viewHolder.view.setBackgroundColor(context.getResources().getColor(R.color.bg_divider_gray));
        }
        // The arrow is set on every bind because the same view is reused for expanded and
        // collapsed groups.
        if (!isExpanded)
            viewHolder.arr.setImageResource(R.mipmap.ic_arr_right);
        else
            viewHolder.arr.setImageResource(R.mipmap.ic_down_arr);
        // Example: a group with type name A and total 5 shows A（5） with full-width brackets; the
        // number is the group's total field, not the size of its patient list.
        viewHolder.tvTitle.setText(list.get(groupPosition).getTypeName() + "（" + list.get(groupPosition).getTotal() + "）");

        return converView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View converView, ViewGroup parent) {

        ChildViewHolder viewHolder;
        if (converView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            converView = inflater.inflate(R.layout.item_expand_patient_child, parent, false);
            viewHolder = new ChildViewHolder();
            viewHolder.tvName = (TextView) converView.findViewById(R.id.expand_child_name);
            viewHolder.tvTime = (TextView) converView.findViewById(R.id.expand_child_time);
            viewHolder.tvStatus = (TextView) converView.findViewById(R.id.expand_child_status);
            viewHolder.imgCircle = (ImageView) converView.findViewById(R.id.expand_child_circle);
            viewHolder.tvDesc = (TextView) converView.findViewById(R.id.expand_child_desc);
            viewHolder.tvInfo = (TextView) converView.findViewById(R.id.expand_child_info);
            viewHolder.tvType = (TextView) converView.findViewById(R.id.expand_child_type);
            converView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) converView.getTag();
        }
        ExpandPatientResp.PatientListBean bean = list.get(groupPosition).getPatientList().get(childPosition);

        viewHolder.tvName.setText(bean.getUserName());
        viewHolder.tvDesc.setText(bean.getOrderDesc());
        // A null patient type throws here, since equals is called on it; rows in the "follow"
        // category show a single space instead of gender and age.
        if (list.get(groupPosition).getPatientType().equals("follow"))
            viewHolder.tvInfo.setText(" ");
        else
            viewHolder.tvInfo.setText("(" + bean.getUserGender() + bean.getUserAge() + ")");
        viewHolder.tvTime.setText(bean.getOrderDate());


        // Reads the same element as bean. An empty or null style hides the badge, an exact match
        // of the one named style gives it the green background, and any other value shows the
        // generic card label on the other background.
        if (TextUtils.isEmpty(list.get(groupPosition).getPatientList().get(childPosition).getUserStyle())) {
            viewHolder.tvType.setVisibility(View.GONE);
        } else {
            if (list.get(groupPosition).getPatientList().get(childPosition).getUserStyle().equals("宝无忧")) {
                viewHolder.tvType.setText("宝无忧");
                viewHolder.tvType.setBackgroundResource(R.drawable.bg_btn_pri_g);
                viewHolder.tvType.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvType.setText("服务卡");
                viewHolder.tvType.setBackgroundResource(R.drawable.bg_btn_pri);
                viewHolder.tvType.setVisibility(View.VISIBLE);
            }
        }

        // Only the value 1 shows the status text and circle; any other value uses GONE for both,
        // so they take no space.
        if (bean.getIsFollowUp() == 1) {
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
            viewHolder.imgCircle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvStatus.setVisibility(View.GONE);
            viewHolder.imgCircle.setVisibility(View.GONE);
        }

        return converView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list pass child clicks on to its child click listener.
        return true;
    }

    class GroupViewHolder {
        TextView tvTitle;
        ImageView arr;
        View view;
    }

    class ChildViewHolder {
        TextView tvName;
        TextView tvInfo;
        TextView tvTime;
        TextView tvStatus;
        ImageView imgCircle;
        TextView tvDesc;

        TextView tvType;
    }


}
