/*
 * Callbacks through which Service3DStlPresenter hands a view the 3D file list, the colour list and
 * an item whose colour save succeeded.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.Service3dFileResp;

public interface Service3DStlView extends BaseView<Service3DStlView> {
    void service3dList(Service3dFileResp result);

    void service3dColor(BBDPageListEntity<String> result);

    void saveColor(Service3dFileResp.ChildBean childBean);
}
