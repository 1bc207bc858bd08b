/*
 * Shows one list of school records for an id and a type taken from the fragment arguments,
 * reloading it from AppService each time the fragment resumes. Deletion arrives as a
 * SchoolDelEvent on EventBus carrying a type and a row position. Only the instance whose type
 * matches deletes that record on the server and then reloads. Every request is signed with a
 * timestamp and a sign string from SignUtils.
 */
package com.valvator.doctor.school;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.quamevik.baselibrary.uis.fragments.BaseFragment;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.SchoolAbsentResp;
import com.valvator.doctor.event.SchoolDelEvent;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.school.adapter.SchoolAbserveAdpter;
import com.valvator.doctor.utils.SignUtils;
import com.valvator.doctor.widght.SystemToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AbserveFragment extends BaseFragment {

    @BindView(R.id.recycle)
    RecyclerView recycle;

    List<SchoolAbsentResp> list = new ArrayList<>();
    SchoolAbserveAdpter adapter;
    int id;

    int type;
    @Override
    public void init(View view) {
        // type must be read before the adapter is built because the adapter takes it. A missing
        // argument key yields 0.
        type = getArguments().getInt("ABSERVETYPE");
        adapter = new SchoolAbserveAdpter(getContext(), list, type);
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle.setAdapter(adapter);
        id = getArguments().getInt("ABSERVE");

        // Registration here is paired with unregister in onDestroy; delete events are handled in
        // between.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume keeps the list current after returning from other screens.
        getList();
    }

    private void getList() {
        // The same timestamp feeds both the sign and the request so the server can check them
        // together.
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        AppService.getInstance().recordsList(sign, time, id, type).subscribe(new ApiSubscriber<BBDPageListEntity<SchoolAbsentResp>>() {
            @Override
            protected void onResultError(ApiException ex) {
                SystemToast.makeTextShow(ex.getDisplayMessage());
            }

            @Override
            public void onNext(BBDPageListEntity<SchoolAbsentResp> resp) {
                // The list is cleared and refilled in place because the adapter holds this same
                // reference.
                list.clear();
                list.addAll(resp.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getFragmentView() {
        return R.layout.fragment_abserve;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delEventBus(SchoolDelEvent event) {
        // Several instances with different types can receive the same event, and only the matching
        // one acts. The position indexes the current list, so it must point at a row still
        // present.
        if (event.getType()==type) {
            showLoadingMsg("");
            del(list.get(event.getPosation()).getId());
        }

    }

    /**
     * Deletes by the record's server id, which shadows the id field. On success it reloads the
     * whole list rather than removing the row locally.
     */
    private void del(int id) {
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        AppService.getInstance().delete(sign, time, id).subscribe(new ApiSubscriber<Object>() {
            @Override
            protected void onResultError(ApiException ex) {
                SystemToast.makeTextShow(ex.getDisplayMessage());
                hideLoadingMsg();
            }

            @Override
            public void onNext(Object o) {
                hideLoadingMsg();
                getList();

            }
        });
    }
}
