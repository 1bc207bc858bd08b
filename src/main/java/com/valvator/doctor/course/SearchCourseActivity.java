/*
 * Runs the course search entry screen. It reads leaguesId, shows saved search history as tappable
 * labels, and opens SearchListActivity with either a tapped label or the typed text, finishing
 * itself either way. An RxTextView subscription shows the clear button only while there is text,
 * and the soft keyboard opens shortly after the field takes focus. History is read from the
 * "COURSEHISTORY" preference on every onResume, and the delete button wipes it. Subscriptions are
 * collected in compositeDisposable.
 */
package com.valvator.doctor.course;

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

public class SearchCourseActivity extends CommonActivity {
    @BindView(R.id.drugs_select_label)
    LabelsView drugsSelectLabel;
    @BindView(R.id.drugs_search_search)
    AppCompatEditText drugsSearchSearch;
    @BindView(R.id.rel_search)
    RelativeLayout rel_search;
    @BindView(R.id.lin_clear)
    LinearLayout linClear;
    /**
     * Is -1 when the launching intent carries no leaguesId extra.
     */
    private int leaguesId ;

    @Override
    protected int getContentView() {
        return R.layout.activity_course_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        leaguesId = getIntent().getIntExtra("leaguesId",-1);
        // Finishing after the launch means Back from the results skips this screen.
        drugsSelectLabel.setOnLabelClickListener((label, data, position) -> {
            SearchListActivity.start(SearchCourseActivity.this, data,leaguesId);
            finish();
        });

        // Input is capped at 50 characters, and emoji are filtered out.
        drugsSearchSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50),new EmojiExcludeFilter()});

        compositeDisposable.add(RxTextView.textChanges(drugsSearchSearch).subscribe(charSequence -> {
            // INVISIBLE rather than GONE keeps the clear button's space, so the layout does not
            // shift while typing.
            linClear.setVisibility(charSequence.toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
        }));

        // Reacts to any editor action; trimmed blank input does nothing, and returning true
        // consumes the action either way.
        drugsSearchSearch.setOnEditorActionListener((v, actionId, event) -> {
            String string = drugsSearchSearch.getText().toString().trim();
            if (!StringUtil.isEmpty(string)) {
                SearchListActivity.start(SearchCourseActivity.this, string,leaguesId);
                finish();
            }
            return true;
        });
        showKeyboard();
    }

    private void showKeyboard() {
        // The field must be focusable in both modes before requestFocus() can succeed.
        drugsSearchSearch.setFocusable(true);
        drugsSearchSearch.setFocusableInTouchMode(true);
        drugsSearchSearch.requestFocus();

        // open the soft keyboard shortly after the field takes focus
        compositeDisposable.add(Observable.timer(150L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            // The timer emits off the main thread, so observeOn moves the keyboard call back onto
            // it.
            InputMethodManager inputManager = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) inputManager.showSoftInput(drugsSearchSearch, 0);
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not only in init(), refreshes the labels each time the screen comes back
        // to the foreground.
        loadHistory();
    }

    public void loadHistory() {
        String history = AppSharedPreferences.getString("COURSEHISTORY", "");
        if (!TextUtils.isEmpty(history)) {
            // The history is stored as a serialized string list and converted to an array because
            // setLabels takes a String array.
            List<String> historys = Util.getObjectList(history, String.class);
            String[] historyStr = new String[historys.size()];
            historys.toArray(historyStr);
            drugsSelectLabel.setLabels(historyStr);
            rel_search.setVisibility(View.VISIBLE);
        } else {
            // Missing or empty history hides the whole history section.
            rel_search.setVisibility(View.GONE);
        }
    }

    public static void start(Context context, int leaguesId) {
        Intent starter = new Intent(context, SearchCourseActivity.class);
        starter.putExtra("leaguesId",leaguesId);
        context.startActivity(starter);
    }

    @OnClick({R.id.drugs_select_cancel, R.id.drugs_select_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.drugs_select_cancel:
                finish();
                break;
            case R.id.drugs_select_del:
                // Saving null clears the stored history, and the labels and section are reset at
                // once instead of waiting for onResume.
                AppSharedPreferences.saveString("COURSEHISTORY", null);
                drugsSelectLabel.setLabels((String[]) null);
                rel_search.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick(R.id.lin_clear)
    public void clear() {
        // Setting empty text fires textChanges, which hides the clear button again.
        drugsSearchSearch.setText("");
    }
}
