/*
 * Empty class with no fields or methods; it carries nothing beyond its type.
 */
package com.valvator.doctor.bean;

public class ThumpResp {
}
