/*
 * Shows a list of suggested symptoms for the doctor to choose from and reports the choice over
 * EventBus. The OPTION extra is the index of the row that starts marked as selected. onCreate asks
 * the presenter for the list, and getSuggestList fills the shared list and refreshes the adapter.
 * An OptionEvent with a position posts an OptionSelect holding that row's name and closes the
 * screen. A token-expiry event also closes the screen and unbinds push.
 */
package com.valvator.doctor.work.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.TokenExpiredEvent;
import com.quamevik.baselibrary.util.ActivityUtils;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ConsulRecordBean;
import com.valvator.doctor.bean.OptionResp;
import com.valvator.doctor.event.OptionEvent;
import com.valvator.doctor.event.OptionSelect;
import com.valvator.doctor.presenter.OptionPresenter;
import com.valvator.doctor.presenter.OptionView;
import com.valvator.doctor.work.adapter.ConsulRecordAdpter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordOptionActivity extends AppCompatActivity implements OptionView{

    private List<ConsulRecordBean> list=null;
    private int postion=0;
    private ConsulRecordAdpter adpter=null;
    @BindView(R.id.record_option_recycle)
    RecyclerView recordOptionRecycle;
    private  OptionPresenter presenter=null;
    private static  final  String OPTION="OPTION";
    private int option=-1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityUtils.setStatusBarTransparent(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_option);
        // Registration here is paired with the unregister in onDestroy, so the two @Subscribe
        // methods receive events only while the activity exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
       list=new ArrayList<>();
        // The index of the preselected row, or -1 when none is given; -1 matches no row, so
        // nothing starts selected.
        option=getIntent().getIntExtra(OPTION,-1);

        // The adapter keeps this same list instance, so later adds to list show up after
        // notifyDataSetChanged.
        adpter=new ConsulRecordAdpter(this,list);
        recordOptionRecycle.setLayoutManager(new LinearLayoutManager(this));
        recordOptionRecycle.setAdapter(adpter);
        presenter=new OptionPresenter(this);
        getLifecycle().addObserver(presenter);
        presenter.getSuggestList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void  optionEventBus(OptionEvent optionEvent){
     // The position in the event indexes the list built in getSuggestList. The chosen row's name
     // and position are posted, and the screen then closes.
     EventBus.getDefault().post(new OptionSelect(list.get(optionEvent.getPosation()).getName(),optionEvent.getPosation()));
        finish();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The transparent status bar is set again once creation has finished, as well as before
        // super.onCreate.
        ActivityUtils.setStatusBarTransparent(this);
    }

    @OnClick(R.id.record_option_cancle)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.record_option_cancle) {
            finish();
        }
    }


    @Override
    public void getSuggestList(OptionResp response) {
        for (int i=0;i<response.getSymptomLsit().size();i++){
            // Each symptom becomes one row, marked selected only when its index equals option. For
            // example, option 1 with three symptoms gives rows 0 to 2 with row 1 selected.
            list.add(new ConsulRecordBean(response.getSymptomLsit().get(i),i==option));
        }
        // A fixed, unselected last row is always added after the symptoms. In the example above it
        // becomes row 3.
        list.add(new ConsulRecordBean("其它",false));
       adpter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setPresenter(OptionView presenter) {

    }

    @Override
    public void showLoading(String loadMessage) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(TokenExpiredEvent message) {
        // On token expiry, the screen closes and the app unbinds push.
        finish();
        App.getInstance().unBindPush();
    }

    public static final  void start(Activity context,int option){
        Intent intent=new Intent(context, RecordOptionActivity.class);
        intent.putExtra(OPTION,option);
        context.startActivity(intent);
    }
}
