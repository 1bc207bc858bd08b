/*
 * Holds a table of six-digit card prefixes with bank names. The constructor checks the card number
 * against it once and keeps the name, which getBankName then returns.
 */
package com.valvator.doctor.utils;

/**
 * The issuing bank of a debit card number, found from the card's leading digits (BIN).
 * An unknown BIN gives an empty name.
 */
public class BankInfoUtils {
    /**
     * Each prefix appears once; several rows may share a bank name.
     */
    private static final String[][] BINS = {
            {"622202", "中国工商银行"}, {"622208", "中国工商银行"}, {"621226", "中国工商银行"}, {"621558", "中国工商银行"},
            {"621700", "中国建设银行"}, {"622700", "中国建设银行"}, {"436742", "中国建设银行"}, {"621284", "中国建设银行"},
            {"622848", "中国农业银行"}, {"622845", "中国农业银行"}, {"623052", "中国农业银行"},
            {"621661", "中国银行"}, {"601382", "中国银行"}, {"621785", "中国银行"}, {"456351", "中国银行"},
            {"622260", "交通银行"}, {"622262", "交通银行"}, {"601428", "交通银行"},
            {"622588", "招商银行"}, {"621483", "招商银行"}, {"621485", "招商银行"}, {"622575", "招商银行"},
            {"621799", "中国邮政储蓄银行"}, {"622188", "中国邮政储蓄银行"}, {"621098", "中国邮政储蓄银行"},
            {"622908", "兴业银行"}, {"622909", "兴业银行"},
            {"622690", "中信银行"}, {"621771", "中信银行"},
            {"622622", "中国民生银行"}, {"621691", "中国民生银行"},
            {"622521", "上海浦东发展银行"}, {"621792", "上海浦东发展银行"},
            {"622660", "中国光大银行"}, {"621489", "中国光大银行"},
            {"622630", "华夏银行"}, {"622568", "广发银行"}, {"622155", "平安银行"}, {"621626", "平安银行"},
    };

    private final String bankName;

    public BankInfoUtils(String cardNumber) {
        String name = "";
        // A null number gets the empty name, as an unmatched one does.
        if (cardNumber != null) {
            // Rows are tried in order and the first prefix the number starts with wins. A number
            // beginning with the first row's digits takes that row's name; one matching no row
            // keeps "".
            for (String[] bin : BINS) {
                if (cardNumber.startsWith(bin[0])) {
                    name = bin[1];
                    break;
                }
            }
        }
        bankName = name;
    }

    public String getBankName() {
        return bankName;
    }
}
