/*
 * Shows the patient materials of one 3D service. init reads the "id" and "orderId" extras, shows a
 * loading message and asks a Service3dPresenter for file info, which comes back through
 * getServiceFileInfo or error. getServiceFileInfo fills an optional remark block and builds one
 * numbered row per attachment inside linList. A row's check button appears only for CT, STL or PDF
 * extensions, and its click opens the matching viewer screen. CT data is first handed over through
 * WeakDataHolder on an I/O thread. The other Service3dView callbacks are empty here.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.FileExt;
import com.valvator.doctor.bean.Service3dDetailResp;
import com.valvator.doctor.bean.Service3dFileInfoResp;
import com.valvator.doctor.bean.Service3dOrderInfoResp;
import com.valvator.doctor.bean.Service3dResp;
import com.valvator.doctor.presenter.Service3dPresenter;
import com.valvator.doctor.presenter.Service3dView;
import com.valvator.doctor.utils.DoubleCheckUtils;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.utils.WeakDataHolder;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

public class Service3dDataActivity extends CommonActivity implements Service3dView {


    @BindView(R.id.title_layout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.lin_list)
    LinearLayout linList;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.lin_remark)
    LinearLayout linRemark;
    /**
     * Read from the "orderId" extra, defaulting to 0 when it is absent, and only forwarded to
     * Show3dStlActivity.
     */
    private int orderId;

    @Override
    protected int getContentView() {
        return R.layout.activity_service3d_data;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        titleBarLayout.setTitle("患者资料");
        orderId = getIntent().getIntExtra("orderId",0);
        titleBarLayout.setLeftImage(R.mipmap.ic_back_w, v -> finish());
        // Assigned before the request below, since getServiceFileInfo inflates each row with it.
        inflater = LayoutInflater.from(this);
        showLoadingMsg("");
        Service3dPresenter presenter = new Service3dPresenter(this);
        // addObserver takes a LifecycleObserver, so from here on the presenter follows this
        // activity's lifecycle.
        getLifecycle().addObserver(presenter);
        presenter.getService3dFileInfo(getIntent().getIntExtra("id", 0));
    }

    /**
     * Both extras are read back in init, with a default of 0.
     */
    public static void start(Context context, int id,int orderId) {
        Intent intent = new Intent(context, Service3dDataActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("orderId",orderId);
        context.startActivity(intent);
    }


    LayoutInflater inflater;


    @Override
    public void getServiceFileInfo(Service3dFileInfoResp info) {
        hideLoadingMsg();
        // Clears earlier rows first, so a repeated response rebuilds the list instead of appending
        // to it. With a null info the list simply stays empty and the remark block keeps its
        // current visibility.
        linList.removeAllViews();
        if (info != null) {
            if (!StringUtil.isEmpty(info.getDesc())) {
                linRemark.setVisibility(View.VISIBLE);
                tvRemark.setText(info.getDesc());
            } else {
                linRemark.setVisibility(View.GONE);
            }
            if (info.getAttachs() != null && info.getAttachs().size() > 0) {
                for (int i = 0; i < info.getAttachs().size(); i++) {
                    View view = inflater.inflate(R.layout.item_service3d_file, null);
                    Service3dFileInfoResp.AttachsBean bean = info.getAttachs().get(i);
                    TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                    TextView tvCheck = (TextView) view.findViewById(R.id.tv_check);
                    if (StringUtil.isEmpty(bean.getFileExt())) {
                        tvCheck.setVisibility(View.GONE);
                    } else {
                        // Any other extension, e.g. "txt", hides the button, so the click handler
                        // below only sees CT, STL or PDF.
                        tvCheck.setVisibility(bean.getFileExt().equals(FileExt.CT.getExt()) || bean.getFileExt().equals(FileExt.STL.getExt()) || bean.getFileExt().equals(FileExt.PDF.getExt())?View.VISIBLE:View.GONE);
                    }
                    tvCheck.setOnClickListener(v -> {
                        // A true result from DoubleCheckUtils.isFastClick drops the tap, so a
                        // quick second tap does not open another viewer.
                        if (DoubleCheckUtils.isFastClick()) {
                            return;
                        }
                        if (bean.getFileExt().equals(FileExt.CT.getExt())) {
                            // the CT viewer reads the attachment from WeakDataHolder
                            String json = new Gson().toJson(bean);
                            // subscribeOn(io) runs the map, and with it the save under key "ct",
                            // off the main thread. observeOn(main) brings the result back, so the
                            // viewer is started on the UI thread. The subscription is added to
                            // compositeDisposable from CommonActivity.
                            compositeDisposable.add(Observable.just(json)
                                    .map(jsonStr -> {
                                        WeakDataHolder.getInstance().saveData("ct", json);
                                        return true;
                                    }).observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe((Boolean aBoolean) -> {
                                        if (aBoolean) {
                                            ShowCTActivity.start(this, bean.getFileName());
                                        }
                                    }));

                        } else if (bean.getFileExt().equals(FileExt.STL.getExt())) {
                            Show3dStlActivity.start(this,bean.getId(),bean.getFileName(),orderId);
                        } else if (bean.getFileExt().equals(FileExt.PDF.getExt())) {
                            ShowPdfActivity.start(this,bean.getFileName(),bean.getFileUrl());

                        }

                    });

                    // Numbers rows from 1: the first attachment, named "scan.stl", shows as
                    // "1、scan.stl".
                    tvName.setText(String.format("%s、%s", (i+1), bean.getFileName()));


                    linList.addView(view);
                }
            }


        }

    }


    /**
     * Empty: this screen acts only on getServiceFileInfo and error.
     */
    @Override
    public void setPresenter(Service3dView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    /**
     * Hides the loader shown in init and toasts the message. Rows already in linList are left
     * untouched.
     */
    @Override
    public void error(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void service3dList(BBDPageListEntity<Service3dResp> entity) {

    }

    @Override
    public void getServiceInfo(Service3dDetailResp info) {

    }

    @Override
    public void auditInfo() {

    }

    @Override
    public void getServiceOrderInfo(Service3dOrderInfoResp orderInfoResp) {

    }

}
