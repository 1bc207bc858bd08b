/*
 * Searches asthma drugs by keyword, shows the results page by page, and sends a tapped drug to an
 * edit or add screen. A query comes either from the QUERY extra passed to start or from the search
 * box. It is kept in the query field and sent by loadData through AsthmaAccListPresenter. Results
 * come back in accList, which fills mItems and calls refreshComplete to redraw the list and set
 * the load-more state. Each submitted query goes to the front of a history list of at most ten
 * entries, kept in shared preferences under the key that AsthmaDrugsSelectActivity also reads.
 * After a drug is handed on, an AsthmaDrugsEvent is posted and this screen finishes.
 */
package com.valvator.doctor.patients;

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
import com.valvator.doctor.event.AsthmaDrugsEvent;
import com.valvator.doctor.presenter.AccListView;
import com.valvator.doctor.presenter.AsthmaAccListPresenter;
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
 * 功能: 搜索哮喘点击结果跳转
 */
public class AsthmaDrugsSearchActivity extends BaseRefreshLoadingActivity<DiagnosticMedicalBean> implements AccListView {
    private static final String LIST = "LIST";
    private static final String QUERY = "QUERY";

    @BindView(R.id.drugs_search_search)
    AppCompatEditText drugsSearchSearch;
    @BindView(R.id.lin_clear)
    LinearLayout linClear;

    AsthmaAccListPresenter presenter;
    /**
     * Search history, newest first; loadHistory fills it from preferences and addHistory keeps it
     * to ten entries.
     */
    List<String> stringList = new ArrayList<>();
    /**
     * 已经添加的药品ID列表
     */
    List<String> idList = new ArrayList<>();

    /**
     * 提交查询关键字
     */
    String query = null;

