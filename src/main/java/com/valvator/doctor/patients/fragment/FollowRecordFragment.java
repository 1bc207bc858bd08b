/*
 * Shows a patient's follow-up records in pages through HealthPresenter and opens
 * FollowUpInfoActivity for a tapped record. init reads the id argument and ties the presenter to
 * the lifecycle. loadData requests the page in mCurrPage; followList merges the reply, and error
 * rolls back and shows a toast, both through refreshComplete. isOver carries whether another page
 * may exist from one reply to the next. Among the HealthView callbacks, only followList and error
 * act; the others are empty.
 */
package com.valvator.doctor.patients.fragment;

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
import com.valvator.doctor.patients.FollowUpInfoActivity;
import com.valvator.doctor.patients.adapter.FollowRecordAdapter;
import com.valvator.doctor.presenter.HealthPresenter;
import com.valvator.doctor.presenter.HealthView;
import com.valvator.doctor.widght.SystemToast;

public class FollowRecordFragment extends BaseRefreshLoadingFragment<PatientFollowResp.RecordsBean> implements HealthView {

    private int id;
    private HealthPresenter presenter;
    /**
     * True while the last page was full.
     */
    private boolean isOver = true;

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
        mEmptyWrapper.setTag(21);
        id = getArguments().getInt("id");
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        presenter = new HealthPresenter(this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    protected MultiItemTypeAdapter<PatientFollowResp.RecordsBean> getAdapter() {
        // The click callback receives the tapped record and opens its detail by the record's id.
        return new FollowRecordAdapter(getContext(), mItems,bean -> {
            FollowUpInfoActivity.start(getContext(),bean.getId());
        });
    }

    @Override
    protected void loadData(int page) {
        // Unlike DiagnosisRecordFragment, no page size is passed here, though followList still
        // treats fewer than 15 records as the last page.
        presenter.getFollowList(id, mCurrPage);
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
        // Load-more stays on only after a successful, full page.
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

    }

    @Override
    public void heathList(BBDPageListEntity<HeathResp> resp) {

    }

    @Override
    public void getQuestionRecord(PatientQuestionRecordResp resp) {

    }

    @Override
    public void followList(PatientFollowResp resp) {
        // A first page replaces the list; later pages append to it.
        if (mCurrPage == FIRST_PAGE) {
            isOver = true;
            mItems.clear();
        }
        // A null reply or fewer than 15 records ends paging; a full page of 15 keeps load-more on.
        if (resp == null || resp.getRecords().size() < 15) {
            isOver = false;
        }
        if (resp != null) {
            mItems.addAll(resp.getRecords());
        }
        refreshComplete(true);
    }

    @Override
    public void error(String msg) {
        // Refresh state is reset before the message appears as a toast.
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
}
