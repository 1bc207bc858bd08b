/*
 * Shows the details of a reward task identified by a task code. start passes a title and the code.
 * init sets the title bar and calls loadData. loadData requests the task detail from AppService
 * with a timestamp and signature and writes the response into five text views. On failure it shows
 * a toast with the error's display message.
 */
package com.valvator.doctor.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.RewardDetailResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

public class RewardActivity extends CommonActivity {

    @BindView(R.id.reward_title)
    TitleBarLayout rewardTitle;
    @BindView(R.id.reward_time)
    TextView rewardTime;
    @BindView(R.id.reward_type)
    TextView rewardType;
    @BindView(R.id.reward_content)
    TextView rewardContent;
    @BindView(R.id.reward_desc)
    TextView rewardDesc;
    @BindView(R.id.reward_btn)
    TextView btn;
    /**
     * Intent extra keys shared by start and init.
     */
    private static final String TITLE = "TITLE";
    private static final String CODE = "CODE";

    /**
     * Read once in init and sent with every detail request.
     */
    String taskCode;

    @Override
    protected void init(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra(TITLE);
        taskCode = getIntent().getStringExtra(CODE);
        rewardTitle.setTitle(title);
        rewardTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Called after the views are bound, since the response callback writes into them.
        loadData();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_reward_details;
    }


    public void loadData() {

        // The timestamp is taken once and used both to build the signature and as a request
        // argument, so the two match.
        long temps = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(temps);

        AppService.getInstance().taskDetail(sign, temps, taskCode)
                .subscribe(new ApiSubscriber<RewardDetailResp>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        SystemToast.makeTextShow(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(RewardDetailResp rewardDetailResp) {
                        // The five response fields fill the five text views in order: newNum,
                        // title, last, taskDesc and lastBtnText.
                        rewardTime.setText(rewardDetailResp.getNewNum());
                        rewardType.setText(rewardDetailResp.getTitle());
                        rewardContent.setText(rewardDetailResp.getLast());
                        rewardDesc.setText(rewardDetailResp.getTaskDesc());
                        btn.setText(rewardDetailResp.getLastBtnText());
                    }
                });

    }

    /**
     * Fills the two extras that init reads.
     */
    public static final void start(Context context, String title, String taskCode) {
        Intent intent = new Intent(context, RewardActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(CODE, taskCode);
        context.startActivity(intent);
    }
}
