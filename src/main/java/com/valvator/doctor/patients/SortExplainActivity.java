/*
 * Shows a static screen explaining patient categories, with a title and a back button that closes
 * it; start() opens it with no extras.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.widght.TitleBarLayout;

public class SortExplainActivity extends CommonActivity {
    @BindView(R.id.explain_sort_title)
    TitleBarLayout explainSortTitle;

    @Override
    protected int getContentView() {
        return R.layout.activity_explain_sort;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        explainSortTitle.setTitle("患者分类说明");
        explainSortTitle.setLeftImage(R.mipmap.ic_back,v -> finish());
    }

    public static void start(Context context){
        Intent intent = new Intent(context,SortExplainActivity.class);
        context.startActivity(intent);
    }
}
