/*
 * Has no fields or methods, so an instance carries nothing beyond its type.
 */
package com.valvator.doctor.chart.event;

public class FinishServiceGroupEvent {
}
