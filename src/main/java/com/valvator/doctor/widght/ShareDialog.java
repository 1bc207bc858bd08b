/*
 * Shows a bottom sheet offering three share targets and a cancel row. The constructor inflates the
 * layout and attaches every click handler at once. Tapping a target forwards one of the int codes
 * below to the listener set through setListener, and tapping cancel just dismisses. The listener
 * is read at tap time, so it can be set after construction.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvator.doctor.R;

/**
 * 自定义分享对话框
 */
public class ShareDialog extends BottomSheetDialog {

    LinearLayout sharePyq;
    LinearLayout shareWx;
    LinearLayout shareQq;
    TextView cancel;

    /**
     * Codes handed to share(int): WX is 1, PYQ is 2 and QQ is 3, so the receiver can switch on
     * them.
     */
    public static final int WX = 0x1;

    public static final int PYQ = 0x2;

    public static final int QQ = 0x3;
    private Context context;
    private View root = null;

    public ShareDialog(Context context) {
        super(context, R.style.BottomSheetDialog);
        this.context = context;
        initView();

    }

    private IShareBottomOnclickListener listener;

    public interface IShareBottomOnclickListener {
        void share(int type);
    }

    /**
     * Returns this so the call can be chained, as in new ShareDialog(ctx).setListener(l).show().
     */
    public ShareDialog setListener(IShareBottomOnclickListener listener) {
        this.listener = listener;
        return this;
    }


    private void initView() {
        // The layout is inflated without a parent, and setContentView then attaches it to the
        // dialog's window.
        root = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        setContentView(root);
        sharePyq = root.findViewById(R.id.share_pyq);
        shareWx = root.findViewById(R.id.share_wx);
        shareQq = root.findViewById(R.id.share_qq);
        cancel = root.findViewById(R.id.share_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        shareQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPos(ShareDialog.QQ);
            }
        });

        shareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPos(ShareDialog.WX);
            }
        });

        sharePyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPos(ShareDialog.PYQ);
            }
        });
    }

    /**
     * With no listener set, a tap on a target does nothing. The sheet is not dismissed after a
     * choice, so the caller has to dismiss it.
     */
    private void shareToPos(int which) {
        if (listener != null) {
            listener.share(which);
        }
    }

}
