package com.valvator.doctor.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.quamevik.baselibrary.util.DateUtils;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.DoctorChartEvent;
import com.valvator.doctor.bean.MessagesResp;
import com.valvator.doctor.chart.event.MessageEvent;
import com.valvator.doctor.chart.event.RefreshEvent;
import com.valvator.doctor.chart.model.Message;
import com.valvator.doctor.chart.model.MessageFactory;
import com.valvator.doctor.chart.model.NomalConversation;
import com.valvator.doctor.event.DelEvent;
import com.valvator.doctor.event.MsgFinishEvent;
import com.valvator.doctor.event.SysEvent;
import com.valvator.doctor.home.adapter.MessagesAdapter;
import com.valvator.doctor.presenter.MessagePresenter;
import com.valvator.doctor.presenter.MessageView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Conversation list screen. It pages through MessagesResp rows, updates rows from live IM messages
 * and EventBus events, and reloads from page one on most of them.
 */
public class HomeMessageActivity extends BaseRefreshLoadingActivity<MessagesResp> implements MessageView ,Observer {

    @BindView(R.id.message_title)
    TitleBarLayout messageTitle;

    MessagePresenter presenter;

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new MessagesAdapter(this, mItems);
    }

    @Override
    protected void loadData(int pageIndex) {
        presenter.getMsgList(mCurrPage);
    }


    @Override
    protected void onResume() {
        super.onResume();
        mCurrPage = FIRST_PAGE;
        loadData(mCurrPage);
        MobclickAgent.onPageStart("activity_message"); //统计页面
        MobclickAgent.onResume(this); //统计时长

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("activity_message");
        MobclickAgent.onPause(this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void setPresenter(MessageView presenter) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        messageTitle.setTitle("消息");
        messageTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSwipeRefreshHelper.setLoadMoreEnable(true);

        // Created before the observers register, because the RefreshEvent path in update calls
        // loadData, which uses presenter.
        presenter  = new MessagePresenter(this);
        getLifecycle().addObserver(presenter);

        // Registered on shared singletons; onDestroy removes both so neither keeps this activity
        // reachable.
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);


    }


    public static void start(Context context) {

        Intent intent = new Intent(context, HomeMessageActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_message;
    }

    @Override
    public void convList(BBDPageListEntity<MessagesResp> entity) {
        // Page one replaces the list and restarts the count of system rows.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            sysMsgNum = 0;
            isOver = true;
        }
        // A page with fewer than 15 rows, or no response, is taken as the last one; isOver then
        // turns off load-more in refreshComplete.
        if (entity == null || entity.getData().size() < 15) {
            isOver = false;
        }
        if (entity != null && entity.getData().size() > 0){
            for (int i = 0; i < entity.getData().size(); i++) {
                // sysMsgNum counts "sysMsg" rows across every page loaded since page one;
                // updateMessage inserts moved rows at that index.
                if(entity.getData().get(i).getConvType().equals("sysMsg")){
                    sysMsgNum++;
                }
            }
        }
        if (entity != null){
            mItems.addAll(entity.getData());
        }
        refreshComplete(true);

    }

    @Override
    public void basicOperation(Object msg) {
        hideLoadingMsg();
        mCurrPage = FIRST_PAGE;
        loadData(mCurrPage);
    }

    @Override
    public void error(String msg) {
        hideLoadingMsg();
        refreshComplete(false);
        SystemToast.makeTextShow(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delEventBus(DelEvent delEvent) {
        showLoadingMsg("");
        // On success the presenter calls basicOperation, which reloads from page one.
        presenter.basicOperation(delEvent.getConvId(), 2, "conversation");
    }

    @Override
    protected void refreshComplete(boolean result) {
        // On failure the counter steps back, so the next load-more asks for the same page again: a
        // failed page 3 leaves mCurrPage at 2.
        if (!result && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays on only after a successful load that left isOver true.
        boolean nextPage = result? isOver : false;
        mSwipeRefreshHelper.setLoadMoreEnable(nextPage);
        mSwipeRefreshHelper.loadMoreComplete(nextPage);
        setmIsRefreshing(false);
    }

    @Override
    public void update(Observable observable, Object o) {
        // Only TIMMessage payloads from MessageEvent update a row; other payloads are ignored.
        if (observable instanceof MessageEvent) {

            if (o instanceof TIMMessage) {
                TIMMessage lastMessage = (TIMMessage) o;
                updateMessage(lastMessage);
            }
        } else if (observable instanceof RefreshEvent) {
            mCurrPage = FIRST_PAGE;
            loadData(mCurrPage);
        }
    }

    /**
     * Identifiers of conversations that got messages since they were last opened; each appears at
     * most once.
     */
    private List<String> unreadList = new ArrayList<>();

    /**
     * Moves the conversation of an incoming message to index sysMsgNum with its new summary. The
     * unread count goes up by one unless this user sent the message. If no loaded row matches, the
     * whole list reloads. With sysMsgNum 2, a row at index 5 ends up at index 2.
     */
    public void updateMessage(TIMMessage message) {
        if (message == null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        // System conversations are not shown as rows here.
        if (message.getConversation().getType() == TIMConversationType.System) {
            return;
        }
        Message mMessage = MessageFactory.getMessage(message);
        if (mMessage == null)
            return;
        NomalConversation conversation = new NomalConversation(message.getConversation());

        boolean flag = false;

        MessagesResp e = null;
        if (unreadList != null && unreadList.size() != 0) {
            for (String str : unreadList) {
                if (str.equals(conversation.getIdentify())) {
                    flag = true;
                    break;
                }
            }
        }

        //加入到未读列表中
        if (unreadList == null) {
            unreadList = new ArrayList<>();
        }
        if (!flag) {
            unreadList.add(conversation.getIdentify());
        }
        // stays true when the conversation is not in the list, which triggers a reload
        flag = true;
        for (int i = 0; i < mItems.size(); i++) {
            if (conversation.getIdentify().equals(mItems.get(i).getUserIdentifier())) {
                Message mm = MessageFactory.getMessage(message);
                if (mm != null) {
                    e = mItems.get(i);
                    //自己发送的消息不作为未读
                    if (!mm.getMessage().isSelf()) {
                        e.setNotReadNum(e.getNotReadNum()+1);
                        e.setRecentlyMsgDate(DateUtils.formatCurrentTime());
                    }
                    // Removed before the insert below, so the row is never listed twice.
                    mItems.remove(i);
                    e.setRecentlyMsg(mm.getSummary());
                    flag = false;
                    break;
                }
            }
        }
        if (!flag) {
            mItems.add(sysMsgNum,e);
            mAdapter.notifyDataSetChanged();
        } else {
            mCurrPage = FIRST_PAGE;
            loadData(mCurrPage);
        }

    }

    private boolean isOver = true;

    int sysMsgNum = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(SysEvent event) {

        mCurrPage = FIRST_PAGE;
        loadData(mCurrPage);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(DoctorChartEvent event) {
        // getPosation indexes mItems directly, so it must refer to the list in its current order.
        mItems.get(event.getPosation()).setNotReadNum(0);
        mAdapter.notifyDataSetChanged();
        // Only the first match is removed; the list holds no duplicates.
        for (int i = 0; i < unreadList.size(); i++) {
            if(mItems.get(event.getPosation()).getUserIdentifier().equals(unreadList.get(i))){
                unreadList.remove(i);
                break;
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(MsgFinishEvent msgFinishEvent) {
        finish();
    }

    @Override
    protected void onDestroy() {
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
        super.onDestroy();
    }

}
