/*
 * Bottom popup with a wheel of exam questions and their answered state. The caller supplies the
 * list, shows the popup at a start index, and confirming reports the wheel's current index to the
 * callback and closes the popup. The close button only dismisses it.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ExamTopicResp;

import java.util.List;

public class ExamPageSelector extends PopupWindow {
    WheelView wheelView;
    TextView textView ;
    TextView titeView ;
    TextView imageView ;
    List<ExamTopicResp> list =null;
    private ArrayWheelAdapter adapter;
    private IPageCallback pageCallback =null;
    private View root = null;
    private String title;
    private Context context;

    public ExamPageSelector(@NonNull Context context, String title) {
        super(context);
        this.context =context;
        this.title =title;
        init();
    }

    public ExamPageSelector setPageCallback(IPageCallback pageCallback) {
        this.pageCallback = pageCallback;
        return this;
    }

    /**
     * Replaces the wheel adapter with one over the new list; call this before show so the wheel
     * has items.
     */
    public void setList(List<ExamTopicResp> list) {
        this.list = list;
        wheelView.setAdapter(new ExamWheelAdapter(list));
    }

    private void init(){
        root = LayoutInflater.from(context).inflate(R.layout.selector_year_month, null);
        setContentView(root);
        // Full screen width, with height fitted to the content.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(null);
        initView();
    }

    public void show(int index){
        showAtLocation(root, Gravity.BOTTOM, 0, 0);
        // The index is a list position, set after the popup is shown.
        wheelView.setCurrentItem(index);
    }

    private void initView(){
        wheelView = root.findViewById(R.id.time_wheel);
        textView = root.findViewById(R.id.sure);
        imageView = root.findViewById(R.id.ic_close);
        titeView = root.findViewById(R.id.title);
        titeView.setText(title);
        // Non-cyclic, so the wheel stops at the first and last question.
        wheelView.setCyclic(false);
        wheelView.setTextColorCenter(Color.parseColor("#3396fb"));
        wheelView.setDividerColor(Color.parseColor("#3396fb"));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, confirming does nothing and the popup stays open.
                if(null!=pageCallback){
                    // The wheel index equals the list position, because the adapter maps indices
                    // one to one.
                    pageCallback.selectPage(wheelView.getCurrentItem());
                    dismiss();
                }
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public interface IPageCallback{
        public void selectPage(int position);
    }
}
