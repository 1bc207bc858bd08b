/*
 * Shows the recommended live sessions from a LiveInfoResp as a list, or an empty view when there
 * are none, and opens the detail screen for a tapped item. init creates the adapter over the
 * shared list, so setData must come after init. Each setData call replaces the whole list.
 */
package com.valvator.doctor.home.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quamevik.baselibrary.uis.fragments.BaseFragment;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.LiveInfoResp;
import com.valvator.doctor.bean.LiveListResp;
import com.valvator.doctor.home.LiveDetailActivity;
import com.valvator.doctor.home.adapter.LiveListAdapter;

import java.util.ArrayList;
import java.util.List;

public class LiveRelevantFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lin_empty)
    LinearLayout lin_empty;

    private LiveListAdapter liveListAdapter = null;
    private final List<LiveListResp> list = new ArrayList<LiveListResp>();

    @Override
    public void init(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        liveListAdapter = new LiveListAdapter(getContext(), list);
        recyclerView.setAdapter(liveListAdapter);
        // A tap opens LiveDetailActivity with the live id of the item at the clicked position.
        liveListAdapter.setOnItemClickListener((view1, holder, livelist, position) -> LiveDetailActivity.start(getContext(), list.get(position).getLiveId()));
    }

    public void setData(LiveInfoResp data){
        list.clear();
        // data and its recommended list must both be non-null here, because addAll rejects null.
        list.addAll(data.getRecommendedLive());
        liveListAdapter.notifyDataSetChanged();
        // The empty view shows only when the recommended list has no items.
        lin_empty.setVisibility(list.size()>0?View.GONE:View.VISIBLE);
    }

    @Override
    public int getFragmentView() {
        return R.layout.fragment_live_relevant;
    }
}
