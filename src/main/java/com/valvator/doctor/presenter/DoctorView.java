package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.CategoryGroupResp;
import com.valvator.doctor.bean.UserResp;

/**
 * View callbacks for doctor profile data. isFinishBase receives the user together with the type
 * given to getIsBase.
 */
public interface DoctorView extends BaseView<DoctorView> {
    void updateDoc(Object object);

    void getUserInfo(UserResp resp);

    void isFinishBase(UserResp resp, int type);

    void getDoctorTitles(BBDPageListEntity<CategoryGroupResp> resp);

}
