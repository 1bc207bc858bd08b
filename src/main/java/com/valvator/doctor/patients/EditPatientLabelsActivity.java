/*
 * Lets a doctor edit one patient's labels. The patient's current labels are loaded into hasList,
 * then the full catalogue into allList, with each catalogue entry checked when its text matches an
 * owned label. Tapping an owned chip, toggling a catalogue chip, picking a suggestion from the
 * search popup, or pressing Done all change both lists and set isEdited; the lists are kept in
 * step by comparing label text. Saving sends hasList to the presenter, and a label typed by the
 * user is sent with an empty id. On success the screen posts a refresh event and closes.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.CommitLabelResp;
import com.valvator.doctor.bean.LableResp;
import com.valvator.doctor.event.RefreshPatientEvent;
import com.valvator.doctor.patients.adapter.HasLabelsAdapter;
import com.valvator.doctor.patients.adapter.LabelsAdapter;
import com.valvator.doctor.presenter.EditLabelsPresenter;
import com.valvator.doctor.presenter.EditLabelsView;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.PopWindowLabelAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑标签页面
 */
public class EditPatientLabelsActivity extends CommonActivity implements EditLabelsView {
    @BindView(R.id.patient_title)
    TitleBarLayout patientTitle;
    @BindView(R.id.recyclerView_has_label)
    RecyclerView recyclerViewHasLabel;
    @BindView(R.id.recyclerView_all_label)
    RecyclerView recyclerViewAllLabel;
    @BindView(R.id.et_label)
    EditText etLabel;

    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.lin_popwindow)
    LinearLayout linPopWindow;
    @BindView(R.id.recyclerView_label)
    RecyclerView recyclerViewLabel;

    /**
     * Adapter for the owned-label chips, which are built from hasList.
     */
    private HasLabelsAdapter hasLabelsAdapter;
    private LabelsAdapter labelsAdapter;
    /**
     * Labels the patient currently has, in display order. It often holds the same objects that are
     * in allList, so a checked flag set on one is seen through both lists.
     */
    private final List<LableResp> hasList = new ArrayList<>();
    /**
     * Full label catalogue. An entry is checked exactly when a label with the same text is in
     * hasList.
     */
    private final List<LableResp> allList = new ArrayList<>();
    private EditLabelsPresenter presenter;
    /**
     * Patient id from the launching intent. It is 0 when the extra is absent and is sent with
     * every request.
     */
    private int childId;
    /**
     * Set by any user change. The back button uses it to choose between the save prompt and
     * closing at once.
     */
    private boolean isEdited = false;
    /**
     * Created on first use in showSaveDialog and then reused.
     */
    private CommonDialog saveTipsDialog;

    private PopWindowLabelAdapter popWindowLabelAdapter;
    /**
     * Suggestions for the current input, taken from allList as the same objects, so checking one
     * also checks the catalogue chip.
     */
    private final List<LableResp> popWindowList = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        // Falls back to 0 if the caller did not pass a patient id.
        childId = getIntent().getIntExtra("childId", 0);
        patientTitle.setTitle("编辑患者标签");
        // Back asks whether to save only when something changed; otherwise it closes without a
        // prompt.
        patientTitle.setLeftImage(R.mipmap.ic_back, (v) -> {
            if (isEdited) {
                showSaveDialog();
            } else {
                finish();
            }
        });
        // Folds any text still in the input into hasList before committing, so a label that was
        // typed but never confirmed with Done is saved too.
        patientTitle.setRightText("保存", v -> {
            linPopWindow.setVisibility(View.GONE);
            hideSoftKeyboard();
            updateHasLabels();
            commitLabel();
        });
        presenter = new EditLabelsPresenter(this);
        getLifecycle().addObserver(presenter);

        FlexboxLayoutManager hasLableManager = new FlexboxLayoutManager(this);
        hasLableManager.setFlexWrap(FlexWrap.WRAP);
        hasLableManager.setFlexDirection(FlexDirection.ROW);
        hasLableManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerViewHasLabel.setHasFixedSize(true);
        recyclerViewHasLabel.setNestedScrollingEnabled(false);
        recyclerViewHasLabel.setLayoutManager(hasLableManager);
        // Removal matches by label text rather than identity, so a typed label and a catalogue
        // entry with the same text are both removed. The first catalogue entry with that text is
        // then unchecked.
        hasLabelsAdapter = new HasLabelsAdapter(this, hasList, (bean) -> {//点击已拥有的标签，直接从已有列表中删除
            isEdited = true;
            List<LableResp> beanList = Stream.of(hasList)
                    .filter((item) -> !item.getLabel().equals(bean.getLabel()))
                    .collect(Collectors.toList());
            hasList.clear();
            hasList.addAll(beanList);
            hasLabelsAdapter.notifyDataSetChanged();
            for (LableResp resp : allList) {
                if (resp.getLabel().equals(bean.getLabel())) {
                    resp.setChecked(false);
                    break;
                }
            }
            labelsAdapter.notifyDataSetChanged();
        });
        recyclerViewHasLabel.setAdapter(hasLabelsAdapter);

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerViewAllLabel.setHasFixedSize(true);
        recyclerViewAllLabel.setNestedScrollingEnabled(false);
        recyclerViewAllLabel.setLayoutManager(layoutManager);
        // Toggles a catalogue chip. Unchecking removes every owned label with that text; checking
        // appends this same object, which links its checked flag to its membership in hasList.
        labelsAdapter = new LabelsAdapter(this, allList, labelResp -> {
            isEdited = true;
            if (labelResp.isChecked()) {
                labelResp.setChecked(false);
                List<LableResp> list = Stream.of(hasList).filter(item -> !item.getLabel().equals(labelResp.getLabel())).collect(Collectors.toList());
                hasList.clear();
                hasList.addAll(list);
            } else {
                labelResp.setChecked(true);
                hasList.add(labelResp);
            }
            hasLabelsAdapter.notifyDataSetChanged();
            labelsAdapter.notifyDataSetChanged();
        });
        recyclerViewAllLabel.setAdapter(labelsAdapter);

        //监听虚拟键盘完成键
        etLabel.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                linPopWindow.setVisibility(View.GONE);
                hideSoftKeyboard();
                updateHasLabels();
                etLabel.setText("");
            }
            return false;
        });

        // Text changes are debounced by 300 ms. The popup is hidden on every emission and shown
        // again only when some catalogue label contains the typed text as a substring; for
        // example, "ab" matches both "abc" and "cab". Empty text leaves the popup hidden.
        compositeDisposable.add(RxTextView.textChanges(etLabel)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sequence -> {
                    linPopWindow.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(sequence)) {
                        List<LableResp> list = Stream.of(allList).filter((item) -> item.getLabel().contains(sequence)).collect(Collectors.toList());
                        if (list.size() > 0) {
                            linPopWindow.setVisibility(View.VISIBLE);
                            popWindowList.clear();
                            popWindowList.addAll(list);
                            popWindowLabelAdapter.setTag(sequence.toString());
                            popWindowLabelAdapter.notifyDataSetChanged();
                        }
                    }
                }));
        popWindowLabelAdapter = new PopWindowLabelAdapter(this, popWindowList);
        // Choosing a suggestion clears the input. A label that is already checked is not added
        // again, so choosing an owned label only closes the popup.
        popWindowLabelAdapter.setOnItemClickListener((view, holder, item, position) -> {
            isEdited = true;
            etLabel.setText("");
            LableResp resp = popWindowList.get(position);
            if (!resp.isChecked()) {
                resp.setChecked(true);
                labelsAdapter.notifyDataSetChanged();
                hasList.add(resp);
                hasLabelsAdapter.notifyDataSetChanged();
            }
            linPopWindow.setVisibility(View.GONE);
            hideSoftKeyboard();
        });
        recyclerViewLabel.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewLabel.setAdapter(popWindowLabelAdapter);
        // The scroll listener needs API 23 or later; on older devices the popup is not hidden by
        // scrolling.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            nestedScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> linPopWindow.setVisibility(View.GONE));
        }
        // Starts the two-step load. hasList() requests the catalogue only after it has filled
        // hasList.
        showLoadingMsg("");
        presenter.getPatientLabelsList(childId);
    }


    /**
     * 使用输入键盘输入标签，敲击完成键或保存之后更新当前已有标签列表
     */
    private void updateHasLabels() {
        String newLabel = etLabel.getText().toString().trim();
        if (!StringUtil.isEmpty(newLabel) && !isHasContains(newLabel)) {
            isEdited = true;
            LableResp resp = filterAllLabel(newLabel);
            if (resp != null) {
                resp.setChecked(true);
                labelsAdapter.notifyDataSetChanged();
                hasList.add(resp);
                hasLabelsAdapter.notifyDataSetChanged();
            } else {
                LableResp bean = new LableResp(-1, newLabel);
                hasList.add(bean);
                hasLabelsAdapter.notifyDataSetChanged();
                bean.setChecked(true);
                allList.add(0, bean);
                labelsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Positive commits the edits, and the screen closes later in saveLabelSuccess. Negative closes
     * the screen without saving.
     */
    private void showSaveDialog() {
        if (saveTipsDialog == null) {
            saveTipsDialog = new CommonDialog(this).setTitle("提示")
                    .setMessage("保存本次编辑?").setNegtive("不保存")
                    .setPositive("保存").setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            commitLabel();
                            saveTipsDialog.dismiss();
                        }

                        @Override
                        public void onNegtiveClick() {
                            finish();
                            saveTipsDialog.dismiss();
                        }
                    });
        }
        saveTipsDialog.show();
    }

    /**
     * 提交添加的标签
     */
    private void commitLabel() {
        showLoadingMsg("");
        final HashMap<String, Object> map = new HashMap<>();
        map.put("childId", childId);
        final List<CommitLabelResp> list = new ArrayList<>();
        for (final LableResp resp : hasList) {
            if (resp.getLabelId() == -1) {
                list.add(new CommitLabelResp("", resp.getLabel()));
            } else {
                list.add(new CommitLabelResp(resp.getLabelId() + "", resp.getLabel()));
            }
        }
        map.put("labelList", list);
        presenter.savePatientLabel(map);
    }

    /**
     * Exact text match against the owned labels, in a linear scan.
     */
    private boolean isHasContains(final String labelName) {
        for (final LableResp resp : hasList) {
            if (resp.getLabel().equals(labelName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first catalogue entry whose text matches exactly, or null if none does.
     */
    private LableResp filterAllLabel(String label) {
        for (LableResp resp : allList) {
            if (resp.getLabel().equals(label)) {
                return resp;
            }
        }
        return null;
    }

    //隐藏软键盘
    private void hideSoftKeyboard() {
        if (etLabel == null) {
            return;
        }
        InputMethodManager imManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imManager == null) {
            return;
        }
        imManager.hideSoftInputFromWindow(etLabel.getWindowToken(),
                0);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_labels;
    }


    /**
     * Launches the editor for one patient; init reads the childId extra.
     */
    public static void start(final Context context, int childId) {
        final Intent intent = new Intent(context, EditPatientLabelsActivity.class);
        intent.putExtra("childId", childId);
        context.startActivity(intent);
    }

    @Override
    public void showLoading(String tipsMsg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Replaces the catalogue; a null page or null data leaves it empty. Entries are then checked
     * by comparing every catalogue entry against every owned label by text.
     */
    @Override
    public void labelsList(BBDPageListEntity<LableResp> pageDate) {
        hideLoadingMsg();
        allList.clear();
        if (pageDate != null && pageDate.getData() != null) {
            allList.addAll(pageDate.getData());
        }
        if (hasList.size() > 0 && allList.size() > 0) {
            for (LableResp resp : allList) {
                for (LableResp has : hasList) {
                    if (resp.getLabel().equals(has.getLabel())) {
                        resp.setChecked(true);
                    }
                }
            }
        }
        labelsAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the owned labels, then loads the catalogue. This order means labelsList always
     * finds hasList already filled when it applies checks.
     */
    @Override
    public void hasList(BBDPageListEntity<LableResp> pageDate) {
        hideLoadingMsg();
        hasList.clear();
        if (pageDate != null && pageDate.getData() != null) {
            hasList.addAll(pageDate.getData());
        }
        hasLabelsAdapter.notifyDataSetChanged();
        showLoadingMsg("");
        presenter.getLabelsList();
    }

    @Override
    public void setPresenter(EditLabelsView presenter) {

    }

    /**
     * Other screens can reload after RefreshPatientEvent is posted; then this screen closes.
     */
    @Override
    public void saveLabelSuccess(Object returnInfo) {
        hideLoadingMsg();
        SystemToast.makeTextShow("保存成功");
        EventBus.getDefault().post(new RefreshPatientEvent());
        finish();
    }

    /**
     * Only hides the loader and shows the message. The screen stays open with its edits, so the
     * user can save again.
     */
    @Override
    public void error(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }
}
