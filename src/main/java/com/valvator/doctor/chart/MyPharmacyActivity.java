/*
 * Screen that shows the activity_video layout, with a tab strip, a pager and a title bar bound to
 * fields. start() puts four strings into the launching intent under the keys CHILDID, NAME, ID and
 * SHOPID.
 */
package com.valvator.doctor.chart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.widght.TitleBarLayout;

import butterknife.BindView;

public class MyPharmacyActivity extends CommonActivity {
    @BindView(R.id.video_tab)
    SlidingTabLayout videoTab;
    @BindView(R.id.video_vp)
    ViewPager videoVp;
    @BindView(R.id.video_title)
    TitleBarLayout videoTitle;

    /**
     * Arguments map to extras in order: childId, name, id, then shopId; readers must use the same
     * key strings.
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
