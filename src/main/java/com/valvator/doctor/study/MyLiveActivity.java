/*
 * Lists lives in pages of 15, requested with isBuyLive set to 1, and starts playback through the
 * Polyv live SDK. loadData sends a parameter map to StudyHomePresenter; liveList or error then
 * ends in refreshComplete, and isOver decides whether load-more stays on. Tapping an item's status
 * either opens the detail screen or asks for a live URL. liveUrl then logs in through
 * PLVSceneLoginManager and, on success, opens SDKLiveActivity, while errorUrl shows a reusable
 * dialog. The login manager is created in init and destroyed in onDestroy.
 */
package com.valvator.doctor.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livescenes.config.PolyvLiveChannelType;
import com.easefun.polyv.livescenes.feature.login.IPLVSceneLoginManager;
import com.easefun.polyv.livescenes.feature.login.PLVSceneLoginManager;
import com.easefun.polyv.livescenes.feature.login.PolyvLiveLoginResult;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.CourseInfo;
import com.valvator.doctor.bean.ExamBean;
import com.valvator.doctor.bean.ExamStatusResp;
import com.valvator.doctor.bean.LiveListResp;
import com.valvator.doctor.bean.LiveResp;
import com.valvator.doctor.bean.LiveUrlResp;
import com.valvator.doctor.bean.MyClassResp;
import com.valvator.doctor.bean.StudyHomeResp;
import com.valvator.doctor.home.LiveDetailActivity;
import com.valvator.doctor.home.SDKLiveActivity;
import com.valvator.doctor.presenter.StudyHomePresenter;
import com.valvator.doctor.presenter.StudyHomeView;
import com.valvator.doctor.study.adapter.MyLiveListAdapter;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.HashMap;

