/*
 * Single callback receiving the IncomResp that IncomePresenter fetches.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.IncomResp;

public interface IncomeView extends BaseView<IncomeView>{
    void getIncomeList(IncomResp data);
}
