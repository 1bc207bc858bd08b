// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): called when a teaser image comes up.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnTeaserOutListener {
    void onOut(String teaserImageUrl);
}
