/*
 * Receives the results of IncomeListPresener: paged income records, paged unaudited applications
 * and cash detail items, each as a BBDPageListEntity; failures arrive through BaseView's error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.ApplyIncomeResp;
import com.valvator.doctor.bean.CashDetailItemResp;
import com.valvator.doctor.bean.IncomeResp;

/*
    收入列表
 */
public interface IncomeListView extends BaseView<IncomeListView>{
    void incomeList(BBDPageListEntity<IncomeResp> data);
    void unAuditList(BBDPageListEntity<ApplyIncomeResp> data);
    void cashDetailInfo(BBDPageListEntity<CashDetailItemResp> data);
}
