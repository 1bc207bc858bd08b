/*
 * Click callbacks for three actions raised from a chart view.
 */
package com.valvator.doctor.utils;

public interface PreChartBack {
    void overClick();

    void caseClick();

    void chargeBackClick();
}
