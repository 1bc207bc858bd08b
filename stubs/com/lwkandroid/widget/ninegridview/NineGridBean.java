// Stand-in for lwkandroid NineGridView (com.lwkandroid.widget.ninegridview): one image of the grid.
package com.lwkandroid.widget.ninegridview;

public class NineGridBean {
    private final String thumbUrl;
    private final String originUrl;

    /** The third argument is extra data of the caller's; the grid does not use it. */
    public NineGridBean(String thumbUrl, String originUrl, Object extra) {
        this.thumbUrl = thumbUrl;
        this.originUrl = originUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }
}
