/*
 * Shows the user's collection as two swipeable pages: a video fragment under the first tab title
 * and a post fragment under the second. init sets the title bar with a back button, fills the
 * fragment list, hands it to the pager adapter, and links the tab strip to the pager.
 */
package com.valvator.doctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.mine.fragment.CollectionPostFragment;
import com.valvator.doctor.mine.fragment.CollectionVideoFragment;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.MyPagerAdapter;

import java.util.ArrayList;

public class CollectionActivity extends CommonActivity {

  /**
   * Titles pair with mFragments by index, so the order of the adds in init must follow this order.
   */
  private String[] mTitles = {"课程", "帖子"};
  private ArrayList<Fragment> mFragments = new ArrayList<>();
  @BindView(R.id.consul_title)
  TitleBarLayout title;
  @BindView(R.id.consul_tab)
  SlidingTabLayout tab;
  @BindView(R.id.consul_vp)
  ViewPager vp;

  @Override
  protected void init(Bundle savedInstanceState) {
    title.setTitle("我的收藏");
    title.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    mFragments.add(new CollectionVideoFragment());
    mFragments.add(new CollectionPostFragment());
    // A limit of 5 is larger than the two pages, so both fragments stay alive when off-screen.
    vp.setOffscreenPageLimit(5);
    vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),mFragments));
    tab.setViewPager(vp, mTitles);



  }

  /**
   * Opens the screen from any Context with no extras.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, CollectionActivity.class);
    context.startActivity(intent);

  }

  @Override
  protected int getContentView() {
    return R.layout.activity_consul;
  }
}
