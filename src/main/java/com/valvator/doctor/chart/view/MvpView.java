/*
 * Empty marker interface extended by ChatView and ConversationView as their shared view type.
 */
package com.valvator.doctor.chart.view;

public interface MvpView {

}
