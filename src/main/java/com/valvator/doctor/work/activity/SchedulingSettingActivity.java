/*
 * Lets the user review and change the consultation time slots and prices for each entry, then save
 * them. init wires the title bar, adapter and presenter and asks the presenter for the current
 * settings. getConsultTime fills settingRespList, which the adapter displays and the checkbox
 * callbacks change in place. The isUpdate flag decides whether back and save first show a
 * confirmation dialog. submit checks every entry's price against its limits before passing the
 * whole list to the presenter, and the saveConsultTime callback closes the screen.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.SchedulingSettingResp;
import com.valvator.doctor.presenter.SchedulingSettingPresener;
import com.valvator.doctor.presenter.SchedulingSettingView;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.ServiceSettingAdapter;

import java.util.ArrayList;
import java.util.List;

public class SchedulingSettingActivity extends CommonActivity implements SchedulingSettingView {

    @BindView(R.id.setting_title)
    TitleBarLayout settingTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The adapter is built with this same list instance, so it is cleared and refilled in place
     * rather than replaced, and checkbox edits land directly in what submit validates and sends.
     */
    private final List<SchedulingSettingResp> settingRespList = new ArrayList<>();
    private ServiceSettingAdapter serviceSettingAdapter;
    private SchedulingSettingPresener presener = null;

    private CommonDialog settingDialog, backDialog;
    /**
     * Set only by the two checkbox callbacks and never reset, so once any box is toggled both back
     * and save go through a dialog for the rest of the screen's life.
     */
    private boolean isUpdate = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_scheduling_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        settingTitle.setTitle("咨询设置");
        // With checkbox changes pending, back asks before discarding them; otherwise the screen
        // closes at once.
        settingTitle.setLeftImage(R.mipmap.ic_back_w, view -> {
            if (isUpdate)
                showBack();
            else
                finish();
        });
        // Save asks for confirmation only after checkbox changes; an unchanged list goes straight
        // to price validation in submit.
        settingTitle.setRightText("保存", view -> {
            if (isUpdate)
                showSetting();
            else
                submit();
        });

        presener = new SchedulingSettingPresener(this);
        // Registered as a lifecycle observer so the presenter receives this activity's lifecycle
        // events.
        getLifecycle().addObserver(presener);
        serviceSettingAdapter = new ServiceSettingAdapter(this, settingRespList, new ServiceSettingAdapter.OnListener() {
            @Override
            public void checkAllChange(SchedulingSettingResp settingResp, boolean isCheck) {
                isUpdate = true;
                // Checking all sets every slot's status to 0 and unchecking sets 1, so 0 is the
                // checked state here; for example, unchecking an entry with three slots sets all
                // three to 1.
                for (SchedulingSettingResp.TimeListBean timeListBean : settingResp.getTimeList())
                    timeListBean.setStatus(isCheck ? 0 : 1);
                // The data is changed first and the adapter is told afterwards; a full refresh
                // redraws the entry together with all its slots.
                serviceSettingAdapter.notifyDataSetChanged();
            }

            @Override
            public void checkItemChange(SchedulingSettingResp settingResp, int childPosition) {
                isUpdate = true;
                // childPosition indexes into this entry's own time list, and taggleChecked flips
                // just that one slot.
                settingResp.getTimeList().get(childPosition).taggleChecked();
                serviceSettingAdapter.notifyDataSetChanged();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(serviceSettingAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any open soft keyboard is closed as soon as the user starts dragging the list,
                // not on every scroll state.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
                }
            }
        });

        // The loading message stays up until getConsultTime or error hides it.
        showLoadingMsg("");
        presener.getConsultTime();
    }

    private void showSetting() {
        // Built once on first use and reused afterwards; the listener dismisses before acting.
        if (settingDialog == null) {
            settingDialog = new CommonDialog(this).setTitle("设置变更提醒").setMessage("保存成功后将按新服务设置执行，立即生效！")
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            settingDialog.dismiss();
                            // Only the positive button reaches submit, so cancelling leaves the
                            // edits in place unsaved.
                            submit();
                        }

                        @Override
                        public void onNegtiveClick() {
                            settingDialog.dismiss();
                        }
                    });
        }
        settingDialog.show();
    }

    private void showBack() {
        // Built once and reused; only the positive button discards the changes by finishing.
        if (backDialog == null) {
            backDialog = new CommonDialog(this).setTitle("放弃保存？").setMessage("当前咨询设置内容已发生修改是否放弃保存，确认后不可恢复！")
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            backDialog.dismiss();
                            finish();
                        }

                        @Override
                        public void onNegtiveClick() {
                            backDialog.dismiss();
                        }
                    });
        }
        backDialog.show();
    }

    private void submit() {
        // Becomes true at the first entry that fails the price check, and the loop breaks there so
        // only one toast is shown.
        boolean isReturn = false;
        for (SchedulingSettingResp schedulingSettingResp : settingRespList) {
            try {
                // Price, minimum and maximum are strings parsed to doubles, e.g. "50", "10", "100"
                // become 50.0, 10.0 and 100.0; whether that counts as outside the range is decided
                // by StringUtil.isOutside.
                if (StringUtil.isOutside(Double.parseDouble(schedulingSettingResp.getPrice()),
                        Double.parseDouble(schedulingSettingResp.getMinPrice()),
                        Double.parseDouble(schedulingSettingResp.getMaxPrice()))) {
                    isReturn = true;
                    SystemToast.makeTextShow("您设置的价格不在平台控价范围内");
                    break;
                }
            } catch (Exception e) {
                isReturn = true;
                SystemToast.makeTextShow("您设置的价格不在平台控价范围内");
                break;
            }
        }

        // Nothing is sent unless every entry passed.
        if (isReturn) return;

        showLoadingMsg("");
        // The loading message is hidden by saveConsultTime on success or by error on failure.
        presener.saveConsultTime(settingRespList);
    }

    @Override
    public void getConsultTime(BBDPageListEntity<SchedulingSettingResp> result) {
        // Clearing first makes each load replace, not append to, the shown entries; a null result
        // leaves the list empty.
        settingRespList.clear();
        if (result != null && result.getData().size() > 0)
            settingRespList.addAll(result.getData());
        serviceSettingAdapter.notifyDataSetChanged();
        hideLoadingMsg();
    }

    @Override
    public void saveConsultTime(Object result) {
        // A successful save closes the screen, returning to whatever opened it.
        hideLoadingMsg();
        finish();
    }

    @Override
    public void error(String info) {
        // Shared by both requests, so it hides whichever loading message is showing and shows the
        // message text.
        hideLoadingMsg();
        SystemToast.makeTextShow(info);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SchedulingSettingActivity.class));
    }

    /**
     * Loading is handled through showLoadingMsg and hideLoadingMsg, so these view hooks have empty
     * bodies.
     */
    @Override
    public void setPresenter(SchedulingSettingView presenter) {

    }

    @Override
    public void showLoading(String value) {

    }

    @Override
    public void hideLoading() {

    }
}
