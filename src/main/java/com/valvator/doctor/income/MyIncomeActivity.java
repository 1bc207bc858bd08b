/*
 * Shows the monthly bill for a selected year and month. It requests income data from
 * MyIncomePresenter and renders one row per income type, the month total and the change from the
 * previous month. The selected month starts at the current calendar month and changes through a
 * YearMoonthSelector dialog, whose callback updates the fields and heading and reloads. Tapping a
 * row opens IncomeActivity for that month and the row's type. The presenter answers through
 * incomeData or error, and both hide the loading message shown in init.
 */
package com.valvator.doctor.income;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quamevik.baselibrary.util.DensityUtil;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.MyIncomResp;
import com.valvator.doctor.chart.model.IncomeTagResp;
import com.valvator.doctor.presenter.MyIncomView;
import com.valvator.doctor.presenter.MyIncomePresenter;
import com.valvator.doctor.widght.ITimeCallBack;
import com.valvator.doctor.widght.IncomDialog;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.widght.YearMoonthSelector;

import java.util.Calendar;

public class MyIncomeActivity extends CommonActivity implements MyIncomView {

    @BindView(R.id.income_title)
    TitleBarLayout incomeTitle;
    @BindView(R.id.my_income_per)
    TextView myIncomePer;
    @BindView(R.id.my_income_time)
    TextView myIncomeTime;
    @BindView(R.id.my_income_month)
    TextView myIncomeMonth;
    @BindView(R.id.my_income_name)
    TextView myIncomeName;
    @BindView(R.id.myincome_income)
    LinearLayout myincomeIncome;

    private IncomDialog dialog = null;
    private MyIncomePresenter presenter = null;
    private Calendar calender = null;
    /**
     * Selected year and 1-based month, used for every request and every row click.
     */
    private int currentYear = 0;
    private int currentMonth = 0;
    private int nowYear = 0;
    private int nowMonth = 0;
    /**
     * Day from the last selection, passed back to the selector so it reopens on that day.
     */
    private int now = 0;
    private YearMoonthSelector selector = null;

