/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.valvator.doctor.bean;

public class ExamListResp {}
