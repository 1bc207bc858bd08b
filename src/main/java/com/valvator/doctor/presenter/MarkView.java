/*
 * Single callback that receives one page of evaluations from MarkPresenter's orderMarkDetail
 * request, while failures arrive through the inherited error.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.EvelutionResp;

/**
 * 评论(page)
 */
public interface MarkView extends BaseView<MarkView> {
    void orderMarkDetail(BBDPageListEntity<EvelutionResp> callResp);
}
