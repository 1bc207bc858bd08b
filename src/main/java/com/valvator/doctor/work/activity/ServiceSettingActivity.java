/*
 * Lists a doctor's services in two RecyclerViews, opened and not opened, and lets the doctor start
 * a service or switch an opened one online or offline. onResume asks the presenter for the list,
 * and the getServiceList callback refills openList and noOpenList in place, which the two adapters
 * read. Tapping a not-opened row opens a start screen chosen by service code. Tapping an opened
 * row stores its index in nowPos and shows a confirm dialog, whose choice goes to
 * presenter.setOnline and returns through updateOnline. For the two prescription codes, going
 * online first passes a chain of BJCA certificate checks that ends in showLine.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.org.bjca.sdk.core.kit.BJCASDK;

import com.quamevik.baselibrary.util.DateUtils;
import com.google.gson.Gson;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.OpenStatusResp;
import com.valvator.doctor.bean.ServiceStatusResp;
import com.valvator.doctor.bean.YWXResp;
import com.valvator.doctor.presenter.ServiceSettingPresenter;
import com.valvator.doctor.presenter.ServiceSettingView;
import com.valvator.doctor.utils.CallUtils;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.NoOpenAdpter;
import com.valvator.doctor.work.adapter.OpeningAdpter;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务设置
 */
public class ServiceSettingActivity extends CommonActivity implements ServiceSettingView {

    @BindView(R.id.service_setting_title)
    TitleBarLayout serviceSettingTitle;
    @BindView(R.id.opening_txt)
    TextView openingTxt;
    @BindView(R.id.opening_recycle)
    RecyclerView openingRecycle;
    @BindView(R.id.not_opened_txt)
    TextView notOpenedTxt;
    @BindView(R.id.not_opened_recycle)
    RecyclerView notOpenedRecycle;

    /**
     * Created in init and added as a lifecycle observer; every data request goes through it, and
     * its results arrive in the ServiceSettingView callbacks below.
     */
    ServiceSettingPresenter presenter = null;
    private boolean online = false;
    private boolean imOnline = false;
    private boolean flag = false;
    /**
     * The confirm dialogs are built on first use and then reused, so their listeners are set once
     * and read nowPos when clicked, not when built.
     */
    private CommonDialog dialog = null;
    private CommonDialog outDialog = null;
    private CommonDialog phoneDialog = null;
    /**
     * Makes sure getServiceList installs the title bar's right action at most once across repeated
     * reloads.
     */
    boolean isSetRight = false;
    OpeningAdpter openingAdpter = null;
    NoOpenAdpter noOpenAdpter = null;
    /**
     * Both lists are handed to the adapters in init, so they are changed only through clear and
     * addAll; assigning a new list would leave the adapters showing the old one.
     */
    List<OpenStatusResp> openList = new ArrayList<>();
    List<OpenStatusResp> noOpenList = new ArrayList<>();
    private CommonDialog tipsDialog;
    ServiceStatusResp resp;
    boolean showRight;
    /**
     * Index into openList of the last tapped opened row; the row listener sets it, and showLine,
     * showOutLine and updateOnline read it.
     */
    int nowPos;

