/*
 * Hosts two tabbed pages, DynamicFragment and FocusFragment, in a ViewPager driven by a
 * SlidingTabLayout, with a floating button layered over them. A tab selection and a page swipe
 * both run the same visibility rule for the button. Clicking the button opens PostingActivity, and
 * clicking the search view opens SearchActivity. Page start and end are reported to MobclickAgent
 * in onResume and onPause.
 */
package com.valvator.doctor.posts;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.uis.fragments.BaseFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valvator.doctor.R;
import com.valvator.doctor.posts.activity.PostingActivity;
import com.valvator.doctor.posts.activity.SearchActivity;
import com.valvator.doctor.work.adapter.MyPagerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class PostsFragment extends BaseFragment {

  @BindView(R.id.fab)
  ImageView fab;
  @BindView(R.id.posts_frame)
  FrameLayout postsFrame;
  @BindView(R.id.post_tab)
  SlidingTabLayout postTab;
  @BindView(R.id.post_vp)
  ViewPager postVp;

  private int mIndex = 1;
  /**
   * Tab titles are matched to mFragments by index, so both must keep the same order and length.
   */
  private String[] mTitles = {"推荐", "关注"};
  private ArrayList<Fragment> mFragments = new ArrayList<>();


  @Override
  public int getFragmentView() {
    return R.layout.fragment_posts;
  }

  @Override
  public void init(View view) {
    DynamicFragment dynamicFragment = new DynamicFragment();    //动态
    FocusFragment focusFragment = new FocusFragment();          //关注
    mFragments.add(dynamicFragment);
    mFragments.add(focusFragment);

    // The child fragment manager ties the pages to this fragment's lifecycle instead of the
    // activity's.
    postVp.setAdapter(new MyPagerAdapter(getChildFragmentManager(), mFragments));
    postTab.setViewPager(postVp, mTitles);
    postTab.setIndicatorColor(getResources().getColor(R.color.colorPrimary));
    postTab.setTextSelectColor(getResources().getColor(R.color.colorPrimary));
    fab.setImageResource(R.mipmap.ic_post_send);
    // Tapping a tab and swiping the pager apply the same rule: the button is hidden only at
    // position 2 and shown at every other position.
    postTab.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        if (position==2){
          fab.setVisibility(View.GONE);
        }else {
          fab.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onTabReselect(int position) {

      }
    });

    postVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        if (position==2){
          fab.setVisibility(View.GONE);
        }else {
          fab.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    // Starts on the first page, with the tab indicator styled in the primary color set above.
    postTab.setCurrentTab(0);
    // Raises the button above its sibling views so that the pager does not cover it.
    fab.bringToFront();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Paired with onPageEnd in onPause under the same page name, so analytics records the time
    // this screen is visible.
    MobclickAgent.onPageStart("fragment_post");
  }


  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("fragment_post");
  }

  @OnClick({R.id.posts_search, R.id.fab})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.posts_search:
        SearchActivity.start(getContext());
        break;
      case R.id.fab:
        PostingActivity.start(getActivity());
        break;
    }
  }
}
