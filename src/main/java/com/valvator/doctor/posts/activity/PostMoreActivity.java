/*
 * Shows a paged, refreshable list of posts that match a query string passed in the INFO extra.
 * start launches it, getAdapter reads the query, and loadData asks SearchPresenter for "essay"
 * results 15 at a time. The search callback appends each page to mItems. refreshComplete then uses
 * the size of the last page to decide whether load-more stays on, and rolls back the page number
 * when a later page fails.
 */
package com.valvator.doctor.posts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.FocusStatusResp;
import com.valvator.doctor.bean.SearchResp;
import com.valvator.doctor.posts.adapter.PostMoreAdapter;
import com.valvator.doctor.presenter.SearchPostView;
import com.valvator.doctor.presenter.SearchPresenter;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * <p>描述：帖子列表页</p>
 */

public class PostMoreActivity extends BaseRefreshLoadingActivity<SearchResp.EssayListBean> implements SearchPostView{
  @BindView(R.id.message_title)
  TitleBarLayout messageTitle;

  private static String INFO="INFO";
  /**
   * True while more pages may exist: search sets it false when a page brings fewer than 15 items,
   * and a first-page result resets it to true.
   */
  private boolean isOver=true;

  SearchPresenter presenter=null;

  /**
   * Only assigned in getAdapter, so every search sends whatever query getAdapter read from the
   * intent.
   */
  String query=null;

  @Override
  protected void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);

    messageTitle.setTitle("更多帖子");
    messageTitle.setLeftImage(R.mipmap.ic_back_w, view ->finish() );
    presenter=new SearchPresenter(this);
    getLifecycle().addObserver(presenter);

    mSwipeRefreshHelper.setLoadMoreEnable(true);

  }



  @Override
  protected boolean isShowDivider() {
    return false;
  }

  @Override
  protected MultiItemTypeAdapter getAdapter() {
    query=getIntent().getStringExtra(INFO);
    return new PostMoreAdapter(this,mItems,query);
  }

  @Override
  protected void loadData(int page) {
    // Page one sends no cursor; later pages pass the time of the last loaded item, so mItems must
    // not be empty then. For example, after a first page of 15 items, the next request carries the
    // 15th item's time.
    if (this.mCurrPage == FIRST_PAGE) {
      presenter.search(query,"essay",15,this.mCurrPage,null);
    } else {
      presenter.search(query,"essay",15,this.mCurrPage,mItems.get(mItems.size()-1).getTime());
    }
  }

  @Override
  public void search(SearchResp resp) {
    if (this.mCurrPage == FIRST_PAGE) {
      mItems.clear();
      isOver=true;
    }
    // A null list or one with fewer than 15 items marks the end: a page of 15 keeps load-more on,
    // while a page of 9 turns it off.
    if(resp.getEssayList()==null||resp.getEssayList().size()<15){
      isOver=false;
    }
    if(resp.getEssayList()!=null){
      mItems.addAll(resp.getEssayList());
    }
    refreshComplete(true);
  }

  @Override
  public void error(String msg) {
    refreshComplete(false);
    SystemToast.makeTextShow(msg);
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_message;
  }

  public static void start(Context context,String info){
    Intent intent=new Intent(context,PostMoreActivity.class);
    intent.putExtra(INFO,info);
    context.startActivity(intent);
  }

@Override
protected void refreshComplete(boolean isSuccess) {
  // When a request past the first page fails, mCurrPage steps back by one, so the next load asks
  // for that same page again.
  if (!isSuccess && this.mCurrPage > FIRST_PAGE) {
    this.mCurrPage--;
  }
  mEmptyWrapper.setLoading(false);
  mAdapter.notifyDataSetChanged();

    mSwipeRefreshHelper.refreshComplete();
    // Load-more stays enabled only when this request succeeded and the last page was full.
    boolean canLoadMore = isSuccess && isOver;
    mSwipeRefreshHelper.setLoadMoreEnable(canLoadMore);
    mSwipeRefreshHelper.loadMoreComplete(canLoadMore);


  setmIsRefreshing(false);
}

  @Override
  public void setPresenter(SearchPostView presenter) {

  }

  @Override
  public void showLoading(String msg) {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void errorStatus(String msg) {

  }

  @Override
  public void follow(FocusStatusResp resp) {

  }
}
