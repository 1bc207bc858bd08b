/*
 * Carries one error message string that is readable but never set here.
 */
package com.valvator.doctor.bean;

public class ErroLoginResp {

    private String errMsg;

    public String getErrMsg() {
        return errMsg;
    }
}
