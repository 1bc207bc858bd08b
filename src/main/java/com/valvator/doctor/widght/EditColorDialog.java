/*
 * Bottom sheet for editing a model part's colour and transparency. It starts from the part's
 * current values, offers the given colours in a four-column grid with the current one marked, and
 * maps a 0–100 seek bar to a 0.0–1.0 transparency. Confirming passes the chosen colour and
 * transparency to the listener and closes the sheet.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valvator.doctor.R;
import com.valvator.doctor.bean.ColorBean;
import com.valvator.doctor.bean.Service3dFileResp;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.work.adapter.ColorAdapter;

import java.util.ArrayList;
import java.util.List;

public class EditColorDialog extends BottomSheetDialog {
    private TextView tvCancel,tvSure,tvTrans;
    private CustomSeekBar customSeekBar;
    private MaxHeightRecyclerView recyclerView;
    private View root = null;
    private Service3dFileResp.ChildBean childBean;
    ColorAdapter adapter;
    int progress;
    private List<String> colorList;
    private List<ColorBean> colorBeans=new ArrayList<>();
    private IOnclickListener listener;
    private String color;
    private double trans;
    private Context context;
    public EditColorDialog(Context context,Service3dFileResp.ChildBean childBean,List<String> list) {
        super(context, R.style.BottomSheetDialog);
        this.context = context;
        this.childBean = childBean;
        this.colorList = list;
        // Views and initial values are set up in the constructor, so they exist before the dialog
        // is shown.
        initView();
    }

    public EditColorDialog setListener(IOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (root != null) {
            // The inflated root sits inside the design library's sheet container, which carries
            // the BottomSheetBehavior; forcing EXPANDED shows the whole sheet instead of the peek
            // height.
            BottomSheetBehavior behavior = BottomSheetBehavior.from(((FrameLayout) root.getParent()));
            if (behavior != null) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    private void initView(){
        root = LayoutInflater.from(context).inflate(R.layout.dialog_edit_color, null);
        setContentView(root);
        tvCancel = root.findViewById(R.id.tv_cancel);
        tvSure = root.findViewById(R.id.tv_sure);
        tvTrans = root.findViewById(R.id.tv_trans);
        customSeekBar = root.findViewById(R.id.seekBar);
        recyclerView = root.findViewById(R.id.recyclerView);
        tvCancel.setOnClickListener((view)->{
           dismiss();
        });
        tvSure.setOnClickListener((view)->{
           // setListener has to be called before the confirm button is used, since the listener is
           // invoked unconditionally here.
           listener.editColor(color,trans);
           dismiss();
        });

        // Both values start from childBean, so confirming without changes returns the original
        // colour and transparency.
        color = childBean.getColor();
        trans = childBean.getTransparency();
        // For example, 0.35 becomes 35 and shows "35%"; the int cast truncates, so 0.359 also
        // gives 35.
        int tran = (int) (childBean.getTransparency()*100);
        tvTrans.setText(tran+"%");
        customSeekBar.setProgress(tran);
        customSeekBar.setOnProgressChangedListener((seekBar, progress, fromUser) -> {
            // Only user drags update the state, so the initial setProgress call does not trigger a
            // change.
            if(fromUser){
                int tran1 = seekBar.getProgress();
                tvTrans.setText(tran1+"%");
                // Multiplying by 1.0 forces floating-point division: progress 42 gives 0.42, where
                // integer division would give 0.
                trans=tran1*1.0/100;
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(context,4));
        // Each colour string becomes a bean, and the one equal to the part's current colour is
        // pre-marked; a null or empty list leaves the grid empty.
        if(null!=colorList&&colorList.size()>0){
            for (String color : colorList){
                ColorBean bean = new ColorBean();
                bean.setColor(color);
                if(!StringUtil.isEmpty(childBean.getColor())&&childBean.getColor().equals(color)){
                    bean.setMatch(true);
                }
                colorBeans.add(bean);
            }
        }

        adapter = new ColorAdapter(context, colorBeans, (colorBean)->{
            // Clicking an unmarked colour clears every mark, marks it and records it as the
            // result; clicking the already marked one changes nothing.
            if(!colorBean.isMatch()){
                for (ColorBean colorBean1 : colorBeans){
                    colorBean1.setMatch(false);
                }
                color=colorBean.getColor();
                colorBean.setMatch(true);
                adapter.notifyDataSetChanged();
            }

        });
        recyclerView.setAdapter(adapter);
    }

    public interface  IOnclickListener{
        void editColor(String color,double trans);
    }
}
