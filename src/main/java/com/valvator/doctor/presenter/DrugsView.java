/*
 * Receives the page of drug name strings returned for a search type.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;

public interface DrugsView extends BaseView<DrugsView> {
    void drugs(BBDPageListEntity<String> resp);
}
