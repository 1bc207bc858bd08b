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

import com.quamevik.baselibrary.util.DisplayUtil;
import com.valvator.doctor.R;
import com.weigan.loopview.LoopView;

import java.util.List;

/**
 * Opens a popup at the bottom of the screen, half the screen tall, with a wheel listing the given
 * strings. The confirm view sends the selected string and its index to the IBottomBack set through
 * setCallBcak, then dismisses the popup. If no callback is set, confirm does nothing. The close
 * view always dismisses.
 */
public class HospitalSelector extends PopupWindow {

TextView imageView ;
TextView textView ;
LoopView wheelView;
List<String> list = null;
private IBottomBack bottomBack = null;
private View root = null;
    private Context context;
    public HospitalSelector(@NonNull Context context,List<String> list) {
        super(context);
        this.context = context;
        this.list = list;
        init();
    }


    private void init(){
        this.root = LayoutInflater.from(context).inflate(R.layout.selector_hospital,null);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is fixed at half the screen, while the width fills the parent.
        setHeight(DisplayUtil.getScreenHeight(context)/2);
        setOutsideTouchable(true);
        setBackgroundDrawable(null);
        initView();
    }

public void setCallBcak(IBottomBack bottomBack){
    this.bottomBack = bottomBack;
}

    public void show(int parentId){
        // The popup is placed at the bottom center with zero offsets.
        this.showAtLocation(this.root, Gravity.BOTTOM, 0, 0);
    }
    private void initView() {
        wheelView = (LoopView) root.findViewById(R.id.time_wheel);
        wheelView.setItems(list);
        textView = (TextView)root.findViewById(R.id.sure);
        imageView = (TextView) root.findViewById(R.id.ic_close);
        wheelView.setCenterTextColor(Color.parseColor("#3396fb"));
        wheelView.setDividerColor(Color.parseColor("#3396fb"));
        /*
        * 获取选择值
        * */
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bottomBack!=null){
                    // The selected index is used to read the list, so the list must not be empty
                    // and must match the wheel's items.
                    bottomBack.selectTime(list.get(wheelView.getSelectedItem()),wheelView.getSelectedItem());
                    HospitalSelector.this.dismiss();
                }
            }
        });
        /*
        * 关闭
        * */
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HospitalSelector.this.dismiss();
            }
        });

        // The wheel's minimum height is 500dp, which is independent of the popup's half-screen
        // height.
        wheelView.setMinimumHeight(DisplayUtil.dp2px(500));

    }
}
