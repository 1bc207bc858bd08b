package com.valvator.doctor.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Checks of a mainland resident ID number (18 characters): province code, birth date, check
 * character; and the birthday and gender it encodes.
 */
public class IdCardVerification {
    private static final Set<String> PROVINCES = new HashSet<>(Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64",
            "65", "71", "81", "82", "91"));
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * True for a valid 18-character ID number. A birth date that does not parse throws.
     */
    public static boolean IDCardValidate(String idCard) throws ParseException {
        if (idCard == null || !idCard.matches("^\\d{17}[\\dxX]$")) {
            return false;
        }
        if (!PROVINCES.contains(idCard.substring(0, 2))) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        Date birth = format.parse(idCard.substring(6, 14));
        if (birth.after(new Date()) || Integer.parseInt(idCard.substring(6, 10)) < 1900) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES[sum % 11];
    }

    /**
     * The birthday as yyyy-MM-dd, e.g. "2015-03-07".
     */
    public static String getBirthDayPart(String idCard) {
        return idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14);
    }

    /**
     * 1 for male, 0 for female (the parity of the 17th character).
     */
    public static int getGenderCode(String idCard) {
        return (idCard.charAt(16) - '0') % 2;
    }
}
