/*
 * Shows the task screen: a horizontal row of sign-in days, a list of tasks whose rewards can be
 * claimed, and the current score. init connects both RecyclerViews to the signList and taskList
 * fields and then asks TaskPresenter for all three data sets. The presenter answers through the
 * TaskView callbacks below, which clear and refill those lists in place and notify the adapters.
 * Signing in and claiming a reward also go through the presenter, and their callbacks reload the
 * affected data instead of editing the lists locally.
 */
package com.valvator.doctor.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.quamevik.baselibrary.util.DensityUtils;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ScoreResp;
import com.valvator.doctor.bean.SignResp;
import com.valvator.doctor.bean.TaskResp;
import com.valvator.doctor.home.adapter.SignAdapter;
import com.valvator.doctor.home.adapter.TaskAdapter;
import com.valvator.doctor.presenter.TaskPresenter;
import com.valvator.doctor.presenter.TaskView;
import com.valvator.doctor.study.PlayActivity;
import com.valvator.doctor.utils.ViewPosationListenner;
import com.valvator.doctor.widght.SignDivider;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：任务中心
 */

public class TaskActivity extends CommonActivity implements TaskView {
    @BindView(R.id.task_title)
    TitleBarLayout taskTitle;
    @BindView(R.id.task_num)
    TextView taskNum;
    @BindView(R.id.task_sign_day)
    TextView taskSignDay;
    @BindView(R.id.task_sign)
    RecyclerView taskSign;
    @BindView(R.id.task_content)
    RecyclerView taskContent;
    /**
     * Rows of the sign-in strip. The divider callback and the item click listener both read it by
     * adapter position, so it must stay in step with what signAdapter shows.
     */
    List<SignResp> signList = new ArrayList<>();
    /**
     * Task rows. A reward click reads the task code from here by the clicked position.
     */
    List<TaskResp> taskList = new ArrayList<>();
    /**
     * Created in init, so it is null before init runs.
     */
    TaskPresenter presenter=null;

    SignAdapter signAdapter=null;
    TaskAdapter taskAdapter=null;

    @Override
    protected int getContentView() {
        return R.layout.activity_task;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        taskTitle.setTitle("任务中心");
        taskTitle.setLeftImage(R.mipmap.ic_back, v -> finish());
        // Each open builds the address with the current millisecond time as a query value, so no
        // two opens request exactly the same address.
        taskTitle.setRightText("规则说明", v -> PlayActivity.start(this, "http://files.example/app/html/guize.html?time=" + System.currentTimeMillis(), "规则说明"));

        presenter=new TaskPresenter(this);
        // Registering the presenter as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        getLifecycle().addObserver(presenter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal orientation lays the sign days out in a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        taskSign.setLayoutManager(manager);
        signAdapter = new SignAdapter(this, signList);
        taskSign.setAdapter(signAdapter);
        // The decoration draws each day's sign marker. The callback below supplies the spacing for
        // each item and the marker type.
        taskSign.addItemDecoration(new SignDivider(getResources().getColor(R.color.black_divider), 2, DensityUtils.dp2px(25))
                .setCustomMarker(R.mipmap.ic_sign)
                .setNormalMarker(R.mipmap.ic_unsign)
                .setCallback(new SignDivider.TimeLineCallback() {
                    @Nullable
                    @Override
                    public Rect getRect(int position) {
                        // Every sign item gets a 25dp inset above and below, and none at the
                        // sides.
                        return new Rect(0, DensityUtils.dp2px(25), 0, DensityUtils.dp2px(25));
                    }

                    @Override
                    public boolean isShowDivider(int position) {
                        // No divider is drawn for any position.
                        return false;
                    }

                    @Override
                    public int getTimeLineType(int position) {
                        // Status 0 gives type 1 and any other status gives type 2. The decoration
                        // picks between the custom and normal markers set above by this type.
                        if (signList.get(position).getStatus() == 0) {
                            return 1;
                        } else {
                            return 2;
                        }
                    }
                }));

        taskAdapter=new TaskAdapter(this,taskList);
        taskAdapter.setListenner(new ViewPosationListenner() {
            @Override
            public void itemView(int position) {
                // The loading message is closed later by taskList() or error(). receiveAwards()
                // reloads the task list, so a successful claim ends in taskList().
                showLoadingMsg("");
                presenter.receiveAwards(taskList.get(position).getTaskCode());
            }
        });
        taskContent.setLayoutManager(new LinearLayoutManager(this));
        taskContent.setAdapter(taskAdapter);

        // Each of the three requests answers through its own callback below.
        presenter.signList();
        presenter.taskList(0);
        presenter.balance();

        signAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                // Only a day whose isSign is 1 starts a sign request. Taps on any other day do
                // nothing.
                if (signList != null&&signList.size()>0 && signList.get(position).getIsSign() == 1) {
                    showLoadingMsg("");
                    // Remembers which day was tapped. The reply reloads the whole row instead of
                    // updating this one item.
                    signPosation=position;
                    presenter.sign(signList.get(position).getDate());
                }
            }
        });
    }
