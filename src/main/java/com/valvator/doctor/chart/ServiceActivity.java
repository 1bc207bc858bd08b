/*
 * Lets the user pick one service package from a list and returns it to the caller. start() opens
 * the screen for a result. init sets up the list and asks the presenter for packages, which arrive
 * in packageList. The selection is kept as an index in posation together with a select flag on
 * that item, and a ServiceEvent delivered on the main thread moves it. Pressing send turns the
 * selected item into JSON and returns it under the PACKAGE extra with result code 885.
 */
package com.valvator.doctor.chart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ServiceResp;
import com.valvator.doctor.chart.adapter.ServiceAdpter;
import com.valvator.doctor.event.ServiceEvent;
import com.valvator.doctor.presenter.ServicePresenter;
import com.valvator.doctor.presenter.ServiceView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <b>功   能：</b>服务包
 */

public class ServiceActivity extends CommonActivity implements ServiceView {
    @BindView(R.id.service_title)
    TitleBarLayout serviceTitle;
    @BindView(R.id.service_recycle)
    RecyclerView serviceRecycle;
    @BindView(R.id.service_empty_txt)
    TextView serviceEmptyTxt;
    @BindView(R.id.service_empty_layout)
    LinearLayout serviceEmptyLayout;
    private ServiceAdpter adpter;
    /**
     * Backing list handed to the adapter; it is changed in place and the adapter is notified,
     * never replaced.
     */
    private List<ServiceResp> list=new ArrayList<>();
    private ServicePresenter presenter=null;
    /**
     * Index of the selected item, -1 until data loads; onViewClicked uses this to refuse sending
     * when nothing is selected.
     */
    private int posation=-1;

    @Override
    protected void init(Bundle savedInstanceState) {
        serviceTitle.setTitle("服务包");
        serviceTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adpter=new ServiceAdpter(this,list);
        serviceRecycle.setLayoutManager(new LinearLayoutManager(this));
        serviceRecycle.setAdapter(adpter);
        serviceRecycle.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(R.color.black_divider)).sizeResId(R.dimen.spacing_divider).build());
        presenter=new ServicePresenter(this);
        getLifecycle().addObserver(presenter);
        // The request starts here; results come back through packageList or error.
        presenter.getPackageList();

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_service;
    }

    @Override
    public void packageList(BBDPageListEntity<ServiceResp> list) {
        // Items are appended, so any further response adds to the items already shown.
        this.list.addAll(list.getData());
        // With no items the empty layout stays visible with its text. Otherwise it is hidden and
        // the first item is preselected, e.g. three packages load, index 0 becomes selected and
        // send works at once.
        if (this.list==null||this.list.size()==0){
            serviceEmptyTxt.setText("暂时没有服务包数据");
        }else{
            serviceEmptyLayout.setVisibility(View.GONE);
            this.list.get(0).setSelect(true);
            posation=0;
            adpter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String error) {
        SystemToast.makeTextShow(error);
    }

    @Override
    public void setPresenter(ServiceView presenter) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openEventBus(ServiceEvent event) {
        // The old flag is cleared before the new one is set, so only one item is marked; the event
        // carries the new index.
        list.get(posation).setSelect(false);
        posation=event.getPosation();
        list.get(posation).setSelect(true);
        adpter.notifyDataSetChanged();
    }

    @OnClick(R.id.service_send)
    public void onViewClicked() {
        if (posation>=0){
            Intent intent = new Intent();
            // The whole selected item is serialized with Gson and stored under "PACKAGE".
            intent.putExtra("PACKAGE", new Gson().toJson(list.get(posation)));
            // The caller receives result code 885 with this intent, together with the request code
            // it passed to start().
            setResult(885, intent);
            finish();
        }else{
            SystemToast.makeTextShow("没有数据不能发送");
        }
    }
    /**
     * type is the request code, so the caller gets it back with the result.
     */
    public static final void start(Activity context, int type){
        Intent intent =new Intent(context, ServiceActivity.class);
        context.startActivityForResult(intent ,type);
    }
}
