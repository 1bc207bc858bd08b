/*
 * Renders one required single-choice question: a title marked with a red asterisk, optional images
 * and a list of options. nowPos is shared by setValues, the option click listener and getValue.
 * setdefault has to be called before setValues, because the default is compared only while the
 * options are being converted.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamevik.baselibrary.util.DensityUtil;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.TopicSelectBean;
import com.valvator.doctor.study.adapter.SingleOptionAdapter;
import com.valvator.doctor.utils.ViewPosationListenner;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectView extends LinearLayout {

    TextView title;
    RecyclerView recyclerView;
    NinePictureLayout pictureLayout;
    SingleOptionAdapter adapter;
    private List<TopicSelectBean> selectBeans = new ArrayList<>();
    private String defaultValue = null;
    /**
     * Index in selectBeans of the chosen option, or -1 when none is chosen.
     */
    int nowPos = -1;
    private Context context;

    public SingleSelectView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_single_select, this);
        initViews();

    }

    private void initViews() {
        title = findViewById(R.id.item_ask_name);
        recyclerView = findViewById(R.id.item_ask_radio);
        pictureLayout = findViewById(R.id.item_ask_img);
    }

    public void setImgs(String imgStr) {
        // imgStr must not be null. It is split on commas, so "a,b" gives two image URLs.
        String[] listUrl = imgStr.split(",");
        pictureLayout.setSpacing(DensityUtil.dp2px(9));
        pictureLayout.setUrlList(listUrl);
    }

    public void setTitle(String text) {
        // The text is joined into HTML after the asterisk and three spaces, so any markup inside
        // text is rendered too.
        title.setText(Html.fromHtml("<font color='#ff0000'>*</font>   " + text));
    }

    public void setValues(List<Object> list) {
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                // Each element is serialized to JSON and parsed back. This turns any object whose
                // fields match into a TopicSelectBean.
                TopicSelectBean bean = new Gson().fromJson(new Gson().toJson(list.get(i)), TopicSelectBean.class);
                // If several options share the default number, each of them is marked selected,
                // but nowPos keeps the last one.
                if (!TextUtils.isEmpty(bean.getNo()) && bean.getNo().equals(defaultValue)) {
                    bean.setSelect(true);
                    // The size is read before the add, so it equals the index the bean is about to
                    // get. With options A, B, C and default "B", nowPos becomes 1.
                    nowPos = selectBeans.size();
                }
                selectBeans.add(bean);
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new SingleOptionAdapter(context, selectBeans);
        recyclerView.setAdapter(adapter);
        adapter.setListenner(new ViewPosationListenner() {
            @Override
            public void itemView(int postion) {
                // The old selection is cleared before the tapped option is marked. For example, if
                // nowPos is 1 and row 2 is tapped, bean 1 becomes false, bean 2 becomes true and
                // nowPos becomes 2. Then every row is redrawn.
                if (nowPos >= 0) {
                    selectBeans.get(nowPos).setSelect(false);
                }
                nowPos = postion;
                selectBeans.get(nowPos).setSelect(true);
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Returns the number of the chosen option, or null while nothing is chosen.
     */
    public String getValue() {
        if (nowPos >= 0) {
            return selectBeans.get(nowPos).getNo();
        }
        return null;
    }

    /**
     * Only affects a later call to setValues. It does not change options that are already loaded.
     */
    public void setdefault(String defaultValue) {
        this.defaultValue = defaultValue;
    }
}
