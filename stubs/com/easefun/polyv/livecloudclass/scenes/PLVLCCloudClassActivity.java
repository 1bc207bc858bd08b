// Stand-in for the Polyv live class screen (com.easefun.polyv): with no live stream to be had, it shows the channel,
// its type and the viewer it was opened with.
package com.easefun.polyv.livecloudclass.scenes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;

public class PLVLCCloudClassActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("channel " + intent.getStringExtra("channelId")
                + " (" + intent.getSerializableExtra("channel_type") + ")"
                + (intent.getBooleanExtra("is_live", false) ? " live" : " playback")
                + "\nviewer " + intent.getStringExtra("viewerName") + " (" + intent.getStringExtra("viewerId") + ")"
                + "\naccount " + PLVLiveChannelConfigFiller.getUserId());
        setContentView(text);
    }
}
