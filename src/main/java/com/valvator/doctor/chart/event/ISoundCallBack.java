/*
 * Declares three parameterless result callbacks: fail, success and imgSuccess.
 */
package com.valvator.doctor.chart.event;

public interface ISoundCallBack {
    void fail();
    void success();
    public void imgSuccess();
}
