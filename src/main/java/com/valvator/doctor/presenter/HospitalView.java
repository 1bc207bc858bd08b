/*
 * Callbacks the HospitalPresenter calls with each successful response, one per request; failures
 * arrive through the error method inherited from BaseView.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.HospitalResp;
import com.valvator.doctor.bean.UserResp;

public interface HospitalView extends BaseView<HospitalView>{
    void getStations(BBDPageListEntity<HospitalResp> data);
    void updateDoc(Object data);
    void getUserInfo(UserResp data);
}
