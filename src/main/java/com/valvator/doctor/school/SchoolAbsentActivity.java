/*
 * Absence register form: the user types an absence count and sees the list of absence records for
 * a given time. On each resume the presenter fetches the detail for that time; statisticsDetail
 * stores its id and url and then requests the records, which recordsList shows. submit validates
 * the count and sends it with that id, and a delete event removes a record and fetches the detail
 * again. The back button asks for confirmation when the typed count differs from oldAbnormal, the
 * last count that came from the server.
 */
package com.valvator.doctor.school;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.SchoolAbsentResp;
import com.valvator.doctor.bean.SchoolWorkResp;
import com.valvator.doctor.event.SchoolDelEvent;
import com.valvator.doctor.presenter.AbsentPresenter;
import com.valvator.doctor.presenter.AbsentView;
import com.valvator.doctor.school.adapter.SchoolAbsentAdpter;
import com.valvator.doctor.study.PlayActivity;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：缺勤登记表
 */
public class SchoolAbsentActivity extends CommonActivity implements AbsentView {
    @BindView(R.id.absent_title)
    TitleBarLayout absentTitle;
    @BindView(R.id.absent_num)
    EditText absentNum;
    @BindView(R.id.absent_name)
    TextView absentName;
    @BindView(R.id.absent_recycle)
    RecyclerView absentRecycle;

    /**
     * The adapter is given list once, and list is then refilled in place in recordsList.
     */
    SchoolAbsentAdpter adapter;
    List<SchoolAbsentResp> list = new ArrayList<>();
    AbsentPresenter presenter;
    private static String TIMESTR = "TIMESTR";
    String time;
    int id;
    String url;
    /**
     * Request parameters for submit, cleared before each use.
     */
    Map<String, String> map = new HashMap<>();
    /**
     * Last nonzero absence count received from the server, or -1 if none has arrived yet.
     */
    int oldAbnormal = -1;
    CommonDialog dialog;

    @Override
    protected void init(Bundle savedInstanceState) {
        presenter = new AbsentPresenter(this);
        // Registering the presenter as a lifecycle observer lets it follow this activity's
        // lifecycle events.
        getLifecycle().addObserver(presenter);
        absentTitle.setTitle("缺勤登记表");
        absentTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Counts as changed when the field is non-empty and differs from oldAbnormal.
                // Example: the server sent 3 and the user typed 5, so the dialog appears; with the
                // field empty, the screen simply closes.
                boolean isModif = !TextUtils.isEmpty(absentNum.getText().toString()) && oldAbnormal != Integer.parseInt(absentNum.getText().toString());
                if (isModif) {
                    showOverDialog();
                } else {
                    finish();
                }
            }
        });
        absentTitle.setRightText("提交", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        adapter = new SchoolAbsentAdpter(this, list, 3);
        absentRecycle.setLayoutManager(new LinearLayoutManager(this));
        absentRecycle.setAdapter(adapter);
        time = getIntent().getStringExtra(TIMESTR);
        absentName.setText(App.getUserName());
    }

    private void showOverDialog() {
        // The dialog is built once on first use and shown again afterwards.
        if (dialog == null) {
            dialog = new CommonDialog(this);
            dialog.setTitle("放弃修改").setMessage("缺勤登记表内容已发生改变是否放弃修改？").setOnClickBottomListener(new OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    dialog.dismiss();
                    finish();
                }

                @Override
                public void onNegtiveClick() {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again every time the screen comes to the foreground, so the count and the
        // records are reloaded each time.
        presenter.statisticsDetail(time, 2);
    }

    private void submit() {
        // Empty input and values above 99999 are both rejected with the same message.
        if (TextUtils.isEmpty(absentNum.getText().toString())) {
            SystemToast.makeTextShow("请输入正确的缺勤人数");
            return;
        }
        if (Integer.parseInt(absentNum.getText().toString()) > 99999) {
            SystemToast.makeTextShow("请输入正确的缺勤人数");
            return;
        }
        map.clear();
        // Replacing '%' before '+' matters: "5+%" becomes "5+%25" and then "5%2B%25"; in the other
        // order the "%" of "%2B" would itself become "%25".
        map.put("absenceNumber", absentNum.getText().toString().replace("%","%25").replace("+","%2B"));
        map.put("type", "2");
        // id comes from the last statisticsDetail and is still 0 if no detail has arrived yet.
        map.put("id", id + "");
        presenter.statistics(map);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_school_absent;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void recordsList(BBDPageListEntity<SchoolAbsentResp> data) {
        list.clear();
        list.addAll(data.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(AbsentView absentView) {

    }

    @Override
    public void statisticsDetail(SchoolWorkResp resp) {
        // A zero count from the server leaves both the field and oldAbnormal unchanged.
        if (resp.getAbsenceNumber() != 0) {
            // A count typed by the user is kept when the detail is fetched again.
            boolean edited = !TextUtils.isEmpty(absentNum.getText().toString()) && oldAbnormal != Integer.parseInt(absentNum.getText().toString());
            // Updated even when the user's value is kept. Example: server 3, typed 5, refetch
            // gives 3, so the field stays 5 and back still asks for confirmation.
            oldAbnormal = resp.getAbsenceNumber();
            if (!edited) {
                absentNum.setText(resp.getAbsenceNumber() + "");
            }
        }
        id = resp.getId();
        // Records are requested only after the detail arrives, because the request needs its id.
        presenter.recordsList(id, 3);
        url = resp.getUrl();
    }

    @Override
    public void statistics(Object resp) {
        SystemToast.makeTextShow("提交成功");
        finish();
    }

    @Override
    public void delete(Object resp) {
        // Fetching the detail again also reloads the records, since statisticsDetail requests
        // them.
        presenter.statisticsDetail(time, 2);
        hideLoadingMsg();
    }

    @Override
    public void error(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    public final static void start(Context context, String time) {
        Intent intent = new Intent(context, SchoolAbsentActivity.class);
        intent.putExtra(TIMESTR, time);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delEventBus(SchoolDelEvent event) {
        // Only events of type 3 are handled here; the event's position indexes into list to find
        // the record id.
        if (event.getType() == 3) {
            showLoadingMsg("");
            presenter.delete(list.get(event.getPosation()).getId());
        }
    }

    @OnClick(R.id.absent_add)
    public void onViewClicked() {
        // Does nothing until a detail with a non-empty url has been received.
        if (!TextUtils.isEmpty(url))
            PlayActivity.start(this, url, "缺勤记录");
    }
}
