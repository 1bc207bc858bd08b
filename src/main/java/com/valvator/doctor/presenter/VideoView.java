/*
 * Callbacks for VideoPresenter. videoCatalog gets VideoTypeResp pages, while videoCatalogs and
 * liveCatalogs get CategoryBean pages from the class and live category requests respectively.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.CategoryBean;
import com.valvator.doctor.bean.VideoTypeResp;

public interface VideoView extends BaseView<VideoView> {
    void videoCatalog(BBDPageListEntity<VideoTypeResp> response);

    void videoCatalogs(BBDPageListEntity<CategoryBean> response);

    void liveCatalogs(BBDPageListEntity<CategoryBean> response);
}