public class MyLiveActivity extends BaseRefreshLoadingActivity<LiveListResp> implements StudyHomeView {
    @BindView(R.id.marks_title)
    TitleBarLayout marksTitle;
    StudyHomePresenter presenter;
    /**
     * Created in init and released in onDestroy; loginLive uses it in between.
     */
    private IPLVSceneLoginManager loginManager;
    /**
     * True while more pages may exist. It is reset on a first-page load and cleared when a page
     * brings fewer than 15 items.
     */
    private boolean isOver = true;
    /**
     * Built on the first URL error and reused afterwards, with only its message replaced.
     */
    private CommonDialog errorTipsDialog;
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        marksTitle.setTitle("我的直播");
        marksTitle.setLeftImage(R.mipmap.ic_back_w, view -> finish());
        loginManager = new PLVSceneLoginManager();
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mEmptyWrapper.setTag(17);
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.white_normal));
        presenter = new StudyHomePresenter(this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_marks;
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    protected MultiItemTypeAdapter<LiveListResp> getAdapter() {
        return new MyLiveListAdapter(this, mItems, new MyLiveListAdapter.IOnClickListener() {
            @Override
            public void onClick(LiveListResp liveListResp) {
                LiveDetailActivity.start(MyLiveActivity.this, liveListResp.getLiveId());
            }

            @Override
            public void onStatusClick(LiveListResp liveListResp) {
                // Statuses 1 and 2 both fetch a live URL and show a loading message until liveUrl,
                // errorUrl or error hides it. Status 3 opens the detail screen, and any other
                // status does nothing.
                if (liveListResp.getLiveStatus() == 1) {
                    showLoadingMsg("");
                    presenter.getLiveUrl(liveListResp.getLiveId());
                } else if (liveListResp.getLiveStatus() == 2) {
                    showLoadingMsg("");
                    presenter.getLiveUrl(liveListResp.getLiveId());
                } else if (liveListResp.getLiveStatus() == 3) {
                    LiveDetailActivity.start(MyLiveActivity.this, liveListResp.getLiveId());
                }
            }
        });
    }

    @Override
    protected void loadData(int page) {
        // pageNo reads mCurrPage, not the page argument. The check in liveList assumes the
        // pageSize of 15 set here.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", mCurrPage);
        map.put("pageSize", 15);
        map.put("isBuyLive", 1);
        presenter.getLiveList(map);
    }

    @Override
    public void error(String error) {
        // Hides any loading message left by a status tap, then shows the error as a toast and
        // rolls back the paging.
        hideLoadingMsg();
        SystemToast.makeTextShow(error);
        refreshComplete(false);
    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        // Example: a failed load of page 3 sets mCurrPage back to 2; a failed first-page load
        // leaves it unchanged.
        if (!isSuccess && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays on only after a successful call whose page was full.
        boolean canLoadMore = isSuccess && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(canLoadMore);
        mSwipeRefreshHelper.loadMoreComplete(canLoadMore);
        setmIsRefreshing(false);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyLiveActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void studyIndex(StudyHomeResp data) {

    }

    @Override
    public void getMyClassList(MyClassResp data) {

    }

    @Override
    public void getExamList(BBDPageListEntity<ExamBean> examBeanBBDPageListEntity) {

    }

    @Override
    public void getExamStatus(ExamStatusResp examStatusResp) {

    }

    @Override
    public void courseInfo(CourseInfo courseInfo) {

    }

    @Override
    public void liveList(BBDPageListEntity<LiveListResp> data) {
        // A first-page result replaces the list and sets isOver again; later pages are appended.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // Fewer than 15 items, or no response at all, means no further page is expected.
        if (data == null || data.getData().size() < 15) {
            isOver = false;
        }
        if (data != null) {
            mItems.addAll(data.getData());
        }
        refreshComplete(true);
    }

    @Override
    public void liveUrl(LiveUrlResp liveUrlResp, int liveId) {
        hideLoadingMsg();
        // A null or empty URL ends the flow without a message, once the loading message has been
        // hidden.
        if (!TextUtils.isEmpty(liveUrlResp.getLiveUrl())) {
            loginLive(liveUrlResp, liveId);
        }
    }

    @Override
    public void errorUrl(String msg) {
        hideLoadingMsg();
        if (errorTipsDialog == null) {
            errorTipsDialog = new CommonDialog(this)
                    .setTitle("温馨提示")
                    .setSingle(true)
                    .setPositive("我知道了")
                    .setMessage(msg)
                    .setSingle(true)
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        // The listener refers to errorTipsDialog, which is already assigned by the
                        // time a click can happen.
                        @Override
                        public void onPositiveClick() {
                            errorTipsDialog.dismiss();
                        }

                        @Override
                        public void onNegtiveClick() {
                        }
                    });
        }
        // The message is set again on every call because a reused dialog still shows the message
        // it was built with.
        errorTipsDialog.setMessage(msg);
        errorTipsDialog.show();
    }

    private void loginLive(LiveUrlResp liveUrlResp, int liveId) {
        // This message stays up until one of the two login callbacks hides it.
        showLoadingMsg("正在进入直播间");
        loginManager.loginLive(liveUrlResp.getAppId(), liveUrlResp.getAppSecret(),
                liveUrlResp.getUserId(), liveUrlResp.getChannelId(), new IPLVSceneLoginManager.OnLoginListener<PolyvLiveLoginResult>() {
                    @Override
                    public void onLoginSuccess(PolyvLiveLoginResult loginResponse) {
                        hideLoadingMsg();
                        // Registers the account with the SDK's channel config, using the same app
                        // id, secret and user id as the login, before the live screen opens.
                        PLVLiveChannelConfigFiller.setupAccount(liveUrlResp.getUserId(), liveUrlResp.getAppId(), liveUrlResp.getAppSecret());
                        PolyvLiveChannelType type = loginResponse.getChannelType();
                        // Only channel types that the cloud-class scene supports are opened; any
                        // other type gets a toast instead.
                        if (PLVLiveScene.isCloudClassSceneSupportType(type)) {
                            SDKLiveActivity.start(MyLiveActivity.this, liveId, liveUrlResp.getChannelId(), type, liveUrlResp.getViewerId(),
                                    liveUrlResp.getViewerName(), liveUrlResp.getViewerAvatar());
                        } else {
                            SystemToast.makeTextShow("进入直播间失败，请联系管理员");
                        }
                    }

                    @Override
                    public void onLoginFailed(String s, Throwable throwable) {
                        hideLoadingMsg();
                        SystemToast.makeTextShow(s);
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the login manager created in init.
        loginManager.destroy();
    }

    @Override
    public void getLiveUrl(LiveResp data) {

    }

    @Override
    public void setPresenter(StudyHomeView presenter) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }
}
