/*
 * Lists the text messages already sent for one order and opens the composer for a new one. init
 * reads the order id and info text from the intent, attaches a FollowUpListPresenter to the
 * lifecycle, and binds the adapter to the datas list. Each onResume asks the presenter again, so
 * returning from the composer refreshes the list. Results arrive in smsfollowList, which replaces
 * the contents in place, or in error, which only shows a toast.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.FollowUpMessageResp;
import com.valvator.doctor.presenter.FollowUpListPresenter;
import com.valvator.doctor.presenter.FollowUpListView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.FollowUpMessageAdpter;

import java.util.ArrayList;
import java.util.List;

/**
 * 随访短信列表
 */
public class FollowUpMessageListActivity extends CommonActivity implements FollowUpListView{
    private static final String ID = "ID";
    private static final String INFO = "INFO";
    @BindView(R.id.follow_up_message_title)
    TitleBarLayout followUpMessageTitle;
    @BindView(R.id.follow_up_message_recycler)
    RecyclerView followUpMessageRecycler;
    @BindView(R.id.follow_up_message_next)
    TextView followUpMessageNext;
    /**
     * Built once in init over datas; datas is changed in place rather than replaced, so the
     * adapter keeps seeing the same list.
     */
    FollowUpMessageAdpter adpter = null;
    List<FollowUpMessageResp> datas = new ArrayList<>();
    FollowUpListPresenter presenter;
    String id;
    String info;
    @Override
    protected int getContentView() {
        return R.layout.activity_follow_up_message_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        followUpMessageTitle.setTitle("随访短信");
        followUpMessageTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FollowUpMessageListActivity.this.finish();
            }
        });
        id = getIntent().getStringExtra(ID);
        info = getIntent().getStringExtra(INFO);

        presenter = new FollowUpListPresenter(this);
        getLifecycle().addObserver(presenter);

        // info goes to the adapter as well as to the composer.
        adpter = new FollowUpMessageAdpter(this,datas,info);
        followUpMessageRecycler.setLayoutManager(new LinearLayoutManager(this));
        followUpMessageRecycler.setAdapter(adpter);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first show, so this is the only load and there is no paging.
        presenter.smsfollowList(id);
    }



    @OnClick(R.id.follow_up_message_next)
    public void onViewClicked() {
        // Passes info before id to match FollowUpMessageActivity.start, whose argument order
        // differs from this class's start(orderId, info).
        FollowUpMessageActivity.start(this,info,id);
    }


    @Override
    public void smsfollowList(BBDPageListEntity<FollowUpMessageResp> mBeans) {
        datas.clear();
        // Replaces the whole list each time; only getData() of the response is used.
        datas.addAll(mBeans.getData());
        adpter.notifyDataSetChanged();
    }

    @Override
    public void error(String error) {
        // On error the previous rows stay on screen.
        SystemToast.makeTextShow(error);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(FollowUpListView presenter) {

    }




    /**
     * Both values go into extras that init reads back.
     */
    public static final void start(Context context, String orderId,String info) {
        Intent starter = new Intent(context, FollowUpMessageListActivity.class);
        starter.putExtra(ID, orderId);
        starter.putExtra(INFO, info);
        context.startActivity(starter);
    }
}
