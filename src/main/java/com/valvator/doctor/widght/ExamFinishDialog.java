package com.valvator.doctor.widght;

import android.content.Context;

/**
 * Tells the user the exam of this video is finished; two buttons report to the listener.
 */
public class ExamFinishDialog extends CommonDialog {

    public interface OnClickBottomListener extends com.valvator.doctor.widght.OnClickBottomListener {
    }

    public ExamFinishDialog(Context context) {
        super(context);
        setTitle("考试已结束");
        setMessage("本次考试已结束，感谢您的参与！");
    }

    public void setOnClickBottomListener(OnClickBottomListener listener) {
        super.setOnClickBottomListener(listener);
    }
}
