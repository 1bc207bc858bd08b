/*
 * Shows the steps of one withdrawal as a vertical list. init shows a loading message and asks the
 * presenter for the record whose int id came through start. cashDetailInfo then inflates one row
 * per returned item into linDetail. Of the list view's callbacks, this screen acts only on
 * cashDetailInfo and error, and both hide the loading message.
 */
package com.valvator.doctor.income;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ApplyIncomeResp;
import com.valvator.doctor.bean.CashDetailItemResp;
import com.valvator.doctor.bean.IncomeResp;
import com.valvator.doctor.presenter.IncomeListPresener;
import com.valvator.doctor.presenter.IncomeListView;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * 描述：收入提现明细
 * <p>
 */
public class CashDetailActivity extends CommonActivity implements IncomeListView {


    @BindView(R.id.cash_details_title)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.lin_detail)
    LinearLayout linDetail;

    IncomeListPresener presenter;


    @Override
    protected void init(Bundle savedInstanceState) {
        titleBarLayout.setTitle("提现详情");
        titleBarLayout.setLeftImage(R.mipmap.ic_back_w, view -> finish());
        presenter = new IncomeListPresener(this);
        getLifecycle().addObserver(presenter);
        showLoadingMsg("");
        // A missing "id" extra yields 0, which is still sent to the presenter.
        presenter.cashDetailInfo(getIntent().getIntExtra("id",0));
    }

    public static void start(Context context, int id) {
        Intent starter = new Intent(context, CashDetailActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_cash_detail;
    }

    @Override
    public void setPresenter(IncomeListView presenter) {

    }

    @Override
    public void incomeList(BBDPageListEntity<IncomeResp> incomeRespBBDPageListEntity) {

    }

    @Override
    public void unAuditList(BBDPageListEntity<ApplyIncomeResp> applyIncomeRespBBDPageListEntity) {

    }


    @Override
    public void cashDetailInfo(BBDPageListEntity<CashDetailItemResp> cashDetailRespBBDPageListEntity) {
        hideLoadingMsg();
        // A null result, null data or an empty list hides the loading message and adds no rows.
        if (cashDetailRespBBDPageListEntity != null && cashDetailRespBBDPageListEntity.getData() != null &&
                cashDetailRespBBDPageListEntity.getData().size() > 0) {
            for (int i = 0; i < cashDetailRespBBDPageListEntity.getData().size(); i++) {
                final CashDetailItemResp itemResps = cashDetailRespBBDPageListEntity.getData().get(i);
                // Inflating with a null parent means the row root's own layout parameters are not
                // applied; addView later supplies default ones.
                View view = LayoutInflater.from(this).inflate(R.layout.item_cash_detail, null);
                TextView tvType = view.findViewById(R.id.tv_type);
                TextView tvDesc = view.findViewById(R.id.tv_desc);
                TextView tvLineReason = view.findViewById(R.id.tv_reason);

                    tvType.setText(itemResps.getType());
                // When isIsLine is true, tv_reason is shown and tv_desc hidden, otherwise the
                // opposite. Both get the same desc text, so whichever view is visible shows it.
                tvLineReason.setVisibility(itemResps.isIsLine() ? View.VISIBLE : View.GONE);
                tvDesc.setVisibility(itemResps.isIsLine() ? View.GONE : View.VISIBLE);
                tvDesc.setText(itemResps.getDesc());
                // The color is applied only to tv_desc and only when non-empty; Color.parseColor
                // throws IllegalArgumentException on a string it cannot recognise.
                if (!StringUtil.isEmpty(itemResps.getColor())) {
                    tvDesc.setTextColor(Color.parseColor(itemResps.getColor()));
                }
                tvLineReason.setText(itemResps.getDesc());
                // Rows are appended in list order and the container is never cleared, so a second
                // result would add its rows below the first.
                linDetail.addView(view);
            }
        }
    }

    @Override
    public void error(String message) {
        // Hides the loading message opened in init before showing the toast.
        hideLoadingMsg();
        SystemToast.makeTextShow(message);
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }
}
