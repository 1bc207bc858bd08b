/*
 * Lists the doctor's recently studied videos, 15 per request, with pull-to-refresh and load-more
 * from the base activity. StudyRecentPresenter answers through videoPlayList(), getLiveUrl(),
 * errorLive() or error(). Tapping a row picks playback by video type. Type 2 first fetches a live
 * URL and then opens PlayActivity. Type 1 opens the Polyv player, unless the App status and the
 * video authority call for a verification dialog. Any other type opens PlayActivity with the row's
 * stored play URL.
 */
package com.valvator.doctor.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.LiveResp;
import com.valvator.doctor.bean.StudyRecentResp;
import com.valvator.doctor.mine.activity.CertificateActivity;
import com.valvator.doctor.mine.activity.SchoolCertificateActivity;
import com.valvator.doctor.presenter.StudyRecentPresenter;
import com.valvator.doctor.presenter.StudyRecentView;
import com.valvator.doctor.study.adapter.StudyRecentAdpter;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

public class StudyRecentActivity extends BaseRefreshLoadingActivity<StudyRecentResp> implements StudyRecentView {
    @BindView(R.id.message_title)
    TitleBarLayout messageTitle;
    StudyRecentPresenter presenter;
    /**
     * True while more pages may follow. It is reset on first-page loads and cleared by a short
     * page.
     */
    private boolean isOver = true;
    /**
     * Holds the tapped live video's title between the getLiveUrl request and its callback, which
     * receives only the URL.
     */
    String title = null;

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new StudyRecentAdpter(this, mItems);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_message;
    }

    @Override
    protected void loadData(int page) {
        // The page size of 15 matches the threshold videoPlayList() uses to detect the last page.
        presenter.videoPlayList(mCurrPage, 15);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mSwipeRefreshHelper.setLoadMoreEnable(false);
        messageTitle.setTitle("最近学习");
        messageTitle.setLeftImage(R.mipmap.ic_back, view -> finish());

        presenter = new StudyRecentPresenter(this);
        getLifecycle().addObserver(presenter);

        // This later call overrides the earlier disable, so load-more starts enabled once the
        // presenter exists.
        mSwipeRefreshHelper.setLoadMoreEnable(true);

        mAdapter.setOnItemClickListener((hf, holder, position) -> {
            // Guards against taps while the list is empty.
            if (mItems.size() > 0) {
                if (mItems.get (position).getVideoType() == 2) {
                    showLoadingMsg("加载中。。。");
                    title = mItems.get(position).getVideoTitle();
                    presenter.getLiveUrl(mItems.get(position).getVideoId());
                }else if(mItems.get (position).getVideoType() == 1){
                    // Only videos with authority 1 are gated. Status 1 or 3 shows the verification
                    // prompt and status 2 shows the under-review notice. Any other status, or any
                    // other authority, plays directly.
                    if ((App.getInstance().getStatus() == 1 || App.getInstance().getStatus() == 3) && mItems.get(position).getVideoAuthority() == 1) {
                        showIdentifyDialog();
                    } else if (App.getInstance().getStatus() == 2 && mItems.get(position).getVideoAuthority() == 1) {
                        showCommondialog();
                    } else {
                        PolyvPlayerActivity.start(this,PolyvPlayerActivity.PlayMode.portrait, mItems.get (position).getVideoId(), null, false, false, mItems.get (position).getVid ());
                    }
                } else {
                    PlayActivity.start(this,mItems.get(position).getPlayUrl(),mItems.get(position).getVideoTitle());
                }
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, StudyRecentActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void videoPlayList(BBDPageListEntity<StudyRecentResp> data) {
        // A first-page result replaces the list and clears the end flag before this page is
        // checked.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // A page of 15 rows keeps load-more on. A page of 14 rows, or a null result, marks the
        // end.
        if (data != null && data.getData().size() >= 15) {

        } else {
            isOver = false;
        }
        if (data != null) {
            mItems.addAll(data.getData());
        }
        refreshComplete(true);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(StudyRecentView presenter) {

    }

    @Override
    public void getLiveUrl(LiveResp resp) {
        // Closes the loading message opened in the item click handler before opening the player
        // with the saved title.
        hideLoadingMsg();
        PlayActivity.start(this,resp.getLiveUrl(),title);
    }

    @Override
    public void errorLive(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void error(String msg) {
        // List errors only roll back paging and show no toast. Live-URL errors go through
        // errorLive() instead.
        refreshComplete(false);
    }


    @Override
    protected void refreshComplete(boolean isSuccess) {
        // A failed later page lowers mCurrPage, so the counter points back at the last page that
        // loaded.
        if (!isSuccess && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays on only after a successful load while isOver is still true.
        mSwipeRefreshHelper.setLoadMoreEnable(isSuccess && isOver);
        mSwipeRefreshHelper.loadMoreComplete(isSuccess && isOver);
        setmIsRefreshing(false);
    }

    /**
     * Both dialogs are created on first use and reused. Their listeners dismiss them, so they are
     * never rebuilt.
     */
    private CommonDialog identyDialog = null;
    private CommonDialog commonDialog = null;

    /**
     * 弹框，提示未进行实名认证
     */
    private void showIdentifyDialog() {
        if (identyDialog == null) {
            identyDialog = new CommonDialog(this);
            identyDialog.setTitle("您还未进行实名认证")
                    .setPositive("去认证").setNegtive("先看看")
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            identyDialog.dismiss();
                            // Doctor category 8 goes to the school certificate screen. Every other
                            // category goes to the general certificate screen.
                            if (App.getDoctorCategory() == 8) {
                                SchoolCertificateActivity.start(StudyRecentActivity.this);
                            }else {
                                CertificateActivity.start(StudyRecentActivity.this);
                            }

                        }

                        @Override
                        public void onNegtiveClick() {
                            identyDialog.dismiss();
                        }
                    });
        }
        identyDialog.show();
    }

    /**
     * 弹框，提示认证资料审核中
     */
    private void showCommondialog() {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this);
            // A single-button notice, so its negative callback does nothing.
            commonDialog.setSingle(true).setPositive("好的").setTitle("认证资料审核中").setOnClickBottomListener(new OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    commonDialog.dismiss();
                }

                @Override
                public void onNegtiveClick() {

                }
            });
        }
        commonDialog.show();
    }
}
