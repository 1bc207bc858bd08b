/*
 * Feeds an ExpandableListView of patient categories and their patients, with a check box on each
 * group and each patient row that mirrors the isChecked flag of the data object. The adapter only
 * shows those flags and sets no listeners, so toggling them and calling notifyDataSetChanged
 * happen in the calling code. Rows use the same tag-held view-holder pattern as PatientAdpter.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valvator.doctor.R;
import com.valvator.doctor.bean.ExpandPatientResp;

import java.util.List;

public class PatientCheckedAdpter extends BaseExpandableListAdapter {

    Context context;
    /**
     * Shared with the caller by reference; the checked flags live on its elements, so selections
     * survive row recycling.
     */
    List<ExpandPatientResp> list;

    public PatientCheckedAdpter(Context context, List<ExpandPatientResp> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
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
        if (converView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            converView = inflater.inflate(R.layout.item_group_message_parent, parent, false);
            viewHolder = new GroupViewHolder();
            viewHolder.tvTitle = (TextView) converView.findViewById(R.id.item_patient_group_txt);
            viewHolder.checkBox = (CheckBox) converView.findViewById(R.id.item_group_check);
            converView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) converView.getTag();
        }

        // The box is set in both cases because a recycled row's box would otherwise keep the
        // previous group's state.
        if (list.get(groupPosition).isChecked()) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }

        // Same title format as PatientAdpter: the name, then the group's total field in full-width
        // brackets.
        viewHolder.tvTitle.setText(list.get(groupPosition).getTypeName() + "（" + list.get(groupPosition).getTotal() + "）");

        return converView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View converView, ViewGroup parent) {

        ChildViewHolder viewHolder;
        if (converView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            converView = inflater.inflate(R.layout.item_group_message_child, parent, false);
            viewHolder = new ChildViewHolder();
            viewHolder.childCheckBox = (CheckBox) converView.findViewById(R.id.item_child_checked);
            viewHolder.name = (TextView) converView.findViewById(R.id.item_child_name);
            viewHolder.info = (TextView) converView.findViewById(R.id.item_child_info);
            converView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) converView.getTag();
        }
        ExpandPatientResp.PatientListBean bean = list.get(groupPosition).getPatientList().get(childPosition);
        viewHolder.name.setText(bean.getUserName());
        // As in PatientAdpter, a null patient type throws, and rows in the "follow" category show
        // a single space instead of gender and age.
        if (list.get(groupPosition).getPatientType().equals("follow"))
            viewHolder.info.setText(" ");
        else
            viewHolder.info.setText("(" + bean.getUserGender() + bean.getUserAge() + ")");
        // The group flag and the patient flags are read separately, so group and child boxes agree
        // only if the code that sets the flags keeps them in step.
        if (bean.isChecked())
            viewHolder.childCheckBox.setChecked(true);
        else
            viewHolder.childCheckBox.setChecked(false);


        return converView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child taps reach the list's child click listener.
        return true;
    }

    class GroupViewHolder {
        TextView tvTitle;
        CheckBox checkBox;
    }

    class ChildViewHolder {
        CheckBox childCheckBox;
        TextView name;
        TextView info;
    }
}
