/*
 * A single callback that receives the CountResp loaded by a presenter.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.CountResp;

public interface CountView extends BaseView<CountView> {
    void countDetail(CountResp countResp);
}
