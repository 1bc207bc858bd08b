/*
 * Form row that inflates its own layout. It combines a title marked with a red asterisk, a text
 * field whose contents getValue returns, an icon, and a NinePictureLayout fed from a
 * comma-separated string of image URLs.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamevik.baselibrary.util.DisplayUtil;
import com.valvator.doctor.R;

public class PhoneSelectView extends LinearLayout {
    TextView title;

    EditText editText;

    ImageView imageView;

    LinearLayout layout;

    NinePictureLayout pictureLayout;

    private Context context;

    public PhoneSelectView(Context context) {
        super(context);
        this.context = context;
        // The layout is inflated into this LinearLayout itself, so findViewById in initViews
        // searches the inflated children.
        LayoutInflater.from(context).inflate(R.layout.item_phone_select, this);
        initViews();
    }

    private void initViews() {
        title = findViewById(R.id.select_phone_name);
        editText = findViewById(R.id.select_phone_txt);
        imageView = findViewById(R.id.select_phone_img);
        pictureLayout = findViewById(R.id.item_ask_img);
    }

    public void setImgs(String imgs) {
        // imgs must be non-null. An empty string splits into one empty element, so the grid still
        // receives one URL.
        String[] images = imgs.split(",");
        // Spacing is set before the URLs so that the grid's refresh uses 9dp gaps.
        pictureLayout.setSpacing(DisplayUtil.dp2px(9));
        pictureLayout.setUrlList(images);
    }


    public void setTitle(String txt) {
        // The red asterisk is added as HTML markup, so txt is parsed as HTML too.
        title.setText(Html.fromHtml("<font color='#ff0000'>*</font>   " + txt));
    }

    public void setImg(@DrawableRes int img) {
        imageView.setBackgroundResource(img);
    }

    public String getValue() {
        return editText.getText().toString();
    }

    public void setdefaultValue(String txt) {
        editText.setText(txt);
    }
}
