/*
 * Lists a child's health records page by page through HealthPresenter and opens a chat when a
 * HealthImEvent arrives. init reads the child id, creates the presenter bound to the lifecycle,
 * asks it for the child profile and registers for EventBus. getChildrenInfo stores that profile in
 * resp, which healthEventBus later reads for the chat name and avatar. loadData requests 15
 * records for mCurrPage, heathList merges them, and error rolls back and shows a toast; both end
 * in refreshComplete, which sets the refresh and load-more state. Most other HealthView callbacks
 * are left empty here.
 */
package com.valvator.doctor.patients.fragment;

import android.text.TextUtils;
import android.view.View;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingFragment;
import com.valvator.doctor.bean.ChildInformationResp;
import com.valvator.doctor.bean.ChildrenResp;
import com.valvator.doctor.bean.HeathResp;
import com.valvator.doctor.bean.PatientFollowResp;
import com.valvator.doctor.bean.PatientQuestionRecordResp;
import com.valvator.doctor.bean.SendStatusResp;
import com.valvator.doctor.chart.ChatActivity;
import com.valvator.doctor.chart.PrescritionChatActivity;
import com.valvator.doctor.event.HealthImEvent;
import com.valvator.doctor.patients.adapter.HeathRecordAdpter;
import com.valvator.doctor.presenter.HealthPresenter;
import com.valvator.doctor.presenter.HealthView;
import com.valvator.doctor.widght.SystemToast;
import com.tencent.imsdk.TIMConversationType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiagnosisRecordFragment extends BaseRefreshLoadingFragment<HeathResp> implements HealthView {

    private int id;
    private HealthPresenter presenter;
    /**
     * True while the last page was full, meaning more records may exist.
     */
    private boolean isOver = true;
    /**
     * Child profile delivered by getChildrenInfo; null until that reply arrives.
     */
    private ChildrenResp resp =null;
    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    public int getFragmentView() {
        return R.layout.fragment_diagnosis_record;
    }

    @Override
    public void init(View view) {
        super.init(view);
        mEmptyWrapper.setTag(20);
        id = getArguments().getInt("id");
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        presenter = new HealthPresenter(this);
        getLifecycle().addObserver(presenter);
        // The profile request is sent once per init, separately from the paged record requests.
        presenter.getChildrenInfo(id);
        EventBus.getDefault().register(this);
    }

    @Override
    protected MultiItemTypeAdapter<HeathResp> getAdapter() {
        return new HeathRecordAdpter(getContext(), mItems);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void healthEventBus(HealthImEvent params) {
        // The chat opens without name and avatar when the child profile has not arrived.
        String name = resp == null ? null : resp.getChildName();
        String avatar = resp == null ? null : resp.getAvatar();
        // The chat screen depends on the record's service code: an empty or null code opens
        // ChatActivity with "orderIm", "onlinePprescription" opens PrescritionChatActivity, and
        // any other code opens ChatActivity with that code.
        if (TextUtils.isEmpty(params.getResp().getServiceCode())){
            ChatActivity.navToChat(getContext(), params.getResp().getChildIdentifier(), params.getResp().getObjectId(),
                    "orderIm",name, TIMConversationType.C2C, true,avatar,id);
        }else {
            if ("onlinePprescription".equals(params.getResp().getServiceCode())){
                PrescritionChatActivity.navToChat(getContext(), params.getResp().getChildIdentifier(), params.getResp().getObjectId(),
                        params.getResp().getServiceCode(),name, TIMConversationType.C2C, true,avatar,id);
            }else {
                ChatActivity.navToChat(getContext(), params.getResp().getChildIdentifier(), params.getResp().getObjectId(),
                        params.getResp().getServiceCode(),name, TIMConversationType.C2C, true,avatar,id);
            }
        }
    }

    @Override
    protected void loadData(int page) {
        // The page size 15 sent here matches the threshold heathList uses to decide whether more
        // pages remain; mCurrPage is sent, not the page argument.
        presenter.getPackageList(id, 15, mCurrPage);
    }

    @Override
    public void heathList(BBDPageListEntity<HeathResp> resp) {

        // The resp parameter is the record page, not the profile field of the same name; a first
        // page clears the list and resets isOver.
        if (mCurrPage == FIRST_PAGE) {
            isOver = true;
            mItems.clear();
        }
        // A null response, null data or fewer than 15 records ends paging; e.g. 15 records keep
        // load-more on, 3 turn it off.
        if (resp == null || resp.getData() == null || resp.getData().size() < 15) {
            isOver = false;
        }
        if (resp != null && resp.getData() != null) {
            mItems.addAll(resp.getData());
        }
        refreshComplete(true);
    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        // A failed later page moves mCurrPage back one, so that page is not counted as loaded.
        if (!isSuccess && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        boolean isEnabled = (isSuccess && isOver);
        mSwipeRefreshHelper.setLoadMoreEnable(isEnabled);
        mSwipeRefreshHelper.loadMoreComplete(isEnabled);
        setmIsRefreshing(false);
    }

    @Override
    public void erroInfo(String msg) {

    }

    @Override
    public void phoneCall(Object resp) {

    }

    @Override
    public void sendAsthmaMsg(SendStatusResp resp) {

    }

    @Override
    public void childInformation(ChildInformationResp resp) {

    }

    @Override
    public void getChildrenInfo(ChildrenResp resp) {
        // Replaces the stored profile; healthEventBus uses whichever profile arrived last.
        this.resp=resp;
    }

    @Override
    public void error(String msg) {
        // Refresh state is reset before the message is shown as a toast.
        refreshComplete(false);
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void isSendAsthmaMsg(SendStatusResp resp, int type) {

    }

    @Override
    public void setPresenter(HealthView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getQuestionRecord(PatientQuestionRecordResp resp) {

    }

    @Override
    public void followList(PatientFollowResp resp) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so no event reaches the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
