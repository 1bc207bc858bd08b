/*
 * Receives the results of IncomeDetailsPresener: one detail record from incomeDetail and a paged
 * list from incomeDetailInaddition; errors use BaseView's error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.IncomeDetailsResp;
import com.valvator.doctor.bean.IncomeImResp;

/*
    收入明细
 */
public interface IncomeDetailsView extends BaseView<IncomeDetailsView>{
    void incomeDetail(IncomeDetailsResp data);
    void incomeDetailInaddition(BBDPageListEntity<IncomeImResp> data);
}
