/*
 * Shows one patient's header (name, guardian phone, avatar, doctor remark) above a paged,
 * pull-to-refresh list of PatientDetailsResp records. start passes the patient as a JSON string,
 * and init decodes it, takes childId from it and creates the SymptomPresenter. loadData asks the
 * presenter for a page, and the presenter answers through getsymptomList or error. Both of those
 * end in refreshComplete, which updates the list and the refresh and load-more state. The field
 * isOver, shared by those methods, records whether the pages received so far were full.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.util.ImageLoader2;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.PatientDetailsResp;
import com.valvator.doctor.bean.PatientResp;
import com.valvator.doctor.patients.adapter.PatientDetailsAdpter;
import com.valvator.doctor.presenter.MsgView;
import com.valvator.doctor.presenter.SymptomPresenter;
import com.valvator.doctor.presenter.SymptomView;
import com.valvator.doctor.widght.CircleImageView;
import com.valvator.doctor.widght.TitleBarLayout;

public class PatientDetailsActivity extends BaseRefreshLoadingActivity<PatientDetailsResp> implements SymptomView {

    private static final String INFO = "INFO";
    @BindView(R.id.patient_details_title)
    TitleBarLayout patientDetailsTitle;
    @BindView(R.id.patient_details_head)
    CircleImageView patientDetailsHead;
    @BindView(R.id.patient_details_name)
    TextView patientDetailsName;
    @BindView(R.id.patient_details_phone)
    TextView patientDetailsPhone;
    @BindView(R.id.patient_details_note)
    TextView patientDetailsNote;
    private PatientResp resp = null;
    private SymptomPresenter presenter = null;
    private int childId = 0;
    /**
     * Stays true while every page since the first held 15 items; once false, load-more is switched
     * off.
     */
    private boolean isOver = true;


    @Override
    protected int getContentView() {
        return R.layout.activity_patient_details;
    }

    /**
     * The caller passes the patient already serialized as JSON; init decodes it with Gson into
     * PatientResp.
     */
    public static final void start(Context context, String info) {
        Intent intent = new Intent(context, PatientDetailsActivity.class);
        intent.putExtra(INFO, info);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        patientDetailsTitle.setTitle("患者详情");
        mEmptyWrapper.setTag(4);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        patientDetailsTitle.setLeftImage(R.mipmap.ic_back_w, v -> finish());
        String info = getIntent().getStringExtra(INFO);
        Gson gson = new Gson();
        resp = gson.fromJson(info, PatientResp.class);
        // If decoding gave no object or a getter throws, the exception is swallowed, which leaves
        // the header empty and childId at 0.
        try {
            childId = resp.getChildId();
            patientDetailsName.setText(resp.getChildName());
            patientDetailsPhone.setText(String.format("监护人联系电话：%s", resp.getPhone() == null ? "" : resp.getPhone()));
            ImageLoader2.loadImageDefault(this, resp.getAvatar(), patientDetailsHead);
            patientDetailsNote.setText(String.format("备注：%s", resp.getDoctorRemark() == null ? "" : resp.getDoctorRemark()));
        } catch (Exception err) {
        }
        // loadData dereferences presenter, so it must be created here before any page is
        // requested.
        presenter = new SymptomPresenter(this);

    }

    @Override
    protected void loadData(int currPage) {
        // Requests the page number held in mCurrPage for this child, not the currPage argument.
        presenter.getsymptomList(mCurrPage, childId);
    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        // After a failed load, a page number above FIRST_PAGE steps back by one; the first page is
        // left as it is.
        if (!isSuccess) {
            if (mCurrPage > BaseRefreshLoadingActivity.FIRST_PAGE) {
                mCurrPage--;
            }
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays on only when this load succeeded and isOver is still true, so an error
        // always turns it off.
        boolean canMore = (isSuccess && isOver) ? true : false;
        mSwipeRefreshHelper.setLoadMoreEnable(canMore);
        mSwipeRefreshHelper.loadMoreComplete(canMore);
        setmIsRefreshing(false);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new PatientDetailsAdpter(this, mItems);
    }

    @Override
    public void phoneCall(Object object) {

    }

    @Override
    public void error(String err) {
        refreshComplete(false);
    }

    @Override
    public void getsymptomList(BBDPageListEntity<PatientDetailsResp> entity) {
        // A first-page result replaces the list and resets isOver instead of appending.
        if (mCurrPage == BaseRefreshLoadingActivity.FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // A page of fewer than 15 items, or no data at all, is taken as the last one: 15 items
        // keep load-more on, while 9 items turn it off.
        if (entity == null || entity.getData() == null || entity.getData().size() < 15) {
            isOver = false;
        }
        if (entity != null && entity.getData() != null) {
            mItems.addAll(entity.getData());
        }
        refreshComplete(true);
    }

    @Override
    public void setPresenter(MsgView presenter) {

    }

    @OnClick(R.id.patient_details_edit)
    public void onViewClicked() {
        // Opens the edit screen with this child and its current remark, then closes this screen.
        PatientEditActivity.start(this, childId, resp.getDoctorRemark(), 0);
        finish();
    }
}
