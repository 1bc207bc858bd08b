/*
 * Shows the detail of one performance record. The id comes in through the intent extra set by
 * start, and one signed request fetches the record. The response is turned into views by hand: the
 * level goes into a text view, each content entry becomes an inflated section with its name and
 * score, and each entry's list adds indented rows inside that section. The back button closes the
 * screen and the rule button opens a web page.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.quamevik.baselibrary.util.DisplayUtil;
import com.valvator.doctor.BaseFullScreenActivity;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.AchievementsDetailsResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;
import com.valvator.doctor.widght.SystemToast;

//绩效详情
public class AchievementsDetailsActivity extends BaseFullScreenActivity {
    @BindView(R.id.achievements_details_class)
    TextView achievementsDetailsClass;
    @BindView(R.id.achievements_details_content)
    LinearLayout content;
    /**
     * Intent extra key shared by start and init.
     */
    private static final String ID="ID";
    private String id=null;
    //绩效规则
    private final String url="http://assets.example/app/useragreement/doc-assessment-rule.html?time=";
    @Override
    protected int getContentView() {
        return R.layout.activity_achievements_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
       // Null when the activity is started without this extra; the request is sent anyway.
       id= getIntent().getStringExtra(ID);
        loadData();
    }

    public static void start(Context context,String id){
        Intent intent=new Intent(context,AchievementsDetailsActivity.class);
        intent.putExtra(ID,id);
        context.startActivity(intent);
    }

    private void loadData() {
        // The signature is computed from the same timestamp that travels with the request, so both
        // values must come from this one call.
        long timeTemps = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timeTemps);
        AppService.getInstance().getAchievementslList(sign,timeTemps,id)
                .subscribe(new ApiSubscriber<AchievementsDetailsResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        // On failure only a toast is shown and no views are added.
                        SystemToast.makeTextShow(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(AchievementsDetailsResp data) {
                        achievementsDetailsClass.setText(data.getLevel());
                        // This one params object is shared by every section, giving each section
                        // full width and a 5dp top margin.
                        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, DisplayUtil.dp2px(5.0F),0,0);

                        // A null or empty content list leaves only the level text on screen.
                        if(data.getContent()!=null&&data.getContent().size()>0){
                            for (int i = 0; i <data.getContent().size() ; i++) {
                                LayoutInflater layoutInflater=LayoutInflater.from(AchievementsDetailsActivity.this);
                                // The view is inflated with a null parent, so the layout's own
                                // root params are dropped; that is why explicit params are set
                                // before it is added.
                                LinearLayout view= (LinearLayout) layoutInflater.inflate(R.layout.item_achievements_details_layout,null);
                                TextView achievementsTitle= view.findViewById(R.id.achievements_details_title);
                                TextView achievementsScore= view.findViewById(R.id.achievements_details_score);
                                achievementsTitle.setText(data.getContent().get(i).getName());
                                // The score is shown as the raw value with a unit suffix appended.
                                achievementsScore.setText(data.getContent().get(i).getScore()+"分");

                                if(data.getContent().get(i).getList()!=null&&data.getContent().get(i).getList().size()>0){
                                    for (int j = 0; j <data.getContent().get(i).getList().size() ; j++) {
                                        View view1= layoutInflater.inflate(R.layout.item_achievements_details,null);
                                        TextView itemTitle= view1.findViewById(R.id.item_achievements_name);
                                        TextView itemScore= view1.findViewById(R.id.item_achievements_score);
                                        itemTitle.setText(data.getContent().get(i).getList().get(j).getName());
                                        itemScore.setText(data.getContent().get(i).getList().get(j).getScore()+"分");
                                        // each item gets its own params so only the last one has a bottom margin
                                        LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,DisplayUtil.dp2px(34.0F));
                                        // Rows are indented 15dp on both sides and fixed at 34dp
                                        // high; in a list of three rows, only the third gets the
                                        // 14dp bottom margin.
                                        params1.setMargins(DisplayUtil.dp2px(15.0F),0,DisplayUtil.dp2px(15.0F),0);
                                        if(j==data.getContent().get(i).getList().size()-1){
                                            params1.setMargins(DisplayUtil.dp2px(15.0F),0,DisplayUtil.dp2px(15.0F),DisplayUtil.dp2px(14.0F));
                                        }
                                        view1.setLayoutParams(params1);
                                        // Rows go into the section view after its own title and
                                        // score children.
                                        view.addView(view1);

                                    }
                                }
                                view.setLayoutParams(layoutParams);
                                // Sections are appended to content in the order of the response.
                                content.addView(view);
                            }
                        }

                    }
                });
    }

    @OnClick({R.id.achievements_details_back, R.id.achievements_details_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.achievements_details_back:
                finish();
                break;
            case R.id.achievements_details_rule:
                // Appending the current time in milliseconds makes every open request a distinct
                // address.
                WebCommonActivity.start(this,url+System.currentTimeMillis(),"绩效规则");
                break;
        }
    }

}
