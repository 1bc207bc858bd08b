// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): the layer the running text is drawn in; no text is
// given to it here, so it stays empty.
package com.easefun.polyvsdk.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PolyvMarqueeView extends View {
    public PolyvMarqueeView(Context context) {
        super(context);
    }

    public PolyvMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
