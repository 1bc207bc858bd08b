/*
 * Form for booking an inspection item against an order: the user types a name, picks a match from
 * a paged search list, enters a count and submits. Each typed change resets the selection and the
 * list, then starts a fresh search from page 1 through InspectionPresenter. Scrolling to the end
 * fetches the next page while hasMore is set. Picking a row stores it in bean and writes its name
 * back into the field, and the isclick flag stops that write from starting another search.
 * Submitting needs both fields filled and a picked row, and sends the order id with a JSON list
 * holding one request.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;

import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.InspectReq;
import com.valvator.doctor.bean.InspectionResp;
import com.valvator.doctor.presenter.InspectionPresenter;
import com.valvator.doctor.presenter.InspectionView;
import com.valvator.doctor.utils.RecycleViewUtilListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.InspectionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InspectionActivity extends CommonActivity implements InspectionView {

    @BindView(R.id.inspection_title)
    TitleBarLayout inspectionTitle;
    @BindView(R.id.inspection_name)
    EditText inspectionName;
    @BindView(R.id.inspection_recycle)
    RecyclerView inspectionRecycle;
    @BindView(R.id.inspection_times)
    EditText inspectionTimes;
    Map<String, Object> map;
    InspectionAdapter adpter;
    private static final String ID = "ID";
    InspectionPresenter presenter;
    List<InspectionResp.RecordsBean> datas = new ArrayList<>();
    /**
     * hasMore is true when the last page came back full; isclick marks that the next text change
     * comes from picking a row, not from typing.
     */
    boolean hasMore = false, isclick, ischeck;
    /**
     * mCurrentPage is the 1-based page of the running search.
     */
    int mCurrentPage = 1, isTiny = -8;
    String str, id;
    private InputMethodManager mInputMethodManager;
    /**
     * Row chosen from the list; set to null whenever the name is changed by typing, which makes
     * submit refuse.
     */
    InspectionResp.RecordsBean bean;
    /**
     * Tells error whether a failure belongs to the submit call or to a page load, since both
     * report through the same method.
     */
    private boolean submitting;

    @Override
    protected int getContentView() {
        return R.layout.activity_inspection;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        inspectionTitle.setTitle("预约检查");
        inspectionTitle.setLeftImage(R.mipmap.ic_back_w, v -> {
            finish();
        });
        id = getIntent().getStringExtra(ID);
        inspectionTitle.setRightText("提交", v -> {
            // A picked row is required as well as text, so a name typed without choosing a match
            // is rejected.
            if (!TextUtils.isEmpty(inspectionTimes.getText().toString()) && !TextUtils.isEmpty(inspectionName.getText().toString())
                    && bean != null) {
                showLoadingMsg("");
                if (map == null) {
                    map = new HashMap<>();
                }
                // The map is reused across submits, so clearing it carries no keys over from an
                // earlier attempt.
                map.clear();
                map.put("orderId", id);
                List<InspectReq> inspectReqList = new ArrayList<>();
                inspectReqList.add(new InspectReq(bean.getId(), inspectionTimes.getText().toString()));

                // "%" must be escaped before "+", or the "%" inside "%2B" would be escaped again;
                // for example "a+b%" becomes "a+b%25", then "a%2Bb%25".
                map.put("recipeDetailList", new Gson().toJson(inspectReqList).replace("%", "%25").replace("+", "%2B"));
                submitting = true;
                presenter.addInspect(map);
            } else {
                SystemToast.makeTextShow("请完整填写");
            }
        });

        presenter = new InspectionPresenter(this);
        getLifecycle().addObserver(presenter);
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        adpter = new InspectionAdapter(this, datas);
        inspectionRecycle.setLayoutManager(new LinearLayoutManager(this));
        inspectionRecycle.setAdapter(adpter);
        inspectionName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A change caused by picking a row skips the search, resets the flag and hides the
                // list, leaving bean set.
                if (!isclick) {
                    // Old results are cleared at once so rows from the previous query cannot be
                    // picked while the new page loads.
                    datas.clear();
                    adpter.notifyDataSetChanged();
                    hasMore = false;

                    if (!TextUtils.isEmpty(inspectionName.getText().toString())) {
                        bean = null;
                        mCurrentPage = 1;
                        str = inspectionName.getText().toString();
                        adpter.setTag(str);
                        loadData();
                    } else {
                        bean = null;
                    }
                    adpter.notifyDataSetChanged();
                    if (inspectionRecycle.getVisibility() != View.VISIBLE) {
                        inspectionRecycle.setVisibility(View.VISIBLE);
                    }
                    // An empty field hides the list that was just shown, and no search runs since
                    // there is no query.
                    if (TextUtils.isEmpty(inspectionName.getText().toString())) {
                        inspectionRecycle.setVisibility(View.GONE);
                    }
                } else {
                    isclick = false;
                    inspectionRecycle.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        inspectionRecycle.addOnScrollListener(new RecycleViewUtilListener(() -> {
            // Loads the next page only when the last page was full; the null check covers a scroll
            // callback arriving after unbind has nulled the view field.
            if (hasMore && inspectionRecycle != null) {
                mCurrentPage++;
                loadData();
            }
        }));
        adpter.setOnItemClickListener((view, holder, item, position) -> {
            ischeck = true;
            // Must be set before setText below, because the onTextChanged call that setText fires
            // reads and clears it.
            isclick = true;
            bean = datas.get(position);
            inspectionName.setText(bean.getName());
        });
    }

    private void loadData() {
        showLoadingMsg("");
        // The page size 15 matches the full-page test in inspectionRespAccList.
        presenter.inspectionAccList(str, 15, mCurrentPage, 30, 0);
    }

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, InspectionActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    public void error(String msg) {
        SystemToast.makeTextShow(msg);
        hideLoadingMsg();
        // A failed submit only clears the flag. A failed page after the first steps mCurrentPage
        // back so the next scroll asks for the same page again: a failure on page 3 leaves it at
        // 2.
        if (submitting) {
            submitting = false;
        } else if (mCurrentPage > 1) {
            mCurrentPage--;
        }
    }

    @Override
    public void inspectionRespAccList(InspectionResp resp) {
        // Page 1 replaces the list and later pages append; a page of 15 or more records sets
        // hasMore, so a short or missing page ends paging.
        if (mCurrentPage == 1) datas.clear();
        if (resp.getRecords() != null) {
            if (resp.getRecords().size() >= 15) {
                hasMore = true;
            } else {
                hasMore = false;
            }
            datas.addAll(resp.getRecords());
        } else {
            hasMore = false;
        }
        adpter.notifyDataSetChanged();
        hideLoadingMsg();
    }

    @Override
    public void addInspect(Object baseBean) {
        hideLoadingMsg();
        SystemToast.makeTextShow("提交成功");
        // Closing the screen on success is why the submitting flag needs no reset here.
        finish();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(InspectionView presenter) {

    }
}
