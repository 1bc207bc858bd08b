package com.valvator.doctor.widght;

import android.view.View;

public interface IToast {
    /**
     * show the view for the specified duration.
     */
    public void show();

    /**
     * Sets msg as the text and shows it for duration.
     */
    public void makeTextShow(String msg, long duration);

    /**
     * Close the view if it's showing, or don't show it if it isn't showing yet.
     * You do not normally have to call this.  Normally view will disappear on its own
     * after the appropriate duration.
     */
    public void cancel();

    /**
     * The setters return an IToast so calls can be chained.
     */
    public IToast setView(View view);

    public IToast setDuration(long duration);


    public IToast setGravity(int gravity, int xOffset, int yOffset);

    /**
     * @param horizontalMargin The horizontal margin, usually relative to the container.
     * @param verticalMargin   The vertical margin, usually relative to the container.
     */
    public IToast setMargin(float horizontalMargin, float verticalMargin);

    public IToast setText(String msg);
}
