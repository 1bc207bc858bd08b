/*
 * Opens a live-class screen built on the Polyv cloud-class activity and passes everything it needs
 * through Intent extras. Callers go through start, which packs the channel, channel type, viewer
 * identity and a live flag into the Intent. onCreate reads the integer stored under ID back, with
 * 0 as the default. The lifecycle overrides only forward to the base class.
 */
package com.valvator.doctor.home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;

import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.easefun.polyv.livescenes.config.PolyvLiveChannelType;

public class SDKLiveActivity extends PLVLCCloudClassActivity {
    private static final String ID = "ID";

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mauDirectId = getIntent().getIntExtra(ID, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * The extra keys other than ID are plain string literals, so they must match the keys the base
     * activity reads. is_live is always set to true.
     */
    public static void start(Context context, int mauDirectId, String channelId, PolyvLiveChannelType channelType, String vId,String vNickName,String vAvatar) {
        Intent intent = new Intent(context, SDKLiveActivity.class);
        intent.putExtra(ID, mauDirectId);
        intent.putExtra("channelId", channelId);
        intent.putExtra("channel_type", channelType);
        intent.putExtra("viewerId", vId);
        intent.putExtra("viewerName", vNickName);
        intent.putExtra("viewerAvatar", vAvatar);
        intent.putExtra("is_live", true);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
