/*
 * Shows a child's paged list of DiagnosisPlanResp.ListBean entries. When the server grants
 * jurisdiction, it also shows an add button that opens DiagnosisManageActivity. init reads the
 * child id and info string from the arguments, creates a DiagnosisPlanPresenter bound to the
 * fragment lifecycle and registers for EventBus. loadData asks the presenter for the page in
 * mCurrPage, and the presenter answers through diagnosisList or error, both ending in
 * refreshComplete. An AddRecordEvent restarts the list from the first page, and isOver carries
 * whether another page may exist from one reply to the next.
 */
package com.valvator.doctor.patients.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingFragment;
import com.valvator.doctor.bean.DiagnosisPlanResp;
import com.valvator.doctor.bean.ExamDetailResp;
import com.valvator.doctor.bean.ExamItemResp;
import com.valvator.doctor.event.AddRecordEvent;
import com.valvator.doctor.patients.DiagnosisManageActivity;
import com.valvator.doctor.patients.adapter.DiagnosisPlanAdpter;
import com.valvator.doctor.presenter.DiagnosisPlanPresenter;
import com.valvator.doctor.presenter.DiagnosisPlanView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiagnosisPlanFragment extends BaseRefreshLoadingFragment<DiagnosisPlanResp.ListBean> implements
        DiagnosisPlanView {

    DiagnosisPlanPresenter presenter;
    private int childId;
    /**
     * True while the last page received was full, meaning another page may exist; refreshComplete
     * enables load-more only while it is true.
     */
    private boolean isOver = true;
    @BindView(R.id.diagnosis_add)
    TextView diagnosisAdd;

    String info;
    /**
     * Kept so diagnosisList can switch the adapter between manager and normal mode once the first
     * page arrives.
     */
    DiagnosisPlanAdpter adpter;

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    public int getFragmentView() {
        return R.layout.fragment_diagnosis_plan;
    }

    @Override
    public void init(View view) {
        info = getArguments().getString("CHILDINFO");
        super.init(view);
        childId = getArguments().getInt("CHILDID");
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        presenter = new DiagnosisPlanPresenter(this);
        getLifecycle().addObserver(presenter);
        // This registration is undone in onDestroy; the pair keeps classEventBus from being
        // delivered to a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter shares mItems, so changes made in diagnosisList appear after
        // notifyDataSetChanged in refreshComplete.
        adpter = new DiagnosisPlanAdpter(getContext(), mItems, childId,info);
        return adpter;
    }

    @Override
    protected void loadData(int page) {
        showLoadingMsg("");
        // Sends mCurrPage rather than the page argument, so callers set mCurrPage first; the last
        // argument is 1 here, while FollowUpRecordFragment passes 2 to the same call.
        presenter.diagnosisList(mCurrPage, childId, 1);
    }
    @OnClick(R.id.diagnosis_add)
    public void onViewClicked() {
        DiagnosisManageActivity.start(getContext(), childId, -1,info);
    }

    @Override
    public void diagnosisList(DiagnosisPlanResp resp) {
        // A first-page response replaces the list and resets isOver; later pages append.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // Fewer than 15 entries, or a null list, marks the end: a page of 15 keeps load-more open,
        // a page of 8 closes it.
        if (resp.getList() == null || resp.getList().size() < 15) {
            isOver = false;
        }
        if (resp.getList() != null) {
            mItems.addAll(resp.getList());
        }
        // Jurisdiction is read only from the first page, so later pages never change the button or
        // the adapter mode.
        if (mCurrPage == FIRST_PAGE) {
            if (resp.getIsJurisdiction() == 1) {
                diagnosisAdd.setVisibility(View.VISIBLE);
                adpter.setIsManager(true);
            } else {
                diagnosisAdd.setVisibility(View.GONE);
                adpter.setIsManager(false);
            }
        }
        refreshComplete(true);

    }

    @Override
    public void examDetail(ExamDetailResp resp) {

    }

    @Override
    public void examListResp(BBDPageListEntity<ExamItemResp> resp) {

    }

    @Override
    public void error(String msg) {
        // Failure ends the loading state the same way success does, but with load-more turned off.
        refreshComplete(false);

    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        hideLoadingMsg();
        // A failed later page rolls mCurrPage back one, e.g. from 3 to 2, so the page that failed
        // is not counted as loaded; a failed first page stays at FIRST_PAGE.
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
    public void setPresenter(DiagnosisPlanView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void classEventBus(AddRecordEvent params) {
        // Resetting to the first page makes diagnosisList clear the old entries before the
        // reloaded ones are added.
        mCurrPage = FIRST_PAGE;
        loadData(mCurrPage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
