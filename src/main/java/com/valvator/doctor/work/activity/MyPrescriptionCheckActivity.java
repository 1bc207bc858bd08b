/*
 * Lists prescriptions waiting for pharmacist review in a paged pull-to-refresh list, and runs the
 * signing-certificate checks before a tapped prescription is opened for review. The adapter's
 * position listener stores the tapped row in pos and asks the presenter whether that recipe can
 * still be checked. isCheckRecipe then either reloads from page one or starts the certificate
 * chain: downLoadCert or isCertExpire, then certUpdate if the certificate has expired, then
 * judgeCertStatus. judgeCertStatus calls itself again after each successful stamp or PIN step, and
 * opens PrescriptionCheckActivity for pos once a stamp exists and the PIN is exempt. isOver is
 * shared by prescriptionList and refreshComplete and records whether another page may exist.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import cn.org.bjca.sdk.core.kit.BJCASDK;
import cn.org.bjca.sdk.core.kit.YWXListener;

import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.quamevik.baselibrary.util.DateUtils;
import com.google.gson.Gson;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.MyPrescriptionResp;
import com.valvator.doctor.bean.StatusResp;
import com.valvator.doctor.bean.YWXResp;
import com.valvator.doctor.presenter.MyPresciptionPresenter;
import com.valvator.doctor.presenter.MyPrescriptionView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.PharmacistPrescriptionAdapter;

public class MyPrescriptionCheckActivity extends BaseRefreshLoadingActivity<MyPrescriptionResp.RecordsBean> implements MyPrescriptionView {

    @BindView(R.id.message_title)
    TitleBarLayout title;
    /**
     * Kept as a field because init registers the position listener on it, so getAdapter must
     * already have run by the time init reaches that call.
     */
    PharmacistPrescriptionAdapter adapter;
    MyPresciptionPresenter presenter;
    /**
     * Set to false once a page returns no records or fewer than 15, and reset to true when page
     * one loads. refreshComplete ANDs it into the load-more switch.
     */
    private boolean isOver = true;
    /**
     * Index into mItems of the row being opened, or -1 when no row is pending. The listener sets
     * it, and judgeCertStatus reads it and clears it.
     */
    int pos = -1;

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        adapter = new PharmacistPrescriptionAdapter(this, mItems);
        return adapter;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_message;
    }

    @Override
    protected void loadData(int page) {
        // Always requests the page held in mCurrPage rather than the argument, so callers set
        // mCurrPage first; the other filters are passed as null and zeros.
        presenter.prescriptionList(mCurrPage, null, 0, 0);
    }

    @Override
    protected void refreshComplete(boolean isAutoEnable) {
        // On a failed call past the first page, mCurrPage steps back so it again names the last
        // page that loaded. For example, a failed page 3 leaves it at 2.
        if (!isAutoEnable && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }

        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays on only if the call succeeded and the last page was full.
        isAutoEnable = isAutoEnable && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(isAutoEnable);
        mSwipeRefreshHelper.loadMoreComplete(isAutoEnable);
        setmIsRefreshing(false);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        title.setTitle("审方");
        title.setLeftImage(R.mipmap.ic_back, (v) -> finish());
        title.setRightText("历史审方",(v)->{
            PrescriptionCheckHistoryActivity.start(this);
        });
        presenter = new MyPresciptionPresenter(this);
        getLifecycle().addObserver(presenter);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mEmptyWrapper.setTag(8);
        // The empty view's open state follows the app-wide audit flag, and its open action leads
        // to ServiceSettingActivity.
        if (App.getInstance().getIsAuditPrescription() == 1) {
            mEmptyWrapper.setOpen(true);
        } else {
            mEmptyWrapper.setOpen(false);
        }
        mEmptyWrapper.setOnEmptyOpenListener(() -> ServiceSettingActivity.start(this));
        adapter.setPosationListenner(v -> {
            pos = v;
            // Negative positions only update pos and send no request.
            if (pos >= 0)
                presenter.isCheckRecipe(mItems.get(pos).getRecipeId());
        });
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String s) {

    }

    /**
     * On status "0" the flow continues to the expiry check; any other status shows the SDK's
     * message and stops the chain.
     */
    private void downLoadCert() {
        BJCASDK.getInstance().certDown(this, "YOUR_BJCA_CLIENT_ID", App.getInstance().getPhone(), new YWXListener() {
            @Override
            public void callback(String s) {
                YWXResp resp = new Gson().fromJson(s, YWXResp.class);
                //返回0表示为已证书下载成功
                if (resp.getStatus().equals("0")) {
                    isCertExpire();
                } else {
                    SystemToast.makeTextShow(resp.getMessage());
                }
            }
        });
    }

    /**
     * The certificate counts as expired when the current time is at or after its end time, so
     * equal times also trigger certUpdate.
     */
    private void isCertExpire() {
        BJCASDK.getInstance().getUserInfo(this, "YOUR_BJCA_CLIENT_ID", s -> {
            YWXResp resp = new Gson().fromJson(s, YWXResp.class);
            //返回0表示成功
            if (resp.getStatus().equals("0")) {
                //判断证书是否过期
                if (DateUtils.parseDateTimeToMillis(resp.getNowTime()) >= DateUtils.parseDateTimeToMillis(resp.getEndTime())) {
                    certUpdate();
                } else {
                    judgeCertStatus();
                }
            } else {
                SystemToast.makeTextShow(resp.getMessage());
            }
        });
    }

    private void certUpdate() {
        BJCASDK.getInstance().certUpdate(this, "YOUR_BJCA_CLIENT_ID", (String s) -> {
            YWXResp resp = new Gson().fromJson(s, YWXResp.class);
            if (resp.getStatus().equals("0")) {
                judgeCertStatus();
            } else {
                SystemToast.makeTextShow(resp.getMessage());
            }
        });
    }

    /**
     * After drawStamp or keepPin succeeds, this method is re-entered so that both conditions are
     * checked again; a failure shows the message and ends the loop.
     */
    private void judgeCertStatus() {
        //判断是否有印章
        if (TextUtils.isEmpty(BJCASDK.getInstance().getStampPic(this))) {
            BJCASDK.getInstance().drawStamp(this, "YOUR_BJCA_CLIENT_ID", s -> {
                YWXResp resp = new Gson().fromJson(s, YWXResp.class);
                if (resp.getStatus().equals("0")) {
                    judgeCertStatus();
                } else {
                    SystemToast.makeTextShow(resp.getMessage());
                }
            });

        } else {
            //判断免密的时长
            if (!BJCASDK.getInstance().isPinExempt(this)) {
                BJCASDK.getInstance().keepPin(this, "YOUR_BJCA_CLIENT_ID", 60, s -> {
                    YWXResp resp = new Gson().fromJson(s, YWXResp.class);
                    if (resp.getStatus().equals("0")) {
                        judgeCertStatus();
                    } else {
                        SystemToast.makeTextShow(resp.getMessage());
                    }
                });
            } else {
                // Clearing pos after the launch means a later pass through this branch opens
                // nothing until another row is tapped.
                if (pos != -1) {
                    PrescriptionCheckActivity.start(MyPrescriptionCheckActivity.this, mItems.get(pos).getRecipeId(), mItems.get(pos).getId());
                    pos = -1;
                }
            }

        }
    }


    @Override
    public void setPresenter(MyPrescriptionView presenter) {

    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyPrescriptionCheckActivity.class));
    }

    @Override
    public void prescriptionList(MyPrescriptionResp resp) {
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // 15 is the full page size. A page of 12 records, or a null list, ends load-more, while
        // exactly 15 keeps it on.
        if (resp.getRecords() == null || resp.getRecords().size() < 15) {
            isOver = false;
        }
        // Records are added only when the audit flag is 1. Otherwise the list stays empty after
        // the page-one clear.
        if (App.getInstance().getIsAuditPrescription() == 1 && resp.getRecords() != null) {
            mItems.addAll(resp.getRecords());
        }
        refreshComplete(true);
    }

    @Override
    public void isCheckRecipe(StatusResp resp) {
        // Status 1 starts the certificate chain, either from download or from the expiry check
        // depending on whether a certificate already exists. Statuses 2 and 3 show a notice and
        // reload from page one, and other values are ignored.
        if (resp.getStatus() == 1) {
            if (BJCASDK.getInstance().existsCert(this)) {
                isCertExpire();
            } else {
                downLoadCert();
            }
        } else if (resp.getStatus() == 2) {
            SystemToast.makeTextShow("当前处方已超时");
            mCurrPage = FIRST_PAGE;
            loadData(mCurrPage);
        } else if (resp.getStatus() == 3) {
            SystemToast.makeTextShow("当前处方已撤销");
            mCurrPage = FIRST_PAGE;
            loadData(mCurrPage);

        }

    }

    @Override
    public void error(String message) {
        SystemToast.makeTextShow(message);
        // Passing false rolls back the page counter and turns load-more off.
        refreshComplete(false);
    }
}
