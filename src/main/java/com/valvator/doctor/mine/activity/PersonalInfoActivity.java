/*
 * Shows the logged-in doctor's profile and routes each row tap to an editing or certification
 * flow. onResume() reloads the profile through DoctorPresenter every time the screen returns. The
 * answer lands in getUserInfo(), which fills the views, keeps the response in obj and copies the
 * business, CA and filing statuses into App. Most taps need obj, and edits are gated on App's
 * status, so they depend on a completed load. Hospital, department and job-title changes come back
 * through EventBus events or the BottomSelector callback. Each is sent at once as a single-field
 * updateDoc call, with null for the fields that are not being changed.
 */
package com.valvator.doctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.org.bjca.sdk.core.bean.ActionbarBean;
import cn.org.bjca.sdk.core.kit.BJCASDK;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.util.ImageLoader2;
import com.google.gson.Gson;
import com.valvator.doctor.App;
import com.valvator.doctor.DepartSelectActivity;
import com.valvator.doctor.HospitalSearchActivity;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.CategoryGroupResp;
import com.valvator.doctor.bean.UserResp;
import com.valvator.doctor.bean.YWXResp;
import com.valvator.doctor.event.DepartEvent;
import com.valvator.doctor.event.HosEvent;
import com.valvator.doctor.presenter.DoctorPresenter;
import com.valvator.doctor.presenter.DoctorView;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.BottomSelector;
import com.valvator.doctor.widght.IBottomBack;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息
 */
public class PersonalInfoActivity extends CommonActivity implements DoctorView {

    /**
     * Intent extra key for the display mode that start() passes.
     */
    private static final String TAG = "TAG";

    @BindView(R.id.personal_info_title)
    TitleBarLayout personalInfoTitle;

    @BindView(R.id.personal_info_head_img)
    ImageView personalInfoHeadImg;

    @BindView(R.id.personal_info_hos_arr)
    View arr;
    @BindView(R.id.personal_info_identify_layout)
    RelativeLayout personalInfoIdentifyLayout;

    @BindView(R.id.personal_info_hos)
    TextView personalInfoHos;

    @BindView(R.id.personal_info_name)
    TextView personalInfoName;

    @BindView(R.id.personal_info_depart)
    TextView personalInfoDepart;

    @BindView(R.id.personal_info_job)
    TextView personalInfoJob;

    @BindView(R.id.sc_desc)
    TextView personalInfoSCDesc;

    @BindView(R.id.jj_desc)
    TextView personalInfoJJDesc;

    @BindView(R.id.personal_info_club)
    TextView personalInfoClub;

    @BindView(R.id.personal_info_identify)
    TextView personalInfoIdentify;

    @BindView(R.id.personal_info_record)
    TextView personalInfoRecord;

    @BindView(R.id.personal_info_bank)
    TextView bank;

    DoctorPresenter presenter = null;

    @Override
    protected int getContentView() {
        return R.layout.activity_personal_info;
    }

    @BindView(R.id.personal_info_identify_arr)
    View arrIndentify;

    @BindView(R.id.personal_info_depart_arr)
    View departArr;

    @BindView(R.id.personal_info_job_arr)
    View jobArr;

    @BindView(R.id.personal_info_head_arr)
    View personalInfoHeadArr;

    @BindView(R.id.personal_info_name_arr)
    View personalInfoNameArr;

