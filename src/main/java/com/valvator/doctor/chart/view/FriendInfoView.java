package com.valvator.doctor.chart.view;

import com.tencent.imsdk.TIMUserProfile;

import java.util.List;

/**
 * desc   : V层详情接口类
 */

public interface FriendInfoView {

    /**
     * 显示基本信息
     */
     void showUserInfo(List<TIMUserProfile> profile);
}
