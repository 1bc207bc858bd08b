/*
 * Field-less marker class with only the default constructor; its type alone matters.
 */
package com.valvator.doctor.event;

public class AsthmaDrugsEvent {
}
