/*
 * Shows the signed-in doctor's profile page and routes taps on its entries to other screens. A
 * UserPresenter, registered as a lifecycle observer, loads the user info on resume, when the
 * fragment is shown again, and on pull-to-refresh. The results come back through getUserInfo,
 * which stores the response, sets the status button and entry visibility, copies the statuses into
 * App, and then fills the name, avatar and counts in initViews. A failed load comes back through
 * error instead. onViewClicked reads the stored response for the taps that depend on it.
 */
package com.valvator.doctor.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.uis.fragments.BaseFragment;
import com.quamevik.baselibrary.util.ImageLoader2;
import com.google.gson.Gson;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.UserResp;
import com.valvator.doctor.home.TaskActivity;
import com.valvator.doctor.income.IncomeSettlementActivity;
import com.valvator.doctor.mine.activity.CertificateActivity;
import com.valvator.doctor.mine.activity.CollectionActivity;
import com.valvator.doctor.mine.activity.EvaluationActivity;
import com.valvator.doctor.mine.activity.FansActivity;
import com.valvator.doctor.mine.activity.FocusActivity;
import com.valvator.doctor.mine.activity.MarksActivity;
import com.valvator.doctor.mine.activity.MyCourseActivity;
import com.valvator.doctor.mine.activity.MyOrderActivity;
import com.valvator.doctor.mine.activity.PersonalInfoActivity;
import com.valvator.doctor.mine.activity.PostAndTalkActivity;
import com.valvator.doctor.mine.activity.RecordActivity;
import com.valvator.doctor.mine.activity.SchoolCertificateActivity;
import com.valvator.doctor.mine.activity.SchoolInfoActivity;
import com.valvator.doctor.mine.activity.SettingActivity;
import com.valvator.doctor.patients.AchievementsActivity;
import com.valvator.doctor.presenter.UserPresenter;
import com.valvator.doctor.presenter.UserView;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.valvator.doctor.widght.CircleImageView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.work.activity.MentoringDisplayActivity;
import com.umeng.analytics.MobclickAgent;

public class MineFragment extends BaseFragment implements UserView {
    @BindView(R.id.mine_swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.mine_img)
    CircleImageView mineImg;
    @BindView(R.id.mine_mentoring)
    LinearLayout mineMentoring;
    @BindView(R.id.mine_achievements)
    LinearLayout mineAchievements;
    @BindView(R.id.mine_unIdentify_phone)
    TextView mineUnIdentifyPhone;
    @BindView(R.id.mine_unIdentify_btn)
    TextView mineUnIdentifyBtn;
    @BindView(R.id.mine_unIdentify)
    LinearLayout mineUnIdentify;
    @BindView(R.id.mine_focus_num)
    TextView focusNum;
    @BindView(R.id.mine_fans_num)
    TextView fansNum;
    @BindView(R.id.mine_praise_num)
    TextView praiseNum;
    /**
     * Latest response; null until the first getUserInfo callback, so the income and status-button
     * taps do nothing before then.
     */
    private UserResp userResp = null;
    private UserPresenter presenter = null;
    private boolean canMsg = false;

    boolean isSignBack = false;

    @Override
    public int getFragmentView() {
        return R.layout.fragment_mine;
    }

