/*
 * Builds MD5-based request signatures from a timestamp and, when logged in, the stored token and
 * user id. The login record is read from shared preferences once and cached, so setResp must be
 * called after it changes for new values to be used.
 */
package com.valvator.doctor.utils;

import com.google.gson.Gson;
import com.valvator.doctor.bean.LoginResp;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignUtils {

    private static LoginResp resp;

    public static long getTimeTemps() {
        return System.currentTimeMillis();
    }

    public static String getSignStr(long time) {
        // Fallback used when no complete login record exists, e.g. time 1000 gives "-11000-1".
        String prefix = "-1" + time + "-1";
        if (null == resp) {
            // Parsed only while the cache is empty; if parsing yields null, the next call tries
            // again.
            resp = new Gson().fromJson(AppSharedPreferences.getString("USERINFO", ""), LoginResp.class);
        }
        if (null != resp && !StringUtil.isEmpty(resp.getToken()) && !StringUtil.isEmpty(resp.getUserId())) {
            prefix = resp.getToken() + time + resp.getUserId();
        }
        // Hashed twice: the first digest is upper-cased and hashed again, giving 32 lowercase hex
        // characters.
        return md5(md5(prefix).toUpperCase());
    }

    public static String getSignLogin(long time) {
        String prefix = "-1" + time + "-1";
        return md5(md5(prefix).toUpperCase());
    }

    public static String getSignPlay(String vid, String token, long time) {
        // Signed with a single MD5, unlike the two-pass signatures above.
        String prefix = vid +  token + vid + time;
        return md5(prefix);
    }

    public static void setResp() {
        // Clears the cached login so the next getSignStr call reloads it from preferences.
        resp=null;
    }


    /**
     * MD5加密
     *
     * @param sourceString 需要处理的字符串
     * @return 处理后字符串
     */
    public static String md5(String sourceString) {
        MessageDigest digest;
        String resultString = "";
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(sourceString.getBytes("UTF-8"));
            byte[] bytes = digest.digest();
            //逐字节转换为16进制字符串
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < bytes.length; i++) {
                // Java bytes are signed, so -1 is turned into 255 and printed as "ff".
                int v = bytes[i];
                if (v < 0)
                    v += 256;
                // Pads values below 16 to two digits, e.g. 10 becomes "0a".
                if (v < 16)
                    sb.append("0");
                sb.append(Integer.toHexString(v));
            }
            resultString = sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Returns an empty string if the digest or encoding is not available.
        return resultString;
    }

}
