/*
 * Lists the drugs of one category page by page and turns a tapped drug into a prescription entry.
 * start passes the category, the screen title and a JSON list of ids already added. init parses
 * these, turns off pull-to-refresh and loads the first page through AsthmaDrugsTypePresenter. The
 * presenter answers through drugsList or error, and both end in refreshComplete, which updates the
 * paging state and the list. A tap is refused with a dialog when the drug is already added or
 * carries the narcotic label. Otherwise it opens the edit screen with a request built from the
 * drug's stored config, or the add screen when there is no config, then closes this list.
 */
package com.valvator.doctor.patients;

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
import com.valvator.doctor.event.AsthmaDrugsEvent;
import com.valvator.doctor.presenter.AsthmaDrugsTypePresenter;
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

public class AsthmaDrugsListActivity extends BaseRefreshLoadingActivity<DiagnosticMedicalBean> implements DrugsTypeView{

    private static final String QUERY = "QUERY";
    private static final String SHOPID = "SHOPID";
    private static final String CATEGORYID = "CATEGORYID";
    private static final String LIST = "LIST";
    @BindView(R.id.title_layout)
    TitleBarLayout title;
    AsthmaDrugsTypePresenter presenter;
    /**
     * Ids of drugs already in the prescription. Each tapped item's id is compared against them to
     * block duplicates.
     */
    List<String> idList=new ArrayList<>();
    private CommonDialog addDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_drugs_list;
    }


    String keyword = null;
    /**
     * -1 means no category extra was given, and loadData then sends null instead of a category
     * filter.
     */
    private int categoryId;

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new MedicalResultsAdapter(this, mItems);
    }

    @Override
    protected void loadData(int page) {
        // Requests page mCurrPage with 15 items. drugsList uses the same 15 to decide whether more
        // pages exist.
        presenter.getAsthmaDrugsList(15, mCurrPage, "99", categoryId == -1 ? null : categoryId );
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Set before super.init so the base setup runs with auto-refresh already off. The first
        // load is started at the end of init instead.
        mIsAutoRefresh = false;
        super.init(savedInstanceState);
        String name = getIntent().getStringExtra(QUERY);
        categoryId=getIntent().getIntExtra(CATEGORYID,-1);
        title.setTitle(name);
        title.hideDividerView();
        title.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The LIST extra is a JSON array of id strings, parsed once here.
        idList=Util.getObjectList(getIntent().getStringExtra(LIST),String.class);
        presenter = new AsthmaDrugsTypePresenter(this);
        getLifecycle().addObserver(presenter);
        mEmptyWrapper.setTag(10);
        // Pull-to-refresh is turned off, so new data arrives only through load-more and the first
        // load below.
        mLayoutRefresh.setEnabled(false);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mCurrPage=FIRST_PAGE;
        loadData(mCurrPage);
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        if (mItems!=null&&mItems.size()>0){
            boolean isExist  = false;
            // A linear scan with equals. A null or empty id list means no drug counts as added
            // yet.
            if (idList!=null&&idList.size()>0){
                for (int i = 0; i < idList.size(); i++) {
                    if (idList.get(i).equals(mItems.get(position).getId())){
                        isExist = true;
                        break;
                    }
                }
            }
            if (isExist){
                showAddDialog();
            }else {
                // Only a label value of exactly 1 blocks the drug. Any other value continues to
                // prescribing.
                if (mItems.get(position).getNarcoticHempLabeling() !=1){ // 麻精药品
                    // A drug with a stored config opens the edit screen prefilled with its days,
                    // dose, frequency, usage and quantity. Without a config, the whole drug item
                    // is sent to the add screen.
                    if (mItems.get(position).getConfig()!=null){
                        MedicalReq req = new MedicalReq();
                        // Days and dose are joined with an empty string to turn them into strings,
                        // so 7 becomes "7".
                        req.setDays(mItems.get(position).getConfig().getDays()+"");
                        req.setDosage(mItems.get(position).getConfig().getDose()+"");
                        req.setDosageUnit(mItems.get(position).getConfig().getDoseUnit());
                        req.setUnit(mItems.get(position).getConfig().getUnit());
                        req.setQtyUnit(mItems.get(position).getConfig().getUnit());
                        req.setSpecUseUnit(mItems.get(position).getSpecUseUnit());
                        req.setSpecUnit(mItems.get(position).getSpecUnit());
                        req.setFrequency(mItems.get(position).getConfig().getFrequency());
                        req.setFrequencyName(mItems.get(position).getConfig().getFrequencyName());
                        req.setItemId(mItems.get(position).getConfig().getItemId());
                        req.setIsTinyRecipe(mItems.get(position).getIsTiny());
                        req.setIsTiny(mItems.get(position).getIsTiny());
                        req.setItemName(mItems.get(position).getName());
                        req.setQty(mItems.get(position).getConfig().getQty());
                        req.setStock(mItems.get(position).getStock());
                        req.setNote(mItems.get(position).getConfig().getNote());
                        req.setSpecDose(mItems.get(position).getSpecDose());
                        req.setSpecDispUseRatio(mItems.get(position).getSpecDispUseRatio());
                        req.setSpec(mItems.get(position).getConfig().getSpec());
                        req.setImgs(mItems.get(position).getBigImgUrls());
                        req.setPrice(mItems.get(position).getPrice());
                        req.setNotes("");
                        req.setUsage(mItems.get(position).getConfig().getUsage());
                        req.setUsageName(mItems.get(position).getConfig().getUsageName());
                        req.setConfigId(mItems.get(position).getConfig().getId());
                        req.setUpdatedUse(false);
                        AsthmaPrescriptionMediacalEditActivity.start(this, new Gson().toJson(req));
                    }else {
                        AsthmaPrescriptionMediacalAddActivity.start(this, new Gson().toJson(mItems.get(position)));
                    }
                    // Posted on every accepted tap, just before this list closes.
                    EventBus.getDefault().post(new AsthmaDrugsEvent());
                    finish();
                }else {
                    showMediacalDialog();
                }
            }
        }
    }

    private CommonDialog mediacalDialog;

    /**
     * Explains that narcotic and psychotropic prescriptions cannot be issued online. The dialog is
     * built on first use and reused afterwards. Its positive button only dismisses it, and the
     * negative callback does nothing.
     */
    private void showMediacalDialog() {
        if (mediacalDialog==null){
            mediacalDialog=new CommonDialog(this).setMessage("根据国家相关规定，不能在线上开局麻、精类药品处方")
                    .setSingle(true).setOnClickBottomListener(new OnClickBottomListener() {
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
        // Uses the same build-once pattern as the narcotic dialog and tells the user the drug is
        // already added.
        if (addDialog==null){
            addDialog=new CommonDialog(this).setMessage("你已经添加该药品")
                    .setSingle(true).setOnClickBottomListener(new OnClickBottomListener() {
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
    public void setPresenter(DrugsTypeView presenter) {

    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void error(String msg) {
        refreshComplete(false);
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    public static void start(Context context, String list, String name, int categoryId) {
        Intent i = new Intent(context, AsthmaDrugsListActivity.class);
        i.putExtra(LIST, list);
        i.putExtra(QUERY, name);
        i.putExtra(CATEGORYID, categoryId);
        context.startActivity(i);
    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        // A failed load rolls mCurrPage back so the next load-more retries the same page. The page
        // is never decremented below FIRST_PAGE.
        if (!isSuccess && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();                  // 关闭"刷新效果"
        // isOver true means more pages may follow, so load-more stays enabled. It becomes false
        // once a short or empty page arrives, which turns load-more off.
        mSwipeRefreshHelper.setLoadMoreEnable(isOver);  // 仍有数据时启用再次"加载更多"
        mSwipeRefreshHelper.loadMoreComplete(isOver); // 关闭"加载更多"效果
        setmIsRefreshing(false);
    }

    /**
     * Starts true and is reset to true on each first-page load. drugsList sets it to false when a
     * page has fewer than 15 records.
     */
    private boolean isOver = true;

    @Override
    public void drugsTypeList(DrugsTypes bean) {

    }

    @Override
    public void drugsList(AccListResp bean) {
        // A first-page result replaces the list instead of appending to it, and reopens paging.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // Example: pages of 15 and then 7 records leave isOver true after the first page and false
        // after the second, which ends load-more. A null response also ends it and adds nothing.
        if (bean == null || bean.getRecords().size() < 15) {
            isOver = false;
        }
        if (bean!=null)
        mItems.addAll(bean.getRecords());
        mEmptyWrapper.setLoading(false);
        refreshComplete(true);
    }
}
