/*
 * Shows the signed-in doctor's profile: avatar, name, station, verification state and whether a
 * bank card is on file. Taps on these rows open the matching editing screens. Each onResume shows
 * a loading message and asks DoctorPresenter for user info. The presenter answers through the
 * DoctorView callbacks: getUserInfo fills the views and caches the response in obj, while error,
 * updateDoc and isFinishBase hide the loading message. A station picked elsewhere arrives as a
 * HosEvent, is shown at once and is then sent to the server through updateDoc. The int extra
 * passed to start picks the title, and the value 1 also hides the verification row.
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

import com.quamevik.baselibrary.util.ImageLoader2;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.App;
import com.valvator.doctor.HospitalSearchActivity;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.CategoryGroupResp;
import com.valvator.doctor.bean.UserResp;
import com.valvator.doctor.event.HosEvent;
import com.valvator.doctor.presenter.DoctorPresenter;
import com.valvator.doctor.presenter.DoctorView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolInfoActivity extends CommonActivity implements DoctorView {
    @BindView(R.id.personal_info_title)
    TitleBarLayout personalInfoTitle;
    @BindView(R.id.personal_info_head_img)
    ImageView personalInfoHeadImg;
    @BindView(R.id.personal_info_name)
    TextView personalInfoName;
    @BindView(R.id.personal_info_hos)
    TextView personalInfoHos;
    @BindView(R.id.personal_info_identify)
    TextView personalInfoIdentify;
    @BindView(R.id.school_info_bank)
    TextView bank;
    @BindView(R.id.personal_info_hos_arr)
    View arr;
    @BindView(R.id.personal_info_identify_layout)
    RelativeLayout personalInfoIdentifyLayout;
    @BindView(R.id.personal_info_identify_arr)
    View arrIndentify;
    @BindView(R.id.personal_info_head_arr)
    View personalInfoHeadArr;
    @BindView(R.id.personal_info_name_arr)
    View personalInfoNameArr;
    /**
     * Created in init and registered as a lifecycle observer, so every call made on it here
     * happens after init.
     */
    DoctorPresenter presenter = null;
    boolean isIdentify = false;
    /**
     * Stays null until the first getUserInfo callback. Until then, taps on the avatar, name and
     * bank rows do nothing.
     */
    UserResp obj = null;
    /**
     * The station name last shown. It is passed to HospitalSearchActivity as the current choice and is
     * updated both by server data and by HosEvent.
     */
    private String oldPos = null;
    private static final String TAG = "TAG";
    /**
     * Read from the intent in init. It falls back to 0 when the extra is absent, so only an
     * explicit 1 selects the patient-facing variant.
     */
    private int tag = 0;

    /**
     * Callers choose the screen variant through tag: 1 gives the patient-display title with the
     * verification row hidden, and any other value gives the personal-info title.
     */
    public static void start(Context context, int tag) {
        Intent starter = new Intent(context, SchoolInfoActivity.class);
        starter.putExtra(TAG, tag);
        context.startActivity(starter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_school_personal_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tag = getIntent().getIntExtra(TAG, 0);
        if (tag == 1) {
            personalInfoTitle.setTitle("患者展示信息");
        } else {
            personalInfoTitle.setTitle("个人信息");
        }
        personalInfoTitle.setLeftImage(R.mipmap.ic_back, v -> finish());
        presenter = new DoctorPresenter(this);
        // Adding the presenter as an observer lets it follow this activity's lifecycle without
        // extra calls from here.
        getLifecycle().addObserver(presenter);

        // With tag 1 the verification row and its arrow are removed with GONE, so they take no
        // layout space either.
        if (tag == 1){
            personalInfoIdentifyLayout.setVisibility(View.GONE);
            arrIndentify.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user info is fetched again on every resume, so changes made on screens opened from
        // here show up when the user comes back.
        showLoadingMsg("");
        presenter.getUserInfo();
        // Status 0 hides the station and name arrows with INVISIBLE, which keeps their space. The
        // station click is ignored under the same status, so the hidden arrow matches a row that
        // does not respond.
        if (App.getInstance().getStatus() == 0) {
            arr.setVisibility(View.INVISIBLE);
            personalInfoNameArr.setVisibility(View.INVISIBLE);
        }else {
            arr.setVisibility(View.VISIBLE);
            personalInfoNameArr.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.personal_info_head_img, R.id.personal_info_name, R.id.personal_info_hos, R.id.personal_info_identify, R.id.school_info_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_info_head_img:
                if (obj != null) {
                    HeadUpActivity.start(this, obj.getAvatar());
                }
                break;
            case R.id.personal_info_name:
                if (obj != null) {
                    NameActivity.start(this, obj.getUserName());
                }
                break;
            case R.id.personal_info_hos:
                // The station picker opens only when status is not 0. It receives oldPos so it can
                // show the current choice.
                if (App.getInstance().getStatus() != 0) {
                    HospitalSearchActivity.start(this, 632, oldPos);
                }
                break;
            case R.id.personal_info_identify:
                // The loading message shown here is hidden in isFinishBase or error. The argument
                // 1 comes back as tag in isFinishBase and selects the certificate navigation
                // there.
                showLoadingMsg("");
                presenter.getIsBase(1);
                break;
            case R.id.school_info_bank:
                if (obj != null) {
                    // A non-empty account number counts as an existing card, so its details open.
                    // A null or empty number opens the add-card screen instead.
                    if (!TextUtils.isEmpty(obj.getBankAccountNo())) {
                        BankInfoActivity.start(this, obj.getBankName(), obj.getBankAccountNo(), obj.getBankAddress(), obj.getBankAccountName());
                    } else {
                        BankAddActivity.start(this);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread because it updates a TextView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hosEventBus(HosEvent hos) {
        personalInfoHos.setText(hos.getStationName());
        oldPos = hos.getStationName();
        showLoadingMsg("");
        // Only the station fields are filled. The other arguments are passed as null, plus the
        // fixed value 1. The loading message is hidden again in updateDoc or error.
        presenter.updateDoc(hos.getStationId(), hos.getStationName(), hos.getProvince(), hos.getCity(), hos.getDistrict(),
                null, null, null, 1, null);
    }

    /**
     * The three empty overrides below leave loading feedback to showLoadingMsg and hideLoadingMsg,
     * which are called directly instead.
     */
    @Override
    public void setPresenter(DoctorView presenter) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Hiding the loading message first keeps the spinner from staying on screen after a failed
     * request.
     */
    @Override
    public void error(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void getDoctorTitles(BBDPageListEntity<CategoryGroupResp> obj) {

    }

    @Override
    public void updateDoc(Object obj) {
        hideLoadingMsg();
    }

    /**
     * Caches the response for the click handlers and sets oldPos so the station picker shows the
     * server's value.
     */
    @Override
    public void getUserInfo(UserResp obj) {
        this.obj = obj;
        oldPos = obj.getStationName();
        personalInfoName.setText(obj.getUserName());
        personalInfoHos.setText(obj.getStationName());
        ImageLoader2.loadImageDefault(this, obj.getAvatar(), personalInfoHeadImg);
        // Each business status from 0 to 3 sets its own label, background and text colour, and
        // isIdentify is true only for 1. Any other value leaves the label as it was.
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
            personalInfoIdentify.setBackgroundResource(R.drawable.bg_btn_oringe_h_22);
            personalInfoIdentify.setTextColor(getResources().getColor(R.color.txt_white));
        }
        // Uses the same empty-account test as the bank click handler, so the label and the tap
        // action always agree.
        if (!TextUtils.isEmpty(obj.getBankAccountNo())) {
            bank.setText("已添加");
        } else {
            bank.setText("");
        }
        hideLoadingMsg();
    }

    /**
     * If the basic info is incomplete (isBase 0), a toast asks the user to finish it. Otherwise a
     * tag of 1 opens SchoolCertificateActivity when the doctor category is 8, or
     * CertificateActivity for any other category. Other tags only hide the loading message.
     */
    @Override
    public void isFinishBase(UserResp userResp, int tag) {
        hideLoadingMsg();
        if (userResp.getIsBase() == 0){
            SystemToast.makeTextShow("请完善基本信息");
        }else {
            if (tag == 1){
                if (App.getDoctorCategory() == 8){
                    SchoolCertificateActivity.start(this);
                }else {
                    CertificateActivity.start(this);
                }
            }
        }
    }
}
