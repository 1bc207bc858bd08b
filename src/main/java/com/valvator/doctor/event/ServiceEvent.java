/*
 * Event carrying a single int posation, set in the constructor and changeable through its setter.
 */
package com.valvator.doctor.event;

public class ServiceEvent {

	private int posation;

	public ServiceEvent(int posation){
		this.posation=posation;
	}

	public int getPosation() {
		return posation;
	}

	public void setPosation(int posation) {
		this.posation = posation;
	}
}
