/*
 * Lists income records grouped for withdrawal, lets the user tick records in the first group and
 * checks the chosen total against limits before submitting. Each onResume clears the list and
 * selection and asks the presenter for fresh data, as does pull-to-refresh; withdrawList then
 * prunes empty groups, stores the selectable count in total and expands every group. Child clicks,
 * the select-all box and its helpers keep three pieces of state in step: the checked flag on each
 * child bean, the count num and the sum all, which also drives the submit button text. A
 * CashSuccessEvent closes the screen.
 */
package com.valvator.doctor.income;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.CashReq;
import com.valvator.doctor.bean.DrawChildBean;
import com.valvator.doctor.bean.DrawResp;
import com.valvator.doctor.event.CashSuccessEvent;
import com.valvator.doctor.income.adapter.CashAdpter;
import com.valvator.doctor.presenter.DrawPresener;
import com.valvator.doctor.presenter.DrawView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashOutActivity extends CommonActivity implements DrawView {
    @BindView(R.id.cash_out_title)
    TitleBarLayout cashOutTitle;
    @BindView(R.id.crash_out_expand_list)
    ExpandableListView crashOutExpandList;
    @BindView(R.id.cash_out_all)
    CheckBox cashOutAll;
    @BindView(R.id.cash_out_submit)
    TextView sub;
    DrawPresener presenter;
    CashAdpter adpter;
    List<DrawResp> list = new ArrayList<>();
    boolean isAll = false;
    /**
     * num counts the checked children of group 0 and total is that group's size, so num == total
     * means everything is selected.
     */
    private int num = 0;
    private int total = 0;

    List<CashReq> reqList = null;
    /**
     * Running sum of checked amounts in yuan; item clicks refuse to push it past 2000, and
     * submitting needs it between 100 and 2000.
     */
    private float all = 0;
    @BindView(R.id.cash_refresh)
    SwipeRefreshLayout refresh;

    @Override
    protected int getContentView() {
        return R.layout.activity_cash_out;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        adpter = new CashAdpter(this, list);
        crashOutExpandList.setAdapter(adpter);
        cashOutTitle.setTitle("收入列表");
        cashOutTitle.setLeftImage(R.mipmap.ic_back_w, view -> finish());
        presenter = new DrawPresener(this);
        getLifecycle().addObserver(presenter);
        cashOutAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectAll();
                isItemChange = false;
            } else {
                // unchecking caused by a single item change keeps the other selections
                if (!isItemChange) {
                    cancelAll();
                }
                isItemChange = false;
            }
        });

        refresh.setOnRefreshListener(() -> presenter.withdrawList());


        crashOutExpandList.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // Only group type 0 holds withdrawable records; clicks in other groups are rejected
            // and consumed.
            if (list.get(groupPosition).getType() != 0) {
                SystemToast.makeTextShow("只能选择可提现的订单");
                return true;
            }
            // The cap applies only when adding: with 1900 selected, an unchecked item of 150 gives
            // 2050 and is refused with 100 reported as left, while unchecking an item is always
            // allowed.
            if (all + list.get(groupPosition).getList().get(childPosition).getBusinessMoney() > 2000 && !list.get(groupPosition).getList().get(childPosition).isChecked()) {

                if (all < 2000) {
                    SystemToast.makeTextShow("今日还可提现" + (2000 - all) + "元，当前已超额");
                } else {
                    SystemToast.makeTextShow("今日还可提现" + "0元，当前已超额");
                }

                return true;
            }

            // The bean's checked flag is toggled first, so the branch below reads the new state to
            // update num and all.
            list.get(groupPosition).getList().get(childPosition).changeChecked();

            if (list.get(groupPosition).getList().get(childPosition).isChecked()) {
                num++;
                all += list.get(groupPosition).getList().get(childPosition).getBusinessMoney();
            } else {
                num--;
                all -= list.get(groupPosition).getList().get(childPosition).getBusinessMoney();
            }
            if (num == total) {
                cashOutAll.setChecked(true);
            } else {
                // Set before setChecked(false) so the select-all listener keeps the remaining
                // selections instead of clearing them.
                isItemChange = true;
                cashOutAll.setChecked(false);
            }
            sub.setText("申请提现（" + all + "元）");
            adpter.notifyDataSetChanged();
            return true;
        });
        crashOutExpandList.setDivider(null);
    }

    private void cancelAll() {
        if (list == null || list.size() == 0) {
            return;
        }
        // Only group 0 is selectable, so only its children are touched.
        if (list.get(0).getList() != null && list.get(0).getList().size() != 0) {
            for (int i = 0; i < list.get(0).getList().size(); i++) {
                list.get(0).getList().get(i).setChecked(false);
            }
            num = 0;
            all = 0;
            sub.setText("申请提现（0.0" + "元）");
        }
        adpter.notifyDataSetChanged();
    }
    @Override
    protected void onResume() {
        super.onResume();

        // Resetting here and refetching means that returning to this screen starts with nothing
        // selected.
        list.clear();
        all = 0;
        num = 0;
        sub.setText("申请提现（" + all + "元）");
        adpter.notifyDataSetChanged();
        presenter.withdrawList();
    }

    /**
     * Runs on the main thread and closes this screen when a withdrawal succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void focusEventBus(CashSuccessEvent cashSuccessEvent) {
        finish();
    }

    boolean isItemChange = false;

    /**
     * Recomputes num and all from zero over every child of group 0 rather than adding to the
     * current sum, so calling it while some items are already checked does not double count.
     */
    private void selectAll() {
        if (list == null || list.size() == 0) {
            return;
        }
        all = 0;
        num = 0;
        if (list.get(0).getList() != null && list.get(0).getList().size() != 0) {
            for (int i = 0; i < list.get(0).getList().size(); i++) {
                list.get(0).getList().get(i).setChecked(true);
                all += list.get(0).getList().get(i).getBusinessMoney();
                num++;
            }
            sub.setText("申请提现（" + all + "元）");
        }
        adpter.notifyDataSetChanged();
    }

    private void calc() {
        num = 0;
        if (list != null && list.size() != 0
                && list.get(0).getList() != null && list.get(0).getList().size() != 0) {
            for (int i = 0; i < list.get(0).getList().size(); i++) {
                if (list.get(0).getList().get(i).isChecked()) {
                    num++;
                }
            }
        }
        if (num == total) {
            cashOutAll.setChecked(true);
        } else {
            cashOutAll.setChecked(false);
        }
    }

    /**
     * Rejects totals outside 100 to 2000, then collects a CashReq with the id of each checked
     * child of group 0 into reqList, reusing the same list across clicks.
     */
    @OnClick(R.id.cash_out_submit)
    public void onViewClicked() {
        if (all < 100 || all > 2000) {
            SystemToast.makeTextShow("提现金额在100-2000之间");
            return;
        }
        if (reqList == null) {
            reqList = new ArrayList<>();
        }
        reqList.clear();
        if (list.get(0) != null && list.get(0).getList().size() != 0) {
            for (int i = 0; i < list.get(0).getList().size(); i++) {
                if (list.get(0).getList().get(i).isChecked()) {
                    reqList.add(new CashReq(list.get(0).getList().get(i).getId()));
                }
            }
        }
    }

    @Override
    public void showLoading(String errormsg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(DrawView presenter) {

    }

    /**
     * A failed load only stops the refresh spinner; the list keeps whatever it held.
     */
    @Override
    public void error(String errormsg) {
        if (refresh != null && refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }

    @Override
    public void withdrawList(BBDPageListEntity<DrawResp> result) {
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        list.clear();
        list.addAll(result.getData());

        if (list != null && list.size() > 0) {
            // Group 2 is checked before group 1 so that removing it leaves index 1 pointing at the
            // same group; for example groups [A, B, empty] become [A, B].
            if (list.size() >= 3) {
                if (list.get(2).getList() == null || list.get(2).getList().size() == 0) {
                    list.remove(2);
                }
            }
            if (result.getData().size() >= 2) {
                if (result.getData().get(1).getList() == null || result.getData().get(1).getList().size() == 0) {
                    list.remove(1);
                }
            }
            // An empty first group gets a single placeholder bean with empty set to 2, so total
            // becomes 1 for it.
            if (list.get(0).getList() == null || list.get(0).getList().size() == 0) {
                List<DrawChildBean> list1 = new ArrayList<>();
                DrawChildBean bean = new DrawChildBean();
                bean.setEmpty(2);
                list1.add(bean);
                list.get(0).setList(list1);
            }
        }

        adpter.notifyDataSetChanged();
        all = 0;
        num = 0;
        sub.setText("申请提现（" + all + "元）");
        // total is taken after pruning and placeholder insertion, because the select-all
        // comparison relies on it.
        if (list.size() > 0 && list.get(0).getList() != null)
            total = list.get(0).getList().size();
        for (int i = 0; i < list.size(); i++) {
            crashOutExpandList.expandGroup(i);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CashOutActivity.class);
        context.startActivity(intent);
    }
}
