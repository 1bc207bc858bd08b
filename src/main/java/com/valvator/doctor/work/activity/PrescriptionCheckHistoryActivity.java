/*
 * Shows the paged history of prescription reviews and sends each tap either to a details screen or
 * through a chain of BJCA certificate steps before opening the check screen. For paging, the base
 * class calls loadData, and the presenter answers through prescriptionList or error. Both of those
 * end in refreshComplete, which updates the list and the swipe helper. Tapping an item whose
 * checked status is neither 1 nor 2 stores its index in pos and then runs these steps in order:
 * certificate download if needed, expiry check, renewal if expired, stamp drawing and PIN
 * exemption. Each step's callback starts the next, and only the last step opens
 * PrescriptionCheckActivity.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.org.bjca.sdk.core.kit.BJCASDK;
import cn.org.bjca.sdk.core.kit.YWXListener;

import com.quamevik.baselibrary.util.DateUtils;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.google.gson.Gson;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.MyPrescriptionResp;
import com.valvator.doctor.bean.StatusResp;
import com.valvator.doctor.bean.YWXResp;
import com.valvator.doctor.presenter.MyPresciptionPresenter;
import com.valvator.doctor.presenter.MyPrescriptionView;
import com.valvator.doctor.utils.ViewPosationListenner;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.PharmacistPrescriptionAdapter;

/**
 * 处方审核历史记录
 */
public class PrescriptionCheckHistoryActivity extends BaseRefreshLoadingActivity<MyPrescriptionResp.RecordsBean> implements MyPrescriptionView {


