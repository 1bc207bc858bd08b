/*
 * Declares no members, so an instance carries no data.
 */
package com.valvator.doctor.bean;

public class JobTitleResp {
}
