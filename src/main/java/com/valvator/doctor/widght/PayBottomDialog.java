/*
 * Bottom sheet that shows a price prefixed with the ￥ sign, and a pay button that forwards taps to
 * an optional listener. The sheet can be dismissed by back or by touching outside it.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valvator.doctor.R;

public class PayBottomDialog extends BottomSheetDialog {

    private Context context;
    private String price;
    private IBottomOnclickListener listener;

    public PayBottomDialog(Context context, String price) {
        // The price must be supplied at construction, because it is formatted into the text once
        // in initView.
        super(context, R.style.BottomSheetDialog);
        this.price = price;
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_bottom, null);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        TextView tv_price = view.findViewById(R.id.tv_price);
        TextView tv_pay = view.findViewById(R.id.tv_pay);
        tv_price.setText(String.format("￥%s", price));
        // Tapping pay does not dismiss the sheet, so the listener decides whether to close it.
        tv_pay.setOnClickListener(v -> {
            if (listener != null) {
                listener.pay();
            }
        });
    }

    /**
     * Returns this so the listener can be chained onto construction.
     */
    public PayBottomDialog setListener(IBottomOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface IBottomOnclickListener {
        void pay();
    }
}
