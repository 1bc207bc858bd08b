/*
 * A form row for picking a score on a bubble seek bar. It has a title marked by a red asterisk,
 * optional min and max captions and a picture grid. Each bar change writes the integer progress
 * into textView, and getValue returns that text, so the label rather than the bar is where the
 * value is read. setValues sets the range and step count from a ScoreBean and resets the shown
 * value to the minimum.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamevik.baselibrary.util.DisplayUtil;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ScoreBean;

public class ProgressSelectView extends LinearLayout {
    TextView title;
    TextView textView;
    BubbleSeekBar progressBar;
    TextView max;
    TextView min;
    NinePictureLayout pictureLayout;
    private Context context;
    private int pro = 0;


    public ProgressSelectView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context)
                .inflate(R.layout.item_progress_select, this);
        initViews();
    }

    private void initViews() {
        title = (TextView) findViewById(R.id.select_progress_name);
        textView = (TextView) findViewById(R.id.select_progress_txt);
        progressBar = (BubbleSeekBar) findViewById(R.id.select_progress);
        max = (TextView) findViewById(R.id.select_progress_max);
        min = (TextView) findViewById(R.id.select_progress_min);
        progressBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Copies every change into the label that getValue reads, whether the user or code
                // moved the bar.
                pro = progress;
                textView.setText("" + pro);
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
        pictureLayout = (NinePictureLayout) findViewById(R.id.item_ask_img);
    }

    public void setImgs(String url){
        // Expects a comma-separated list; an empty string yields one empty entry, and null fails
        // here.
        String[] urls = url.split(",");
        pictureLayout.setSpacing(DisplayUtil.dp2px(9.0F));
        pictureLayout.setUrlList(urls);
    }

    public void setTitle(String title) {
        this.title.setText(Html.fromHtml("<font color='#ff0000'>*</font>   " + title));
    }

    public void setValues(ScoreBean scoreBean) {
        // An empty caption hides its label instead of showing blank text.
        if (!TextUtils.isEmpty(scoreBean.getMaxDesc())) {
            max.setText("" + scoreBean.getMaxDesc());
        } else {
            max.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(scoreBean.getMinDesc())) {
            min.setText("" + scoreBean.getMinDesc());
        } else {
            min.setVisibility(GONE);
        }
        // A per of zero would divide by zero below, so the section value falls back to 5.
        if (scoreBean.getPer() == 0) {
            progressBar.setValue(5, scoreBean.getMin(), scoreBean.getMax());
        } else {
            // Integer division truncates: min 0 and max 10 give 5 with per 2 but 3 with per 3.
            int section = (scoreBean.getMax() - scoreBean.getMin()) / scoreBean.getPer();
            progressBar.setValue(section, scoreBean.getMin(), scoreBean.getMax());
        }

        // The label starts at the minimum until the bar reports a change.
        textView.setText("" + scoreBean.getMin());
    }

    public void setTxt(String txt) {
        textView.setText(txt);
    }

    public String getValue() {
        return textView.getText().toString();
    }

    public void setdefaultValue(String value) {
        // Null or empty keeps the current value; otherwise the text must parse as a float, or
        // parseFloat throws NumberFormatException.
        if (!TextUtils.isEmpty(value)) {
            progressBar.setProgress(Float.parseFloat(value));
            // The label gets the raw string, such as "7.5", which getValue then returns unchanged.
            textView.setText("" + value);
        }
    }
}
