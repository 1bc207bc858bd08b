/*
 * Response holder for an integer response flag and an error message. The class does not interpret
 * the flag's values.
 */
package com.valvator.doctor.chart.model;

/**
 * 是否待响应
 */
public class IsResponseResp {

    private int isResponse;
    private String errorMsg;

    public int getIsResponse() {
        return isResponse;
    }

    public void setIsResponse(int isResponse) {
        this.isResponse = isResponse;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
