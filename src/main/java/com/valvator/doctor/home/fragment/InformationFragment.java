/*
 * Shows a paged list of medical information items for the league id and information type passed in
 * the fragment arguments. Pull-to-refresh and load-more come from BaseRefreshLoadingFragment.
 * loadData builds the request map and hands it to InformationPresenter, which answers through
 * informationList or error. Both of those end in refreshComplete, which updates the adapter and
 * decides whether load-more stays enabled. isOver is shared between them: informationList clears
 * it when a page comes back short, and refreshComplete reads it.
 */
package com.valvator.doctor.home.fragment;

import android.os.Bundle;
import android.view.View;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingFragment;
import com.valvator.doctor.bean.HomeResp;
import com.valvator.doctor.bean.InformationDetailResp;
import com.valvator.doctor.bean.InformationType;
import com.valvator.doctor.home.InformationDetailActivity;
import com.valvator.doctor.home.adapter.MedicalInformationAdapter;
import com.valvator.doctor.presenter.InformationPresenter;
import com.valvator.doctor.presenter.InformationView;
import com.valvator.doctor.widght.SystemToast;

import java.util.HashMap;

public class InformationFragment extends BaseRefreshLoadingFragment<HomeResp.LeaguessBean.MedicalInformationResult> implements InformationView {

    /**
     * Created and registered as a lifecycle observer in init; loadData uses it, so requests depend
     * on init having run.
     */
    InformationPresenter presenter;
    /**
     * True while more pages may exist. It is reset to true on each first-page result and cleared
     * when a page has fewer than 15 items or no data.
     */
    private boolean isOver = true;
    private int id;
    private int informationType;

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // Tapping an item opens InformationDetailActivity with the league id from the arguments
        // and that item's own id.
        return new MedicalInformationAdapter(getContext(), mItems, result -> InformationDetailActivity.start(getContext(), id, result.getId()));
    }

    @Override
    public void init(View view) {
        super.init(view);
        Bundle bundle = getArguments();
        // Without arguments, id and informationType keep their default 0, and 0 is what the
        // requests send.
        if (bundle != null) {
            id = bundle.getInt("id");
            informationType = bundle.getInt("informationType");
        }
        presenter = new InformationPresenter(this);
        getLifecycle().addObserver(presenter);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    protected void loadData(int currPage) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("leagueId", id);
        map.put("informationType", informationType);
        // The page size of 15 must match the threshold that informationList uses to detect the
        // last page.
        map.put("pageSize", 15);
        // The page number is taken from the mCurrPage field, not from the currPage parameter.
        map.put("pageNo", mCurrPage);
        presenter.informationList(map);
    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        if (isSuccess == false) {
            // After a failed load-more, the page counter steps back so the next attempt asks for
            // the same page; it never drops below FIRST_PAGE.
            if (mCurrPage > FIRST_PAGE) {
                mCurrPage--;
            }
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays enabled only if this load succeeded and isOver is still true. For
        // example, a successful page of 9 items has already cleared isOver, so load-more turns
        // off.
        isSuccess = isSuccess == true && isOver == true ? true : false;
        mSwipeRefreshHelper.setLoadMoreEnable(isSuccess);
        mSwipeRefreshHelper.loadMoreComplete(isSuccess);
        setmIsRefreshing(false);
    }

    @Override
    public void showLoading(String url) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(InformationView presenter) {

    }

    @Override
    public void error(String errorMsg) {
        // Failure takes the same completion path as success, with the page rollback, before the
        // message is shown.
        refreshComplete(false);
        SystemToast.makeTextShow(errorMsg);
    }

    @Override
    public void informationList(BBDPageListEntity<HomeResp.LeaguessBean.MedicalInformationResult> bbdPageListEntity) {
        // On the first page, old items are dropped and isOver is reset before the new page's size
        // is checked.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // A full page of 15 leaves isOver true; 14 items or null data clears it.
        if (bbdPageListEntity.getData() == null || bbdPageListEntity.getData().size() < 15) {
            isOver = false;
        }
        if (bbdPageListEntity.getData() != null) {
            mItems.addAll(bbdPageListEntity.getData());
        }
        refreshComplete(true);
    }

    @Override
    public void informationType(BBDPageListEntity<InformationType> bbdPageListEntity) {

    }

    @Override
    public void informationDetail(InformationDetailResp informationDetailResp) {

    }

    @Override
    public int getFragmentView() {
        return R.layout.fragment_phone_over;
    }
}