    /**
     * Display mode from the Intent: 1 uses the patient-display title and hides the certification
     * row, and any other value shows the normal personal-info page.
     */
    private int tag = 0;
    /**
     * Placeholder until departEventBus() stores the id of the department the user picked.
     */
    private int departId = -99;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The extra defaults to 0, so a caller that omits it gets the personal-info title.
        tag = getIntent().getIntExtra(TAG, 0);
        if (tag == 1) {
            personalInfoTitle.setTitle("患者展示信息");
        } else {
            personalInfoTitle.setTitle("个人信息");
        }
        // The department arrow starts hidden for every category except 0. onResume() may show it
        // again for categories 2 and 11.
        if (App.getDoctorCategory() != 0) {
            departArr.setVisibility(View.GONE);
        }
        personalInfoTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenter = new DoctorPresenter(this);
        getLifecycle().addObserver(presenter);
        if (tag == 1) {
            personalInfoIdentifyLayout.setVisibility(View.GONE);
            arrIndentify.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the profile on every resume, so values changed in child screens appear when the user
     * returns. The loading dialog is closed by getUserInfo() or error().
     */
    @Override
    protected void onResume() {
        super.onResume();
        showLoadingMsg("");
        presenter.getUserInfo();
        // Status 0 is the value getUserInfo() stores when the business status shows "已认证". In that
        // state the edit arrows are hidden, and onViewClicked() ignores name, job, hospital and
        // department taps. The check reads App's status as it is at this moment.
        if (App.getInstance().getStatus() == 0) {
            arr.setVisibility(View.INVISIBLE);
            personalInfoNameArr.setVisibility(View.INVISIBLE);
            departArr.setVisibility(View.INVISIBLE);
            jobArr.setVisibility(View.INVISIBLE);
        } else {
            arr.setVisibility(View.VISIBLE);
            personalInfoNameArr.setVisibility(View.VISIBLE);
            // Shown for the categories whose tap opens the department picker (see onViewClicked).
            if (App.getDoctorCategory() == 0 || App.getDoctorCategory() == 2 || App.getDoctorCategory() == 11) {
                departArr.setVisibility(View.VISIBLE);
            }
            jobArr.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler for every tappable row. Rows that need profile data do nothing until
     * getUserInfo() has set obj.
     */
    @OnClick({R.id.rel_certificate_info, R.id.personal_info_identify, R.id.personal_info_bank, R.id.personal_info_record, R.id.personal_info_hos, R.id.personal_info_job, R.id.personal_info_depart, R.id.jj_desc, R.id.sc_desc, R.id.personal_info_name, R.id.personal_info_head_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_info_record:
                showLoadingMsg("");
                // The identify tap sends 1 and the record tap sends 2. isFinishBase() gets the
                // same number back and uses it to pick the next screen.
                presenter.getIsBase(2);
                break;
            case R.id.personal_info_identify:
                showLoadingMsg("");
                presenter.getIsBase(1);
                break;
            case R.id.personal_info_bank:
                // A non-empty account number means an account exists, so its details open.
                // Otherwise the add-account screen opens.
                if (null != obj) {
                    if (!TextUtils.isEmpty(obj.getBankAccountNo())) {
                        BankInfoActivity.start(this, obj.getBankName(), obj.getBankAccountNo(), obj.getBankAddress(),obj.getBankAccountName());
                    } else {
                        BankAddActivity.start(this);
                    }
                }
                break;
            case R.id.personal_info_head_img:
                if (null != obj) {
                    HeadUpActivity.start(this, obj.getAvatar());
                }
                break;
            case R.id.personal_info_name:
                if (obj != null && App.getInstance().getStatus() != 0) {
                    NameActivity.start(this, obj.getUserName());
                }
                break;
            case R.id.sc_desc:

                if (null != obj) {
                    ShowSpecialActivity.start(this, "擅长", !StringUtil.isEmpty(obj.getSpecial()) ? obj.getSpecial() : "未编辑");
                }
                break;
            case R.id.jj_desc:

                if (null != obj) {
                    ShowDescActivity.start(this, "简介", !StringUtil.isEmpty(obj.getIntroduction()) ? obj.getIntroduction() : "未编辑");
                }
                break;
            case R.id.personal_info_job:
                if (App.getInstance().getStatus() != 0) {
                    selectJobTitle();
                }
                break;
            case R.id.personal_info_hos:
                // oldPos holds the current station name, from the last profile load or the last
                // HosEvent. The result comes back through hosEventBus().
                if (App.getInstance().getStatus() != 0)
                    HospitalSearchActivity.start(this, 633, oldPos);
                break;
            case R.id.personal_info_depart:

                if (obj != null && App.getInstance().getStatus() != 0) {
                    // The same three categories for which onResume() shows the department arrow.
                    // Other categories cannot change department here.
                    if (obj.getDoctorCategory() == 0 || obj.getDoctorCategory() == 2 || obj.getDoctorCategory() == 11) {
                        DepartSelectActivity.start(PersonalInfoActivity.this, obj.getDoctorCategory());
                    }
                }
                break;
            case R.id.rel_certificate_info:
                // The three checks run in order, and the first match shows a toast and stops.
                // Filing status 0 asks for filing first. Filing status 1 or 3, or a CA status
                // other than 0 or 2, shows the wait message. When obj is null, every check is
                // skipped.
                if (obj != null) {
                    if (obj.getInternetHospitalFilingStatus() == 0) {
                        SystemToast.makeTextShow("请先进行互联网医院备案");
                        return;
                    } else if (obj.getInternetHospitalFilingStatus() == 1 || obj.getInternetHospitalFilingStatus() == 3) {
                        SystemToast.makeTextShow("管理员认证中，请耐心等待");
                        return;
                    } else if (obj.getCAStatus() != 0 && obj.getCAStatus() != 2) {
                        SystemToast.makeTextShow("管理员认证中，请耐心等待");
                        return;
                    }
                }

                // The action bar style is applied before either certificate flow starts, so both
                // the download screen and the display screen use it.
                boolean hasCert = BJCASDK.getInstance().existsCert(this);
                ActionbarBean info = new ActionbarBean();
                info.setBackIcon(R.mipmap.ic_back);
                info.setActionBarColor("#ffffff");
                info.setStatusBarColor("#ffffff");
                info.setTitle("医网信数字证书");
                info.setTitleColor("#000000");
                BJCASDK.getInstance().changeActionBar(info);
                if (hasCert) {
                    //已存在证书，展示
                    BJCASDK.getInstance().showCertActivity(this, "YOUR_BJCA_CLIENT_ID", certInfo -> {

                    });
                } else {
                    //未存下载证书
                    BJCASDK.getInstance().certDown(this, "YOUR_BJCA_CLIENT_ID", App.getInstance().getPhone(), certInfo -> {
                        // The download result is JSON. The certificate screen opens only when its
                        // status is "0", and any other status shows the returned message.
                        YWXResp ywxResp = new Gson().fromJson(certInfo, YWXResp.class);
                        if (ywxResp.getStatus().equals("0")) {
                            BJCASDK.getInstance().showCertActivity(PersonalInfoActivity.this, "YOUR_BJCA_CLIENT_ID", certInfo1 -> {

                            });
                        } else {
                            SystemToast.makeTextShow(ywxResp.getMessage());
                        }
                    });
                }
                break;
        }
    }

    /**
     * Runs on the main thread when the department picker posts its choice. The label is updated at
     * once, and only the department id is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void departEventBus(DepartEvent event) {
        personalInfoDepart.setText(event.getTitle());
        departId = event.getId();
        showLoadingMsg("");
        // The id is sent as a decimal string, for example 12 becomes "12". obj must already be
        // loaded for its category.
        presenter.updateDoc(null, null, null, null, null, null, departId + "", null, 0, obj.getDoctorCategory());
    }

    /**
     * Last profile from getUserInfo(). null until the first load finishes.
     */
    UserResp obj = null;
    boolean isIdentify = false;
    private String oldPos = null;

    /**
     * Display labels for the job-title selector. They run parallel to titleRespList, so a selector
     * index maps straight to the value to send.
     */
    private List<String> jobList = new ArrayList<>();
    private List<CategoryGroupResp> titleRespList = null;
    private BottomSelector jobTitleSelector = null;
    /**
     * Index last picked in the selector, passed to show() to preselect it. It stays -1 until the
     * user picks one.
     */
    private int jobPosition = -1;

    /**
     * Titles are loaded lazily on the first tap. Later taps reuse the selector that
     * getDoctorTitles() built, so it is not fetched again.
     */
    private void selectJobTitle() {
        if (obj != null) {
            if (jobList == null || jobList.size() == 0) {
                showLoadingMsg("加载中。。。", false);
                presenter.getDoctorTitles(obj.getDoctorCategory());
            } else {
                jobTitleSelector.show(jobPosition);
            }
        }
    }

    /**
     * Runs on the main thread with the hospital search result. When no profile has loaded, it
     * falls back to App's category.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hosEventBus(HosEvent event) {
        personalInfoHos.setText(event.getStationName());
        oldPos = event.getStationName();
        showLoadingMsg("");
        presenter.updateDoc(event.getStationId(), event.getStationName(), event.getProvince(), event.getCity(), event.getDistrict(), null, null, null, 0, obj != null ? obj.getDoctorCategory() : App.getDoctorCategory());
    }

    @Override
    public void setPresenter(DoctorView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Builds the job-title selector from the fetched list and shows it right away. This completes
     * the tap that started selectJobTitle().
     */
    @Override
    public void getDoctorTitles(BBDPageListEntity<CategoryGroupResp> result) {
        // Kept alongside jobList so the callback can read the value of the picked entry. For index
        // 2, titleRespList.get(2).getValue() is sent.
        titleRespList = result.getData();
        jobList.clear();
        if (result.getData() != null && result.getData().size() > 0) {
            for (int i = 0; i < result.getData().size(); i++) {
                jobList.add(result.getData().get(i).getDisplay());
            }
        }
        jobTitleSelector = new BottomSelector(this, jobList, "职称选择");
        jobTitleSelector.setCallBcak(new IBottomBack() {
            @Override
            public void selectTime(String time, int index) {
                personalInfoJob.setText(time);
                jobPosition = index;
                showLoadingMsg("");
                // The title value is the sixth argument of updateDoc, and all other fields stay
                // null.
                presenter.updateDoc(null, null, null, null, null, titleRespList.get(index).getValue(), null, null, 0, obj.getDoctorCategory());
            }
        });
        hideLoadingMsg();
        jobTitleSelector.show(jobPosition);
    }

    @Override
    public void updateDoc(Object result) {
        hideLoadingMsg();
    }

    /**
     * Fills every row from the response and records it as obj, then closes the loading dialog
     * opened in onResume().
     */
    @Override
    public void getUserInfo(UserResp obj) {
        this.obj = obj;
        oldPos = obj.getStationName();
        personalInfoName.setText(obj.getUserName());
        personalInfoHos.setText(obj.getStationName());
        personalInfoDepart.setText(obj.getDept());
        personalInfoJob.setText(obj.getDegree());
        // The description rows change only when text exists. Otherwise they keep the text they
        // already show.
        if (!StringUtil.isEmpty(obj.getSpecial())) {
            personalInfoSCDesc.setText("已编辑");
        }
        if (!StringUtil.isEmpty(obj.getIntroduction())) {
            personalInfoJJDesc.setText("已编辑");
        }
        if (TextUtils.isEmpty(obj.getLeaguesName())) {
            personalInfoClub.setText("无");
        } else {
            personalInfoClub.setText(obj.getLeaguesName());
        }
        ImageLoader2.loadImageDefault(this, obj.getAvatar(), personalInfoHeadImg);
        // Business status 0 to 3 maps to certified, not certified, in review and rejected, each
        // with its own style. Any other value leaves the previous label in place.
        if (obj.getBusinessStatus() == 0) {
            isIdentify = false;
            personalInfoIdentify.setText("已认证");
            personalInfoIdentify.setBackgroundResource(R.drawable.bg_btn_react_gm);
            personalInfoIdentify.setTextColor(getResources().getColor(R.color.txt_white));
        } else if (obj.getBusinessStatus() == 1) {
            isIdentify = true;
            personalInfoIdentify.setText("未认证");
            personalInfoIdentify.setBackgroundResource(R.drawable.bg_27_primary);
            personalInfoIdentify.setTextColor(getResources().getColor(R.color.txt_white));
        } else if (obj.getBusinessStatus() == 2) {
            isIdentify = false;
            personalInfoIdentify.setText("认证中");
            personalInfoIdentify.setBackgroundResource(R.drawable.bg_btn_react_g);
            personalInfoIdentify.setTextColor(getResources().getColor(R.color.txt_gray));
        } else if (obj.getBusinessStatus() == 3) {
            isIdentify = false;
            personalInfoIdentify.setText("未通过");
            personalInfoIdentify.setTextColor(getResources().getColor(R.color.txt_white));
            personalInfoIdentify.setBackgroundResource(R.drawable.bg_btn_oringe_h_22);
        }
        // Filing status 0 to 3 maps to not filed, filing, filed and rejected. Other values leave
        // the row unchanged.
        if (obj.getInternetHospitalFilingStatus() == 0) {
            personalInfoRecord.setText("未备案");
            personalInfoRecord.setBackgroundResource(R.drawable.bg_27_primary);
            personalInfoRecord.setTextColor(getResources().getColor(R.color.txt_white));
        } else if (obj.getInternetHospitalFilingStatus() == 1) {
            personalInfoRecord.setText("备案中");
            personalInfoRecord.setBackgroundResource(R.drawable.bg_btn_react_g);
            personalInfoRecord.setTextColor(getResources().getColor(R.color.txt_gray));
        } else if (obj.getInternetHospitalFilingStatus() == 2) {
            personalInfoRecord.setText("已备案");
            personalInfoRecord.setBackgroundResource(R.drawable.bg_btn_react_gm);
            personalInfoRecord.setTextColor(getResources().getColor(R.color.txt_white));
        } else if (obj.getInternetHospitalFilingStatus() == 3) {
            personalInfoRecord.setText("未通过");
            personalInfoRecord.setBackgroundResource(R.drawable.bg_btn_oringe_h_22);
            personalInfoRecord.setTextColor(getResources().getColor(R.color.txt_white));
        }

        if (!TextUtils.isEmpty(obj.getBankAccountNo())) {
            bank.setText("已添加");
        } else {
            bank.setText("");
        }
        // These App values gate editing in onResume() and onViewClicked(), and may be read by
        // other screens.
        App.getInstance().setStatus(obj.getBusinessStatus());
        App.getInstance().setCaStatus(obj.getCAStatus());
        App.getInstance().setFilingStatus(obj.getInternetHospitalFilingStatus());
        hideLoadingMsg();
    }

    /**
     * Handles the getIsBase() check started by the identify or record tap. status echoes the
     * number that tap sent.
     */
    @Override
    public void isFinishBase(UserResp resp, int status) {
        hideLoadingMsg();
        // isBase 0 stops both flows until the basic profile is complete.
        if (resp.getIsBase() == 0) {
            SystemToast.makeTextShow("请完善基本信息");
            return;
        }
        if (status == 1) {
            // Category 8 opens SchoolCertificateActivity, and every other category opens the
            // general certificate screen.
            if (App.getDoctorCategory() == 8) {
                SchoolCertificateActivity.start(this);
            } else {
                CertificateActivity.start(this);
            }
        } else if (status == 2) {
            // The record flow receives the current filing status so the tips screen can match it.
            RecordTipsActivity.start(this, resp.getInternetHospitalFilingStatus());
        }
    }

    /**
     * Shared failure callback: closes any loading dialog and shows the message.
     */
    @Override
    public void error(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    /**
     * tag chooses the display mode that init() reads. Pass 1 for the patient-display variant.
     */
    public static void start(Context context, int tag) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        intent.putExtra(TAG, tag);
        context.startActivity(intent);
    }

}
