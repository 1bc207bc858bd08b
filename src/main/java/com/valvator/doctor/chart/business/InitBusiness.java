/*
 * Initialises the Tencent IM SDK through static calls, since the constructor is private. Both
 * start overloads end in initImsdk, which builds a TIMSdkConfig with console logging on and crash
 * reporting off, sets the log level and hands the config to TIMManager.
 */
package com.valvator.doctor.chart.business;

import android.content.Context;
import android.util.Log;

import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;

/**
 * im初始化逻辑
 *
 */
public class InitBusiness {
    private static final String TAG = InitBusiness.class.getSimpleName();

    private InitBusiness(){}


    /**
     * 启动应用,初始化im sdk
     */
    public static void start(Context context){
        initImsdk(context, 0);
    }


    /**
     * 启动应用,初始化im sdk
     * 指定初始化imsdk的日志级别
     */
    public static void start(Context context, int sdkLogLevel){
        initImsdk(context, sdkLogLevel);
    }

    /**
     *
     * @param logLevel    imsdk日志级别
     */
    private static void initImsdk(Context context, int logLevel){
        // config
        TIMSdkConfig config = new TIMSdkConfig(0); // 替换为 IM SDK AppID
        // logLevel is used as an ordinal into TIMLogLevel.values(), so 0 picks the first constant;
        // a value outside the enum's range throws ArrayIndexOutOfBoundsException.
        config.enableLogPrint(true)//输出控制台日志
              .enableCrashReport(false) //关闭crash上报
              .setLogLevel(TIMLogLevel.values()[logLevel]); // 设置imsdk的log等级
        TIMManager.getInstance().init(context, config);

        Log.d(TAG, "initIMsdk");
    }


}
