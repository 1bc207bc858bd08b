/*
 * Entry screen for asthma drug search, offering a search box, the saved search history and a row
 * of drug category labels; each choice is forwarded to another screen. Typing a term, or tapping a
 * history label, opens AsthmaDrugsSearchActivity with that term. Tapping a category opens
 * AsthmaDrugsListActivity with the category's id. The idList JSON string from the LIST extra is
 * passed unchanged to both. Categories arrive from AsthmaDrugsTypePresenter in drugsTypeList,
 * history is reread on each onResume, and the screen finishes when an AsthmaDrugsEvent arrives.
 */
package com.valvator.doctor.patients;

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
import com.valvator.doctor.event.AsthmaDrugsEvent;
import com.valvator.doctor.presenter.AsthmaDrugsTypePresenter;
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
 * 功能: 哮喘药品选择搜索
 */
public class AsthmaDrugsSelectActivity extends CommonActivity implements DrugsTypeView {
    private static final String LIST = "LIST";
    @BindView(R.id.drugs_search_search)
    AppCompatEditText drugsSearchSearch;
    @BindView(R.id.drugs_select_label)
    LabelsView drugsSelectLabel;
    @BindView(R.id.drugs_type_select_label)
    LabelsView drugsTypeSelectLabel;
    @BindView(R.id.lin_clear)
    LinearLayout linClear;

    /**
     * 已经添加的药品ID列表
     */
    String idList = null;

    private AsthmaDrugsTypePresenter presenter;

    /**
     * Category names shown as labels. It starts with the fixed all-categories label, and server
     * names are appended after it.
     */
    private List<String> typeList = new ArrayList<>();
    /**
     * Category records from the last response, used to map a tapped label name back to its id.
     */
    private List<DrugsTypes.RecordsBean> recordsBeans = new ArrayList<>();


    @Override
    protected void init(Bundle savedInstanceState) {
        idList = getIntent().getStringExtra(LIST);
        presenter = new AsthmaDrugsTypePresenter(this);
        getLifecycle().addObserver(presenter);
        // A history label runs its text as a new search.
        drugsSelectLabel.setOnLabelClickListener((label, data, position) -> AsthmaDrugsSearchActivity.start(this, idList, data));

        drugsTypeSelectLabel.setOnLabelClickListener((label, data, position) -> {
            // The all-categories label, or a name with no matching record, passes id -1; when
            // several records share a name, the last one wins.
            int id = -1;
            if (!data.equals("全部")) {
                for (int i = 0; i < recordsBeans.size(); i++) {
                    if (data.equals(recordsBeans.get(i).getCategoryName()))
                        id = recordsBeans.get(i).getId();
                }
            }
            AsthmaDrugsListActivity.start(this, idList, data, id);
        });
        // Shows the all-categories label at once, before the category request returns.
        typeList.add("全部");
        String[] strings = new String[typeList.size()];
        typeList.toArray(strings);
        drugsTypeSelectLabel.setLabels(strings);
        drugsSearchSearch.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
        compositeDisposable.add(
                RxTextView.textChanges(drugsSearchSearch).subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        linClear.setVisibility(charSequence.toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                    }
                })
        );
        // Any editor action triggers searchDrugs and is consumed.
        drugsSearchSearch.setOnEditorActionListener((v, actionId, event) -> {
            searchDrugs();
            return true;
        });
        presenter.drugsTypeList();
        showKeyboard();
    }

    /**
     * 延迟显示键盘
     */
    private void showKeyboard() {
        // Focus is requested first. The keyboard is shown 150 ms later on the main thread, and the
        // timer is held in compositeDisposable.
        drugsSearchSearch.setFocusable(true);
        drugsSearchSearch.setFocusableInTouchMode(true);
        drugsSearchSearch.requestFocus();
        compositeDisposable.add(
                Observable.timer(150, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // 延时显示软键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.showSoftInput(drugsSearchSearch, 0);
                        }
                    }
                })
        );

    }

    /**
     * 搜索药品
     */
    private void searchDrugs() {
        // Unlike on the search screen, the term is trimmed here, so a box of only spaces does
        // nothing.
        String searchStr = drugsSearchSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(searchStr)) {
            if (!isEmoji(searchStr)) {
                AsthmaDrugsSearchActivity.start(this, idList, searchStr);
            } else {
                SystemToast.makeTextShow("搜索不能包含表情");
            }
        }
    }

    /**
     * Same character test as AsthmaDrugsSearchActivity.isEmoji: any char outside the listed ranges
     * counts, including each surrogate half.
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
    protected void onResume() {
        // History is reread here rather than in init, so terms added on the search screen show on
        // return.
        super.onResume();
        loadHistory();

    }

    // 获取历史纪录
    public void loadHistory() {
        String jsonString = AppSharedPreferences.getString("ASTHMADRUGSHISTORY", "");
        if (!TextUtils.isEmpty(jsonString)) {
            List<String> hisList = Util.getObjectList(jsonString, String.class);
            String[] strings = new String[hisList.size()];
            hisList.toArray(strings);
            drugsSelectLabel.setLabels(strings);
        }
    }

    public static void start(Context context, String idList) {
        Intent intent = new Intent(context, AsthmaDrugsSelectActivity.class);
        intent.putExtra(LIST, idList);
        context.startActivity(intent);
    }

    @OnClick({R.id.drugs_select_cancel, R.id.drugs_select_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.drugs_select_cancel: //取消
                finish();
                break;
            case R.id.drugs_select_del: //清除历史纪录
                // Writes null under the shared history key and empties the history labels.
                AppSharedPreferences.saveString("ASTHMADRUGSHISTORY", null);
                drugsSelectLabel.setLabels((String[]) null);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void drugsEventBus(AsthmaDrugsEvent event) {
        // AsthmaDrugsSearchActivity posts this event after a drug is handed on, so this screen
        // closes along with it.
        finish();
    }

    @Override
    public void drugsTypeList(DrugsTypes resp) {
        // A null or empty record list leaves typeList and recordsBeans as they were, but the
        // labels are still reset from typeList.
        if (resp.getRecords() != null && resp.getRecords().size() > 0) {
            recordsBeans.clear();
            recordsBeans.addAll(resp.getRecords());
            for (int i = 0; i < recordsBeans.size(); i++) {
                // Names are appended after the entries already in typeList.
                typeList.add(recordsBeans.get(i).getCategoryName());
            }
        }
        String[] strings = new String[typeList.size()];
        typeList.toArray(strings);
        drugsTypeSelectLabel.setLabels(strings);
    }

    @Override
    public void drugsList(AccListResp resp) {

    }

    @Override
    public void error(String t) {

    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @OnClick(R.id.lin_clear)
    public void clear() {
        //点击清空
        drugsSearchSearch.setText("");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_drugs_select;
    }

    @Override
    public void setPresenter(DrugsTypeView presenter) {

    }
}
