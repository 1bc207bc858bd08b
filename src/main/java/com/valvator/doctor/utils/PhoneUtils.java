package com.valvator.doctor.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PhoneUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True for an 11-digit mainland mobile number (1 then 3-9).
     */
    public static boolean isPhone(String phone) {
        return !TextUtils.isEmpty(phone) && MOBILE.matcher(phone).matches();
    }
}
