/*
 * Callbacks that AccListPresenter invokes with the typed list, type and total responses; failures
 * arrive through the error method inherited from BaseView.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.AccListResp;
import com.valvator.doctor.bean.AccTotalResp;
import com.valvator.doctor.bean.TypeListResp;

public interface AccListView extends BaseView<AccListView> {

    void accList(AccListResp respone);

    void typeList(TypeListResp typeList);

    void accTotal(AccTotalResp respone);
}
