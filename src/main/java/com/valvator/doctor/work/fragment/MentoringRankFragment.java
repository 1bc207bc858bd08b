/*
 * Shows a ranking list of doctors by balance, fetched from AppService.doctorList with a timestamp
 * and a signature that SignUtils derives from it. init wraps MentoringRankAdpter over the datas
 * list in EmptyWrapper and RecyclerAdapterWithHF and loads once; refreshData repeats the same
 * request. Each successful response rebuilds datas from scratch, redraws the list and posts
 * MentoringEvent. A failure shows the error's display message as a toast.
 */
package com.valvator.doctor.work.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.quamevik.baselibrary.uis.adapters.wrapper.EmptyWrapper;
import com.quamevik.baselibrary.uis.fragments.BaseFragment;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.MentoringRankResp;
import com.valvator.doctor.bean.RankListBean;
import com.valvator.doctor.event.MentoringEvent;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.work.adapter.MentoringRankAdpter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MentoringRankFragment extends BaseFragment {

    @BindView(R.id.fragment_common_recycle)
    RecyclerView fragmentCommonRecycle;
    protected EmptyWrapper mEmptyWrapper;
    protected RecyclerAdapterWithHF mAdapter;
    MentoringRankAdpter rankAdpter;
    List<RankListBean> datas = new ArrayList<>();
    /**
     * Running rank number given to each ranked row; it is reset to 1 for every response.
     */
    private int num;

    @Override
    public void init(View view) {
        fragmentCommonRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        fragmentCommonRecycle.setAdapter(initAdapter());
        fragmentCommonRecycle.setNestedScrollingEnabled(false);
        loadData();
    }


    private RecyclerAdapterWithHF initAdapter() {
        rankAdpter = new MentoringRankAdpter(getContext(), datas);
        mEmptyWrapper = new EmptyWrapper<>(rankAdpter);
        mEmptyWrapper.setEmptyView(R.layout.ui_layout_empty);
        mAdapter = new RecyclerAdapterWithHF(mEmptyWrapper);
        mEmptyWrapper.setTag(7);
        mEmptyWrapper.setLoading(true);
        return mAdapter;
    }

    private void loadData() {
        // The signature is computed from the same timestamp that is sent with it, so both values
        // come from this one call.
        long timeTemps = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timeTemps);
        AppService.getInstance().doctorList(signStr, timeTemps).subscribe(new ApiSubscriber<MentoringRankResp>() {
            @Override
            protected void onResultError(ApiException e) {
                SystemToast.makeTextShow(e.getDisplayMessage());
            }

            @Override
            public void onNext(MentoringRankResp mentoringRankResp) {
                // The rows are built in this order: gtlist entries ranked from 1, then an optional
                // average-balance row, then ltlist entries that continue the same numbering. For
                // example, 3 gtlist and 2 ltlist entries give ranks 1, 2, 3, then the average row,
                // then 4 and 5.
                datas.clear();
                num = 1;
                if (mentoringRankResp.getGtlist() != null && mentoringRankResp.getGtlist().size() > 0) {
                    for (int i = 0; i < mentoringRankResp.getGtlist().size(); i++) {
                        datas.add(new RankListBean(num++, mentoringRankResp.getGtlist().get(i).getBalance(), mentoringRankResp.getGtlist().get(i).getRealname(), 0));
                    }
                }
                if (!TextUtils.isEmpty(mentoringRankResp.getAverage())) {
                    // This row's text reads "average balance … yuan". It passes rank 0 and a last
                    // argument of 1, while ranked rows pass 0 there, which sets it apart from
                    // them.
                    datas.add(new RankListBean(0, 0, "平均结余" + mentoringRankResp.getAverage() + "元", 1));
                }
                if (mentoringRankResp.getLtlist() != null && mentoringRankResp.getLtlist().size() > 0) {
                    for (int i = 0; i < mentoringRankResp.getLtlist().size(); i++) {
                        datas.add(new RankListBean(num++, mentoringRankResp.getLtlist().get(i).getBalance(), mentoringRankResp.getLtlist().get(i).getRealname(), 0));
                    }
                }
                mEmptyWrapper.setLoading(false);
                mAdapter.notifyDataSetChanged();
                // MentoringEvent is posted after every successful load here, whereas
                // MentoringDisplayFragment posts it only for its first page.
                EventBus.getDefault().post(new MentoringEvent());
            }
        });
    }

    public void refreshData(){
        loadData();
    }

    @Override
    public int getFragmentView() {
        return R.layout.fragment_common_fill_recycle;
    }
}
