/*
 * Builds a form row with a required-field title, a value text, an icon and an image grid, and
 * forwards taps on the row to a listener. The row can hold its value in several forms: year, month
 * and day fields that start at today, a Date parsed from or formatted into the text, or a CityReq
 * read from JSON whose province and city are shown. Getters return whichever form the caller
 * stored.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamevik.baselibrary.util.DensityUtils;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.CityReq;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CommonSelectView extends LinearLayout{
    TextView title;
    TextView textView;
    ImageView imageView;
    LinearLayout layout;
    private CommonClickListener clickListener=null;
    private Context context;
    /**
     * The month is zero-based as in Calendar.MONTH, and every setter that writes these fields
     * keeps that convention.
     */
    private int  curYear,curmonth,curday;
    private String info=null;
    /**
     * Stays null until setInfo or setdefaultCity is given non-empty JSON.
     */
    private CityReq cityReq=null;
    private Date date=null;
    NinePictureLayout pictureLayout;

    public CommonSelectView(Context context) {
        super(context);
        this.context=context;
        LayoutInflater.from(context).inflate(R.layout.item_common_select,this);
        // The fields start at today's date, so the getters return today until a setter replaces
        // them.
        initCalander();
        initViews();
    }
    private void initViews(){
        title=(TextView)findViewById(R.id.select_common_name);
        textView=(TextView)findViewById(R.id.select_common_txt);
        imageView=(ImageView)findViewById(R.id.select_common_img);
        layout=(LinearLayout)findViewById(R.id.select_common_layout);
        pictureLayout=(NinePictureLayout)findViewById(R.id.item_ask_img);
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener!=null) {
                    clickListener.commonClick();
                }
            }
        });
    }

    public void setImgs(String info){
        // The string is split on commas, so "a,b" gives two URLs; the spacing between images is 9
        // dp in pixels.
        String[] urls =info.split(",");
        pictureLayout.setSpacing(DensityUtils.dp2px(9));
        pictureLayout.setUrlList(urls);
    }

    public void setTitle(String str){
        // The title is prefixed with a red asterisk that marks the field as required.
        title.setText(Html.fromHtml("<font color='#ff0000'>*</font>   "+str));
    }
    public void setImg(@DrawableRes int id){
        imageView.setBackgroundResource(id);
    }
    public void setTxt(int year,int momth,int day){
        this.curYear=year;
        this.curmonth=momth;
        this.curday=day;
        // The zero-based month is shifted by one for display, so curmonth 0 is shown as month 1.
        textView.setText(curYear+"年"+(curmonth+1)+"月"+curday+"日");
    }
    public void setTxt(String str,String pattern){
        // The text is shown even when it does not match the pattern; in that case the stack trace
        // is printed and date keeps its previous value.
        textView.setText(str);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            date=format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }
    public void setListener(CommonClickListener listener){
        this.clickListener=listener;
    }

    public interface CommonClickListener{
        public void commonClick();
    }


    private void initCalander(){
        curYear= Calendar.getInstance().get(Calendar.YEAR);
        curmonth= Calendar.getInstance().get(Calendar.MONTH);
        curday= Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public String getValue(){
        return textView.getText().toString();
    }
    public CityReq getCity(){
        return cityReq;
    }

    public void setInfo(String info){
        this.info=info;
        setCity();
    }


    /**
     * The JSON is parsed into a CityReq, and the province and city are joined with no separator,
     * skipping empty parts; empty info leaves both cityReq and the text unchanged.
     */
    private void setCity(){
        if(!TextUtils.isEmpty(info)){
            cityReq=new Gson().fromJson(info,CityReq.class);
            StringBuilder builder=new StringBuilder();
            if(!TextUtils.isEmpty(cityReq.getProvince())){
                builder.append(cityReq.getProvince());
            }
            if(!TextUtils.isEmpty(cityReq.getCity())) {
                builder.append(cityReq.getCity());
            }

            textView.setText(builder.toString());
        }
    }


    /**
     * 编辑过的详细时间显示
     */
    public void setdefaultTime(String time){
        if(!TextUtils.isEmpty(time)){
            // The year is read from the digits before 年, the month from between 年 and 月, and the
            // day from between 月 and 日; the month is reduced by one, so "12月" gives curmonth 11.
            curYear=Integer.parseInt(time.substring(0,time.indexOf("年")));
            curmonth=Integer.parseInt(time.substring(time.indexOf("年")+1,time.indexOf("月")))-1;
            curday=Integer.parseInt(time.substring(time.indexOf("月")+1,time.indexOf("日")));
            textView.setText(time);
        }
    }
    public void setdefaultCity(String city){
        this.info=city;
        setCity();
    }



    /**
     * 时间
     */
    public void setDate(Date date,String pattern){
        // The date is stored before formatting, so getDate returns it even if formatting fails and
        // the text is not updated.
        this.date=date;
        SimpleDateFormat format=new SimpleDateFormat(pattern);
        try {
            textView.setText(format.format(date));
        }catch (Exception e){
            Log.e("setDate: ",e.toString());
        }
    }
    public Calendar getDate(){
        // Returns null when no date was set or when the last setTxt(String, String) failed before
        // any date was stored.
        if(date==null){
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }
    public int getCurYear() {
        return curYear;
    }

    public int getCurmonth() {
        return curmonth;
    }

    public int getCurday() {
        return curday;
    }
}
