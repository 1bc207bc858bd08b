/*
 * Callbacks a view implements so SearchPresenter can deliver search results, follow-status replies
 * and follow errors.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.valvator.doctor.bean.FocusStatusResp;
import com.valvator.doctor.bean.SearchResp;

public interface SearchPostView extends BaseView<SearchPostView> {
    void search(SearchResp resp);
    void follow(FocusStatusResp resp);
    void errorStatus(String message);
}