    private CommonDialog mediacalDialog;
    private CommonDialog addDialog;
    /**
     * True while the last page that arrived held a full 15 records; refreshComplete passes it to
     * loadMoreComplete. It is reset to true on each first page and set false on a short or null
     * response.
     */
    private boolean isOver = true;

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new MedicalResultsAdapter(this, mItems);
    }

    @Override
    protected void loadData(int page) {
        // Ignores the page argument and sends mCurrPage instead; the page size of 15 matches the
        // full-page test in accList.
        presenter.asthmaAccList(query, 15, mCurrPage, "99");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Cleared before super.init runs; the first request is made below only when a query was
        // passed in.
        mIsAutoRefresh = false;
        super.init(savedInstanceState);
        String idListStr = getIntent().getStringExtra(LIST);
        idList = Util.getObjectList(idListStr, String.class);

        presenter = new AsthmaAccListPresenter(this);
        getLifecycle().addObserver(presenter);

        loadHistory();
        mEmptyWrapper.setTag(10);

        // Pull-to-refresh is switched off; only load-more paging stays enabled.
        mLayoutRefresh.setEnabled(false);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        drugsSearchSearch.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
        // This local shadows the query field, which is set explicitly below so that later pages
        // use the same keyword.
        String query = getIntent().getStringExtra(QUERY);
        if (!TextUtils.isEmpty(query)) {
            drugsSearchSearch.setText(query);
            // Puts the cursor after the prefilled text.
            drugsSearchSearch.setSelection(query.length());
            this.query = query;
            // A new query always restarts at FIRST_PAGE, so accList clears the old results before
            // adding the new ones.
            mCurrPage = FIRST_PAGE;
            loadData(mCurrPage);
            addHistory(query);
        }
        // Shows the clear button only while the box has text; the subscription is held in
        // compositeDisposable.
        compositeDisposable.add(
                RxTextView.textChanges(drugsSearchSearch).subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        linClear.setVisibility(charSequence.toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                    }
                })
        );
        // Every editor action, whatever its id, runs a search and is reported as handled.
        drugsSearchSearch.setOnEditorActionListener((v, actionId, event) -> {
            searchDrugs();
            return true;
        });
    }

    /**
     * 搜索药品
     */
    private void searchDrugs() {
        // The text is used as typed, without trimming; an empty box does nothing.
        String searchStr = drugsSearchSearch.getText().toString();
        if (!TextUtils.isEmpty(searchStr)) {
            if (!isEmoji(searchStr)) {
                query = searchStr;
                mCurrPage = FIRST_PAGE;
                loadData(mCurrPage);
                addHistory(searchStr);
            } else {
                SystemToast.makeTextShow("搜索不能包含表情");
            }
        }
    }

    /**
     * Returns true as soon as one char falls outside 0x0, tab, line feed, carriage return,
     * 0x20–0xD7FF and 0xE000–0xFFFD. A character beyond the Basic Multilingual Plane is stored as
     * a UTF-16 surrogate pair with halves in 0xD800–0xDFFF, so it is caught on its first half.
     * Symbols whose code lies inside the allowed ranges pass.
     */
    private boolean isEmoji(String string) {
        if (!TextUtils.isEmpty(string)) {
            for (int i = 0; i < string.length(); i++) {
                char hs = string.charAt(i);
                if (!(hs == 0x0 ||
                        hs == 0x9 || hs == 0xA || hs == 0xD || (hs >= 0x20 && hs <= 0xD7FF) ||
                        (hs >= 0xE000 && hs <= 0xFFFD))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        // Three outcomes are tested in order. An id already in idList shows the duplicate dialog.
        // A narcotic label of 1 shows the regulation dialog. Otherwise the drug is opened for
        // prescribing.
        if (mItems != null && mItems.size() > 0) {
            boolean isAdd = false;
            if (idList != null && idList.size() > 0) {
                for (int i = 0; i < idList.size(); i++) {
                    // Ids are compared with String.equals, so they must match exactly; any single
                    // match sets isAdd.
                    if (idList.get(i).equals(mItems.get(position).getId()))
                        isAdd = true;
                }
            }
            if (isAdd) {
                showAddDialog();
            } else if (mItems.get(position).getNarcoticHempLabeling() == 1) {
                showMediacalDialog();
            } else {
                // With a stored config, the request is prefilled from it and the edit screen
                // opens; without one, the raw item goes to the add screen as JSON.
                if (mItems.get(position).getConfig() != null) {
                    MedicalReq medicalReq = new MedicalReq();
                    medicalReq.setDays(String.valueOf(mItems.get(position).getConfig().getDays()));
                    medicalReq.setDosage(String.valueOf(mItems.get(position).getConfig().getDose()));
                    medicalReq.setDosageUnit(mItems.get(position).getConfig().getDoseUnit());
                    medicalReq.setUnit(mItems.get(position).getConfig().getUnit());
                    // The quantity unit is taken from the same config unit as unit.
                    medicalReq.setQtyUnit(mItems.get(position).getConfig().getUnit());
                    medicalReq.setSpecUseUnit(mItems.get(position).getSpecUseUnit());
                    medicalReq.setSpecUnit(mItems.get(position).getSpecUnit());
                    medicalReq.setFrequency(mItems.get(position).getConfig().getFrequency());
                    medicalReq.setFrequencyName(mItems.get(position).getConfig().getFrequencyName());
                    medicalReq.setItemId(mItems.get(position).getConfig().getItemId());
                    medicalReq.setIsTinyRecipe(mItems.get(position).getIsTiny());
                    medicalReq.setIsTiny(mItems.get(position).getIsTiny());
                    medicalReq.setItemName(mItems.get(position).getName());
                    medicalReq.setQty(mItems.get(position).getConfig().getQty());
                    medicalReq.setStock(mItems.get(position).getStock());
                    medicalReq.setNote(mItems.get(position).getConfig().getNote());
                    medicalReq.setSpecDose(mItems.get(position).getSpecDose());
                    medicalReq.setSpecDispUseRatio(mItems.get(position).getSpecDispUseRatio());
                    medicalReq.setSpec(mItems.get(position).getConfig().getSpec());
                    medicalReq.setImgs(mItems.get(position).getBigImgUrls());
                    medicalReq.setPrice(mItems.get(position).getPrice());
                    // Notes is set empty and updatedUse false rather than copied from the item.
                    medicalReq.setNotes("");
                    medicalReq.setUsage(mItems.get(position).getConfig().getUsage());
                    medicalReq.setUsageName(mItems.get(position).getConfig().getUsageName());
                    medicalReq.setConfigId(mItems.get(position).getConfig().getId());
                    medicalReq.setUpdatedUse(false);
                    AsthmaPrescriptionMediacalEditActivity.start(this, new Gson().toJson(medicalReq));
                } else {
                    AsthmaPrescriptionMediacalAddActivity.start(this, new Gson().toJson(mItems.get(position)));
                }
                // AsthmaDrugsSelectActivity finishes on this event, so both search screens close
                // once the drug is handed on.
                EventBus.getDefault().post(new AsthmaDrugsEvent());
                finish();
            }
        }
    }


    @OnClick(R.id.lin_clear)
    public void clear() {
        //点击清空
        drugsSearchSearch.setText("");
    }

    @OnClick(R.id.tv_search)
    public void search() {
        searchDrugs();
    }

    private void showMediacalDialog() {
        // Built once on first use and then reused; its single button only dismisses it.
        if (mediacalDialog == null) {
            mediacalDialog = new CommonDialog(AsthmaDrugsSearchActivity.this)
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
        // Same lazy pattern as showMediacalDialog, used for a drug whose id is already in idList.
        if (addDialog == null) {
            addDialog = new CommonDialog(AsthmaDrugsSearchActivity.this)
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
     * 添加一条历史纪录
     */
    public void addHistory(String string) {
        // An existing entry is moved to the front. A new one is inserted at the front and the list
        // is cut back to ten. Example: with ten entries, adding a new term makes eleven and
        // remove(10) drops the oldest. Adding a term already at index 3 moves it to index 0 and
        // leaves the size unchanged.
        boolean isAdd = false;
        if (stringList != null && stringList.size() > 0) {
            for (int i = 0; i < stringList.size(); i++) {
                if (string.equals(stringList.get(i))) {
                    stringList.remove(i);
                    stringList.add(0, string);
                    isAdd = true;
                    break;
                }
            }
        }
        if (!isAdd && stringList != null) {
            stringList.add(0, string);
            if (stringList.size() > 10) {
                stringList.remove(10);
            }
        }
        // Persists after every change, so a later visit to AsthmaDrugsSelectActivity sees the new
        // order.
        saveHistory();
    }


    //存储历史记录，最多存储10条
    private void saveHistory() {
        // An empty list is not written, so the stored history is left as it was; at most the first
        // ten entries are saved.
        if (stringList != null && stringList.size() != 0) {
            int len = Math.min(stringList.size(), 10);
            String json = new Gson().toJson(stringList.subList(0, len));
            AppSharedPreferences.commitString("ASTHMADRUGSHISTORY", json);
        }
    }

    // 获取历史纪录
    public void loadHistory() {
        // Uses the same key as saveHistory and AsthmaDrugsSelectActivity; when nothing is stored,
        // stringList keeps its current contents.
        String jsonString = AppSharedPreferences.getString("ASTHMADRUGSHISTORY", "");
        if (!TextUtils.isEmpty(jsonString)) {
            stringList.clear();
            List<String> hisList = Util.getObjectList(jsonString, String.class);
            stringList.addAll(hisList);
        }
    }

    @OnClick(R.id.drugs_search_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void accList(AccListResp resp) {
        // A first page replaces the list; later pages append to it.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // Fewer than 15 records, or no response at all, sets isOver false, which refreshComplete
        // hands to loadMoreComplete. For example, 15 records keep it true and 7 set it false.
        if (resp == null || resp.getRecords().size() < 15) {
            isOver = false;
        }

        if (resp != null) {
            mItems.addAll(resp.getRecords());
        }
        mEmptyWrapper.setLoading(false);
        refreshComplete(true);
    }

    @Override
    public void accTotal(AccTotalResp resp) {

    }

    @Override
    public void error(String t) {
        // refreshComplete rolls back the page counter before the message is shown.
        refreshComplete(false);
        hideLoadingMsg();
        SystemToast.makeTextShow(t);
    }

    @Override
    public void setPresenter(AccListView presenter) {
    }

    @Override
    public void typeList(TypeListResp resp) {

    }

    /**
     * idList is a JSON array of drug ids passed as a string and parsed in init. When query is null
     * or empty, no search starts on open.
     */
    public static void start(Context context, String idList, String query) {
        Intent intent = new Intent(context, AsthmaDrugsSearchActivity.class);
        intent.putExtra(LIST, idList);
        intent.putExtra(QUERY, query);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_drugs_search;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    protected void refreshComplete(boolean success) {
        // After a later page fails, mCurrPage steps back by one, never below FIRST_PAGE, so it
        // again names the last page that loaded.
        if (!success && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }

        mEmptyWrapper.setLoading(false);
        // The list is redrawn, and the refresh and load-more states are reset, on both success and
        // failure.
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mSwipeRefreshHelper.loadMoreComplete(isOver);
        setmIsRefreshing(false);
    }
}
