package com.valvator.doctor.chart.model;

/**
 * Response of /cloud/order/api/doctor/incomeTag; its receiver reads no field of it.
 */
public class IncomeTagResp {
}
