/*
 * Callbacks for the contact list: group and student-detail results, a deletion result, and two
 * error hooks. The error hooks are kept apart from the inherited error so that group and detail
 * failures can be shown separately.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.MailChildResp;
import com.valvator.doctor.bean.MailGroupResp;

/**
 * 通讯录数据接口
 */
public interface MailListView extends BaseView<MailListView> {
    void errorClass(String respone);

    void errorInfo(String respone);

    void getSchoolClass(BBDPageListEntity<MailGroupResp> respone);

    void getStudentInfo(BBDPageListEntity<MailChildResp> respone);

    void deleteStudent(Object respone);
}