    MyPresciptionPresenter presenter;
    /**
     * True while more pages may still come. A first-page response resets it to true, and a short
     * or null page sets it to false; refreshComplete uses it to decide whether load-more stays
     * enabled.
     */
    private boolean isOver = true;
    @BindView(R.id.message_title)
    TitleBarLayout title;
    PharmacistPrescriptionAdapter adapter;
    /**
     * Index of the tapped item waiting for the certificate steps, or -1 when none is pending.
     * judgeCertStatus opens the check screen only when this is not -1 and then resets it, so a
     * later re-entry does not open the screen twice.
     */
    int pos=-1;

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The typed reference is kept so init can attach the item position listener, which the
        // base adapter type does not offer.
        adapter = new PharmacistPrescriptionAdapter(this, mItems);
        return adapter;
    }

    @Override
    protected void loadData(int page) {
        // The page argument is ignored; the request always uses the mCurrPage field kept by the
        // base class, and the remaining arguments are fixed.
        presenter.prescriptionList(mCurrPage, null, 1 ,1);
    }

    @Override
    protected void refreshComplete(boolean success) {

        // A failed page after the first moves the counter back by one, so the page is not counted
        // as loaded and the next load-more asks for it again.
        if (!success && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();

        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays on only when the request succeeded and the last page was full. For
        // example, a page of 15 records gives true, while a page of 9 records or a failed request
        // gives false.
        boolean loadMoreEnable = success && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(loadMoreEnable);
        mSwipeRefreshHelper.loadMoreComplete(loadMoreEnable);
        setmIsRefreshing(false);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        title.setTitle("历史审方");
        title.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        presenter = new MyPresciptionPresenter(this);
        getLifecycle().addObserver(presenter);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mEmptyWrapper.setTag(8);
        // When the list is empty, the empty view's action opens ServiceSettingActivity.
        mEmptyWrapper.setOnEmptyOpenListener(() -> ServiceSettingActivity.start(PrescriptionCheckHistoryActivity.this));
        adapter.setPosationListenner(new ViewPosationListenner() {
            @Override
            public void itemView(int position) {
                // Items with checked status 1 or 2 open the read-only details by id. Any other
                // status must go through the certificate steps before it can be checked.
                if(mItems.get(position).getCheckedStatus()==2||mItems.get(position).getCheckedStatus()==1){
                    PharmacistPrescriptionDetailsActivity.start(PrescriptionCheckHistoryActivity.this,mItems.get(position).getId());
                }else{
                    pos=position;
                    // If a certificate already exists, the download step is skipped and the flow
                    // goes straight to the expiry check.
                    if(BJCASDK.getInstance().existsCert(PrescriptionCheckHistoryActivity.this)){
                        isCertExpire();
                    }else{
                        downLoadCert();
                    }
                }
            }
        });
    }

    private void downLoadCert() {
        //2.下载证书
        BJCASDK.getInstance().certDown(PrescriptionCheckHistoryActivity.this, "YOUR_BJCA_CLIENT_ID", App.getInstance().getPhone(),
                new YWXListener() {
                    @Override
                    public void callback(String result) {

                        // Every SDK callback here parses the result JSON into YWXResp and treats
                        // status "0" as success. Any other status shows the SDK message and stops
                        // the chain, and pos keeps its value.
                        YWXResp resp=new Gson().fromJson(result,YWXResp.class);
                        if(resp.getStatus().equals("0")){
                            isCertExpire();
                        }else{
                            SystemToast.makeTextShow(resp.getMessage());
                        }
                    }
                });
    }

    private void isCertExpire() {
        //4.判断证书是否过期
        BJCASDK.getInstance().getUserInfo(PrescriptionCheckHistoryActivity.this, "YOUR_BJCA_CLIENT_ID", new YWXListener() {
            @Override
            public void callback(String result) {
                YWXResp resp=new Gson().fromJson(result,YWXResp.class);
                if(resp.getStatus().equals("0")){
                    // The server's current time and the certificate end time are both compared as
                    // milliseconds. Equal values count as expired, so a certificate ending exactly
                    // now gets renewed.
                    if(DateUtils.parseDateTimeToMillis(resp.getNowTime())>=DateUtils.parseDateTimeToMillis(resp.getEndTime())){
                        //过期,更新证书
                        certUpdate();
                    }else{
                        judgeCertStatus();
                    }
                }else{
                    SystemToast.makeTextShow(resp.getMessage());
                }
            }
        });
    }


    private void certUpdate() {
        //4.1证书更新
        BJCASDK.getInstance().certUpdate(PrescriptionCheckHistoryActivity.this, "YOUR_BJCA_CLIENT_ID", new YWXListener() {
            @Override
            public void callback(String result) {
                YWXResp resp=new Gson().fromJson(result,YWXResp.class);
                if(resp.getStatus().equals("0")){
                    judgeCertStatus();
                }else{
                    SystemToast.makeTextShow(resp.getMessage());
                }
            }
        });
    }

    /**
     * 判断签名
     */
    private void judgeCertStatus() {
        // An empty stamp picture means no handwritten stamp exists yet. After drawStamp succeeds,
        // this method calls itself again to recheck, and it ends once a stamp exists and the PIN
        // is exempt.
        if(TextUtils.isEmpty(BJCASDK.getInstance().getStampPic(PrescriptionCheckHistoryActivity.this))){
            //4.2判断有无签名
            BJCASDK.getInstance().drawStamp(PrescriptionCheckHistoryActivity.this, "YOUR_BJCA_CLIENT_ID", new YWXListener() {
                @Override
                public void callback(String result) {
                    YWXResp resp=new Gson().fromJson(result,YWXResp.class);
                    if(resp.getStatus().equals("0")){
                        judgeCertStatus();
                    }else{
                        SystemToast.makeTextShow(resp.getMessage());
                    }
                }
            });
        }else{
            //4.3判断有无免密
            if(!BJCASDK.getInstance().isPinExempt(PrescriptionCheckHistoryActivity.this)){
                // On success the method re-enters itself, so the exemption is read again before
                // the check screen opens.
                BJCASDK.getInstance().keepPin(PrescriptionCheckHistoryActivity.this, "YOUR_BJCA_CLIENT_ID", 60, new YWXListener() {
                    @Override
                    public void callback(String result) {
                        YWXResp resp=new Gson().fromJson(result,YWXResp.class);
                        if(resp.getStatus().equals("0")){
                            judgeCertStatus();
                        }else{
                            SystemToast.makeTextShow(resp.getMessage());
                        }
                    }
                });
            }else{
                if(pos!=-1){
                    // The check screen gets both the recipe id and the record id of the item
                    // stored in pos.
                    PrescriptionCheckActivity.start(PrescriptionCheckHistoryActivity.this,mItems.get(pos).getRecipeId(),mItems.get(pos).getId());
                    pos=-1;
                }
            }
        }

    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PrescriptionCheckHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void prescriptionList(MyPrescriptionResp resp) {
        // A first-page response replaces the list rather than appending to it, and it assumes more
        // pages exist until this page proves otherwise.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // A page with fewer than 15 records, or no record list at all, marks the history as
        // finished.
        if (resp.getRecords() == null || resp.getRecords().size() < 15) {
            isOver = false;
        }
        if (resp.getRecords() != null) {
            mItems.addAll(resp.getRecords());
        }
        refreshComplete(true);
    }

    @Override
    public void error(String msg) {
        SystemToast.makeTextShow(msg);
        // The error path reports failure to refreshComplete, which rolls back the page counter and
        // turns off load-more.
        refreshComplete(false);
    }

    @Override
    public void isCheckRecipe(StatusResp resp) {

    }

    @Override
    public void setPresenter(MyPrescriptionView presenter) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_message;
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
