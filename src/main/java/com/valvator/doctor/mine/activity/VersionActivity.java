/*
 * Shows the installed version and asks VersionPresenter for the newest one; the presenter answers
 * through the VersionView callbacks, mainly getNewVersion() or error(). When the server's version
 * code is higher, an update row appears. Tapping it asks for storage write permission through
 * RxPermissions and then hands the download URL to a browser chooser. The presenter observes this
 * activity's lifecycle, and the response it delivers is kept in a field that the update step reads
 * later.
 */
package com.valvator.doctor.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.UpdateResp;
import com.valvator.doctor.bean.UserResp;
import com.valvator.doctor.presenter.VersionPresenter;
import com.valvator.doctor.presenter.VersionView;
import com.valvator.doctor.utils.AppUtils;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VersionActivity extends CommonActivity implements VersionView {
    @BindView(R.id.version_title)
    TitleBarLayout versionTitle;
    @BindView(R.id.version_now)
    TextView versionNow;
    @BindView(R.id.version_update)
    TextView versionUpdate;
    @BindView(R.id.version_update_now)
    TextView versionUpdateNow;
    @BindView(R.id.version_update_layout)
    LinearLayout versionUpdateLayout;
    /********
     * presenter
     **************/
    private VersionPresenter presenter = null;
    /**********
     * utils
     ****************/
    private RxPermissions rxPermission = null;
    /*************
     * 跟新service
     *****************/
    private Intent updataService = null;
    private UpdateResp resp = null;

    @Override
    protected void init(Bundle bundle) {
        // The presenter is created and registered with the lifecycle before getNewVersion() is
        // called at the end of init().
        presenter = new VersionPresenter(this);
        getLifecycle().addObserver(presenter);
        versionTitle.setTitle("版本信息");
        versionTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        versionNow.setText(AppUtils.getVersion());
        presenter.getNewVersion();
    }

    public final static void start(Activity from) {
        Intent intent = new Intent(from, VersionActivity.class);
        from.startActivity(intent);
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * On failure the same versionUpdateNow view as in the no-update branch becomes visible, the
     * message is shown as a toast, and hideLoadingMsg() from the base class is called.
     */
    @Override
    public void error(String message) {
        versionUpdateNow.setVisibility(View.VISIBLE);
        SystemToast.makeTextShow(message);
        hideLoadingMsg();
    }

    /**
     * Compares integer version codes, not names. A server code of 12 against an installed 11 shows
     * the update row labelled with the new version name, while 11 or lower shows versionUpdateNow.
     * The response is stored for goUpdate(), which needs its download URL.
     */
    @Override
    public void getNewVersion(UpdateResp resp) {
        this.resp = resp;
        if (resp.getCode() > AppUtils.getAppCode()) {
            versionUpdateLayout.setVisibility(View.VISIBLE);
            versionUpdate.setText("更新至" + resp.getVersionName());
        } else {
            versionUpdateNow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getUserInfo(UserResp resp) {

    }

    @Override
    public void click(Object object) {

    }

    @Override
    public void setPresenter(VersionView presenter) {

    }

    @OnClick(R.id.version_update_layout)
    public void onViewClicked() {
        upData();
    }

    /*****************
     * 更新App
     ******************/
    public void upData() {
        // RxPermissions is built lazily on the first tap and reused for later taps.
        if (rxPermission == null) {
            rxPermission = new RxPermissions(this);
        }
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        // Only a granted result starts the update; a denial shows a toast asking
                        // for the permission, and errors are ignored.
                        if (granted) {
                            goUpdate();
                        } else {
                            SystemToast.makeTextShow("请赋予更新权限");
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /****************
     * 开始更新
     *********************/
    private void goUpdate() {
        // ACTION_VIEW on the download URL leaves the download to whichever app handles the link,
        // offered to the user through a chooser.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // resp must already hold a response from getNewVersion(), the callback in which the update
        // row that leads here is made visible.
        Uri content_url = Uri.parse(resp.getDownloadUrl());
        intent.setData(content_url);
        // resolveActivity returns null when no installed app can open the URL; in that case a
        // toast asks the user to install a browser, and startActivity is never called.
        if (intent.resolveActivity(getPackageManager()) != null) { //验证是否存在匹配的应用
            intent.resolveActivity(getPackageManager());
            startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {//不存在匹配的应用
            Toast.makeText(getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_version;
    }
}
