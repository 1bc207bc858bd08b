/*
 * Backs an expandable list with a list of DrawResp groups, each holding the DrawChildBean rows
 * returned by its getList(). Group headers show a fixed title chosen by the group's type (0, 1 or
 * 2). Each child shows either a placeholder layout, when getEmpty() is 2, or a row with time,
 * order name, amount and a check icon. Views are recycled through holders kept in the view tags.
 * The child path checks the holder's class before reusing a view, because both child layouts are
 * recycled together.
 */
package com.valvator.doctor.income.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.valvator.doctor.R;
import com.valvator.doctor.bean.DrawChildBean;
import com.valvator.doctor.bean.DrawResp;

import java.util.List;

public class CashAdpter extends BaseExpandableListAdapter {
    /**
     * The caller's list reference is kept as is, not copied. Each group must return a non-null
     * list from getList(), because getChildrenCount and getChild call size and get on it without a
     * guard.
     */
    List<DrawResp> list;
    Context context;

    public CashAdpter(Context context, List<DrawResp> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. Because hasStableIds returns false, the list view does not rely
        // on them staying the same across data changes.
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
        // A new holder is created only when a layout is inflated. A recycled header returns its
        // holder through getTag.
        GroupViewHolder groupViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cash_group, parent,
                    false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvTitle = (TextView) convertView.findViewById(R.id.item_crash_group);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // A type outside 0 to 2 sets no text, so a recycled header keeps the title it showed
        // before.
        if (list.get(groupPosition).getType() == 0) {
            groupViewHolder.tvTitle.setText("可提现收入（注：单日最高可提现2000元）");
        } else if (list.get(groupPosition).getType() == 1) {
            groupViewHolder.tvTitle.setText("审核中收入（注：此收入暂时不可提现）");
        } else if (list.get(groupPosition).getType() == 2) {
            groupViewHolder.tvTitle.setText("不可提现收入（注：此收入存在异常当前不可提现）");
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        DrawChildBean bean = list.get(groupPosition).getList().get(childPosition);
        // An empty value of 2 marks a placeholder row. It only inflates item_empty and binds no
        // data.
        if (bean.getEmpty() == 2) {
            // The instanceof check stops a recycled data row from being reused as a placeholder.
            // The data branch below does the same check in the other direction.
            if (convertView == null || !(convertView.getTag() instanceof EmptyViewHolder)) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent,
                        false);
                EmptyViewHolder emptyViewHolder = new EmptyViewHolder();
                convertView.setTag(emptyViewHolder);
            } else {
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) convertView.getTag();
            }
        } else {
            ChildViewHolder childViewHolder;
            if (convertView == null || !(convertView.getTag() instanceof ChildViewHolder)) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cash_child, parent,
                        false);
                childViewHolder = new ChildViewHolder();
                childViewHolder.childCheckBox = (TextView) convertView.findViewById(R.id.item_cash_child_check);
                childViewHolder.time = (TextView) convertView.findViewById(R.id.item_cash_child_time);
                childViewHolder.type = (TextView) convertView.findViewById(R.id.item_cash_child_type);
                childViewHolder.money = (TextView) convertView.findViewById(R.id.item_cash_child_money);
                convertView.setTag(childViewHolder);
            } else {
                childViewHolder = (ChildViewHolder) convertView.getTag();
            }
            childViewHolder.time.setText(bean.getCreatedAt());
            childViewHolder.type.setText(bean.getOrderName());
            childViewHolder.money.setText(bean.getBusinessMoney() + "元");
            // The icon follows the bean's checked flag, so a caller shows a selection by changing
            // the bean and refreshing the adapter.
            if (bean.isChecked()) {
                childViewHolder.childCheckBox.setBackgroundResource(R.mipmap.checked);
            } else {
                childViewHolder.childCheckBox.setBackgroundResource(R.mipmap.check);
            }
            // Outside group position 0, the uncheck icon replaces whichever icon was just set. As
            // a result, only the first group's rows show a selection state.
            if (groupPosition != 0) {
                childViewHolder.childCheckBox.setBackgroundResource(R.mipmap.uncheck);
            }
            // The text colour follows the group position, not the group type. Position 0 gets the
            // darker translucent black (#de000000), position 1 a lighter one (#8a000000), and
            // position 2 red (#f44336).
            if (groupPosition == 0) {
                childViewHolder.type.setTextColor(Color.parseColor("#de000000"));
            } else if (groupPosition == 1) {
                childViewHolder.type.setTextColor(Color.parseColor("#8a000000"));
            } else if (groupPosition == 2) {
                childViewHolder.type.setTextColor(Color.parseColor("#f44336"));
            }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupViewHolder {
        TextView tvTitle;
    }

    class ChildViewHolder {
        TextView childCheckBox;
        TextView time;
        TextView type;
        TextView money;
    }

    /**
     * Used only as a tag marker, so the recycle check can tell a placeholder view from a data row.
     */
    class EmptyViewHolder {
        View view;
    }
}
