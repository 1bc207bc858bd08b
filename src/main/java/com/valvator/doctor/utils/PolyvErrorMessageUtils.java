package com.valvator.doctor.utils;

/**
 * Text shown to the user when the video player reports an error code.
 */
public class PolyvErrorMessageUtils {

    public static String getPlayErrorMessage(int errorCode) {
        return "视频播放失败，请检查网络后重试";
    }
}
