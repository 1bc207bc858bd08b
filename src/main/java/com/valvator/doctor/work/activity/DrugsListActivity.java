/*
 * Lists the drugs of one shop in pages of 15, optionally limited to a category, and lets the
 * doctor pick one for a prescription. init reads the extras and loads the first page directly.
 * DrugsTypePresenter answers through drugsList or error, and both end in refreshComplete, which
 * updates paging and the adapter. Tapping a drug checks it against the ids already added and the
 * narcotic flag, then opens either the edit or the add screen, posts a DrugsEvent and closes this
 * list.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.AccListResp;
import com.valvator.doctor.bean.DiagnosticMedicalBean;
import com.valvator.doctor.bean.DrugsTypes;
import com.valvator.doctor.bean.MedicalReq;
import com.valvator.doctor.event.DrugsEvent;
import com.valvator.doctor.presenter.DrugsTypePresenter;
import com.valvator.doctor.presenter.DrugsTypeView;
import com.valvator.doctor.utils.Util;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.MedicalResultsAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DrugsListActivity extends BaseRefreshLoadingActivity<DiagnosticMedicalBean>
        implements DrugsTypeView {
    @BindView(R.id.title_layout)
    TitleBarLayout title;
    /**
     * 门店id
     */
    String shopId;
    DrugsTypePresenter presenter;
    private static final String SHOPID = "SHOPID";
    private static final String CATEGORYID = "CATEGORYID";
    private static final String QUERY = "QUERY";
    private static final String LIST = "LIST";
    private CommonDialog mediacalDialog;
    private CommonDialog addDialog;
    private int categoryId;
    /**
     * Passed to loadMoreComplete. The first page sets it to true, and any page with fewer than 15
     * records sets it to false, which stops load-more after a short page.
     */
    private boolean isOver = true;
    /**
     * Ids of drugs already on the prescription, parsed from the LIST extra; tapping a drug whose
     * id is in this list only shows the already-added dialog.
     */
    List<String> idList =new ArrayList<>();

    String str = null;

    @Override
    protected int getContentView() {
        return R.layout.activity_drugs_list;
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new MedicalResultsAdapter(this, mItems);
    }

    @Override
    protected void loadData(int page) {
        // Reads mCurrPage rather than the page argument. A categoryId of -1, the default when the
        // extra is missing, is sent as null.
        presenter.drugsList(15, mCurrPage, shopId, categoryId == -1 ? null : Integer.valueOf(categoryId));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Set before super.init so the base class sees it during its setup; this method requests
        // the first page itself at its end.
        mIsAutoRefresh = false;
        super.init(savedInstanceState);
        String query = getIntent().getStringExtra(QUERY);
        categoryId = getIntent().getIntExtra(CATEGORYID, -1);
        title.setTitle(query);
        title.hideDividerView();
        title.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        shopId = getIntent().getStringExtra(SHOPID);
        // The LIST extra is expected to be a JSON array of id strings.
        idList = Util.getObjectList(getIntent().getStringExtra(LIST), String.class);


        presenter = new DrugsTypePresenter(this);
        getLifecycle().addObserver(presenter);


        mEmptyWrapper.setTag(10);
        // Pull-to-refresh is turned off, leaving load-more as the only way to page.
        mLayoutRefresh.setEnabled(false);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mCurrPage = FIRST_PAGE;
        loadData(mCurrPage);
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF parent, RecyclerView.ViewHolder holder, int position) {
        // The checks run in order: already added, then narcotic label 1, then stock. A drug with
        // zero or negative stock passes both dialogs, and the tap is then ignored.
        if (mItems != null && mItems.size() > 0) {
            boolean isHave = false;
            if (idList != null && idList.size() > 0) {
                // Ids are compared with equals on the stored strings, so the item id must match
                // exactly.
                for(int i=0;i<idList.size();i++){
                    if(idList.get(i).equals(mItems.get(position).getId())){
                        isHave = true;
                        break;
                    }
                }
            }
            if (isHave) {
                showAddDialog();
            } else {
                if (mItems.get(position).getNarcoticHempLabeling() == 1) {
                    showMediacalDialog();
                } else {
                    if (mItems.get(position).getStock() > 0) {
                        // A drug with a saved config opens the edit screen pre-filled from it.
                        // Dose, days, frequency, usage, quantity and notes come from the config;
                        // spec, units, stock, price and images come from the drug itself. Without
                        // a config, the whole drug is sent as JSON to the add screen.
                        if (mItems.get(position).getConfig() != null) {

                            MedicalReq req = new MedicalReq();

                            req.setDays(String.valueOf(mItems.get(position).getConfig().getDays()));
                            req.setDosage(String.valueOf(mItems.get(position).getConfig().getDose()));
                            req.setDosageUnit(mItems.get(position).getConfig().getDoseUnit());
                            req.setUnit(mItems.get(position).getConfig().getUnit());
                            req.setSpecUseUnit(mItems.get(position).getSpecUseUnit());
                            req.setSpecUnit(mItems.get(position).getSpecUnit());
                            req.setFrequency(mItems.get(position).getConfig().getFrequency());
                            req.setFrequencyName(mItems.get(position).getConfig().getFrequencyName());
                            req.setItemId(mItems.get(position).getConfig().getItemId());
                            req.setIsTinyRecipe(mItems.get(position).getIsTiny());
                            req.setItemName(mItems.get(position).getName());
                            req.setQty(mItems.get(position).getConfig().getQty());
                            req.setStock(mItems.get(position).getStock());
                            req.setNotes(mItems.get(position).getConfig().getNote());
                            req.setSpecDose(mItems.get(position).getSpecDose());
                            req.setSpecDispUseRatio(mItems.get(position).getSpecDispUseRatio());
                            req.setSpec(mItems.get(position).getConfig().getSpec());
                            req.setImgs(mItems.get(position).getBigImgUrls());
                            req.setPrice(mItems.get(position).getPrice());
                            req.setNote("");
                            req.setUsage(mItems.get(position).getConfig().getUsage());
                            req.setUsageName(mItems.get(position).getConfig().getUsageName());
                            req.setConfigId(mItems.get(position).getConfig().getId());
                            req.setUpdatedUse(false);

                            PrescriptionMediacalEditActivity.start(this, new Gson().toJson(req), shopId);
                        } else {
                            PrescriptionMediacalAddActivity.start(this, new Gson().toJson(mItems.get(position)), shopId);
                        }
                        // Both branches post DrugsEvent and close this list, so the next screen is
                        // opened before this one finishes.
                        EventBus.getDefault().post(new DrugsEvent());
                        finish();
                    }
                }


            }
        }


    }

    private void showMediacalDialog() {
        // Built once and reused; the positive button dismisses it and the negative one does
        // nothing.
        if (mediacalDialog == null) {
            mediacalDialog = new CommonDialog(this)
                    .setMessage("根据国家相关规定，不能在线上开局麻、精类药品处方")
                    .setSingle(true)
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            mediacalDialog.dismiss();
                        }

                        @Override
                        public void onNegtiveClick() {

                        }
                    });
        }
        mediacalDialog.show();
    }

    private void showAddDialog() {
        // Uses the same single-button pattern as the narcotic dialog and is created on first use.
        if (addDialog == null) {
            addDialog = new CommonDialog(this)
                    .setMessage("你已经添加该药品")
                    .setSingle(true)
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            addDialog.dismiss();
                        }

                        @Override
                        public void onNegtiveClick() {

                        }
                    });
        }
        addDialog.show();
    }

    @Override
    public void error(String msg) {
        // Calling refreshComplete with false rolls back a failed later page, so load-more asks for
        // it again.
        refreshComplete(false);
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    /**
     * accId is stored as the shop id, list is the JSON id list, and str becomes the title.
     */
    public static void start(Context context, String accId, String list, String str, int categoryId) {
        Intent intent = new Intent(context, DrugsListActivity.class);
        intent.putExtra(SHOPID, accId);
        intent.putExtra(LIST, list);
        intent.putExtra(QUERY, str);
        intent.putExtra(CATEGORYID, categoryId);
        context.startActivity(intent);
    }

    @Override
    protected void refreshComplete(boolean success) {
        // Example: if page 3 fails, mCurrPage goes back to 2, so the next load-more asks for 3
        // again. A failed first page stays at FIRST_PAGE.
        if (!success && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mSwipeRefreshHelper.loadMoreComplete(isOver);

        setmIsRefreshing(false);
    }

    /**
     * Category lists are not used here; only drugsList updates this screen.
     */
    @Override
    public void drugsTypeList(DrugsTypes types) {

    }

    @Override
    public void drugsList(AccListResp resp) {
        // The first page replaces the items and sets isOver back to true. With 15 records isOver
        // stays true; with 7 records or a null reply it turns false. Once false, it stays false
        // until a first page is loaded again.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        if (resp == null || resp.getRecords().size() < 15) {
            isOver = false;
        }

        if (resp != null)
            mItems.addAll(resp.getRecords());
        mEmptyWrapper.setLoading(false);
        refreshComplete(true);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(DrugsTypeView presenter) {

    }

}
