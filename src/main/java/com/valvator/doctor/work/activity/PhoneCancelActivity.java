/*
 * Shows a phone consultation's details for an order id passed in through start. init reads the id
 * and creates a ConsulDetailsPresenter. onResume requests the detail each time the screen comes
 * back, so the status and remaining time are refreshed. getconsultDetail fills the status, the
 * patient line and the order time. It shows the remaining-time pair only for two statuses.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ConsulDetailsResp;
import com.valvator.doctor.bean.CreatePrescriptionResp;
import com.valvator.doctor.bean.PhoneDetailResp;
import com.valvator.doctor.presenter.ConsulDetailsPresenter;
import com.valvator.doctor.presenter.ConsulDetailsView;
import com.valvator.doctor.widght.TitleBarLayout;

public class PhoneCancelActivity extends CommonActivity implements ConsulDetailsView {

    @BindView(R.id.phone_detail_title)
    TitleBarLayout phoneDetailTitle;
    @BindView(R.id.phone_detail_status)
    TextView phoneDetailStatus;
    @BindView(R.id.phone_detail_time)
    TextView phoneDetailTime;
    @BindView(R.id.phone_detail_time_desc)
    TextView phoneDetailTimeDesc;
    @BindView(R.id.phone_detail_info)
    TextView phoneDetailInfo;
    @BindView(R.id.phone_detail_order_time)
    TextView phoneDetailOrderTime;

    /**
     * Extra key shared by start, which writes the id, and init, which reads it back.
     */
    private static final String ID="ID";
    private String id=null;
    ConsulDetailsResp detailsResp=null;
    ConsulDetailsPresenter presenter=null;

    public static void start(Context context,String id){
        Intent intent=new Intent(context,PhoneCancelActivity.class);
        intent.putExtra(ID,id);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_phone_cancel;
    }

    @Override
    protected void init(Bundle bundle) {
        phoneDetailTitle.setTitle("电话咨询详情");
        phoneDetailTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // onResume dereferences presenter, so it has to be assigned here and the id read before
        // the first request is made.
        id=getIntent().getStringExtra(ID);
        presenter=new ConsulDetailsPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getconsultDetail(id);
    }

    @Override
    public void call(Object o) {
        // Of the action callbacks, only call reacts here, by hiding the loading message.
        hideLoadingMsg();
    }

    @Override
    public void getconsultDetail(ConsulDetailsResp info) {
        // The latest response is kept in detailsResp, and each refresh replaces it.
        detailsResp=info;
        phoneDetailStatus.setText(info.getStatus());
        // Produces "name(gender、age)". For example, name A, gender 男 and age 30 give "A(男、30)".
        phoneDetailInfo.setText(info.getUserName()+"("+info.getGender()+"、"+info.getAge()+")");
        phoneDetailOrderTime.setText(info.getCreatedTime());

        // 只有待拨打和咨询中的订单显示剩余时间
        if(info.getStatus().equals("待拨打") || info.getStatus().equals("咨询中")){
            // The time value and its description label are toggled together, so a label never
            // shows without its value. The other statuses hide both.
            phoneDetailTime.setText(info.getRemainderStr());
            phoneDetailTime.setVisibility(View.VISIBLE);
            phoneDetailTimeDesc.setVisibility(View.VISIBLE);
        }else {
            phoneDetailTime.setVisibility(View.GONE);
            phoneDetailTimeDesc.setVisibility(View.GONE);
        }
    }

    @Override
    public void endOrder(Object o) {

    }

    @Override
    public void getPhoneDetail(PhoneDetailResp phoneDetailResp) {

    }

    @Override
    public void createPrescriptionResp(CreatePrescriptionResp examPageResp) {

    }

    public void showLoading(String msg) {

    }

    public void hideLoading() {

    }

    @Override
    public void error(String msg) {

    }

    public void setPresenter(ConsulDetailsView presenter) {

    }
}
