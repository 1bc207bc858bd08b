/*
 * Callback contract a presenter uses to return information results to the screen: the category
 * list, a paged article list that reuses the home-page information bean, and one article's detail.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.HomeResp;
import com.valvator.doctor.bean.InformationDetailResp;
import com.valvator.doctor.bean.InformationType;

/**
 * 疾病科普
 */
public interface InformationView extends BaseView<InformationView> {
    void informationType(BBDPageListEntity<InformationType> respone);

    void informationList(BBDPageListEntity<HomeResp.LeaguessBean.MedicalInformationResult> respone);

    void informationDetail(InformationDetailResp respone);
}
