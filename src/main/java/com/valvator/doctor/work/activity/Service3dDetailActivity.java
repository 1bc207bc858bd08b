/*
 * Shows the detail of one 3D service: its status, the patient data and a timeline of events. init
 * wires the title bar, the scroll header, the RecyclerView with its Service3DProgressAdapter and
 * TimeLineDecoration, and the report button. onResume then asks the Service3dPresenter for the
 * data each time the screen becomes visible. getServiceInfo colours the status, toggles the tips
 * and report rows, keeps the report eventId and refills mItems, which both the adapter and the
 * decoration read. The other Service3dView callbacks are empty here.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.Service3dDetailResp;
import com.valvator.doctor.bean.Service3dFileInfoResp;
import com.valvator.doctor.bean.Service3dOrderInfoResp;
import com.valvator.doctor.bean.Service3dResp;
import com.valvator.doctor.presenter.Service3dPresenter;
import com.valvator.doctor.presenter.Service3dView;
import com.valvator.doctor.utils.DoubleCheckUtils;
import com.valvator.doctor.widght.MyScrollView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TimeLineDecoration;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.Service3DProgressAdapter;

import java.util.ArrayList;
import java.util.List;

public class Service3dDetailActivity extends CommonActivity implements Service3dView {


    @BindView(R.id.title_layout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.pre_recycler_view)
    RecyclerView mRecyclerView;
    Service3DProgressAdapter adapter;
    /**
     * Cleared and refilled in place, never reassigned: the same instance is handed to the adapter
     * and read by the decoration callback.
     */
    private List<Service3dDetailResp.EventsBean> mItems = new ArrayList<>();
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_service_name)
    TextView tvServiceName;
    @BindView(R.id.lin_check)
    LinearLayout lin_check;
    @BindView(R.id.tv_check_report)
    TextView tvCheckReport;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.patient_details_scroll)
    MyScrollView scrollView;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    /**
     * Set only by a status-4 response and kept afterwards. While it is 0 the report button does
     * nothing.
     */
    private int eventId;
    private int id;
    /**
     * Kept as a field because onResume issues the request, so it must be set in init before the
     * first onResume.
     */
    private Service3dPresenter presenter;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    /**
     * 0 means tv_progress is not measured yet, and the scroll listener ignores scrolling until it
     * is.
     */
    private int headerHeight = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_3dservice;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getIntExtra("id", 0);
        titleBarLayout.setTitle("服务详情");
        titleBarLayout.setLeftImage(R.mipmap.ic_back_w, v -> finish());
        mRecyclerView.setHasFixedSize(true);
        // Turned off so the list moves with the enclosing MyScrollView instead of scrolling on its
        // own.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Posted so getTop is read after layout. With a top of 600, a scrollY of 650 shows
        // tvHeader and a scrollY of 500 hides it again.
        tv_progress.post(() -> {
            headerHeight = tv_progress.getTop();

        });
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                if (headerHeight > 0) {
                    tvHeader.setVisibility(scrollY > headerHeight ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onScrollBottome() {

            }
        });
        presenter = new Service3dPresenter(this);
        getLifecycle().addObserver(presenter);

        // Passes the service id along with the shared list.
        adapter = new Service3DProgressAdapter(this, mItems, id);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        setDivider();

        tvCheckReport.setOnClickListener(v -> {
            if (DoubleCheckUtils.isFastClick()) {
                return;
            }
            // Opens the report only once a status-4 response has stored an eventId.
            if (eventId != 0) {
                Service3dReportActivity.start(this, eventId, id);
            }

        });
    }

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, Service3dDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    /**
     * Status picks the text colour: 6 gives green_dark; 0, 1, 4 and 7 give red; any other value
     * gives gray. Example: status 4 gives red text, hidden tips, a visible report row and a stored
     * eventId.
     */
    @Override
    public void getServiceInfo(Service3dDetailResp info) {
        hideLoadingMsg();
        tvStatus.setText(info.getStatusDesc());
        int color;
        switch (info.getStatus()) {
            case 6:
                color = getResources().getColor(R.color.green_dark);
                break;
            case 0:
            case 1:
            case 4:
                color = getResources().getColor(R.color.center_bottom_text_color_red);
                break;
            case 7:
                color = getResources().getColor(R.color.center_bottom_text_color_red);
                break;
            default:
                color = getResources().getColor(R.color.txt_gray);
                break;
        }
        tvStatus.setTextColor(color);
        // INVISIBLE rather than GONE keeps the space of the tips in the layout for statuses other
        // than 0.
        tvTips.setVisibility(info.getStatus() == 0 ? View.VISIBLE : View.INVISIBLE);
        lin_check.setVisibility(info.getStatus() == 4 ?View.VISIBLE:View.GONE);
        if (info.getStatus() == 4){
            eventId = info.getEventId();
        }
        tvName.setText(info.getChildName());
        // Gender 1 shows 男; every other value shows 女.
        tvGrade.setText(info.getGender() == 1 ? "男" : "女");
        tvAge.setText(info.getAge());
        tvServiceName.setText(info.getServicePackageName());


        // Null or empty events leave the list empty, and notifyDataSetChanged then redraws every
        // row.
        mItems.clear();
        if (info.getEvents() != null && info.getEvents().size() > 0) {
            mItems.addAll(info.getEvents());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(Service3dView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    /**
     * Fetches again on every resume, so returning from the report screen shows fresh data. The
     * loader is hidden again by getServiceInfo or error.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showLoadingMsg("");
        presenter.getService3dInfo(id);

    }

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

    /**
     * With size 5 the decoration gets a left distance of 5*3+12 = 27, a top distance of 5, a
     * marker radius of 4 and a line width of 1. Both markers use the in_progress drawable.
     */
    protected void setDivider() {
        final int size = 5;
        TimeLineDecoration timeLineDecoration = new TimeLineDecoration(this).setLineColor(R.color.time_line).setLineWidth(1).setLeftDistance(size * 3 + 12).setTopDistance(size).setMarkerRadius(4)
                .setCustomMarker(R.drawable.in_progress).setNormalMarker(R.drawable.in_progress).setCallback(new TimeLineDecoration.TimeLineAdapter() {
                    @Override
                    @Nullable
                    public Rect getRect(int position) {
                        // Returns the same rect for every position.
                        return new Rect(0, 16, 0, 16);
                    }

                    @Override
                    public int getTimeLineType(int position) {
                        // Type codes by position: a single item gets 9; otherwise the first item
                        // gets 1, the last gets 2 and the rest get 0. An empty list or a position
                        // past the end gets 7. With three items, positions 0, 1 and 2 map to 1, 0
                        // and 2.
                        if (mItems != null && mItems.size() != 0 && position <= mItems.size() - 1) {
                            if (mItems.size() == 1) {
                                return 9;
                            } else {
                                if (position == 0) {
                                    return 1;
                                } else if (position == mItems.size() - 1) {
                                    return 2;
                                } else {
                                    return 0;
                                }
                            }
                        } else {
                            return 7;
                        }
                    }
                });
        mRecyclerView.addItemDecoration(timeLineDecoration);

    }

    /**
     * Empty: this screen acts only on getServiceInfo and error.
     */
    @Override
    public void getServiceFileInfo(Service3dFileInfoResp info) {
    }

    @Override
    public void auditInfo() {

    }

    @Override
    public void getServiceOrderInfo(Service3dOrderInfoResp orderInfoResp) {

    }
}