    @Override
    protected int getContentView() {
        return R.layout.activity_service_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        serviceSettingTitle.setTitle("服务设置");

        serviceSettingTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapters keep references to openList and noOpenList, which are still empty here and
        // are filled by getServiceList.
        openingAdpter = new OpeningAdpter(this, openList);
        openingRecycle.setLayoutManager(new LinearLayoutManager(this));
        openingRecycle.setAdapter(openingAdpter);
        noOpenAdpter = new NoOpenAdpter(this, noOpenList);
        notOpenedRecycle.setLayoutManager(new LinearLayoutManager(this));
        notOpenedRecycle.setAdapter(noOpenAdpter);
        presenter = new ServiceSettingPresenter(this);
        // Registering the presenter as an observer lets it receive this activity's lifecycle
        // events.
        getLifecycle().addObserver(presenter);
        // Routes a tap on not-opened row i to the start screen for its service code and passes its
        // audit status; the two prescription codes also pass the verify value. A code that matches
        // none of the five strings does nothing.
        noOpenAdpter.setListenner(i -> {
            if (noOpenList != null) {
                if (noOpenList.get(i).getServiceCode().equals("orderIm")) {
                    ImStartActivity.start(this, noOpenList.get(i).getServiceAuditStatus(), noOpenList.get(i).getServiceCode());
                } else if (noOpenList.get(i).getServiceCode().equals("phone")) {
                    PhoneStartActivity.start(this, noOpenList.get(i).getServiceAuditStatus(), noOpenList.get(i).getServiceCode());
                } else if (noOpenList.get(i).getServiceCode().equals("onlinePprescription")) {
                    DoctorStartActivity.start(this, noOpenList.get(i).getServiceAuditStatus(), noOpenList.get(i).getServiceCode(), noOpenList.get(i).getVerify());
                } else if (noOpenList.get(i).getServiceCode().equals("auditPrescription")) {
                    PharmacistStartActivity.start(this, noOpenList.get(i).getServiceAuditStatus(), noOpenList.get(i).getServiceCode(), noOpenList.get(i).getVerify());
                } else if (noOpenList.get(i).getServiceCode().equals("rapidlyOrderIm")) {
                    RapidlyImStartActivity.start(this, noOpenList.get(i).getServiceAuditStatus(), noOpenList.get(i).getServiceCode());
                }
            }
        });

        // The lambda parameter shadows the field, so it is copied into this.nowPos first, because
        // the dialogs and updateOnline read the field later.
        openingAdpter.setListenner(nowPos -> {
            if (openList != null) {
                this.nowPos = nowPos;
                // An isOnline value of 1 means online, so the tap offers to go offline; any other
                // value leads toward going online.
                if (openList.get(this.nowPos).getIsOnline() == 1) {//上线
                    showOutLine();
                } else {
                    // Only onlinePprescription and auditPrescription need a BJCA certificate
                    // before going online. An existing certificate is checked for expiry, and if
                    // there is none it is downloaded first. Other codes go straight to the confirm
                    // dialog.
                    if (openList.get(nowPos).getServiceCode().equals("onlinePprescription") || openList.get(nowPos).getServiceCode().equals("auditPrescription")) {
                        if (BJCASDK.getInstance().existsCert(ServiceSettingActivity.this)) {
                            isCertExpire();
                        } else {
                            downLoadCert();
                        }
                    } else {
                        showLine();
                    }
                }
            }
        });
    }

    /**
     * bjca证书下载
     */
    private void downLoadCert() {
        // The callback's JSON string is parsed into YWXResp, and a status of "0" counts as
        // success, the same test every BJCA callback in this class uses. On failure, the opened
        // rows are redrawn from the unchanged openList and the support dialog is shown.
        BJCASDK.getInstance().certDown(this, "YOUR_BJCA_CLIENT_ID", App.getInstance().getPhone(), resInfo -> {
            Gson gson = new Gson();
            YWXResp bjcaAuthResp = gson.fromJson(resInfo, YWXResp.class);
            if (bjcaAuthResp.getStatus().equals("0")) {
                isCertExpire();
            } else {
                openingAdpter.notifyDataSetChanged();
                showPhoneDialog();
            }
        });
    }

    /**
     * bjca获取自己的证书
     */
    private void isCertExpire() {
        BJCASDK.getInstance().getUserInfo(this, "YOUR_BJCA_CLIENT_ID", s -> {
            Gson gson = new Gson();
            YWXResp bjcaAuthResp = gson.fromJson(s, YWXResp.class);
            if (bjcaAuthResp.getStatus().equals("0")) {
                // Both times are converted to milliseconds, and when now is equal to or later than
                // the end time the certificate is renewed first. For example, equal values go to
                // certUpdate, while an end time one millisecond later goes to judgeCertStatus.
                if (DateUtils.parseDateTimeToMillis(bjcaAuthResp.getNowTime()) >= DateUtils.parseDateTimeToMillis(bjcaAuthResp.getEndTime())){
                    certUpdate();
                }else {
                    judgeCertStatus();
                }
            } else {
                // A failed query only shows a toast; the flow stops here and the rows are not
                // redrawn.
                SystemToast.makeTextShow(bjcaAuthResp.getMessage());
            }
        });
    }

