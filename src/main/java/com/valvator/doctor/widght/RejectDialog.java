/*
 * A non-cancelable dialog fragment that asks for a reason and hands the typed text to a registered
 * onCallBack. onCreateView blocks the back key and outside touches, clears the window background
 * and inflates the layout. onStart then sets the window width, and onViewCreated wires the close,
 * cancel and confirm buttons. Confirm does nothing unless the text is non-empty and a callback was
 * set with setOnCallBack.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamevik.baselibrary.util.DisplayUtil;
import com.valvator.doctor.R;
import com.valvator.doctor.utils.StringUtil;

/**
 * 驳回意见输入框
 */
public class RejectDialog extends DialogFragment
{
    /**
     * Null until setOnCallBack is called; while it is null, the confirm button neither reports nor
     * dismisses.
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
            // setCancelable covers the back key; this call also stops a touch outside the window
            // from closing it.
            dialog.setCanceledOnTouchOutside(false);

            //去除默认背景
            if (dialog.getWindow() != null)
            {
                // With a transparent window background, only the inflated layout's own background
                // shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        mContentView = inflater.inflate(R.layout.dialog_reject, container, false);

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
            // The width is the screen width minus DisplayUtil.dp2px(40). The height reuses the
            // window's current attribute height, so only the width changes.
            dialog.getWindow().setLayout(
                    DisplayUtil.getScreenWidth(getContext()) - DisplayUtil.dp2px(40.0F),
                    dialog.getWindow().getAttributes().height);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lookups use mContentView, the same view that onCreateView returned and that arrives
        // here as view.
        LinearLayout lin_close = mContentView.findViewById(R.id.lin_close);
        EditText edit_content = mContentView.findViewById(R.id.edit_content);
        TextView tv_cancel = mContentView.findViewById(R.id.tv_cancel);
        TextView tv_ensure = mContentView.findViewById(R.id.tv_ensure);

        // Close dismisses and leaves the typed text in place.
        lin_close.setOnClickListener(v ->
        {
            dismiss();
        });

        tv_cancel.setOnClickListener(v ->
        {
            // Cancel empties the field before dismissing.
            edit_content.setText("");
            dismiss();
        });
        tv_ensure.setOnClickListener(v ->
        {
            if (StringUtil.isEmpty(edit_content.getText().toString()))
            {
                SystemToast.makeTextShow("请输入原因");
                return;
            }
            if (callBack != null)
            {
                // The callback receives the text as typed. The field is cleared only after the
                // callback returns, and the dialog is then dismissed.
                callBack.onConfirm(edit_content.getText().toString());
                edit_content.setText("");

                dismiss();
            }
        });
    }

    //通过静态方法来创建Dialog
    public static RejectDialog newInstance()
    {
        // No arguments bundle is set, so the caller must register the callback on the returned
        // instance.
        return new RejectDialog();
    }

    public void setOnCallBack(onCallBack callBack)
    {
        this.callBack = callBack;
    }

    public interface onCallBack
    {
        void onConfirm(String content);
    }
}
