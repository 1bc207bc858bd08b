/*
 * Declares an empty public class with no fields or methods.
 */
package com.valvator.doctor.bean;

public class DepartmentResp {
}
