package com.valvator.doctor.chart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;

public class MyPharmacyActivity extends CommonActivity {

    /**
     * Writes four string extras under the plain keys CHILDID, NAME, ID and SHOPID; any of them may
     * be null.
     */
    public static void start(Context context, String childId, String name,String id, String shopId) {
        Intent intent = new Intent(context, MyPharmacyActivity.class);
        intent.putExtra("CHILDID", childId);
        intent.putExtra("NAME", name);
        intent.putExtra("ID", id);
        intent.putExtra("SHOPID", shopId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_video;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }
}
