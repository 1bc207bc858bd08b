/*
 * A labelled row for choosing one score from a set of numeric labels, with an optional picture
 * grid. setValues turns the raw values into whole-number label strings. A selection listener
 * restyles labels as they are selected or deselected, and getValue reads the current selection
 * from labelsView. setTitle adds a red marker in front of the name, and setImgs feeds
 * comma-separated URLs to the picture grid.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamevik.baselibrary.util.DisplayUtil;
import com.valvator.doctor.R;

import java.util.List;

public class ScoreSelectView extends LinearLayout {
    TextView title;
    LabelsView labelsView;
    private List<Object> selectBeans;
    private Context context;
    NinePictureLayout pictureLayout;

    public ScoreSelectView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_score_select, this);
        initViews();
    }

    private void initViews() {
        title = findViewById(R.id.item_score_name);
        labelsView = findViewById(R.id.item_score_lable);
        labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(View label, String name, boolean isSelect, int position) {
                // The label is cast to TextView, so every label view that LabelsView creates must
                // be a TextView.
                TextView tv = (TextView) label;
                if (isSelect) {
                    //选中时使用选中背景，字体变为白色
                    label.setBackgroundResource(R.drawable.circle_score_u);
                    tv.setTextColor(getResources().getColor(R.color.txt_white));
                    value = name;

                } else {
                    //未选中时恢复默认背景，字体变为灰色
                    label.setBackgroundResource(R.drawable.circle_score);
                    tv.setTextColor(getResources().getColor(R.color.txt_gray));
                }
            }
        });
        pictureLayout = findViewById(R.id.item_ask_img);
    }

    public void setImgs(String urls) {
        // urls is split on commas, so it must not be null. For example, "a,b" gives two entries.
        String[] split = urls.split(",");
        pictureLayout.setSpacing(DisplayUtil.dp2px(9.0F));
        pictureLayout.setUrlList(split);
    }


    public void setTitle(String name) {
        // The title is rendered from HTML, with a red asterisk before the name.
        title.setText(Html.fromHtml("<font color='#ff0000'>*</font>   " + name));
    }

    public void setValues(List<Object> selectBeans) {
        this.selectBeans = selectBeans;
        String[] strs = new String[selectBeans.size()];
        for (int i = 0; i < selectBeans.size(); i++) {
            // Each value is parsed as a float and truncated, so 4.5 becomes "4" and 3.0 becomes
            // "3". A non-numeric entry throws NumberFormatException.
            strs[i] = "" + (int) Float.parseFloat(selectBeans.get(i).toString());
        }
        labelsView.setLabels(strs);
    }


    private String value = null;

    public int getValue() {
        // Returns -1 when nothing is selected; otherwise it returns the first entry of
        // labelsView's selection list.
        if (labelsView.getSelectLabels() == null || labelsView.getSelectLabels().size() == 0) {
            return -1;
        } else {
            return labelsView.getSelectLabels().get(0);
        }
    }

    public void setdefault(String value) {
        if (!TextUtils.isEmpty(value)) {
            // An empty value is skipped. A non-integer value throws NumberFormatException.
            labelsView.setSelects(Integer.parseInt(value));
        }
    }
}
