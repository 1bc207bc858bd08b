/*
 * A non-cancelable dialog fragment with confirm and refuse buttons and links for an agreement and
 * a privacy text. onCreateView blocks the back key and outside touches, clears the window
 * background and inflates the layout. onStart sets the width, and onViewCreated routes each of the
 * four taps to the matching onCallBack method registered with setOnCallBack. Only refuse and
 * confirm close the dialog; the two links leave it open.
 */
package com.valvator.doctor.widght;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quamevik.baselibrary.util.DisplayUtil;
import com.valvator.doctor.R;

public class SecondaryDialog extends DialogFragment
{
    /**
     * Null until setOnCallBack is called. Without it, refuse and confirm still dismiss, but no
     * method is called.
     */
    private onCallBack callBack;

    //根布局View
    private View mContentView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        //获取Dialog
        Dialog dialog = getDialog();
        // getDialog() returns null when the fragment is not shown as a dialog; in that case only
        // the layout is inflated.
        if (dialog != null)
        {
            //点击空白处与按返回键不可关闭
            setCancelable(false);
            // setCancelable covers the back key; this line also blocks taps outside the window, so
            // a button is the only way to close the dialog.
            dialog.setCanceledOnTouchOutside(false);

            //去除默认背景
            if (dialog.getWindow() != null)
            {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        mContentView = inflater.inflate(R.layout.dialog_secondary, container, false);

        return mContentView;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Dialog dialog = getDialog();
        //设置Dialog的宽高
        if (dialog.getWindow() != null)
        {
            // The width is the screen width minus DisplayUtil.dp2px(40), while the current
            // attribute height is kept.
            dialog.getWindow().setLayout(
                    DisplayUtil.getScreenWidth(getContext()) - DisplayUtil.dp2px(40.0F),
                    dialog.getWindow().getAttributes().height);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tv_cancel = mContentView.findViewById(R.id.tv_cancel);
        TextView tv_ensure = mContentView.findViewById(R.id.tv_ensure);
        TextView tv_agreement = mContentView.findViewById(R.id.tv_agreement);
        TextView tv_privacy = mContentView.findViewById(R.id.tv_privacy);

        tv_cancel.setOnClickListener(v ->
        {
            // dismiss runs before onRefuse, so the callback sees the dialog already being closed.
            dismiss();
            if (callBack != null)
            {
                callBack.onRefuse();
            }
        });
        tv_ensure.setOnClickListener(v ->
        {
            // dismiss runs before onConfirm in the same order as refuse.
            dismiss();
            if (callBack != null)
            {
                callBack.onConfirm();
            }
        });
        tv_agreement.setOnClickListener(v ->
        {
            // The agreement and privacy links do not dismiss, so the user returns to this dialog
            // after viewing them.
            if (callBack != null)
            {
                callBack.onAgreement();
            }
        });
        tv_privacy.setOnClickListener(v ->
        {
            if (callBack != null)
            {
                callBack.onPrivacy();
            }
        });
    }

    //通过静态方法来创建Dialog
    public static SecondaryDialog newInstance()
    {
        // No arguments are stored, so the callback must be set on the returned instance before
        // showing.
        return new SecondaryDialog();
    }

    public void setOnCallBack(onCallBack callBack)
    {
        this.callBack = callBack;
    }

    public interface onCallBack
    {
        void onConfirm();

        void onRefuse();

        void onAgreement();

        void onPrivacy();
    }
}
