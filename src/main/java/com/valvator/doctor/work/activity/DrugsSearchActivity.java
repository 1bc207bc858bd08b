/*
 * Drug search screen that takes a shop id, a JSON list of already added drug ids and an optional
 * starting query from the intent. It asks AccListPresenter for 15 results per page. The results
 * arrive in accList, are added to mItems, and refreshComplete then redraws the list and sets
 * whether more pages can load. Each submitted query is saved to a most-recent-first history of up
 * to 10 strings under "DRUGSHISTORY", the same key the select screen reads. Tapping a result may
 * show a warning dialog, or it opens the edit or add page, posts DrugsEvent and finishes this
 * screen.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.AccListResp;
import com.valvator.doctor.bean.AccTotalResp;
import com.valvator.doctor.bean.DiagnosticMedicalBean;
import com.valvator.doctor.bean.MedicalReq;
import com.valvator.doctor.bean.TypeListResp;
import com.valvator.doctor.event.DrugsEvent;
import com.valvator.doctor.presenter.AccListPresenter;
import com.valvator.doctor.presenter.AccListView;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.valvator.doctor.utils.EmojiExcludeFilter;
import com.valvator.doctor.utils.Util;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.work.adapter.MedicalResultsAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 药品搜索页面
 */
public class DrugsSearchActivity extends BaseRefreshLoadingActivity<DiagnosticMedicalBean> implements AccListView {

