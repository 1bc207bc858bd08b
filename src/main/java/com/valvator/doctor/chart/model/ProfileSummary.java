package com.valvator.doctor.chart.model;

import android.content.Context;

/**
 * 这是联系人界面布局中单个联系人的数据封装
 */
public interface ProfileSummary {
    /**
     * @return 返回id
     */
    String getIdentify();

    /**
     * @return 返回名字
     */
    String getName();

    /**
     * @return 返回头像地址
     */
    String getAvatarUrl();

    /**
     * 如果头像地址为空，则显示资源图片
     *
     * @return 返回头像资源R.drawable
     */
    int getAvatarRes();

    /**
     * @return 返回简介
     */
    String getDescription();

    /**
     * 点击事件回调
     */
    void onClick(Context context);
}
