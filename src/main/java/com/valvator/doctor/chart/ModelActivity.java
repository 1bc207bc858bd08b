/*
 * Shows a paged list of reply templates loaded through ModePresenter, in an activity that closes
 * on touches outside its panel. Each load from page one clears the items; each page received is
 * appended. A page with fewer than 15 items switches load-more off. Item events from EventBus
 * either return the chosen template's content with result code 559 or send a delete request. A
 * successful delete reloads the list from page one.
 */
package com.valvator.doctor.chart;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.BaseTransRefreshActivity;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ModelResp;
import com.valvator.doctor.chart.adapter.ModelAdpter;
import com.valvator.doctor.event.ModelMsgEvent;
import com.valvator.doctor.presenter.ModePresenter;
import com.valvator.doctor.presenter.ModelView;
import com.valvator.doctor.widght.SystemToast;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModelActivity extends BaseTransRefreshActivity<ModelResp> implements ModelView {
    @BindView(R.id.model_layout)
    LinearLayout modelLayout;
    ModePresenter presenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_model;
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new ModelAdpter(this, mItems);
    }
    /**
     * True while more pages may follow. A load from the first page resets it, and a short or null
     * page sets it to false.
     */
    private boolean isOver = true;
    @Override
    protected void loadData(int page) {
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        presenter.getReplyTempMsg(mCurrPage);
    }

    @Override
    protected void init() {
        // Auto refresh is off because onResume performs the first load. The presenter is created
        // and registered as a lifecycle observer before super.init runs.
        mIsAutoRefresh = false;
        presenter = new ModePresenter(this);
        getLifecycle().addObserver(presenter);
        super.init();
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        // Consumes every touch on the panel so that touches inside it never reach the decor view
        // listener below, which closes the activity.
        modelLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                return true;
            }
        });
        getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                finish();
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page one whenever the activity returns to the foreground, for example after
        // coming back from ModelAddActivity.
        mCurrPage = FIRST_PAGE;
        loadData(mCurrPage);
    }

    @OnClick({R.id.model_cancel, R.id.model_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.model_cancel:
                finish();
                break;
            case R.id.model_add:
                ModelAddActivity.start(this,null,null,null);
                break;
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void setPresenter(ModelView presenter) {

    }

    @Override
    public void hideLoading() {

    }

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ModelActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void getReplyTempMsg(BBDPageListEntity<ModelResp> data) {
        // Pages are treated as 15 items long. A page of 15 keeps isOver true, while 14 items or
        // null data set it to false, which ends load-more.
        if (data==null|| data.getData().size()<15){
            isOver = false;
        }
        if (data != null) {
            mItems.addAll(data.getData());
        }
        refreshComplete(true);
        hideLoadingMsg();
    }

    @Override
    public void saveReplyTempMsg(Object data) {
        // The only save sent from this class is the delete in finishEventBus, so a successful save
        // reloads the list from page one.
        mCurrPage = FIRST_PAGE;
        loadData(mCurrPage);
    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        if (!isSuccess && mCurrPage > FIRST_PAGE) mCurrPage--;
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        boolean isHasMore = isSuccess ?isOver : false;
        mSwipeRefreshHelper.setLoadMoreEnable(isHasMore);
        mSwipeRefreshHelper.loadMoreComplete(isHasMore);
        setmIsRefreshing(false);
    }

    @Override
    public void error(String msg) {
        refreshComplete(false);
        SystemToast.makeTextShow(msg);
        hideLoadingMsg();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_down_in, R.anim.anim_down_out);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEventBus(ModelMsgEvent modelMsgEvent) {
        if (modelMsgEvent.getType() == 0) {
            if (mItems == null || mItems.size() <= 0)
                return;
            Intent intent = new Intent();
            intent.putExtra("MODEMSG", mItems.get(modelMsgEvent.getPosation()).getContent());
            setResult(559, intent);
            finish();
        } else if (modelMsgEvent.getType() == 1) {
            // The shared map is cleared first, so keys from an earlier request, such as a title,
            // are not sent again.
            map.clear();
            showLoadingMsg("");
            map.put("id", mItems.get(modelMsgEvent.getPosation()).getId());
            map.put("del", 1);
            if (!TextUtils.isEmpty(mItems.get(modelMsgEvent.getPosation()).getTitle())){
                // Each "%" is sent as "%25" and each "+" as "%2B", so "50%" goes out as "50%25";
                // other characters are left unchanged.
                map.put("title", mItems.get(modelMsgEvent.getPosation()).getTitle().replace("%", "%25").replace("+", "%2B"));
            }
            // Content is encoded and sent in every case, unlike the title, so it must be non-null.
            map.put("content", mItems.get(modelMsgEvent.getPosation()).getContent().replace("%", "%25").replace("+", "%2B"));
            presenter.saveReplyTempMsg(map);
        }
    }
    /**
     * Request parameters reused for each delete request and cleared before it is filled.
     */
    Map<String,Object> map = new HashMap<>();
}
