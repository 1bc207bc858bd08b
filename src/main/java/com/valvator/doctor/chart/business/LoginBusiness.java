package com.valvator.doctor.chart.business;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

/**
 * 业务辅助类，处理用户登录，注销相关逻辑
 *
 */
public class LoginBusiness {

    private static final String TAG = "LoginBusiness";

    private LoginBusiness(){}


    /**
     * 处理登录im逻辑
     * @param identifier 用户id
     * @param userSig 用户签名
     * @param callBack 登录回调
     */
    public static void loginIm(String identifier, String userSig, TIMCallBack callBack){
        // If either argument is null, login is skipped and the callback is never invoked.
        if (identifier != null && userSig != null) {
            TIMManager.getInstance().login(identifier, userSig, callBack);
        }
    }

    /**
     * 处理退出登录
     * @param callBack 退出登录回调
     */
    public static void logout(TIMCallBack callBack) {
        TIMManager.getInstance().logout(callBack);
    }
}
