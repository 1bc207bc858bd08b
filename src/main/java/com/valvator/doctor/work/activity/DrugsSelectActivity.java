/*
 * Drug selection screen with a search box, a row of saved search-history labels and a row of
 * category labels that starts with "全部". The history is read from "DRUGSHISTORY" on every resume,
 * so queries the search screen saves appear when the user returns here. Categories come from
 * DrugsTypePresenter into drugsTypeList. A history tap or a submitted query opens
 * DrugsSearchActivity, and a category tap opens DrugsListActivity with the category id. The screen
 * finishes when a DrugsEvent arrives.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.AccListResp;
import com.valvator.doctor.bean.DrugsTypes;
import com.valvator.doctor.event.DrugsEvent;
import com.valvator.doctor.presenter.DrugsTypePresenter;
import com.valvator.doctor.presenter.DrugsTypeView;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.valvator.doctor.utils.EmojiExcludeFilter;
import com.valvator.doctor.utils.Util;
import com.valvator.doctor.widght.LabelsView;
import com.valvator.doctor.widght.SystemToast;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 药品处方单页面
 */
public class DrugsSelectActivity extends CommonActivity implements DrugsTypeView {

    private static final String SHOPID = "SHOPID";
    private static final String LIST = "LIST";
    @BindView(R.id.drugs_select_label)
    LabelsView drugsSelectLabel;
    @BindView(R.id.drugs_type_select_label)
    LabelsView drugsTypeSelectLabel;
    @BindView(R.id.drugs_search_search)
    AppCompatEditText drugsSearchSearch;
    @BindView(R.id.lin_clear)
    LinearLayout linClear;
    private DrugsTypePresenter presenter;//药品分类查询

    String shopId;
    /**
     * Raw JSON of already-added drug ids, passed unchanged to the search and list screens.
     */
    String idList = null;

    /**
     * Category label texts in display order, with "全部" first; drugsTypeList appends the fetched
     * names after it.
     */
    private List<String> typeList =new ArrayList<>();
    /**
     * Kept so a tapped category name can be mapped back to its id.
     */
    private List<DrugsTypes.RecordsBean> recordsBeans=new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_drugs_select;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        shopId = getIntent().getStringExtra(SHOPID);
        idList=getIntent().getStringExtra(LIST);
        presenter=new DrugsTypePresenter(this);
        getLifecycle().addObserver(presenter);

        drugsSelectLabel.setOnLabelClickListener((label, data, position) -> {
            // A history label tap searches for the label text directly.
            DrugsSearchActivity.start(this,shopId,idList,data.toString());
        });

        drugsTypeSelectLabel.setOnLabelClickListener((label, data, position) -> {

            String name=data.toString();
            // Stays -1 for "全部" or when no name matches. The loop does not break, so if two
            // categories share a name the last one's id is used.
            int categoryId=-1;

            if (!name.equals("全部")){
                for (int i=0;i<recordsBeans.size();i++){
                    if (name.equals(recordsBeans.get(i).getCategoryName())){
                        categoryId=recordsBeans.get(i).getId();
                    }
                }
            }
            DrugsListActivity.start(this,shopId,idList,name,categoryId);
        });
        // "全部" is shown at once, before the category request returns.
        typeList.add("全部");
        String[] drugsStrs = new String[typeList.size()];
        typeList.toArray(drugsStrs);
        drugsTypeSelectLabel.setLabels(drugsStrs);
        drugsSearchSearch.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
        compositeDisposable.add(RxTextView.textChanges(drugsSearchSearch)
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        linClear.setVisibility(charSequence.toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                    }
                }));
        drugsSearchSearch.setOnEditorActionListener((v, actionId, event) -> {
            searchDrugs();
            return true;
        });

        presenter.drugsTypeList();

        showKeyboard();
    }
    /**
     * 让软键显示
     */
    private void showKeyboard() {
        drugsSearchSearch.setFocusable(true);
        drugsSearchSearch.setFocusableInTouchMode(true);
        drugsSearchSearch.requestFocus();
        // Focus is requested first; the keyboard is asked for 150 ms later on the main thread, and
        // the timer is in compositeDisposable.
        compositeDisposable.add(Observable.timer(150L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.showSoftInput(drugsSearchSearch, 0);
                        }

                    }
                }));
    }
    /**
     * 搜索框的键盘搜索键点击回调
     */
    private void searchDrugs() {
        // Trimmed, so a query of only spaces does nothing.
        String query = drugsSearchSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(query)) {
            if (!isEmoji(query)) {
                DrugsSearchActivity.start(this,shopId,idList,query);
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
                // Same test as on the search screen: any UTF-16 unit outside the allowed ranges,
                // including surrogates, makes the text count as emoji.
                if (!((codeP == 0x0) || (codeP == 0x9) || (codeP == 0xA) || (codeP == 0xD) || ((codeP >= 0x20) && (codeP <= 0xD7FF)) || ((codeP >= 0xE000) && (codeP <= 0xFFFD)))) {
                    return true;
                }
            }
        }
        return false;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up queries the search screen saved while it was open.
        loadHistory();
    }

    /**
     * 加载药品查找历史
     */
    public void loadHistory() {

        String historyStr = AppSharedPreferences.getString("DRUGSHISTORY", "");

        // An empty stored value leaves the current labels as they are.
        if (!TextUtils.isEmpty(historyStr)) {
            List<String> his = Util.getObjectList(historyStr,String.class);
            String[] drugsStrs = new String[his.size()];
            his.toArray(drugsStrs);
            drugsSelectLabel.setLabels(drugsStrs);
        }
    }

    public static void start(Context context,String shopId,String list){
        Intent intent=new Intent(context,DrugsSelectActivity.class);
        intent.putExtra(SHOPID,shopId);
        intent.putExtra(LIST,list);
        context.startActivity(intent);
    }

    @OnClick({R.id.drugs_select_cancel, R.id.drugs_select_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.drugs_select_cancel:
                finish();
                break;
            case R.id.drugs_select_del:
                // Clears both the stored history and the shown labels.
                AppSharedPreferences.saveString("DRUGSHISTORY", null);
                drugsSelectLabel.setLabels((String[]) null);
                break;
        }
    }

    /*药品选定后关闭页面*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void drugsEventBus(DrugsEvent drugsEvent) {
        // Posted when a drug is picked on a later screen, so this screen closes as well.
        finish();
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
    public void drugsList(AccListResp resp) {
        
    }

    @Override
    public void drugsTypeList(DrugsTypes resp) {
        // recordsBeans is replaced, but typeList is not cleared here, so each response's names are
        // appended after the entries already in it.
        if (resp.getRecords()!=null&&resp.getRecords().size()>0){
            recordsBeans.clear();
            recordsBeans.addAll(resp.getRecords());
            for (int i=0;i<recordsBeans.size();i++){
                typeList.add(recordsBeans.get(i).getCategoryName());
            }
        }

        // The labels are reset even when the response has no records, showing only what typeList
        // holds.
        String[] typeStrings = new String[typeList.size()];
        typeList.toArray(typeStrings);
        drugsTypeSelectLabel.setLabels(typeStrings);
    }

    @Override
    public void error(String msg) {

    }

    @OnClick(R.id.lin_clear)
    public void clear() {
        drugsSearchSearch.setText("");
    }
}
