/*
 * Lets the doctor search diagnoses by typing, then either pick a result or submit the typed text
 * as is. Text changes wait for a 300 ms pause, reset the list and page, and call loadData, which
 * asks DiseasePresenter for a page of 5 records. The presenter answers through diseaseList or
 * error. The shared fields datas, mCurrentPage, hasMore and str link the text watcher, the scroll
 * listener and these callbacks, so paging always continues from the last query.
 */
package com.valvator.doctor.work.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.DiseaseResp;
import com.valvator.doctor.event.DiagnosisEvent;
import com.valvator.doctor.presenter.DiseasePresenter;
import com.valvator.doctor.presenter.DiseaseView;
import com.valvator.doctor.utils.RecycleViewUtilListener;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.DiagnosticResultsAdpter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 诊断搜索界面
 */
public class DiagnosticResultsActivity extends CommonActivity implements DiseaseView {
    /**
     * Page size sent to the presenter; a reply with fewer records than this marks the last page.
     */
    private static final int PAGESIZE = 5;
    @BindView(R.id.diagnostic_results_title)
    TitleBarLayout diagnosticResultsTitle;
    @BindView(R.id.diagnostic_results_edit)
    EditText edit;
    @BindView(R.id.diagnostic_results_clear)
    ImageView clear;
    @BindView(R.id.diagnostic_results_recycle)
    RecyclerView recycle;

    private static final String STR = "STR";
    DiagnosticResultsAdpter adpter ;
    DiseasePresenter presenter;
    /**
     * Current query; only the text watcher sets it, and loadData reuses it for later pages.
     */
    String str;
    private CommonDialog dieaseDialog;
    List<DiseaseResp.RecordsBean> datas = new ArrayList<>();
    int mCurrentPage = 1;
    /**
     * True only after a full page arrived; the scroll callback loads another page only while it
     * holds.
     */
    boolean hasMore = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_diagnostic_results;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        diagnosticResultsTitle.setTitle("编辑诊断");
        diagnosticResultsTitle.setLeftImage(R.mipmap.ic_back_w, v -> finish());
        // Submit sends the raw typed text with a null code over EventBus rather than as an
        // activity result, then closes the screen.
        diagnosticResultsTitle.setRightText("提交", v -> {
            String trim = edit.getText().toString();
            if(StringUtil.isEmpty(trim)){
                SystemToast.makeTextShow("请填写诊断");
            }else{
                EventBus.getDefault().post(new DiagnosisEvent(null,trim,1,1));
                finish();
            }
        });

        presenter= new DiseasePresenter(this);
        getLifecycle().addObserver(presenter);

        adpter = new DiagnosticResultsAdpter(this,datas);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adpter);
        // textChanges emits the current text when subscribed and again on each edit. debounce
        // waits for 300 ms of quiet, so typing "abc" quickly gives one search for "abc". observeOn
        // brings each value back to the main thread for the view updates.
        compositeDisposable.add(RxTextView.textChanges(edit).debounce(300L, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.
                mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(textChangeEvent -> {
            // Old results are dropped before any new query and also when the box is emptied, so an
            // empty box shows an empty list and sends no request.
            datas.clear();
            adpter.notifyDataSetChanged();
            hasMore = false;
            if (!TextUtils.isEmpty(textChangeEvent)) {
                mCurrentPage = 1;
                str = textChangeEvent.toString();
                adpter.setTag(str);
                clear.setVisibility(View.VISIBLE);
                loadData();
            } else {
                clear.setVisibility(View.GONE);
            }
        }));

        // Increments the page before loading; if that load fails, error steps the page back so the
        // next scroll asks for it again. The null check covers callbacks that arrive after the
        // views are unbound.
        recycle.addOnScrollListener(new RecycleViewUtilListener(() -> {
            if (hasMore && recycle != null) {//如果有更多数据则增加
                mCurrentPage++;
                loadData();
            }
        }));

        adpter.setOnItemClickListener((view, holder, o, position) -> {
            // A result that is neither chronic nor common (both flags 0) cannot be chosen and only
            // shows the notice dialog. Any other result goes back to the caller as a
            // DiagnosisEvent extra under the result code shown.
            if(datas.get(position).getIsChronic()==0 && datas.get(position).getIsCommon()==0){
                showDieaseDialog();
            }else {
                Intent intent = new Intent();
                intent.putExtra("diagnosis", new DiagnosisEvent(datas.get(position).getCode(),
                        datas.get(position).getName(), datas.get(position).getIsChronic(),datas.get(position).getIsCommon()));
                setResult(-100, intent);
                finish();
            }
        });
        // Pre-filling runs after the text watcher is subscribed, so the passed text starts a
        // search like typed input; the cursor is then placed at its end.
        String stringExtra = getIntent().getStringExtra(STR);
        if(!StringUtil.isEmpty(stringExtra)){
            edit.setText(stringExtra);
            edit.setSelection(stringExtra.length());
        }

    }

    private void showDieaseDialog() {
        // The dialog is built once and reused; its positive button only dismisses it and the
        // negative one does nothing.
        if(dieaseDialog == null){
            dieaseDialog = new CommonDialog(this)
                    .setMessage("根据国家相关规定，不能在线上进行此类非常见病非慢性病的诊疗，请邀请用户到线下机构完成诊疗")
                    .setSingle(true)
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            dieaseDialog.dismiss();
                        }

                        @Override
                        public void onNegtiveClick() {

                        }
                    });
        }
        dieaseDialog.show();
    }

    private void loadData() {
        presenter.diseaseList(str,PAGESIZE,mCurrentPage);
    }

    /**
     * Page 1 replaces the list and later pages append to it. With PAGESIZE 5, a reply of 5 records
     * sets hasMore, while 3 records or a null list clears it.
     */
    @Override
    public void diseaseList(DiseaseResp resp) {
        //判断是否为刷新
        if (mCurrentPage == 1) {
            datas.clear();
        }
        if (resp.getRecords() == null || resp.getRecords().size() < PAGESIZE) {
            hasMore = false;
        }else{
            hasMore = true;
        }
        if (resp.getRecords() != null) {
            datas.addAll(resp.getRecords());
        }
        adpter.notifyDataSetChanged();
        hideLoadingMsg();
    }

    /**
     * Opens the screen for a result with request code 101; str is the initial query, and an empty
     * one leaves the box blank.
     */
    public static void start(Activity activity, String str) {
        Intent intent = new Intent(activity, DiagnosticResultsActivity.class);
        intent.putExtra(STR, str);
        activity.startActivityForResult(intent, 101);
    }

    /**
     * After a failed later page, mCurrentPage is rolled back so the same page is requested again;
     * page 1 is never lowered.
     */
    @Override
    public void error(String msg) {
        SystemToast.makeTextShow(msg);
        hideLoadingMsg();
        if (mCurrentPage > 1)
            mCurrentPage--;
    }

    /**
     * Clearing the text fires the watcher, which empties the list and hides this button.
     */
    @OnClick(R.id.diagnostic_results_clear)
    public void onViewClicked() {
        edit.setText("");
    }

    @Override
    public void showLoading(String str) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(DiseaseView presenter) {

    }

}
