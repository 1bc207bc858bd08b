/*
 * Marker event with no fields; only its type carries meaning.
 */
package com.valvator.doctor.event;

public class LoginFinishEvent {
	public LoginFinishEvent() {
	}
}
