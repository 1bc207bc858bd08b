package com.valvator.doctor.widght;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamevik.baselibrary.util.DisplayUtil;
import com.valvator.doctor.R;

/**
 * One fill-in-the-blank row: a title with a red asterisk, an answer field and a picture grid.
 */
public class FillBanckView extends LinearLayout {
    TextView title;
    EditText editText;
    private Context context;
    NinePictureLayout pictureLayout;
    public FillBanckView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_fill_banck,this);
        initViews();
    }

    private void initViews(){
        title=findViewById(R.id.item_fill_name);
        editText=findViewById(R.id.item_fill_edit);
        pictureLayout = findViewById(R.id.item_ask_img);
    }

    public void setImgs(String imgs){
        // imgs is a comma-separated URL list. An empty string yields one empty entry.
        String [] imgList = imgs.split(",");
        pictureLayout.setSpacing(DisplayUtil.dp2px(9f));
        pictureLayout.setUrlList(imgList);
    }

    public void setTitle(String ti){
        // Red asterisk, three spaces, then the title text.
        title.setText(Html.fromHtml("<font color='#ff0000'>*</font>"+"   "+ti));
        // The answer field starts with the title text until setdefaultValue replaces it.
        editText.setText(ti);
    }

    public String getValue(){
        return editText.getText().toString();
    }

    public void  setdefaultValue(String value){
        editText.setText(value);
    }
}
