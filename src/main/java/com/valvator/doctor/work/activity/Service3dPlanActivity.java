/*
 * Shows the files delivered for one 3D service and lets the user open each one in a viewer. init
 * reads the "id" and "orderId" extras, registers a Service3dPresenter as a lifecycle observer and
 * asks it for the file info of that id while a loading dialog is shown. The answer comes back
 * through the Service3dView callbacks: getServiceFileInfo hides the dialog, shows the description
 * and builds one numbered row per attachment, and error hides the dialog and toasts the message. A
 * row's view button picks the CT, STL or PDF viewer from the file extension; the other view
 * callbacks do nothing here.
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

public class Service3dPlanActivity extends CommonActivity implements Service3dView {

    @BindView(R.id.title_layout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.lin_list)
    LinearLayout linList;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.lin_remark)
    LinearLayout linRemark;
    /**
     * Created in init and used to inflate one item_service3d_file row per attachment.
     */
    LayoutInflater inflater;

    /**
     * Only forwarded to the STL viewer; 0 when the launching intent has no "orderId" extra.
     */
    private int orderId;

    @Override
    protected int getContentView() {
        return R.layout.activity_service3d_plan;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        titleBarLayout.setTitle("交付文件");
        orderId = getIntent().getIntExtra("orderId",0);
        titleBarLayout.setLeftImage(R.mipmap.ic_back_w, v -> finish());
        inflater = LayoutInflater.from(this);
        // Stays up until getServiceFileInfo or error calls hideLoadingMsg.
        showLoadingMsg("");
        Service3dPresenter presenter = new Service3dPresenter(this);
        // Registering the presenter lets it receive this activity's lifecycle events.
        getLifecycle().addObserver(presenter);
        // The "id" extra is read here without being stored, because this screen never needs it
        // again; it is 0 when missing.
        presenter.getService3dFileInfo(getIntent().getIntExtra("id",0));
    }

    /**
     * id chooses which file info is loaded; orderId only travels on to the STL viewer.
     */
    public static void start(Context context,int id,int orderId){
        Intent intent = new Intent(context,Service3dPlanActivity.class);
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
        // Clearing first means a second callback rebuilds the list instead of adding rows after
        // the old ones.
        linList.removeAllViews();
        // With a null response the list stays empty and the remark block keeps its current
        // visibility.
        if (serviceFileInfoResp!=null){
            if (!StringUtil.isEmpty(serviceFileInfoResp.getDesc())) {
                linRemark.setVisibility(View.VISIBLE);
                tvRemark.setText(serviceFileInfoResp.getDesc());
            }else linRemark.setVisibility(View.GONE);
            if (serviceFileInfoResp.getAttachs()!=null&&serviceFileInfoResp.getAttachs().size()>0){
                for (int i = 0; i < serviceFileInfoResp.getAttachs().size(); i++) {
                    // Inflating with a null parent means the row's root layout params are not
                    // applied when it is added to linList.
                    View view = inflater.inflate(R.layout.item_service3d_file,null);
                    Service3dFileInfoResp.AttachsBean data = serviceFileInfoResp.getAttachs().get(i);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    TextView tvCheck = view.findViewById(R.id.tv_check);
                    // The view button appears only for CT, STL and PDF extensions; an empty or any
                    // other extension hides it, so the click branches below never see an unknown
                    // type.
                    if (StringUtil.isEmpty(data.getFileExt()))tvCheck.setVisibility(View.GONE);
                    else tvCheck.setVisibility((data.getFileExt().equals(FileExt.CT.getExt()) || data.getFileExt().equals(FileExt.STL.getExt())||data.getFileExt().equals(FileExt.PDF.getExt())) ? View.VISIBLE:View.GONE);
                    tvCheck.setOnClickListener(v -> {//点击查看
                        // Taps that isFastClick reports as too quick are ignored, so one double
                        // tap cannot open the viewer twice.
                        if (DoubleCheckUtils.isFastClick())return;
                        if (data.getFileExt().equals(FileExt.CT.getExt())){//CT文件
                            // A CT attachment is passed on as JSON: the whole bean is stored in
                            // WeakDataHolder under the key "ct" on an io thread, and
                            // ShowCTActivity is started on the main thread with only the file
                            // name. The work is added to compositeDisposable, which ties it to the
                            // base activity's disposables.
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
                                            ShowCTActivity.start(Service3dPlanActivity.this,data.getFileName());
                                        }
                                    }));
                        } else if (data.getFileExt().equals(FileExt.STL.getExt())){//3D文件
                            Show3dStlActivity.start(Service3dPlanActivity.this, data.getId(),data.getFileName(),orderId);
                        } else if (data.getFileExt().equals(FileExt.PDF.getExt())) {//PDF
                            ShowPdfActivity.start(Service3dPlanActivity.this,data.getFileName(),data.getFileUrl());
                        }
                    });
                    // Numbers rows from 1, so the first attachment named "a.stl" shows as
                    // "1、a.stl".
                    tvName.setText(String.format("%s、%s",(i+1),data.getFileName()));
                    linList.addView(view);
                }
            }
        }
    }

    @Override
    public void auditInfo() {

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
}
