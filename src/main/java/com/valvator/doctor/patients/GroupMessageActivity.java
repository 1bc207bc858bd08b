/*
 * Lists the doctor's past group messages page by page, reloads from the first page on each resume,
 * and lets a long press delete one message through a small popup. Loading, paging and the empty
 * view come from BaseRefreshLoadingActivity. GroupMsgPresener fetches pages and deletes messages,
 * answering through the GroupMsgView callbacks. The next button opens the patient picker.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.GroupMessageResp;
import com.valvator.doctor.patients.adapter.GroupMessageAdpter;
import com.valvator.doctor.presenter.GroupMsgPresener;
import com.valvator.doctor.presenter.GroupMsgView;
import com.valvator.doctor.widght.QPopuWindow;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

public class GroupMessageActivity extends BaseRefreshLoadingActivity<GroupMessageResp> implements GroupMsgView{
    @BindView(R.id.group_message_title)
    TitleBarLayout groupMessageTitle;

    GroupMsgPresener presener;

    @Override
    public void setPresenter(GroupMsgView presenter) {

    }

    @Override
    public void getMultiPushMsg(BBDPageListEntity<GroupMessageResp> data) {
            if (mCurrPage == FIRST_PAGE){
                isOver = true;
                mItems.clear();
            }
            if (data.getData() == null || data.getData().size() < 15) {
                isOver = false;
            }
            if (data.getData() != null && data.getData().size() > 0)
                mItems.addAll(data.getData());
           refreshComplete(true);
    }

    @Override
    public void deleteMultiMsgHistory(Object data) {
        hideLoadingMsg();
        if (deletePos>=0){
            mItems.remove(deletePos);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void error(String msg) {
        refreshComplete(false);
    }

    @Override
    public void errorDelete(String msg) {
        SystemToast.makeTextShow(msg);
        hideLoadingMsg();
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    private boolean isOver = true;

    @Override
    protected void refreshComplete(boolean isOk) {
        if (!isOk && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        boolean hasMore = isOk && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(hasMore);
        mSwipeRefreshHelper.loadMoreComplete(hasMore);
        setmIsRefreshing(false);
    }

    /**
     * Last raw screen touch position, recorded in dispatchTouchEvent and used to place the delete
     * popup where the finger pressed.
     */
    private int rawX;
    private int rawY;
    /**
     * -1 means no row has been picked yet.
     */
    private int deletePos = -1;
    @Override
    protected void init(Bundle savedInstanceState) {
        // Set before super.init; the first page is requested by onResume.
        mIsAutoRefresh = false;
        super.init(savedInstanceState);
        groupMessageTitle.setTitle("群发消息");
        groupMessageTitle.setLeftImage(R.mipmap.ic_back_w,  view -> GroupMessageActivity.this.finish());
        presener = new GroupMsgPresener(this);
        getLifecycle().addObserver(presener);


        mSwipeRefreshHelper.setLoadMoreEnable(true);

        mAdapter.setOnItemLongClickListener((adapterWithHF, holder, pos) -> {
            if (mItems == null || mItems.size() <= 0) return;
            deletePos = pos;
            QPopuWindow.getInstance(GroupMessageActivity.this).builder.bindView(holder.itemView,pos)
                    .setPopupItemList(new String[]{"删除"})
                    .setPointers(rawX, rawY)
                    .setOnPopuListItemClickListener((view, position, id) -> {
                        showLoadingMsg("");
                        presener.deleteMultiMsgHistory(mItems.get(deletePos).getId());
                    })
                    .show();
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen restarts from the first page, so the list is rebuilt from
        // scratch.
        mCurrPage = FIRST_PAGE;
        loadData(mCurrPage);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_group_message;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        rawX = (int) ev.getRawX();
        rawY = (int) ev.getRawY();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String s) {

    }


    @Override
    protected MultiItemTypeAdapter getAdapter() {
       return new GroupMessageAdpter(this,mItems);
    }

    @Override
    protected void loadData(int pageIndex) {
        // Requests the page held in mCurrPage, which callers set before calling.
        presener.etMultiPushMsg(mCurrPage);
    }

    @OnClick({R.id.group_message_next})
    public void onViewClicked() {
            PatientCheckActivity.start(GroupMessageActivity.this);
    }

    public static void start(Context context){
        Intent intent = new Intent(context,GroupMessageActivity.class);
        context.startActivity(intent);
    }

}