    @Override
    public void init(View view) {
        // The presenter is created here, so the calls in onResume and onHiddenChanged rely on init
        // having run first.
        presenter = new UserPresenter(this);
        getLifecycle().addObserver(presenter);
        // The spinner started by the pull is stopped in getUserInfo(UserResp) or error(String) when
        // the result arrives, not here.
        swipe.setOnRefreshListener(() -> {
            presenter.getUserInfo();

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the page resumes; onPageStart is paired with onPageEnd in onPause, so
        // the analytics page time spans the visible period.
        presenter.getUserInfo();
        MobclickAgent.onPageStart("fragment_mine");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("fragment_mine");
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing a fragment does not call onResume, so the data is reloaded here when
        // it becomes visible again.
        if (!hidden) {
            presenter.getUserInfo();
        }
    }

    private void initViews() {
        // The avatar is only loaded for a non-empty URL; otherwise mineImg keeps whatever it
        // already shows.
        if (userResp != null && !TextUtils.isEmpty(userResp.getAvatar())) {
            ImageLoader2.loadImageDefault(getContext(), userResp.getAvatar(), mineImg);
        }
        mineUnIdentifyPhone.setText(userResp.getUserName());
        // The full latest response is cached as JSON under the key "USER" each time the views are
        // filled.
        AppSharedPreferences.saveString("USER", new Gson().toJson(userResp));
        // Appending "" turns the count into text, so setText shows the number instead of treating
        // it as a resource id.
        focusNum.setText(userResp.getFollowNum() + "");
        fansNum.setText(userResp.getFollowerNum() + "");
        praiseNum.setText(userResp.getScore() + "");
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String msg) {
        // A failed load stops the pull-to-refresh spinner as well, then shows the message as a
        // toast.
        if(swipe.isRefreshing()){
            swipe.setRefreshing(false);
        }
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void setPresenter(UserView presenter) {

    }

    @Override
    public void getUserInfo(UserResp o) {
        if(swipe.isRefreshing()){
            swipe.setRefreshing(false);
        }
        userResp = o;

        // The doctor category is stored under "CATEGORY" on every successful load.
        AppSharedPreferences.saveInt("CATEGORY",userResp.getDoctorCategory());

        // The filing check runs after the business check, so its text wins. For example, business
        // status 0 with filing status 2 shows "已备案". Business status 0 with any other filing
        // status shows "已认证". If neither matches, the button is hidden by the else branch below
        // and its text is left unchanged.
        if(userResp.getBusinessStatus()==0) {
            mineUnIdentifyBtn.setText("已认证");
        }
        if(userResp.getInternetHospitalFilingStatus() == 2) {
            mineUnIdentifyBtn.setText("已备案");
        }
        // The styled button is shown only when at least one of the two checks above set its text.
        if(userResp.getInternetHospitalFilingStatus() == 2 || userResp.getBusinessStatus()==0){
            mineUnIdentifyBtn.setBackgroundResource(R.drawable.bg_btn_react_gm);
            mineUnIdentifyBtn.setTextColor(getResources().getColor(R.color.txt_white));
            ImageLoader2.loadImageDefault(getContext(), userResp.getAvatar(), mineImg);
            mineUnIdentifyBtn.setVisibility(View.VISIBLE);
        }else{
            mineUnIdentifyBtn.setVisibility(View.GONE);
        }
        // Only the value 1 shows the achievements and mentoring entries; any other value hides
        // both.
        if(userResp.getIsTestDoctor() == 1){
            mineAchievements.setVisibility(View.VISIBLE);
            mineMentoring.setVisibility(View.VISIBLE);
        }else{
            mineAchievements.setVisibility(View.GONE);
            mineMentoring.setVisibility(View.GONE);
        }
        if (userResp != null) {
            // The three statuses are copied into the App instance so other screens can read them
            // without this response.
            App.getInstance().setStatus(userResp.getBusinessStatus());
            App.getInstance().setCaStatus(userResp.getCAStatus());
            App.getInstance().setFilingStatus(userResp.getInternetHospitalFilingStatus());
        }

        // Runs last, after userResp has been assigned above, because it reads that field.
        initViews();
    }


    @OnClick({R.id.mine_head,R.id.mine_order, R.id.mine_setting,R.id.mine_achievements,
            R.id.mine_collection, R.id.mine_mentoring,R.id.mine_praise_layout,
            R.id.mine_posts, R.id.mine_evalution, R.id.mine_income,
            R.id.mine_marks, R.id.mine_focus_layout, R.id.mine_fans_layout,
            R.id.mine_unIdentify_btn, R.id.mine_course})
    public void onViewClicked(View view) {
        // Each case opens one screen for the tapped view's id; ids in the @OnClick list with no
        // case here do nothing.
        switch (view.getId()) {
            case R.id.mine_head: //头像
                // Category 8 opens the school information screen; any other category opens the
                // personal information screen.
                if (App.getDoctorCategory() == 8) {
                    SchoolInfoActivity.start(getContext(),0);
                } else {
                    PersonalInfoActivity.start(getContext(),0);
                }
                break;
            case R.id.mine_order: //我的订单
                MyOrderActivity.start(getActivity());
                break;
            case R.id.mine_collection: //收藏
                CollectionActivity.start(getActivity());
                break;
            case R.id.mine_posts: //帖子
                PostAndTalkActivity.start(getContext());
                break;
            case R.id.mine_evalution: //评价
                EvaluationActivity.start(getActivity(),0,0,0);
                break;
            case R.id.mine_income: //收入

                // Needs the loaded response for the ID card value, so a tap before the first load
                // is ignored.
                if (userResp != null)
                IncomeSettlementActivity.start(getContext(),userResp.getIdCard());
                break;
            case R.id.mine_marks: //标记
                MarksActivity.start(getActivity());
                break;
            case R.id.mine_setting: //设置
                SettingActivity.start(getActivity());

                break;
            case R.id.mine_focus_layout: //关注
                // Both the follow list and the fan list open for the current doctor's id, with the
                // type "doctor".
                FocusActivity.start(getContext(), App.getDoctorId(), "doctor");
                break;
            case R.id.mine_fans_layout: //粉丝
                FansActivity.start(getContext(), App.getDoctorId(), "doctor");
                break;
            case R.id.mine_unIdentify_btn://证件
                // Filing status 2 opens RecordActivity. Otherwise category 8 opens the school
                // certificate screen, and any other category opens CertificateActivity. Nothing
                // happens until a response has loaded.
                if (userResp != null) {
                    if (userResp.getInternetHospitalFilingStatus() == 2) {
                        RecordActivity.start(getContext());
                    }else if(App.getDoctorCategory() ==8  ){
                        SchoolCertificateActivity.start(getContext());
                    } else {
                        CertificateActivity.start(getContext());
                    }
                }
                break;
            case R.id.mine_praise_layout: //积分
                TaskActivity.start(getContext());
                break;
            case R.id.mine_mentoring://带教
                MentoringDisplayActivity.start(getContext());
                break;
            case R.id.mine_course: //我的课程
                MyCourseActivity.start(getContext());
                break;
            case R.id.mine_achievements://成就
                AchievementsActivity.start(getContext());
                break;
        }
    }

}
