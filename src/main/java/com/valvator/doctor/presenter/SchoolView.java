/*
 * Callbacks for SchoolPresenter: getMonthData receives a page of strings for the month, and
 * dayStatistics one day's SchoolDayResp.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.SchoolDayResp;

public interface SchoolView extends BaseView<SchoolView> {
   void getMonthData(BBDPageListEntity<String> stringList);
   void dayStatistics(SchoolDayResp dayRespList);
}
