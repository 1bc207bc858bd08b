/*
 * Shows a 3D design report's files and lets the doctor accept or reject the report. Loading works
 * as on the delivered-files screen: init asks the presenter for file info by "id", and
 * getServiceFileInfo hides the loading dialog and builds the description and attachment rows. It
 * also shows the reject/accept bar only while status is 0. The two buttons open dialogs whose
 * callbacks send an audit map with the same id to presenter.auditData; auditInfo then toasts
 * success and closes the screen, while error hides the loading dialog and shows the message.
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
import butterknife.OnClick;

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
import com.valvator.doctor.widght.AdoptDialog;
import com.valvator.doctor.widght.RejectDialog;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.HashMap;

public class Service3dReportActivity extends CommonActivity implements Service3dView {

    @BindView(R.id.title_layout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.lin_list)
    LinearLayout linList;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.lin_remark)
    LinearLayout linRemark;
    LayoutInflater inflater;
    @BindView(R.id.lin_status)
    LinearLayout linStatus;

    /**
     * id is used twice, to load the file info and as "id" in the audit map; orderId is only
     * forwarded to the STL viewer.
     */
    private int orderId,id;
    /**
     * Both dialogs are created on the first tap and reused after that.
     */
    private RejectDialog rejectDialog;
    private AdoptDialog adoptDialog;
    /**
     * Kept as a field because the audit calls from the dialog callbacks need it after init.
     */
    private Service3dPresenter presenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_service3d_report;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        titleBarLayout.setTitle("设计报告");
        titleBarLayout.setLeftImage(R.mipmap.ic_back_w, v -> finish());
        inflater = LayoutInflater.from(this);
        presenter = new Service3dPresenter(this);
        getLifecycle().addObserver(presenter);
        orderId = getIntent().getIntExtra("orderId",0);
        id = getIntent().getIntExtra("id",0);
        showLoadingMsg("");
        // The loading dialog is hidden by getServiceFileInfo, auditInfo or error, whichever
        // callback arrives.
        presenter.getService3dFileInfo(id);
    }

    public static void start(Context context,int id,int orderId){
        Intent intent = new Intent(context,Service3dReportActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("orderId",orderId);
        context.startActivity(intent);
    }

    @Override
    public void setPresenter(Service3dView presenter) {

    }

    @Override
    public void service3dList(BBDPageListEntity<Service3dResp> pageListEntity) {

    }

    @Override
    public void getServiceInfo(Service3dDetailResp detailResp) {

    }

    @Override
    public void getServiceOrderInfo(Service3dOrderInfoResp detailResp) {

    }

    @Override
    public void getServiceFileInfo(Service3dFileInfoResp serviceFileInfoResp) {
        hideLoadingMsg();
        // Clearing first keeps a repeated callback from appending a second copy of the rows.
        linList.removeAllViews();
        if (serviceFileInfoResp!=null){
            if (!StringUtil.isEmpty(serviceFileInfoResp.getDesc())) {
                linRemark.setVisibility(View.VISIBLE);
                tvRemark.setText(serviceFileInfoResp.getDesc());
            }else linRemark.setVisibility(View.GONE);
            //状态为0时才显示驳回/采纳按钮
            linStatus.setVisibility(serviceFileInfoResp.getStatus()==0?View.VISIBLE:View.GONE);
            // A null or empty attachment list leaves the list empty while the remark and status
            // bar are still updated.
            if (serviceFileInfoResp.getAttachs()!=null&&serviceFileInfoResp.getAttachs().size()>0){
                for (int i = 0; i < serviceFileInfoResp.getAttachs().size(); i++) {
                    View view = inflater.inflate(R.layout.item_service3d_file,null);
                    Service3dFileInfoResp.AttachsBean data = serviceFileInfoResp.getAttachs().get(i);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    TextView tvCheck = view.findViewById(R.id.tv_check);
                    // Only CT, STL and PDF files get a visible view button, so the click branches
                    // below cover every tap that can happen.
                    if (StringUtil.isEmpty(data.getFileExt()))tvCheck.setVisibility(View.GONE);
                    else tvCheck.setVisibility((data.getFileExt().equals(FileExt.CT.getExt()) || data.getFileExt().equals(FileExt.STL.getExt())||data.getFileExt().equals(FileExt.PDF.getExt())) ? View.VISIBLE:View.GONE);
                    tvCheck.setOnClickListener(v -> {//点击查看
                        // Ignores taps that isFastClick reports as too quick, so a double tap
                        // cannot open two viewers.
                        if (DoubleCheckUtils.isFastClick())return;
                        if (data.getFileExt().equals(FileExt.CT.getExt())){//CT文件
                            // A CT file is handed over through WeakDataHolder under "ct" as the
                            // bean's JSON, written on an io thread; ShowCTActivity is then started
                            // on the main thread with just the file name.
                            String ctJson = new Gson().toJson(data);
                            compositeDisposable.add(Observable.just(ctJson)
                                    .map(s -> {
                                        WeakDataHolder.getInstance().saveData("ct",ctJson);
                                        return true;
                                    })
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(aBoolean -> {
                                        if (aBoolean) {
                                            ShowCTActivity.start(Service3dReportActivity.this,data.getFileName());
                                        }
                                    }));
                        } else if (data.getFileExt().equals(FileExt.STL.getExt())){//3D文件
                            Show3dStlActivity.start(Service3dReportActivity.this, data.getId(),data.getFileName(),orderId);
                        } else if (data.getFileExt().equals(FileExt.PDF.getExt())) {//PDF
                            ShowPdfActivity.start(Service3dReportActivity.this,data.getFileName(),data.getFileUrl());
                        }
                    });
                    // Rows are numbered from 1: index 0 named "plan.pdf" reads "1、plan.pdf".
                    tvName.setText(String.format("%s、%s",(i+1),data.getFileName()));
                    linList.addView(view);
                }
            }
        }
    }

    @Override
    public void auditInfo() {
        // After a successful audit the screen closes, so the accept/reject buttons cannot be
        // pressed again here.
        hideLoadingMsg();
        SystemToast.makeTextShow("提交成功");
        finish();
    }

    @Override
    public void error(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick(R.id.tv_reject)
    public void reject(){//驳回
        // Created on the first tap only; later taps reuse the same dialog.
        if (rejectDialog==null){
            rejectDialog = RejectDialog.newInstance();
        }
        // The callback is set again on every tap and replaces the previous one. The reason the
        // user types goes into "remark", so for id 12 the request map is {id=12, status=2,
        // remark=reason}.
        rejectDialog.setOnCallBack(s -> {
            showLoadingMsg("");
            HashMap<String, Object> map = new HashMap<>();
            //status=1通过  2为不通过&remark=不通过的原因
            map.put("id",id);
            map.put("status",2);
            map.put("remark",s);
            presenter.auditData(map);
        });
        // Showing only when not yet added keeps a quick second tap from adding the same fragment
        // to the manager twice.
        if (!rejectDialog.isAdded()){
            rejectDialog.show(getSupportFragmentManager(),"reject");
        }
    }

    @OnClick(R.id.tv_adopt)
    public void adopt(){//调用接口采纳
        if (adoptDialog==null){
            adoptDialog = AdoptDialog.newInstance();
        }
        // Accepting needs no reason, so the map holds only id and status 1, e.g. {id=12,
        // status=1}.
        adoptDialog.setOnCallBack(() -> {
            showLoadingMsg("");
            HashMap<String, Object> map = new HashMap<>();
            //status=1通过  2为不通过
            map.put("id",id);
            map.put("status",1);
            presenter.auditData(map);
        });
        // Same guard as for the reject dialog, so an already added dialog is not shown again.
        if (!adoptDialog.isAdded()){
            adoptDialog.show(getSupportFragmentManager(),"adopt");
        }
    }
}