    /**
     * bjca证书更新
     */
    private void certUpdate() {
        // After a successful renewal, the stamp and PIN checks run just as they do for a valid
        // certificate.
        BJCASDK.getInstance().certUpdate(this, "YOUR_BJCA_CLIENT_ID", resInfo -> {
            Gson gson = new Gson();
            YWXResp bjcaAuthResp = gson.fromJson(resInfo, YWXResp.class);
            if (bjcaAuthResp.getStatus().equals("0")) {
                judgeCertStatus();
            } else {
                SystemToast.makeTextShow(bjcaAuthResp.getMessage());
            }
        });
    }

    /**
     * 判断该用户是否有电子印章
     */
    private void judgeCertStatus() {
        // Works as a loop through callbacks. With no stamp image, it asks the user to draw one and
        // calls itself again on success to re-check. With a stamp, it has the PIN kept and calls
        // itself again after keepPin succeeds. Only a PIN-exempt user reaches showLine.
        String imagePath = BJCASDK.getInstance().getStampPic(ServiceSettingActivity.this);
        if (TextUtils.isEmpty(imagePath)) {
            BJCASDK.getInstance().drawStamp(ServiceSettingActivity.this, "YOUR_BJCA_CLIENT_ID", resInfo -> {
                Gson gson = new Gson();
                YWXResp bjcaAuthResp = gson.fromJson(resInfo, YWXResp.class);
                if (bjcaAuthResp.getStatus().equals("0")) {
                    judgeCertStatus();
                } else {
                    SystemToast.makeTextShow(bjcaAuthResp.getMessage());
                    openingAdpter.notifyDataSetChanged();
                }
            });
        } else {
            //判断用户是否为免密用户
            if(!BJCASDK.getInstance().isPinExempt(ServiceSettingActivity.this)){
                try {
                    // If keepPin throws, the rows are redrawn without any dialog; a failure
                    // reported through the callback also shows the support dialog.
                    BJCASDK.getInstance().keepPin(ServiceSettingActivity.this, "YOUR_BJCA_CLIENT_ID", 60, resInfo -> {
                        Gson gson = new Gson();
                        YWXResp bjcaAuthResp = gson.fromJson(resInfo, YWXResp.class);
                        if (bjcaAuthResp.getStatus().equals("0")) {
                            judgeCertStatus();
                        } else {
                            showPhoneDialog();
                            openingAdpter.notifyDataSetChanged();
                        }
                    });
                }catch (Exception e){
                    openingAdpter.notifyDataSetChanged();
                }
            }else {
                showLine();
            }
        }
    }

