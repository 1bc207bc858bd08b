/*
 * Shows one patient's profile. On init it reads the patient id from the arguments, attaches a
 * HealthPresenter to the fragment lifecycle, registers with EventBus and asks the presenter for
 * the child's information. The presenter answers through the HealthView callbacks, and of these
 * only childInformation, error and erroInfo do any work here. childInformation fills the header
 * views, posts the name as a PatientNameEvent and rebuilds the list of service cards. A
 * RefreshPatientEvent repeats the same request, and clicks open the label, basics or asthma
 * screens for the same id.
 */
package com.valvator.doctor.patients.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.fragments.BaseFragment;
import com.quamevik.baselibrary.util.ImageLoader2;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ChildInformationResp;
import com.valvator.doctor.bean.ChildrenResp;
import com.valvator.doctor.bean.HeathResp;
import com.valvator.doctor.bean.PatientFollowResp;
import com.valvator.doctor.bean.PatientQuestionRecordResp;
import com.valvator.doctor.bean.SendStatusResp;
import com.valvator.doctor.event.PatientNameEvent;
import com.valvator.doctor.event.RefreshPatientEvent;
import com.valvator.doctor.patients.EditPatientLabelsActivity;
import com.valvator.doctor.patients.PatientAsthmaInfoActivity;
import com.valvator.doctor.patients.PatientBasicsInfoActivity;
import com.valvator.doctor.presenter.HealthPresenter;
import com.valvator.doctor.presenter.HealthView;
import com.valvator.doctor.widght.SystemToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatientInfoFragment extends BaseFragment implements HealthView{
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_labels)
    TextView tvLabels;
    @BindView(R.id.rl_basics_info)
    RelativeLayout rl_basicsInfo;
    @BindView(R.id.rl_asthma_info)
    RelativeLayout rl_asthma_info;
    @BindView(R.id.patient_details_service_status)
    TextView patient_details_service_status;
    @BindView(R.id.patient_details_service)
    LinearLayout patient_details_service;
    /**
     * Patient id read once from the "id" argument; every request and every started activity uses
     * it.
     */
    private int id;
    private HealthPresenter presenter;
    private String lables;

    @Override
    public int getFragmentView() {
        return R.layout.fragment_patient_info;
    }

    @Override
    public void init(View rootView) {
        // The fragment must be created with an arguments Bundle; a missing "id" key gives 0.
        id = getArguments().getInt("id");
        presenter = new HealthPresenter(this);
        // As a lifecycle observer the presenter receives this fragment's lifecycle events.
        getLifecycle().addObserver(presenter);
        // EventBus rejects registering the same subscriber twice, so this must run once per
        // instance; onDestroy undoes it.
        EventBus.getDefault().register(this);
        presenter.getChildInformation(id);
    }


    /**
     * Wired by the generated binding class; the clicked view's id picks which screen opens, and
     * each screen gets this patient id.
     */
    @OnClick({R.id.tv_edit_label, R.id.rl_asthma_info, R.id.rl_basics_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_label:
                EditPatientLabelsActivity.start(getContext(), id);
                break;
            case R.id.rl_basics_info:
                PatientBasicsInfoActivity.start(getContext(), id);
                break;
            case R.id.rl_asthma_info:
                PatientAsthmaInfoActivity.start(getContext(), id);
                break;
            default:
        }
    }

    @Override
    public void heathList(BBDPageListEntity<HeathResp> list) {

    }

    @Override
    public void error(String msg) {
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void erroInfo(String msg) {
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void setPresenter(HealthView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void followList(PatientFollowResp result) {

    }

    @Override
    public void childInformation(ChildInformationResp response) {
        // Only isHaveAsthma == 1 shows the asthma row; any other value uses GONE, so the row also
        // takes no space.
        rl_asthma_info.setVisibility(response.getIsHaveAsthma() == 1 ? View.VISIBLE : View.GONE);
        tvAge.setText(response.getChildAge());
        tvName.setText(response.getChildName());
        // Posted on every load, refreshes included, so subscribers always get the latest name.
        EventBus.getDefault().post(new PatientNameEvent(response.getChildName()));
        tvSex.setText(response.getChildSex());
        ImageLoader2.loadImage(getContext(), response.getAvatar(), ivHeader);
        // Set on every load, so an empty label string clears the earlier labels.
        lables = response.getLabels();
        tvLabels.setText(response.getLabels());

        // A null or empty service list hides the heading and empties the container.
        if (response.getSignService() != null && response.getSignService().size() > 0) {
            patient_details_service_status.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated loads from stacking cards: two services loaded twice
            // still give two cards, not four.
            patient_details_service.removeAllViews();
            for (int i = 0; i < response.getSignService().size(); i++) {
                // With no parent the item root's XML layout params are not applied, and addView
                // gives it the container's default params.
                View viewItem = LayoutInflater.from(getContext()).inflate(R.layout.item_service_card, null);
                TextView name = (TextView) viewItem.findViewById(R.id.item_service_card_name);
                TextView time = (TextView) viewItem.findViewById(R.id.item_service_card_time);
                name.setText(response.getSignService().get(i).getServiceName());
                // "有效期" is the validity-period label; from "A" and to "B" produce the label
                // followed by "A-B".
                time.setText(String.format("有效期：%s-%s", response.getSignService().get(i).getFromTime(), response.getSignService().get(i).getToTime()));
                patient_details_service.addView(viewItem);
            }
        } else {
            patient_details_service_status.setVisibility(View.GONE);
            patient_details_service.removeAllViews();
        }
    }

    @Override
    public void phoneCall(Object o) {

    }

    @Override
    public void getChildrenInfo(ChildrenResp response) {

    }

    @Override
    public void getQuestionRecord(PatientQuestionRecordResp response) {

    }

    @Override
    public void isSendAsthmaMsg(SendStatusResp response, int id) {

    }

    @Override
    public void sendAsthmaMsg(SendStatusResp response) {

    }
    //响应事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(RefreshPatientEvent message) {
        // ThreadMode.MAIN delivers this on the main thread, and it refetches with the same id, so
        // childInformation repaints all views.
        presenter.getChildInformation(id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep the fragment and deliver refresh events to it after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
