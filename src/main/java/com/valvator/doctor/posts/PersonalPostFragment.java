/*
 * Shows one user's list of posts with pull-to-refresh and load-more, and handles likes and follow
 * toggles on those posts. loadData asks FocusPresenter for a page, and the presenter answers
 * through the FocusView callbacks (getEssayList, collection, follow, and the error methods). Likes
 * and follows start as EventBus events whose type is 3. The event handler stores the affected list
 * position, shows a progress message and calls the presenter. When the presenter succeeds, the
 * matching callback reads that stored position to update the item in place. The fragment must be
 * created with a "USERID" argument, and it registers with EventBus in init and unregisters in
 * onDestroy.
 */
package com.valvator.doctor.posts;

import android.view.View;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingFragment;
import com.valvator.doctor.bean.FocusResp;
import com.valvator.doctor.bean.FocusStatusResp;
import com.valvator.doctor.event.FocusEvent;
import com.valvator.doctor.event.FocusStatusEvent;
import com.valvator.doctor.posts.adapter.FocusAdpter;
import com.valvator.doctor.presenter.FocusPresenter;
import com.valvator.doctor.presenter.FocusView;
import com.valvator.doctor.widght.SystemToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalPostFragment extends BaseRefreshLoadingFragment<FocusResp> implements FocusView {

  private FocusPresenter presenter = null;
  /**
   * True while more pages may exist. getEssayList clears it when a page comes back short, and
   * refreshComplete then turns load-more off.
   */
  private boolean isOver = true;
  /**
   * Position of the item whose like is in flight, plus the like state that was requested;
   * collection() applies both once the request succeeds.
   */
  private int posation = -1;
  private int status = -1;
  private String userId = null;
  /**
   * Position of the item whose follow request is in flight; follow() reads it when the response
   * arrives.
   */
  private int focusPosation = -1;

  @Override
  protected MultiItemTypeAdapter getAdapter() {
    return new FocusAdpter(getContext(), mItems, 3);
  }

  /**
   * Paging is cursor-based. The first page sends a zero time and no type, while each later page
   * sends the time and title type of the last loaded item, so mItems must not be empty when
   * mCurrPage is past FIRST_PAGE.
   */
  @Override
  protected void loadData(int page) {
    if (mCurrPage == FIRST_PAGE) {
      presenter.getConsulList(0L, 0, 0, userId, null);
    } else {
      presenter.getConsulList(mItems.get(mItems.size() - 1).getTime(), 0, 0, userId,
          mItems.get(mItems.size() - 1).getTitleType() + "");
    }
  }

  @Override
  public void init(View view) {
    super.init(view);
    // Posts are loaded for this user ID, which is passed unchanged to every list request.
    userId = getArguments().getString("USERID");
    mSwipeRefreshHelper.setLoadMoreEnable(true);
    presenter = new FocusPresenter(this);
    // Registering the presenter as a lifecycle observer lets it react to this fragment's lifecycle
    // events.
    getLifecycle().addObserver(presenter);
    EventBus.getDefault().register(this);
  }

  @Override
  public void error(String msg) {
    refreshComplete(false);

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public int getFragmentView() {
    return R.layout.fragment_phone_over;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void focusEventBus(FocusEvent event) {
    // Events with other type values are ignored here.
    if (event.getType() == 3) {
      status = event.getStatus();
      posation = event.getPosation();
      showLoadingMsg("提交中。。。");
      presenter.collection(mItems.get(event.getPosation()).getEssayId(), event.getStatus(), null, "thumpUp");
    }
  }

  @Override
  public void getEssayList(BBDPageListEntity<FocusResp> data) {
    // A first-page result replaces the list and resets isOver, so a refresh after reaching the end
    // enables load-more again.
    if (mCurrPage == FIRST_PAGE) {
      mItems.clear();
      isOver = true;
    }
    // A page with fewer than 15 items is treated as the last one. For example, 12 items set isOver
    // to false, so refreshComplete(true) disables load-more, and a null result does the same.
    if (data == null || data.getData().size() < 15) {
      isOver = false;
    }
    if (data != null) {
      mItems.addAll(data.getData());
    }
    refreshComplete(true);
  }

  @Override
  public void collection(Object object) {
    if (posation >= 0) {
      mItems.get(posation).setIsThumpUp(status);
      // Status 0 lowers the like count by one and status 1 raises it by one. Any other value only
      // sets the flag.
      if (status == 0) {
        mItems.get(posation).setGiveUpNum(mItems.get(posation).getGiveUpNum() - 1);
      } else if (status == 1) {
        mItems.get(posation).setGiveUpNum(mItems.get(posation).getGiveUpNum() + 1);
      }

      mAdapter.notifyDataSetChanged();
    }
    hideLoadingMsg();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void statusEventBus(FocusStatusEvent event) {
    if (event.getType() == 3) {
      focusPosation = event.getPosation();
      showLoadingMsg("提交中。。。");
      presenter.follow(event.getStatus(), mItems.get(event.getPosation()).getUserId() + "");


    }
  }


  @Override
  protected void refreshComplete(boolean success) {
    // A failed load-more rolls the page counter back, so the next attempt asks for the same page.
    // For example, a failure on page 3 leaves mCurrPage at 2.
    if (!success && mCurrPage > FIRST_PAGE) {
      mCurrPage--;
    }
    mEmptyWrapper.setLoading(false);
    mAdapter.notifyDataSetChanged();
    mSwipeRefreshHelper.refreshComplete();
    // Load-more stays on only when this load succeeded and the last page has not yet been reached.
    boolean enable = success && isOver;
    mSwipeRefreshHelper.setLoadMoreEnable(enable);
    mSwipeRefreshHelper.loadMoreComplete(enable);
    setmIsRefreshing(false);
  }

  @Override
  protected boolean isShowDivider() {
    return false;
  }

  @Override
  public void showLoading(String msg) {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void setPresenter(FocusView presenter) {

  }

  @Override
  public void errorColle(String msg) {
    hideLoadingMsg();
    SystemToast.makeTextShow(msg);
  }

  @Override
  public void follow(FocusStatusResp resp) {
    if (focusPosation >= 0) {
      // The tapped item's old follow value is read once, before the loop, so every post by the
      // same user gets the same new value even after the tapped item itself is changed. The
      // mapping swaps 1 with 4 and 2 with 3, and any other value is left unchanged.
      int isFollow = mItems.get(focusPosation).getIsFollow();
      for (int i = 0; i < mItems.size(); i++) {
        if (mItems.get(focusPosation).getUserId().equals(mItems.get(i).getUserId())) {
          if (isFollow == 1) {
            mItems.get(i).setIsFollow(4);
          } else if (isFollow == 2) {
            mItems.get(i).setIsFollow(3);
          } else if (isFollow == 3) {
            mItems.get(i).setIsFollow(2);
          } else if (isFollow == 4) {
            mItems.get(i).setIsFollow(1);
          }
        }
      }

      mAdapter.notifyDataSetChanged();
    }
    hideLoadingMsg();
  }

  @Override
  public void errorStatus(String msg) {
    hideLoadingMsg();
    SystemToast.makeTextShow(msg);
  }
}