    private void showPhoneDialog() {
        // Built once with a single button whose click dials the support number and closes the
        // dialog; the negative handler does nothing.
        if (phoneDialog == null) {
            phoneDialog = new CommonDialog(this)
                    .setTitle("")
                    .setMessage("你的证书认证失败，请稍后再试或联系客服：000-12345678")
                    .setSingle(true)
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            CallUtils.call(ServiceSettingActivity.this, "(000)1234 5678");
                            phoneDialog.dismiss();
                        }

                        @Override
                        public void onNegtiveClick() {

                        }
                    });
        }
        phoneDialog.show();
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the lists after returning from a start screen or the
        // scheduling settings. The loading indicator shown here is hidden by either getServiceList
        // or error.
        super.onResume();
        showLoadingMsg("");
        presenter.getServiceList();
    }

    @Override
    public void updateOnline(Object msg) {
        // Flips the row at nowPos locally instead of reloading: 1 becomes 2, and any other value
        // becomes 1, matching the 2 or 1 that showOutLine and showLine send.
        if (openList.get(nowPos).getIsOnline() == 1) {
            openList.get(nowPos).setIsOnline(2);
        } else {
            openList.get(nowPos).setIsOnline(1);
        }
        openingAdpter.notifyDataSetChanged();
        hideLoadingMsg();
    }

    @Override
    public void getServiceList(ServiceStatusResp resp) {
        this.resp = resp;
        // The opened heading is shown only when the opened list is non-empty and the doctor
        // category is not 2; only in that case is the scheduling shortcut added to the title bar.
        if (this.resp.getAlreadyOpened() == null || this.resp.getAlreadyOpened().size() == 0) {
            openingTxt.setVisibility(View.GONE);
        } else {
            if (App.getDoctorCategory() == 2) {
                openingTxt.setVisibility(View.GONE);
            } else {
                openingTxt.setVisibility(View.VISIBLE);
                if (!isSetRight) {
                    isSetRight = true;
                    serviceSettingTitle.setRightText("咨询设置", view -> {
                        SchedulingSettingActivity.start(this);
                    });
                }
            }
        }
        if (this.resp.getNotOpened() == null || this.resp.getNotOpened().size() == 0) {
            notOpenedTxt.setVisibility(View.GONE);
        }
        // A null list in the response leaves the matching list empty; both adapters are then told
        // to redraw, and the loading indicator is hidden.
        openList.clear();
        if (this.resp.getAlreadyOpened() != null) {
            openList.addAll(this.resp.getAlreadyOpened());
        }
        noOpenList.clear();
        if (this.resp.getNotOpened() != null) {
            noOpenList.addAll(this.resp.getNotOpened());
        }
        openingAdpter.notifyDataSetChanged();
        noOpenAdpter.notifyDataSetChanged();
        hideLoadingMsg();
    }

    @Override
    public void showDialog() {
        // Built once, but the message is set on every call; the single button closes the dialog
        // and opens the scheduling settings.
        if (tipsDialog == null) {
            tipsDialog = new CommonDialog(this)
                    .setSingle(true)
                    .setPositive("立即去设置")
                    .setTitle("提示")
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            tipsDialog.dismiss();
                            SchedulingSettingActivity.start(ServiceSettingActivity.this);
                        }

                        @Override
                        public void onNegtiveClick() {

                        }
                    });

        }
        tipsDialog.setMessage("请先设置服务价格及服务时间");

        tipsDialog.show();
    }

    @Override
    public void error(String msg) {
        // The presenter reports a failure: the message is toasted and the loading indicator from
        // onResume or a confirm click is hidden.
        SystemToast.makeTextShow(msg);
        hideLoadingMsg();
    }

    private void showLine() {
        // Confirm for going online: the positive button sends the service code at nowPos with 1
        // and keeps the loading indicator up until updateOnline or error. The negative button
        // redraws the rows from the unchanged openList.
        if (dialog == null) {
            dialog = new CommonDialog(this);
            // Touching outside the dialog does not close it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("确认上线？").setTitle("").setSingle(false).setOnClickBottomListener(new OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    showLoadingMsg("");
                    presenter.setOnline(openList.get(nowPos).getServiceCode(), 1);
                    dialog.dismiss();
                }

                @Override
                public void onNegtiveClick() {
                    dialog.dismiss();
                    openingAdpter.notifyDataSetChanged();
                }
            });
        }
        dialog.show();
    }

    private void showOutLine() {
        // The offline counterpart of showLine: it sends 2 instead of 1 and otherwise behaves the
        // same.
        if (outDialog == null) {
            outDialog = new CommonDialog(this);
            outDialog.setCanceledOnTouchOutside(false);
            outDialog.setMessage("确认离线？").setTitle("").setSingle(false).setOnClickBottomListener(new OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    showLoadingMsg("");
                    presenter.setOnline(openList.get(nowPos).getServiceCode(), 2);
                    outDialog.dismiss();
                }

                @Override
                public void onNegtiveClick() {
                    outDialog.dismiss();
                    openingAdpter.notifyDataSetChanged();
                }
            });
        }
        outDialog.show();
    }

    @Override
    public void setPresenter(ServiceSettingView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Opens this screen from any context with no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ServiceSettingActivity.class));
    }
}
