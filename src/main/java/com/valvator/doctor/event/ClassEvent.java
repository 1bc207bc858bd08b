/*
 * Event carrying one MailGroupResp, given in the constructor and replaceable later through
 * setGroupResp.
 */
package com.valvator.doctor.event;

import com.valvator.doctor.bean.MailGroupResp;

public class ClassEvent {
	
	public ClassEvent(MailGroupResp groupResp) {
		this.groupResp = groupResp;
	}
	
	private MailGroupResp groupResp;
	
	public MailGroupResp getGroupResp() {
		return groupResp;
	}
	
	public void setGroupResp(MailGroupResp groupResp) {
		this.groupResp = groupResp;
	}
}
