package com.valvator.doctor.utils;

public class EmoticonUtil {
    /**
     * The text that stands for each emoticon: its index in decimal (assets emoticon/<index>.gif,
     * 5 rows of 7). Message parsing reads the index back from this text.
     */
    public static final String[] emoticonData = new String[35];

    static {
        for (int i = 0; i < emoticonData.length; i++) {
            emoticonData[i] = String.valueOf(i);
        }
    }
}
