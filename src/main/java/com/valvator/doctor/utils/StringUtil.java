/*
 * String helpers for UTF-8 conversion, blank checks with defaults, HTML image sizing, search-term
 * highlighting and range checks.
 */
package com.valvator.doctor.utils;

import android.text.TextUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.List;

public class StringUtil {
    /**
     * 按UTF-8转换为字符串
     */
    public static String bytes2String(byte[] bytes) {
        try {
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            // Any failure, including a null argument, is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    public static byte[] string2Bytes(String string) {
        try {
            return string.getBytes("UTF-8");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean isEmpty(String str) {
        if (str == null) {
            return true;
        }
        // Whitespace-only text counts as empty, so "  " is empty too.
        return str.trim().length() == 0;
    }

    /**
     * 返回字符串不为空
     */
    public static String getString(String str) {
        // Non-blank input comes back unchanged, with no trimming.
        return isEmpty(str) ? "" : str;
    }

    /**
     * 如果价格为空，返回0
     */
    public static String getPrice(String str) {
        return isEmpty(str) ? "0" : str;
    }

    /**
     * 让html图片适配宽度
     */
    public static String htmlImageWidth(String content) {
        try {
            // Jsoup wraps fragments in a full html/head/body document, so the returned text
            // includes those tags.
            Document doc = Jsoup.parse(content);
            List<Element> list = doc.select("img");
            for (Element element : list) {
                element.attr("width", "100%").attr("height", "auto");
            }
            content = doc.toString();
        } catch (Exception e) {
        }
        return content;
    }

    /**
     * 转义为html，并将text中每处query标红
     */
    public static String highlight(String text, String query) {
        if (TextUtils.isEmpty(query)) {
            // An empty query means no highlighting; the whole text is just HTML-escaped.
            return TextUtils.htmlEncode(text);
        }
        StringBuilder sb = new StringBuilder();
        int start = 0;
        int idx;
        // Matches do not overlap because the search resumes after each one: "aaa" with query "aa"
        // highlights the first two letters only, and "a<b ab" with "ab" gives "a&lt;b " then the
        // highlighted "ab".
        while ((idx = text.indexOf(query, start)) >= 0) {
            sb.append(TextUtils.htmlEncode(text.substring(start, idx)))
                    .append("<font color='#f44336'>").append(TextUtils.htmlEncode(query)).append("</font>");
            start = idx + query.length();
        }
        sb.append(TextUtils.htmlEncode(text.substring(start)));
        return sb.toString();
    }

    /**
     * 判断数值是否超限
     */
    public static boolean isOutside(double value, double min, double max) {
        // Bounds are inclusive: a value equal to min or max is not outside.
        if (value < min || value > max) {
            return true;
        } else {
            return false;
        }
    }
}
