/*
 * Full-screen viewer for one sample card image, chosen by an int passed to start. init maps that
 * int to an image and sets two touch listeners. The image itself consumes its touches, while the
 * LinearLayout finishes the activity when touched.
 */
package com.valvator.doctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.valvator.doctor.BaseFullScreenActivity;
import com.valvator.doctor.R;

public class CardExampleActivity extends BaseFullScreenActivity {
    /**
     * Used as the extra key by both start and init.
     */
    private static String TAG = "TAG";
    @BindView(R.id.card_example_img)
    View cardExampleImg;
    @BindView(R.id.card_example_layout)
    LinearLayout cardExampleLayout;

    /**
     * -1 means no value was passed. Only 1 to 5 select an image.
     */
    int tag = -1;


    public static void start(Context context, int tag) {
        Intent starter = new Intent(context, CardExampleActivity.class);
        starter.putExtra(TAG, tag);
        context.startActivity(starter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_card_example;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tag = getIntent().getIntExtra(TAG, -1);

        // Values 1 to 5 select five different card images. Any other value, including the default
        // -1, leaves the view's background as the layout set it.
        if (tag == 1) {
            cardExampleImg.setBackgroundResource(R.mipmap.card_id);
        } else if (tag == 2) {
            cardExampleImg.setBackgroundResource(R.mipmap.card_school);
        } else if (tag == 3) {
            cardExampleImg.setBackgroundResource(R.mipmap.card_zcz);
        } else if (tag == 4) {
            cardExampleImg.setBackgroundResource(R.mipmap.card_zgz);
        } else if (tag == 5) {
            cardExampleImg.setBackgroundResource(R.mipmap.card_zyz);
        }
        cardExampleImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true marks each touch on the image as handled.
                return true;
            }
        });
        cardExampleLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Finishes on the first event delivered, usually the finger going down. Returning
                // false does not undo the finish.
                finish();
                return false;
            }
        });
    }



}