    @Override
    protected void init(Bundle savedInstanceState) {
        incomeTitle.setTitle("月账单");
        showLoadingMsg("加载中。。。");
        presenter = new MyIncomePresenter(this);

        getLifecycle().addObserver(presenter);
        // Must be set before loadData, because incomeData inflates its rows with this inflater.
        inflater = LayoutInflater.from(this);
        calender = Calendar.getInstance();
        currentYear = calender.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so 1 is added; January becomes 1.
        currentMonth = calender.get(Calendar.MONTH) + 1;

        nowYear = calender.get(Calendar.YEAR);
        nowMonth = calender.get(Calendar.MONTH) + 1;
        loadData();
        incomeTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        incomeTitle.setRightImage(R.mipmap.ic_day, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTime();
            }
        });
    }

    /**
     * Builds the year-month key, padding months below 10 with a zero: month 3 is sent as year-03
     * and month 11 as year-11.
     */
    private void loadData() {
        if (currentMonth < 10) {
            this.presenter.incomeData(currentYear + "-0" + currentMonth);
        } else {
            this.presenter.incomeData(currentYear + "-" + currentMonth);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_myincome;
    }

    LayoutInflater inflater;

    public static final void start(Context context) {
        context.startActivity(new Intent(context, MyIncomeActivity.class));

    }

    @Override
    public void incomeData(MyIncomResp resp) {
        // Removes the previous month's rows so that repeated loads do not pile up.
        myincomeIncome.removeAllViews();
        if (resp.getIncomeList() != null && resp.getIncomeList().size() > 0) {
            for (int i = 0; i < resp.getIncomeList().size(); i++) {
                // A 1dp divider goes before every row except the first, so n rows get n-1
                // dividers.
                if (i > 0) {
                    View view = new View(this);
                    view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(1.0F)));
                    view.setBackgroundColor(getResources().getColor(R.color.bg_divider_gray));
                    myincomeIncome.addView(view);
                }
                // Inflated without a parent, so explicit layout params set the full width and the
                // 76dp height.
                View row = inflater.inflate(R.layout.item_my_income, null);
                row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(76.0F)));
                TextView name = (TextView) row.findViewById(R.id.item_myincome_name);
                TextView num = (TextView) row.findViewById(R.id.item_myincome_num);
                TextView money = (TextView) row.findViewById(R.id.item_myincome_money);
                name.setText(resp.getIncomeList().get(i).getOrderType());
                num.setText(resp.getIncomeList().get(i).getCount());
                money.setText(resp.getIncomeList().get(i).getIncome());
                // The item is stored as JSON in the row's tag, so the click handler rebuilds it
                // from the clicked view rather than from the loop index.
                row.setTag(new Gson().toJson(resp.getIncomeList().get(i)));
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String json = (String) view.getTag();
                        MyIncomResp.IncomeListBean item = new Gson().fromJson(json, MyIncomResp.IncomeListBean.class);
                        // The month key uses the selection at click time and is padded the same
                        // way as in loadData.
                        if (currentMonth < 10) {
                            IncomeActivity.start(MyIncomeActivity.this, currentYear + "-0" + currentMonth, item.getType(), item.getTypeIncomeDes(), item.getIncomeDes());

                        } else {
                            IncomeActivity.start(MyIncomeActivity.this, currentYear + "-" + currentMonth, item.getType(), item.getTypeIncomeDes(), item.getIncomeDes());

                        }
                    }
                });
                myincomeIncome.addView(row);


            }
        }
        myIncomeMonth.setText(resp.getIncome() + "");
        // The comparison label names the previous month, wrapping January back to 12.
        if (currentMonth == 1) {
            myIncomeTime.setText("环比12月");
        } else {
            myIncomeTime.setText("环比" + (currentMonth - 1) + "月");
        }
        // rang 1 shows an up arrow in red and 0 shows a dash placeholder in red. Any other value
        // turns the text green, but the down arrow is written only when the ratio is non-empty;
        // otherwise the earlier text stays.
        if (resp.getRang() == 1) {
            myIncomePer.setText("↑" + resp.getRatio());
            myIncomePer.setTextColor(getResources().getColor(R.color.red));
        } else if (resp.getRang() == 0) {
            myIncomePer.setText(" - -");
            myIncomePer.setTextColor(getResources().getColor(R.color.red));
        } else {
            if(!TextUtils.isEmpty(resp.getRatio())){
                myIncomePer.setText("↓" + resp.getRatio());
            }
            myIncomePer.setTextColor(Color.parseColor("#00BF00"));
        }
        hideLoadingMsg();
    }

    @Override
    public void incomeTag(IncomeTagResp resp) {

    }

    @Override
    public void error(String msg) {
        SystemToast.makeTextShow(msg);
        hideLoadingMsg();
    }

    private void showTime() {
        if (selector == null) {
            selector = new YearMoonthSelector(this, false);
            selector.setCallBcak(new ITimeCallBack() {
                @Override
                public void selectTime(int year, int month, int day) {
                    currentYear = year;
                    currentMonth = month;
                    now = day;
                    String title = "";
                    // The heading pads months below 10 the same way as the request key.
                    if (currentMonth < 10) {
                        title = currentYear + "年0" + currentMonth + "月收入（元）";
                    } else {
                        title = currentYear + "年" + currentMonth + "月收入（元）";
                    }
                    myIncomeName.setText(title);
                    loadData();
                }
            });
        }
        // The selector is created once and reopened on the last picked day.
        selector.show(now);
    }

    @Override
    protected void onDestroy() {
        // Dismissing the selector's dialog before the activity is destroyed keeps its window from
        // outliving the activity.
        if (this.selector != null) {
            this.selector.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(MyIncomView presenter) {

    }
}
