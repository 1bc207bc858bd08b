/*
 * Shows a search box for live sessions above a list of recent searches, and hands the chosen
 * keyword to SearchLiveListActivity. A keyword comes either from a tapped history label or from
 * the keyboard's editor action. Both paths start the result screen with that keyword and the
 * leaguesId this screen received, then finish this screen. History is read from preferences in
 * onResume and can be wiped with the delete button. The keyboard is raised automatically once init
 * has wired up the listeners.
 */
package com.valvator.doctor.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.valvator.doctor.utils.EmojiExcludeFilter;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.utils.Util;
import com.valvator.doctor.widght.LabelsView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchLiveActivity extends CommonActivity {
    @BindView(R.id.drugs_select_label)
    LabelsView drugsSelectLabel;
    @BindView(R.id.rel_search)
    RelativeLayout rel_search;
    @BindView(R.id.drugs_search_search)
    AppCompatEditText drugsSearchSearch;
    @BindView(R.id.lin_clear)
    LinearLayout linClear;
    private int leaguesId;
    @Override
    protected int getContentView() {
        return R.layout.activity_course_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The value is -1 when the extra is missing. The result list leaves leaguesId out of its
        // request in that case, so -1 means no league filter.
        leaguesId=getIntent().getIntExtra("leaguesId",-1);
        // Tapping a history label searches for that label's text directly and finishes this
        // screen, so going back from the results does not return here.
        drugsSelectLabel.setOnLabelClickListener((label, data, position) -> {
            SearchLiveListActivity.start(this, data,leaguesId);
            finish();
        });
        drugsSearchSearch.setHint("输入搜索直播名称");
        drugsSearchSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50),new EmojiExcludeFilter()});
        // INVISIBLE rather than GONE keeps the clear button's space in the layout while the field
        // is empty.
        compositeDisposable.add(RxTextView.textChanges(drugsSearchSearch).subscribe(charSequence -> {
            linClear.setVisibility(charSequence.toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
        }));
        // Always returns true, so the editor action is consumed even when the trimmed keyword is
        // empty and nothing happens. A keyword made only of spaces counts as empty.
        drugsSearchSearch.setOnEditorActionListener((v, actionId, event) -> {
            String keyword = drugsSearchSearch.getText().toString().trim();
            if(!StringUtil.isEmpty(keyword)) {
                SearchLiveListActivity.start(this, keyword,leaguesId);
                finish();
            }
            return true;
        });
        showKeyboard();
    }

    /**
     * Focus is requested first and the soft keyboard is shown 150 ms later on the main thread,
     * which gives the field time to take focus. The timer is held in compositeDisposable with the
     * other subscriptions.
     */
    private void showKeyboard() {
        drugsSearchSearch.setFocusable(true);
        drugsSearchSearch.setFocusableInTouchMode(true);
        drugsSearchSearch.requestFocus();
        compositeDisposable.add(Observable.timer(150,TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if(inputManager!=null) {
                inputManager.showSoftInput(drugsSearchSearch, 0);
            }
        }));


    }

    @Override
    protected void onResume() {
        super.onResume();
        loadHistory();
    }

    /**
     * Runs on every onResume, so the labels reflect history that SearchLiveListActivity saved as a
     * JSON string list under the same LIVESEHISTORY key. Empty or missing history hides the whole
     * history panel.
     */
    public void loadHistory() {
        String data = AppSharedPreferences.getString("LIVESEHISTORY","");
        if(!TextUtils.isEmpty(data)) {
            List<String> list = Util.getObjectList(data, String.class);
            String [] array = new String[list.size()];
            list.toArray(array);
            drugsSelectLabel.setLabels(array);
            rel_search.setVisibility(View.VISIBLE);
        }else{
            rel_search.setVisibility(View.GONE);
        }
    }


    public static void start(Context context, int leaguesId){
        Intent intent = new Intent(context, SearchLiveActivity.class);
        intent.putExtra("leaguesId",leaguesId);
        context.startActivity(intent);
    }


    @OnClick({R.id.drugs_select_cancel, R.id.drugs_select_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.drugs_select_cancel:
                finish();
                break;
            // Clears the stored history together with the labels on screen, and hides the panel.
            case R.id.drugs_select_del:
                AppSharedPreferences.saveString("LIVESEHISTORY",null);
                drugsSelectLabel.setLabels((String[]) null);
                rel_search.setVisibility(View.GONE);
                break;
        }
    }
    @OnClick({R.id.lin_clear})
    public void clear() {
        drugsSearchSearch.setText("");
    }


}
