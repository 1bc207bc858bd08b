/*
 * Binds each service type on a scheduling settings screen: name, optional description, duration,
 * an editable price and a two-column grid of time slots. Price edits are written back into the
 * item as the user types, after the text is trimmed to two decimals and leading zeros are
 * normalised. Taps on select-all and on single slots are not handled here. They are passed through
 * OnListener with the item, plus the slot position for single slots, so the owner can change
 * statuses and refresh. Every bind builds a fresh nested SchedulingSettingAdpter over the item's
 * time list.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.SchedulingSettingResp;
import com.valvator.doctor.utils.StringUtil;

import java.util.List;

public class ServiceSettingAdapter extends BaseAdapter<SchedulingSettingResp> {

    /**
     * May be null, in which case both callbacks are skipped.
     */
    private final OnListener onListener;

    public interface OnListener {
        /**
         * isCheckedAll is the state before the tap: true when no slot has status 0.
         */
        void checkAllChange(SchedulingSettingResp item, boolean isCheckedAll);

        void checkItemChange(SchedulingSettingResp item, int pos);
    }

    public ServiceSettingAdapter(Context context, List<SchedulingSettingResp> data, OnListener onListener) {
        super(context, R.layout.item_service_setting, data);
        this.onListener = onListener;
    }

    @Override
    protected void convert(CommonHolder holder, SchedulingSettingResp item, int position) {
        holder.setTextOrHide(R.id.tv_service_name, item.getName());
        //服务描述不为空时
        if (!StringUtil.isEmpty(item.getDesc())) {
            holder.setTextOrHide(R.id.tv_desc, "（" + item.getDesc() + "）");
            holder.setVisible(R.id.tv_desc, true);
        } else {
            holder.setVisible(R.id.tv_desc, false);
        }
        holder.setTextOrHide(R.id.tv_p1, item.getDuration());
        final EditText etPrice = (EditText) holder.getView(R.id.ed_tw_price);
        // Rows are recycled, so the watcher from the previous bind is kept in the view's tag and
        // removed before setText; left in place, it would write this item's price into the
        // previous item.
        Object oldWatcher = etPrice.getTag(R.id.ed_tw_price);
        if (oldWatcher instanceof TextWatcher) {
            etPrice.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Set before the new watcher is added so that loading the stored price does not fire a
        // write-back.
        etPrice.setText(item.getPrice());
        etPrice.setHint(String.format("建议价格区间%s-%s元", item.getMinPrice(), item.getMaxPrice()));
        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //小数点后只能两位
                if (s.toString().contains(".")) {
                    // Counts the characters after the dot; for "12.345" the dot is at 2 and the
                    // length is 6, so 6-1-2=3 > 2 and the text is cut to "12.34" with the cursor
                    // at the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etPrice.setText(s);
                        etPrice.setSelection(s.length());
                    }
                }

                // 只输入小数点时前面补0
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    etPrice.setText(s);
                    etPrice.setSelection(2);
                }
                // 以0开始
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().startsWith(".", 1)) {
                        etPrice.setText(s.subSequence(0, 1));
                        etPrice.setSelection(1);
                    }
                }
                // 价格为空时记为0
                if (StringUtil.isEmpty(etPrice.getText().toString())) {
                    item.setPrice("0");
                } else {
                    item.setPrice(etPrice.getText().toString());
                }

            }


            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }
        };
        etPrice.addTextChangedListener(priceWatcher);
        etPrice.setTag(R.id.ed_tw_price, priceWatcher);

        //判断是否要选中
        final boolean[] isCheckedAll = {true};
        List<SchedulingSettingResp.TimeListBean> timeList = item.getTimeList();
        for (SchedulingSettingResp.TimeListBean timeListBean : timeList) {
            if (timeListBean.getStatus() == 0) {
                isCheckedAll[0] = false;
                break;
            }
        }
        ImageView ivCheckAll = (ImageView) holder.getView(R.id.iv_check_all);
        ivCheckAll.setImageResource(isCheckedAll[0] ? R.mipmap.checked : R.mipmap.check);
        holder.setOnClickListener(R.id.lin_check, view -> {
            if (onListener != null) {
                onListener.checkAllChange(item, isCheckedAll[0]);
            }
        });
        // The nested item click forwards the tapped slot's position together with the parent item.
        SchedulingSettingAdpter settingAdpter = new SchedulingSettingAdpter(mContext, timeList);
        settingAdpter.setOnItemClickListener((view, holder1, data, pos) -> {
            if (onListener != null) {
                onListener.checkItemChange(item, pos);
            }
        });
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.setting_im_recycle);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(settingAdpter);
        // Nested scrolling is turned off so the grid does not scroll on its own inside the outer
        // list.
        recyclerView.setNestedScrollingEnabled(false);
    }
}
