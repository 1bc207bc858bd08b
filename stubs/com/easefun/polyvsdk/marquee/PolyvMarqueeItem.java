// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): the look of the text running over a video.
package com.easefun.polyvsdk.marquee;

/**
 * Each setter only stores its value and returns this; PolyvMarqueeView here never reads these
 * fields, so unlike in the Polyv SDK they style no drawn text.
 */
public class PolyvMarqueeItem {
    int style;
    int duration;
    int size;
    int color;
    int textAlpha;
    int interval;
    int lifeTime;
    int tweenTime;
    boolean hasStroke;
    boolean blurStroke;
    int strokeWidth;
    int strokeColor;
    int strokeAlpha;

    public PolyvMarqueeItem setStyle(int style) {
        this.style = style;
        return this;
    }

    public PolyvMarqueeItem setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public PolyvMarqueeItem setSize(int size) {
        this.size = size;
        return this;
    }

    public PolyvMarqueeItem setColor(int color) {
        this.color = color;
        return this;
    }

    public PolyvMarqueeItem setTextAlpha(int textAlpha) {
        this.textAlpha = textAlpha;
        return this;
    }

    public PolyvMarqueeItem setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public PolyvMarqueeItem setLifeTime(int lifeTime) {
        this.lifeTime = lifeTime;
        return this;
    }

    public PolyvMarqueeItem setTweenTime(int tweenTime) {
        this.tweenTime = tweenTime;
        return this;
    }

    public PolyvMarqueeItem setHasStroke(boolean hasStroke) {
        this.hasStroke = hasStroke;
        return this;
    }

    public PolyvMarqueeItem setBlurStroke(boolean blurStroke) {
        this.blurStroke = blurStroke;
        return this;
    }

    public PolyvMarqueeItem setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public PolyvMarqueeItem setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public PolyvMarqueeItem setStrokeAlpha(int strokeAlpha) {
        this.strokeAlpha = strokeAlpha;
        return this;
    }
}
