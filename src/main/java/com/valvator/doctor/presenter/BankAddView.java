/*
 * Callbacks for a bank-add screen: an untyped save result and a page entity of bank names.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;

public interface BankAddView extends BaseView<BankAddView> {
    void saveBank(Object resp);

    void getBankNameList(BBDPageListEntity<String> result);
}
