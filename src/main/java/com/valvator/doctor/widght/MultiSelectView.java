/*
 * Shows one required multiple-choice question: a red-asterisk title, a list of options the user
 * toggles, and an optional picture grid. Options arrive as generic objects in setValues, become
 * TopicSelectBean entries, and are shown through SingleOptionAdapter; taps flip each option's
 * selection independently. setdefault must be called before setValues, because preselection only
 * happens while setValues builds the beans. getValue then reads the selections back as a
 * comma-joined string of option numbers.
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

public class MultiSelectView extends LinearLayout {
    private Context context;
    SingleOptionAdapter adapter;
    //题目
    TextView title;

    //试验组选项
    RecyclerView recyclerView;

    //图片布局
    NinePictureLayout pictureLayout;


    /**
     * 选项
     */
    private List<TopicSelectBean> selectBeans = new ArrayList<>();
    /**
     * Shared by the adapter and getValue, so toggling in the tap listener is what getValue later
     * reports.
     */
    ;

    /**
     * 默认选项
     */
    private String[] defaultList = null;

    public MultiSelectView(Context context) {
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

    public void setTitle(String name) {
        // The name is concatenated into HTML, so any markup it contains is rendered rather than
        // shown literally.
        title.setText(Html.fromHtml("<font color='#ff0000'>*</font>" + "   " + name));
    }

    /**
     * Appends to selectBeans instead of replacing it, so a second call adds the new options after
     * the existing ones.
     */
    public void setValues(List<Object> objectList) {
        if (objectList != null && objectList.size() != 0) {
            for (int i = 0; i < objectList.size(); i++) {
                // Serialising each element to JSON and parsing it back turns objects such as maps
                // into TopicSelectBean.
                TopicSelectBean bean = new Gson().fromJson(new Gson().toJson(objectList.get(i)), TopicSelectBean.class);

                if (defaultList != null && defaultList.length != 0) {
                    for (String selectNo : defaultList) {
                        // Exact string match with no trimming: a default of "A, C" splits to "A"
                        // and " C", and only "A" is preselected.
                        if (selectNo.equals(bean.getNo())) {
                            bean.setSelect(true);
                            break;
                        }
                    }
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
            public void itemView(int posation) {
                //修改选择状态
                selectBeans.get(posation).switchSelect();

                // Redraws the whole list so the tapped row's new state shows; other selections are
                // untouched, allowing several at once.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 设置需要加载的图片地址，逗号分割
     */
    public void setImgs(String imgstr) {
        // "u1,u2" becomes two URLs; a string with no comma gives a one-element array.
        String[] urls = imgstr.split(",");
        pictureLayout.setSpacing(DensityUtil.dp2px(9.0F));
        pictureLayout.setUrlList(urls);
    }

    /**
     * 返回当前选项
     */
    public String getValue() {
        // Returns null when there are no options, but an empty string when options exist and none
        // is selected.
        if (selectBeans == null || selectBeans.size() == 0) return null;

        StringBuilder builder = new StringBuilder();
        boolean first = true;
        // Joins selected numbers in list order, e.g. options A, B, C with A and C selected give
        // "A,C".
        for (int i = 0; i < selectBeans.size(); i++) {
            if (selectBeans.get(i).isSelect()) {
                if (first) {
                    builder.append(selectBeans.get(i).getNo());
                    first = false;
                }
                else {
                    builder.append(",").append(selectBeans.get(i).getNo());
                }
            }
        }

        return builder.toString();
    }

    /**
     * 设置默认值
     */
    public void setdefault(String defaultStr) {
        if (TextUtils.isEmpty(defaultStr))
            defaultList = null;
        else
            defaultList = defaultStr.split(",");
    }
}
