/*
 * Shows a list of items in a custom-styled dialog with a recycler view and two bottom buttons that
 * pass clicks to an optional listener. Views are looked up, the adapter is built and the click
 * handlers are attached in onCreate, which runs on the first show(). showDatas copies new items
 * into the list the adapter was given and then refreshes it.
 */
package com.valvator.doctor.widght;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.valvator.doctor.R;
import com.valvator.doctor.work.adapter.PrescriptionDialogAdpter;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionDialog extends Dialog {
    RecyclerView recycle;
    private Button negtiveBn;
    private Button positiveBn;
    public OnClickBottomListener onClickBottomListener;
    Context mContext;
    PrescriptionDialogAdpter adpter;

    /**
     * Never reassigned; showDatas clears and refills this same instance, which is the one handed
     * to the adapter.
     */
    List<Object> datas = new ArrayList<>();

    public PrescriptionDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prescription);

        // Must run first, because refreshView and initEvent use the views it looks up and would
        // hit null fields otherwise.
        initView();

        refreshView();

        initEvent();
    }


    private void refreshView() {
        recycle.setLayoutManager(new LinearLayoutManager(mContext));

        adpter = new PrescriptionDialogAdpter(mContext, datas);

        recycle.setAdapter(adpter);
    }

    private void initView() {
        recycle = (RecyclerView) findViewById(R.id.recycle);
        negtiveBn = (Button) findViewById(R.id.negtive);
        positiveBn = (Button) findViewById(R.id.positive);
    }

    private void initEvent() {
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, both buttons do nothing, and the dialog is not dismissed
                // here.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }


    /**
     * Returns this so it can be chained. It works before or after showing, since the handlers read
     * the field at click time.
     */
    public PrescriptionDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public void showDatas(List<Object> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        // show() comes before the refresh because on the first call it triggers onCreate, which
        // creates adpter; the reverse order would use a null adapter.
        show();
        adpter.notifyDataSetChanged();
    }


}
