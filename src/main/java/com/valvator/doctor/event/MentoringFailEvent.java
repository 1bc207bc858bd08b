/*
 * Event carrying a single hasmore flag, set in the constructor and changeable through its setter.
 */
package com.valvator.doctor.event;

public class MentoringFailEvent {
	boolean hasmore ;
	public MentoringFailEvent(boolean hasmore){
		this.hasmore= hasmore;
	}

	public boolean isHasmore() {
		return hasmore;
	}

	public void setHasmore(boolean hasmore) {
		this.hasmore = hasmore;
	}
}
