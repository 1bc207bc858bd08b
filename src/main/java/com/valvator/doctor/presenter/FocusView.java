/*
 * Callbacks for FocusPresenter: the essay page, the untyped collection result and the follow
 * status. It adds two error hooks, errorStatus for follow and errorColle for collection.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.FocusResp;
import com.valvator.doctor.bean.FocusStatusResp;

public interface FocusView extends BaseView<FocusView> {

    void getEssayList(BBDPageListEntity<FocusResp> barListEntity);

    void collection(Object s);

    void follow(FocusStatusResp resp);

    void errorStatus(String msg);

    void errorColle(String msg);
}
