package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.CityResp;
import com.valvator.doctor.bean.ProvinceResp;

/**
 * Callbacks for province and city selection. City loading has its own erroCity method, while
 * province failures use the error callback from the base view.
 */
public interface CitySelectView extends BaseView<CitySelectView> {

    void getProvinces(BBDPageListEntity<ProvinceResp> provinceEntity);

    void erroCity(String message);

    void getCitys(BBDPageListEntity<CityResp> cityResp);
}
