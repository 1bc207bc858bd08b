/*
 * Shows a dialog from the dialog_income layout with a title and a body text. Both strings are
 * stored by the constructor and applied in onCreate.
 */
package com.valvator.doctor.widght;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.valvator.doctor.R;

public class IncomDialog extends Dialog {

    String title;
    String  con;
    TextView titleTxt;
    TextView content;
    public IncomDialog(@NonNull Context context,String title,String con) {
        super(context);
        this.title = title;
        this.con = con;
    }

    /**
     * The views exist only after setContentView, so the stored texts are applied here and not in
     * the constructor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_income);
        titleTxt =(TextView) findViewById(R.id.dialog_income_title) ;
        content = (TextView)findViewById(R.id.dialog_income_content);
        titleTxt.setText(title);
        content.setText(con);

    }
}
