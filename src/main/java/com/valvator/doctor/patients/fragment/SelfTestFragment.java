/*
 * Lists a patient's questionnaire records in a paged pull-to-refresh list built on
 * BaseRefreshLoadingFragment. loadData asks HealthPresenter for the page in mCurrPage, and the
 * answer arrives in getQuestionRecord. That method resets the list on the first page, appends
 * records, sets isOver and calls refreshComplete, which updates the adapter and the load-more
 * state. A remind tap first asks isSendAsthmaMsg whether a reminder may go out. A yes opens a
 * confirmation dialog whose positive button sends it, and sendAsthmaMsg then toasts the result; a
 * no opens an error dialog.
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
import com.valvator.doctor.patients.ExamDetailActivity;
import com.valvator.doctor.patients.adapter.TestRecordAdapter;
import com.valvator.doctor.presenter.HealthPresenter;
import com.valvator.doctor.presenter.HealthView;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;

public class SelfTestFragment extends BaseRefreshLoadingFragment<PatientQuestionRecordResp.RecordsBean> implements HealthView{
    private HealthPresenter presenter;
    private int id;
    private CommonDialog sendTipsDialog;
    private CommonDialog errorDialog;
    /**
     * True while another page may follow; reset on the first page and cleared once a page holds
     * fewer than 15 records.
     */
    private boolean isOver = true;

    @Override
    public int getFragmentView() {
        return R.layout.fragment_diagnosis_record;
    }

    @Override
    public void init(View rootView) {
        super.init(rootView);
        id = getArguments().getInt("id");
        // Load-more starts enabled; refreshComplete later sets it from success and isOver.
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        presenter = new HealthPresenter(this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    protected MultiItemTypeAdapter<PatientQuestionRecordResp.RecordsBean> getAdapter() {
        return new TestRecordAdapter(getContext(), mItems, new TestRecordAdapter.OnClickListener() {
            @Override
            public void onDetail(PatientQuestionRecordResp.RecordsBean records) {
                // Detail opens only for a nonzero answer record id, but the screen receives the
                // questionnaire record id.
                if(records.getAnswerRecordId()!=0) {
                    ExamDetailActivity.start(getContext(), records.getQuestionnairesRecordId());
                }
            }

            @Override
            public void remindPatient(PatientQuestionRecordResp.RecordsBean records) {
                // The record's questionnaire id comes back as the id argument of isSendAsthmaMsg
                // and is later passed to sendAsthmaMsg.
                presenter.isSendAsthmaMsg(1, records.getQuestionnairesRecordId());
            }
        });
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    protected void loadData(int pn) {
        // The page comes from mCurrPage, the shared page counter.
        presenter.getQuestionRecordList(id,mCurrPage, 2);
    }

    @Override
    protected void refreshComplete(boolean isSucc) {
        // A failed load past the first page moves the counter back one, e.g. 3 to 2; the first
        // page is never decremented.
        if (!isSucc && mCurrPage > FIRST_PAGE) {
            --mCurrPage;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays on only after a successful load while isOver is true, so a failure or a
        // short page turns it off.
        mSwipeRefreshHelper.setLoadMoreEnable(isSucc && isOver);
        mSwipeRefreshHelper.loadMoreComplete(isSucc && isOver);
        setmIsRefreshing(false);
    }

    @Override
    public void heathList(BBDPageListEntity<HeathResp> list) {

    }

    @Override
    public void error(String msg) {
        // Ends the refresh as a failure, so the page counter is rolled back.
        refreshComplete(false);
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void erroInfo(String msg) {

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
    public void followList(PatientFollowResp result) {

    }

    @Override
    public void childInformation(ChildInformationResp response) {

    }

    @Override
    public void phoneCall(Object o) {

    }

    @Override
    public void getChildrenInfo(ChildrenResp response) {

    }

    @Override
    public void getQuestionRecord(PatientQuestionRecordResp response) {
        // On the first page old items are cleared and isOver is reset, so a refresh replaces the
        // list instead of appending to it.
        if (mCurrPage == FIRST_PAGE){
            isOver = true;
            mItems.clear();
        }

        // A page of 12 records sets isOver false and disables load-more; a null response ends
        // paging too.
        if (response == null || response.getRecords().size() < 15) {
            isOver = false;
        }

        if (response != null) {
            mItems.addAll(response.getRecords());
        }

        // Counts as success even when the response was null.
        refreshComplete(true);
    }

    @Override
    public void isSendAsthmaMsg(SendStatusResp response, int id) {
        // Status 1 opens the confirmation dialog for this record; any other status shows the
        // server's message.
        if (response.getStatus() == 1) {
            showTipsDialog(id);
        } else {
            showErrorDialog(response.getMessage());
        }

    }

    @Override
    public void sendAsthmaMsg(SendStatusResp response) {
        // Hides the loading indicator shown when the confirmation was accepted.
        hideLoadingMsg();
        // Status 1 shows a fixed "user reminded" text; otherwise the server message is shown.
        String message = response.getStatus()==1?"已提醒用户":response.getMessage();
        SystemToast.makeTextShow(message);
    }

    private void showTipsDialog(int id) {
        // A new dialog is made on each call; the field lets its listener dismiss that same
        // instance.
        sendTipsDialog = new CommonDialog(getContext());
        sendTipsDialog.setTitle("提示")
                .setMessage("确定向用户推送随访问卷填写提醒？")
                .setOnClickBottomListener(new OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        sendTipsDialog.dismiss();
                        // The loading indicator stays up until sendAsthmaMsg hides it.
                        showLoadingMsg("");
                        presenter.sendAsthmaMsg(1, id);
                    }

                    @Override
                    public void onNegtiveClick() {
                        sendTipsDialog.dismiss();
                    }
                });

        sendTipsDialog.show();
    }

    private void showErrorDialog(String message) {
        errorDialog = new CommonDialog(getContext());
        errorDialog.setTitle("提示")
                .setSingle(true)
                .setMessage(message)
                .setPositive("好的")
                .setOnClickBottomListener(new OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // Guards against a null field before dismissing.
                        if (errorDialog != null) {
                            errorDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNegtiveClick() {

                    }
                });

        errorDialog.show();
    }
}
