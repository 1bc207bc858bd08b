/*
 * Shows a recipe that can no longer be acted on, with one of two images and messages chosen by the
 * type passed to start. Type 1 picks the first pair. Any other value, including the -1 default
 * when the extra is missing, picks the second.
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
import com.valvator.doctor.widght.TitleBarLayout;

public class InvalidRecipeActivity extends CommonActivity {

    @BindView(R.id.invalid_title)
    TitleBarLayout invalidTitle;
    @BindView(R.id.invalid_view)
    View invalidView;
    @BindView(R.id.invalid_txt)
    TextView invalidTxt;
    private static final String TYPE = "TYPE";
    int type;

    @Override
    protected int getContentView() {
        return R.layout.activity_invalid_recipe;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        type = getIntent().getIntExtra(TYPE, -1);
        invalidTitle.setTitle("处方详情");
        invalidTitle.setLeftImage(R.mipmap.ic_back, v -> {
            finish();
        });
        // Only 1 is tested, so every other type gets the same second image and message.
        if (type == 1) {
            invalidView.setBackgroundResource(R.mipmap.recipe_ycs);
            invalidTxt.setText("当前处方已超时，由其他医生审核");
        } else {
            invalidView.setBackgroundResource(R.mipmap.recipe_ycx);
            invalidTxt.setText("处方已被医生撤销，如有疑问请联系客服");
        }

    }

    public final static void start(Context context, int type) {
        Intent intent = new Intent(context, InvalidRecipeActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }
}
