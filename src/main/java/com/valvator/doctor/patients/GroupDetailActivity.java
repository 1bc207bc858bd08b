/*
 * Shows the patients of one patient label, passed in as a LableResp extra, with a local name
 * filter and an edit menu to rename the label, change its patients or delete it. init builds the
 * title bar, the popup and the search handlers, then asks CustomGroupPresenter for the label's
 * patients. The presenter answers through the CustomGroupView callbacks, mainly labelPatientList,
 * labelDelete and error. list holds the full server result and filterList holds the rows the
 * adapter shows, so each display change rewrites filterList and calls notifyDataSetChanged.
 * Event-bus events reload the list or retitle the page.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quamevik.baselibrary.util.DensityUtil;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.LableResp;
import com.valvator.doctor.bean.NewPatientResp;
import com.valvator.doctor.event.AddGroupEvent;
import com.valvator.doctor.event.UpdateGroupNameEvent;
import com.valvator.doctor.patients.adapter.PatientListNewAdapter;
import com.valvator.doctor.presenter.CustomGroupPresenter;
import com.valvator.doctor.presenter.CustomGroupView;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupDetailActivity extends CommonActivity implements CustomGroupView{
    @BindView(R.id.patient_title)
    TitleBarLayout patientTitle;
    @BindView(R.id.patient_recycle)
    RecyclerView patientRecycle;

    PatientListNewAdapter adapter;
    /**
     * Full patient list of the label from the last labelPatientList reply; it is never shown
     * directly, only copied or filtered into filterList.
     */
    List<NewPatientResp> list = new ArrayList<>();

    CustomGroupPresenter presenter = null;
    @BindView(R.id.et_patient_name)
    EditText etPatientName;
    /**
     * Backing list the adapter is built on; it is final, so it is cleared and refilled in place
     * and never reassigned.
     */
    private final List<NewPatientResp> filterList = new ArrayList<>();


    @Override
    public void setPresenter(CustomGroupView presenter) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_group_detail;
    }


    /**
     * Label shown on this page; null when the intent had no extra, in which case the edit button
     * does nothing and no list is requested.
     */
    private LableResp lableResp;

    @Override
    protected void init(Bundle savedInstanceState) {
        presenter = new CustomGroupPresenter(this);
        getLifecycle().addObserver(presenter);
        lableResp = (LableResp) getIntent().getSerializableExtra("lableResp");
        if (lableResp!=null){
            // The title is the label name plus its count in full-width brackets, e.g. a count of 3
            // shows the name followed by （3）; the count is later replaced by the loaded list size.
            patientTitle.setTitle(lableResp.getLabel()+"（"+lableResp.getCount()+"）");
        }
        patientTitle.setTitleEllipsize(TextUtils.TruncateAt.MIDDLE);
        patientTitle.setLeftImage(R.mipmap.ic_back, v -> GroupDetailActivity.this.finish());
        patientTitle.setRightText("编辑", v -> {
            if (lableResp == null)
                return;
            // The popup and its three click handlers are built on the first tap and reused
            // afterwards; each handler starts its action and then dismisses the popup.
            if (editPopWindow == null) {
                editPopWindow = EasyPopup.create().setContentView(this, R.layout.layout_edit_popwindow, DensityUtil.dp2px(166.0F), DensityUtil.dp2px(173.0F))
                        .setFocusAndOutsideEnable(true).apply();

                final LinearLayout linEditname = (LinearLayout) editPopWindow.findViewById(R.id.lin_update);
                final LinearLayout linEditstudents = (LinearLayout) editPopWindow.findViewById(R.id.lin_manage);
                final LinearLayout linRemove = (LinearLayout) editPopWindow.findViewById(R.id.lin_remove);

                linEditname.setOnClickListener(view -> {
                    AddGroupActivity.start(GroupDetailActivity.this,false,lableResp);
                    if (editPopWindow != null)
                        editPopWindow.dismiss();
                });

                linEditstudents.setOnClickListener(view -> {
                    SelectPatientActivity.start(GroupDetailActivity.this, false, lableResp.getLabel(), lableResp.getLabelId());
                    if (editPopWindow != null)
                        editPopWindow.dismiss();
                });
                linRemove.setOnClickListener(view -> {
                    showRemoveDialog();
                    if (editPopWindow != null)
                        editPopWindow.dismiss();
                });
            }
            editPopWindow.showAtAnchorView(patientTitle, 2, 4, -30, 8);
        });
        patientRecycle.setLayoutManager(new LinearLayoutManager(this));
        // Rows come from filterList; tapping one opens that patient's health record by child id.
        adapter = new PatientListNewAdapter(GroupDetailActivity.this,filterList,
                resp -> HeathRecordActivity.start(GroupDetailActivity.this,resp.getChildId()));
        patientRecycle.setAdapter(adapter);
        //搜索框编辑监听
        etPatientName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v,
                                          int actionId,
                                          KeyEvent event) {
                // Only the keyboard's search action filters; a blank query leaves the current rows
                // as they are, and returning false does not consume the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {      hideSoftKeyboard();
                    // 搜索功能
                    String content = etPatientName.getText().toString().trim();
                    if (!StringUtil.isEmpty(content)) {
                        //按照患者搜索
                        filterList(content);
                    }
                }
                return false;
            }
        });

        // Text changes are debounced by 300 ms; only when the box becomes empty is the filter
        // reset to all patients and the keyboard hidden, while non-empty text waits for the search
        // action.
        compositeDisposable.add(RxTextView.textChanges(etPatientName).debounce(300, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<CharSequence>) text -> {
                    if (TextUtils.isEmpty(text)) {
                        filterList("");
                        hideSoftKeyboard();
                    }
                }));

        // Initial load; the reply arrives in labelPatientList.
        if (lableResp!=null){
            presenter.labelPatientList(lableResp.getLabelId());
        }
    }

    /**
     * Rebuilds filterList from list, keeping rows whose real name contains s as a case-sensitive
     * substring; s = "" matches every row and so restores the full list.
     */
    private void filterList(String s) {
        filterList.clear();
        for (NewPatientResp resp : list) {
            if (resp.getRealname().contains(s)) filterList.add(resp);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * The bound field and the system service are each checked for null before the keyboard is
     * hidden.
     */
    private void hideSoftKeyboard() {
        if (etPatientName == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.hideSoftInputFromWindow(etPatientName.getWindowToken(), 0);
    }
    private EasyPopup editPopWindow;

    private CommonDialog removeDialog;
    /**
     * The confirm dialog is created once and reused; its positive button shows a loading message
     * and asks the presenter to delete the current label, with the result coming back in
     * labelDelete or error.
     */
    private void showRemoveDialog() {
        if (removeDialog == null) {
            removeDialog = new CommonDialog(this)
                    .setTitle("提示")
                    .setMessage("确认删除该标签？")
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            removeDialog.dismiss();
                            showLoadingMsg("");
                            presenter.labelDelete(lableResp.getLabelId());
                        }

                        @Override
                        public void onNegtiveClick() {
                            removeDialog.dismiss();
                        }
                    });
        }
        removeDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void classEventBus(AddGroupEvent event){
        if (lableResp!=null){
            presenter.labelPatientList(lableResp.getLabelId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nameEventBus(UpdateGroupNameEvent event){
        // Replaces lableResp with the new name but keeps the label id, so later edits, deletes and
        // reloads still target the same label; the title count comes from the loaded list, not
        // from the old count.
        lableResp = new LableResp(lableResp.getLabelId(), event.getName());
        patientTitle.setTitle(event.getName()+"（"+list.size()+"）");
    }

    /**
     * item travels as a Serializable extra under the key that init reads back.
     */
    public static void start(Context context,LableResp item){
        Intent intent = new Intent(context,GroupDetailActivity.class);
        intent.putExtra("lableResp",item);
        context.startActivity(intent);
    }
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String s) {
    }

    @Override
    public void labelPatientList(BBDPageListEntity<NewPatientResp> data) {
        list.clear();
        filterList.clear();
        if (data != null && data.getData() != null)
            list.addAll(data.getData());
        adapter.notifyDataSetChanged();
        filterList.addAll(list);
        patientTitle.setTitle(lableResp.getLabel()+"（"+list.size()+"）");
    }

    @Override
    public void labelsList(BBDPageListEntity<LableResp> data) {

    }

    @Override
    public void patientList(BBDPageListEntity<NewPatientResp> data) {

    }

    @Override
    public void labelSave(Object data) {

    }

    @Override
    public void saveLabelPatient(Object data) {

    }

    @Override
    public void labelDelete(Object data) {
        hideLoadingMsg();
        SystemToast.makeTextShow("删除成功");
       GroupDetailActivity.this.finish();

    }

    @Override
    public void error(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }
}
