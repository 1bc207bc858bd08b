/*
 * Callbacks receiving the history list and one history detail; failures use the inherited error
 * method.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.HistoryDetailResp;
import com.valvator.doctor.bean.HistoryListBean;

public interface HistoryView extends BaseView<HistoryView> {

    void historyList(HistoryListBean historyList);

    void historyDetail(HistoryDetailResp historyDetailResp);
}
