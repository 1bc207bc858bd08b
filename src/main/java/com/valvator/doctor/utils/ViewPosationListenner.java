package com.valvator.doctor.utils;

/**
 * Tells the owner which item view (position) was tapped.
 */
public interface ViewPosationListenner {
    void itemView(int posation);
}