/**
 * Position of the last sign day tapped. It is -1 until the first tap.
 */
int signPosation=-1;

    @OnClick({R.id.task_detailed, R.id.task_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.task_detailed:
                TaskScoreActivity.start(this);
                break;
            case R.id.task_exchange:
                BoutiqueCourseActivity.start(this);
                break;
        }
    }

    /**
     * 签到
     *
     * @param signResps
     */
    @Override
    public void signList(BBDPageListEntity<SignResp> signResps) {
        // The list is cleared first, so a reply with null data leaves the strip empty.
        signList.clear();
        if (signResps.getData() != null && signResps.getData().size() > 0) {
            // Counts days whose status is 1. For example, statuses 1,1,0,1 give 3, and the label
            // reads "连续签到3天".
            int siginNum = 0;
            for (int i = 0; i < signResps.getData().size(); i++) {
                if (signResps.getData().get(i).getStatus() == 1) {
                    siginNum++;
                }
            }
            taskSignDay.setText("连续签到" + siginNum + "天");
            taskSignDay.setVisibility(View.VISIBLE);
        } else {
            // With null or empty data, the streak label is hidden.
            taskSignDay.setVisibility(View.GONE);
        }
        if (signResps.getData() != null) {
            signList.addAll(signResps.getData());
        }
        signAdapter.notifyDataSetChanged();
        // Closes the loading message opened by a sign tap, because sign() leads back here.
        hideLoadingMsg();
    }

    /**
     * 任务列表
     *
     * @param taskResps
     */
    @Override
    public void taskList(BBDPageListEntity<TaskResp> taskResps) {
        taskList.clear();
        // Replaces all tasks with the reply's rows.
        taskList.addAll(taskResps.getData());
        taskAdapter.notifyDataSetChanged();
        hideLoadingMsg();
    }

    /**
     * 余额
     *
     * @param scoreResp
     */
    @Override
    public void balance(ScoreResp scoreResp) {
        // The score is turned into a String before it is shown.
        taskNum.setText(scoreResp.getScore() + "");
    }

    /**
     * 领取奖励
     *
     * @param o
     */
    @Override
    public void receiveAwards(Object o) {
        // After a claim, both the task list and the balance are reloaded. The loading message from
        // the click closes in taskList().
        presenter.taskList(0);
        presenter.balance();
    }

    @Override
    public void sign(Object o) {
        // After signing, only the sign row is reloaded. signList() then closes the loading
        // message.
        presenter.signList();
    }

    /**
     * Left empty. This screen shows and hides loading through showLoadingMsg and hideLoadingMsg
     * instead.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void setPresenter(TaskView presenter) {

    }

    @Override
    public void error(String message) {
        // Closes any loading message opened by a tap before showing the error text.
        hideLoadingMsg();
        SystemToast.makeTextShow(message);
    }

    /**
     * Opens this screen from any Context.
     */
    public static final void start(Context context) {
        Intent intent = new Intent(context, TaskActivity.class);
        context.startActivity(intent);
    }
}