    /**
     * Intent extra keys; start writes them and init reads them back, so the two must stay in step.
     */
    private static final String SHOPID = "SHOPID";
    private static final String LIST = "LIST";
    private static final String QUERY = "QUERY";
    @BindView(R.id.drugs_search_search)
    AppCompatEditText drugsSearchSearch;
    @BindView(R.id.lin_clear)
    LinearLayout linClear;
    AccListPresenter presenter;
    String shopId;
    List<String> stringList=new ArrayList<>();//保存本地数据的历史列表
    private CommonDialog mediacalDialog;
    /**
     * Ids of drugs already on the prescription, parsed from the LIST extra's JSON; onItemClick
     * uses them to refuse adding the same drug twice.
     */
    List<String> idList=new ArrayList<>();
    /**
     * True while more pages may exist. accList sets it false when a page has fewer than 15 records
     * or no response, and refreshComplete passes it to the load-more switch.
     */
    private boolean isOver = true;
    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter wraps mItems itself, so changes to mItems show only after
        // notifyDataSetChanged in refreshComplete.
        return new MedicalResultsAdapter(this,mItems);
    }

    /**
     * Last submitted search text; every page request, including later load-more pages, reuses it
     * until a new search replaces it.
     */
    String query = null;
    @Override
    protected void loadData(int requestType) {
        // The page size 15 must match the size check in accList, or the end of the results is
        // detected wrongly.
        presenter.accList(query, 15, mCurrPage, shopId,"onlinePprescription");
    }
    private CommonDialog addDialog;
    @Override
    protected void init(Bundle savedInstanceState) {
        // Set before super.init so the value is already in place while the base class initialises.
        mIsAutoRefresh=false;
        super.init(savedInstanceState);
        shopId = getIntent().getStringExtra(SHOPID);
        idList=Util.getObjectList(getIntent().getStringExtra(LIST),String.class);
        presenter=new AccListPresenter(this);
        getLifecycle().addObserver(presenter);
        // History must be loaded before the addHistory call below; otherwise saving would
        // overwrite the stored list with only the starting query.
        loadHistory();
        mEmptyWrapper.setTag(10);
        // Pull-to-refresh is turned off; only load-more paging is used on this screen.
        mLayoutRefresh.setEnabled(false);//下拉刷新
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        drugsSearchSearch.setFilters(new InputFilter[]{new EmojiExcludeFilter()});

        // This local shadows the field; the field is set only when the extra holds text. Then the
        // search runs at once from the first page and the query is recorded in history.
        String query = getIntent().getStringExtra(QUERY);
        if (!TextUtils.isEmpty(query)) {
            drugsSearchSearch.setText(query);
            drugsSearchSearch.setSelection(query.length());
            this.query = query;
            mCurrPage = FIRST_PAGE;
            loadData(mCurrPage);
            addHistory(query);
        }

        // Shows the clear button only while the box has text; the subscription is kept in
        // compositeDisposable.
        compositeDisposable.add(RxTextView.textChanges(drugsSearchSearch)
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        linClear.setVisibility(charSequence.toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                    }
                }));
        // Any editor action, not just the search key, runs the search, and returning true consumes
        // the event.
        drugsSearchSearch.setOnEditorActionListener((v, actionId, event) -> {
            searchDrugs();
            return true;
        });
    }
    /**
     * 搜索框的键盘搜索键点击回调
     */
    private void searchDrugs() {
        // The text is not trimmed here, so a query of only spaces counts as non-empty and is
        // searched and saved as typed.
        String query = drugsSearchSearch.getText().toString();

        if (!TextUtils.isEmpty(query)) {
            if (!isEmoji(query)) {
                this.query = query;
                // Resetting to the first page makes accList clear the old results before adding
                // the new ones.
                mCurrPage = FIRST_PAGE;
                loadData(mCurrPage);
                addHistory(query);
            } else {
                SystemToast.makeTextShow("搜索不能包含表情");
            }
        }
    }
    /**
     * 判断是否为表情
     *
     * @param codePoint 输入值
     * @return 是否为表情
     */
    private boolean isEmoji(String codePoint) {
        if (!TextUtils.isEmpty(codePoint)) {
            for (int i = 0; i < codePoint.length(); i++) {
                char codeP = codePoint.charAt(i);
                // Returns true at the first UTF-16 unit outside NUL, tab, LF, CR, 0x20–0xD7FF and
                // 0xE000–0xFFFD. Surrogate units (0xD800–0xDFFF) fall outside these ranges, so any
                // character beyond the basic plane is flagged, and so are control characters such
                // as 0x1. For example, "abc" is all within 0x20–0xD7FF and gives false.
                if (!((codeP == 0x0) || (codeP == 0x9) || (codeP == 0xA) || (codeP == 0xD) || ((codeP >= 0x20) && (codeP <= 0xD7FF)) || ((codeP >= 0xE000) && (codeP <= 0xFFFD)))) {
                    return true;
                }
            }
        }
        // A null or empty string gives false.
        return false;
    }
    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        if (mItems!=null&&mItems.size()>0){
            boolean isContent = false;
            // Compares each saved id string with the tapped item's id using equals; a match shows
            // the already-added dialog and stops.
            if (idList != null && idList.size() > 0) {
                for (int i = 0; i < idList.size(); i++) {
                    if (idList.get(i).equals(mItems.get(position).getId())) {
                        isContent = true;
                        break;
                    }
                }
            }
            if (isContent) {
                showAddDialog();
                return;
            }
            // Items whose label value is 1 get the restriction dialog instead of being opened.
            if (mItems.get(position).getNarcoticHempLabeling()!=1){
                // With a stock of 0 or less nothing happens and the screen stays open.
                if (mItems.get(position).getStock()>0){
                    //有默认用药配置时进入编辑页，否则进入添加页
                    if (mItems.get(position).getConfig()!=null){
                        // When the item has a default configuration, a MedicalReq is filled from
                        // that configuration plus the item's spec and price fields. It is sent as
                        // Gson JSON to the edit page, with note set to "" and updatedUse set to
                        // false.
                        MedicalReq bean=new MedicalReq();
                        bean.setDays(String.valueOf(mItems.get(position).getConfig().getDays()));
                        bean.setDosage(String.valueOf(mItems.get(position).getConfig().getDose()));
                        bean.setDosageUnit(mItems.get(position).getConfig().getDoseUnit());
                        bean.setUnit(mItems.get(position).getConfig().getUnit());
                        bean.setSpecUseUnit(mItems.get(position).getSpecUseUnit());
                        bean.setSpecUnit(mItems.get(position).getSpecUnit());
                        bean.setFrequency(mItems.get(position).getConfig().getFrequency());
                        bean.setFrequencyName(mItems.get(position).getConfig().getFrequencyName());
                        bean.setItemId(mItems.get(position).getConfig().getItemId());
                        bean.setIsTinyRecipe(mItems.get(position).getIsTiny());
                        bean.setItemName(mItems.get(position).getName());
                        bean.setQty(mItems.get(position).getConfig().getQty());
                        bean.setStock(mItems.get(position).getStock());
                        bean.setNotes(mItems.get(position).getConfig().getNote());
                        bean.setSpecDose(mItems.get(position).getSpecDose());
                        bean.setSpecDispUseRatio(mItems.get(position).getSpecDispUseRatio());
                        bean.setSpec(mItems.get(position).getConfig().getSpec());
                        bean.setImgs(mItems.get(position).getBigImgUrls());
                        bean.setPrice(mItems.get(position).getPrice());
                        bean.setNote("");
                        bean.setUsage(mItems.get(position).getConfig().getUsage());
                        bean.setUsageName(mItems.get(position).getConfig().getUsageName());
                        bean.setConfigId(mItems.get(position).getConfig().getId());
                        bean.setUpdatedUse(false);
                        PrescriptionMediacalEditActivity.start(this, new Gson().toJson(bean), shopId);
                    }else {
                        PrescriptionMediacalAddActivity.start(this, new Gson().toJson(mItems.get(position)),shopId);
                    }
                    // DrugsEvent lets subscribed screens close too (the select screen finishes on
                    // it) before this screen finishes, so going back skips the search flow.
                    EventBus.getDefault().post(new DrugsEvent());
                    finish();
                }
            }else {
                showMediacalDialog();
            }
        }

    }
    @OnClick(R.id.lin_clear)
    public void clear() {
        // Clearing the text also hides the clear button through the text-change subscription; the
        // current results stay.
        drugsSearchSearch.setText("");
    }

    @OnClick(R.id.tv_search)
    public void search() {
        searchDrugs();
    }
    private void showMediacalDialog(){
        // Created on first use and then reused; it has a single button, the positive click
        // dismisses it, and the negative callback does nothing.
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

    private void showAddDialog(){
        // Built and reused in the same way as the restriction dialog, but with the already-added
        // message.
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

    /**
     * Moves an existing query to the front, or inserts a new one at the front, and then saves. For
     * example, [a,b,c] with b gives [b,a,c]. A new query added to a full list of 10 makes 11
     * entries, and index 10 (the oldest) is removed.
     */
    public void addHistory(String query) {

        boolean isContent=false;
        if (stringList!=null&&stringList.size()>0){
            for (int i=0;i<stringList.size();i++){
                if (query.equals(stringList.get(i))) {
                    stringList.remove(i);
                    stringList.add(0, query);
                    isContent=true;
                    break;
                }
            }
        }
        //本地列表没有查询
        if (!isContent&&stringList!=null){
            stringList.add(0, query);
            //查询列表本地最大记录数为10
            if (stringList.size() > 10) {
                stringList.remove(10);
            }
        }

        saveHistory();
    }

    /**
     * 保存历史数据
     */
    private void saveHistory() {

        // With an empty list nothing is written, so a value already stored stays as it was.
        if (stringList == null || stringList.size() == 0) {
            return;
        }

        // Stores at most the first 10 entries as a JSON array.
        int size = Math.min(stringList.size(), 10);
        AppSharedPreferences.commitString("DRUGSHISTORY",new Gson().toJson(stringList.subList(0, size)));
    }

    /**
     * 加载药品查找历史
     */
    public void loadHistory() {

        // An empty stored value leaves stringList unchanged.
        String historyStr = AppSharedPreferences.getString("DRUGSHISTORY", "");

        if (!TextUtils.isEmpty(historyStr)) {
            // Clearing first keeps repeated loads from adding duplicate entries.
            stringList.clear();
            stringList.addAll(Util.getObjectList(historyStr,String.class));
        }
    }
    @OnClick(R.id.drugs_search_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Unused view callbacks, left empty.
     */
    @Override
    public void setPresenter(AccListView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void accList(AccListResp resp) {
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver=true;
        }
        if (resp==null||resp.getRecords().size()<15) {
            isOver = false;
        }
        if (resp!=null){
            mItems.addAll(resp.getRecords());
        }

        mEmptyWrapper.setLoading(false);
        refreshComplete(true);
    }

    @Override
    public void accTotal(AccTotalResp accTotal) {
    }

    @Override
    public void typeList(TypeListResp resp) {
    }

    @Override
    public void error(String msg) {
        // Passing false makes refreshComplete step the page counter back before the error toast
        // shows.
        refreshComplete(false);
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_drugs_search;
    }
    /**
     * query may be null or empty, in which case init shows the screen without starting a search.
     */
    public static void start(Context context,String shopId,String list,String query){
        Intent intent=new Intent(context,DrugsSearchActivity.class);
        intent.putExtra(SHOPID,shopId);
        intent.putExtra(LIST,list);
        intent.putExtra(QUERY,query);
        context.startActivity(intent);
    }

    @Override
    protected void refreshComplete(boolean isSuc) {
        // A failed page after the first moves mCurrPage back, so the counter points at the last
        // page that loaded.
        if (!isSuc&&mCurrPage>FIRST_PAGE){
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();//刷新列表
        // 停止刷新
        mSwipeRefreshHelper.refreshComplete();
        // isOver drives both the load-more switch and the load-more completion state.
        mSwipeRefreshHelper.setLoadMoreEnable(isOver);

        mSwipeRefreshHelper.loadMoreComplete(isOver);

        setmIsRefreshing(false);
    }
}
