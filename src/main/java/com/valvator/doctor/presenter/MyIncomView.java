/*
 * Income screen callbacks: one receives the income data, the other the income tag bean from the
 * chart model package.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.MyIncomResp;
import com.valvator.doctor.chart.model.IncomeTagResp;

/**
 * 我的收入
 */
public interface MyIncomView extends BaseView<MyIncomView> {
    void incomeData(MyIncomResp answer);

    void incomeTag(IncomeTagResp answer);
}
