/*
 * Shows a popup window with four share rows and a cancel row. The constructor runs init, which
 * sets the window's size and touch behaviour and then calls initView to bind the views and click
 * handlers. Each share row reports a fixed string key to the callback registered with
 * setShareCallBack. Cancel dismisses the popup, and show places it at the bottom. The callback is
 * read at click time, so it may be registered after construction.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvator.doctor.R;

/**
 * 分享的弹窗
 */
public class SharePopuWindow extends PopupWindow {


    private LinearLayout wx;
    private LinearLayout pyq;
    private LinearLayout qq;
    private LinearLayout wb;
    private TextView cancel;

    private View root = null;

    /**
     * Stays null until setShareCallBack is called. Every click handler checks it, so a tap made
     * before then is ignored.
     */
    IShareCallBack callBack = null;

    public interface IShareCallBack {
        void shareType(String type);
    }

    public void setShareCallBack(IShareCallBack callBack) {
        this.callBack = callBack;
    }

    private Context context;

    public SharePopuWindow(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        root = LayoutInflater.from(context).inflate(R.layout.popu_share, null);
        setContentView(root);
        // No drawable is drawn behind the content, so any background or dimming has to come from
        // the popu_share layout itself.
        setBackgroundDrawable(null);
        // Width and height are both MATCH_PARENT, so the popup covers the whole area it is shown
        // in.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        initView();
    }

    private void initView() {
        wx = root.findViewById(R.id.share_wx);
        pyq = root.findViewById(R.id.share_pyq);
        qq = root.findViewById(R.id.share_qq);
        wb = root.findViewById(R.id.share_wb);
        cancel = root.findViewById(R.id.cancel);
        // The keys sent are "wx", "pyq", "qq" and "wb", one for each row. Choosing a row does not
        // close the popup.
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.shareType("wx");
                }
            }
        });

        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.shareType("pyq");
                }
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.shareType("qq");
                }
            }
        });
        wb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.shareType("wb");
                }
            }
        });
        // Cancel is the only control here that dismisses the popup. Dismissing through it sends
        // nothing to the callback.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
    }


    /**
     * This is a new method, because PopupWindow has no show(). It uses bottom gravity with zero x
     * and y offsets, and since the popup is full size, it fills the area from the bottom edge.
     */
    public void show() {
        showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }
}
