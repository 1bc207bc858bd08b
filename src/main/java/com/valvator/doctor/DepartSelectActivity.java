/*
 * Shows a two-pane department picker: departments fetched from the server fill the left list, and
 * tapping one fills the right list with that department's child entries. The screen changes
 * fatherList and childList with clear and addAll and then notifies the adapters that were built
 * with them. Tapping a child entry posts a DepartEvent with its id and title on the default
 * EventBus and closes the screen. That event is how the choice gets back to the screen that opened
 * the picker, because nothing is returned through the intent.
 */
package com.valvator.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.adapter.DepartChildAdapter;
import com.valvator.doctor.adapter.DepartFatherAdapter;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.DepartResp;
import com.valvator.doctor.event.DepartEvent;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DepartSelectActivity extends CommonActivity {

    /**
     * Intent extra key that start writes and init reads for the code value.
     */
    private static final String CODE = "CODE";

    @BindView(R.id.depart_title)
    TitleBarLayout departTitle;
    @BindView(R.id.depart_father)
    RecyclerView departFather;
    @BindView(R.id.depart_child)
    RecyclerView departChild;
    DepartFatherAdapter fatherAdapter;

    /**
     * Filled only in lodeData and changed with addAll or clear, so this same instance, which was
     * handed to fatherAdapter, is the one that gets updated.
     */
    List<DepartResp> fatherList = new ArrayList<>();
    List<DepartResp.ChildBean> childList = new ArrayList<>();

    DepartChildAdapter childAdapter;

    /**
     * Index of the highlighted department, or -1 before any is selected; the click handler uses it
     * to clear the old highlight without scanning the list.
     */
    private int fatherPos = -1;

    /**
     * Read from the launch intent, with -1 when the extra is absent, and passed unchanged to
     * getDept.
     */
    int code = -1;


    /**
     * Opens the picker with the given code; the chosen department comes back as a DepartEvent, not
     * as an activity result.
     */
    public static final void start(Activity context, int code) {
        Intent starter = new Intent(context, DepartSelectActivity.class);
        starter.putExtra(CODE, code);
        context.startActivity(starter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_depart;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        departTitle.setTitle("选择科室");
        departTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        code = getIntent().getIntExtra(CODE, -1);
        fatherAdapter = new DepartFatherAdapter(DepartSelectActivity.this, fatherList);
        departFather.setLayoutManager(new LinearLayoutManager(DepartSelectActivity.this));
        departFather.setAdapter(fatherAdapter);
        childAdapter = new DepartChildAdapter(DepartSelectActivity.this, childList);
        departChild.setLayoutManager(new LinearLayoutManager(DepartSelectActivity.this));
        departChild.setAdapter(childAdapter);
        departChild.addItemDecoration(new HorizontalDividerItemDecoration.Builder(DepartSelectActivity.this)
                .color(getResources().getColor(R.color.black_divider))
                .sizeResId(R.dimen.spacing_divider)
                .build());

        fatherAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                // Ignores taps that arrive before any data has loaded. For example, with fatherPos
                // at 2, tapping row 0 unsets item 2, sets item 0, stores 0 and swaps the right
                // pane to item 0's children.
                if (fatherList.size() > 0) {
                    if (fatherPos >= 0) {
                        fatherList.get(fatherPos).setSelect(false);
                    }
                    fatherList.get(position).setSelect(true);
                    fatherPos = position;
                    // Clearing and refilling keeps the list instance that childAdapter was built
                    // with; both adapters are notified because both the highlight and the children
                    // changed.
                    childList.clear();
                    childList.addAll(fatherList.get(position).getChild());
                    fatherAdapter.notifyDataSetChanged();
                    childAdapter.notifyDataSetChanged();
                }
            }
        });

        childAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                if (childList.size() > 0) {
                    // Posts before finishing so the subscriber gets the id and title; in
                    // DoctorActivity, departEventBus receives this event.
                    EventBus.getDefault().post(new DepartEvent(childList.get(position).getId(), childList.get(position).getTitle()));
                    finish();
                }
            }
        });
        lodeData();
    }


    /**
     * Signs the request with a fresh timestamp, asks for departments filtered by code, and shows
     * any error as a toast.
     */
    private void lodeData() {
        // The same timestamp is both signed and sent, so the signature and the time value always
        // match.
        long timeTemps = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemps);
        AppService.getInstance().getDept(signStr, timeTemps, code).subscribe(new ApiSubscriber<BBDPageListEntity<DepartResp>>() {
            @Override
            protected void onResultError(ApiException e) {
                SystemToast.makeTextShow(e.getDisplayMessage());
            }

            @Override
            public void onNext(BBDPageListEntity<DepartResp> departRespBBDPageListEntity) {
                // Appends the result and preselects the first department so the right pane is not
                // empty on open; with three departments, item 0 is highlighted and its children
                // are shown. An empty result selects nothing and leaves both panes empty.
                fatherList.addAll(departRespBBDPageListEntity.getData());
                if (fatherList.size() > 0) {
                    fatherList.get(0).setSelect(true);
                    fatherPos = 0;
                    childList.clear();
                    childList.addAll(fatherList.get(0).getChild());
                }
                fatherAdapter.notifyDataSetChanged();
                childAdapter.notifyDataSetChanged();
            }
        });
    }
}
