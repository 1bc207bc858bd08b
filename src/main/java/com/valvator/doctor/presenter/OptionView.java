/*
 * Callback through which OptionPresenter delivers the suggestion list response.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.OptionResp;

public interface OptionView extends BaseView<OptionView> {
    void getSuggestList(OptionResp data);
}
