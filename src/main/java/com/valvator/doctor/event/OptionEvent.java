/*
 * Event carrying a single int posation, set in the constructor and changeable through its setter.
 */
package com.valvator.doctor.event;

public class OptionEvent {

	private int posation;

	public OptionEvent(int posation){
		this.posation=posation;
	}

	public int getPosation() {
		return posation;
	}

	public void setPosation(int posation) {
		this.posation = posation;
	}
}
