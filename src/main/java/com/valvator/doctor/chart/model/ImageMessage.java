/*
 * Shows, summarizes and saves a chat message whose first element is a native image element holding
 * a local file path. The bubble, the full-screen viewer and save all read that path through
 * getPath, so each of them relies on element 0 being the image element.
 */
package com.valvator.doctor.chart.model;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quamevik.baselibrary.util.DisplayUtil;
import com.quamevik.baselibrary.util.ImageLoader2;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.chart.ImageScanActivity;
import com.valvator.doctor.chart.adapter.ChatAdapter;
import com.valvator.doctor.widght.SystemToast;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image message of a native image element, which holds the image file's path.
 */
public class ImageMessage extends Message {

    /**
     * Wraps a received message as it is; for getPath its first element must be a TIMImageElem.
     */
    public ImageMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * isOri asks for the original quality; the image element keeps the file itself, so every
     * image is sent as it is.
     */
    public ImageMessage(String path, boolean isOri) {
        message = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);
        message.addElement(elem);
    }

    /**
     * Element 0 must be an image element, or the cast throws.
     */
    private String getPath() {
        return ((TIMImageElem) message.getElement(0)).getPath();
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder holder, final Context context) {
        clearView(holder);
        // A revoked message shows only the revoke view, so nothing below is bound.
        if (checkRevoke(holder)) return;
        final String path = getPath();
        RelativeLayout layout = getBubbleView(holder);
        ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_img, layout, false);
        ImageLoader2.loadLocalFileSized(context, path, imageView);
        // Clears the bubble background so the picture shows without the bubble frame, at a fixed
        // 125dp width.
        layout.setBackgroundResource(0);
        imageView.getLayoutParams().width = DisplayUtil.dp2px(125);
        layout.addView(imageView);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the viewer on the same local path the bubble shows.
                ImageScanActivity.start(context, path, null);
            }
        });
        showStatus(holder);
    }

    @Override
    public String getSummary() {
        String res = getRevokeSummary();
        if (res != null) return res;
        // A message that is not revoked is summarized by a fixed label from resources.
        return App.getInstance().getString(R.string.summary_image);
    }

    /**
     * Copies the image into the public pictures folder.
     */
    @Override
    public void save() {
        File src = new File(getPath());
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs returns false when the folder already exists. The result is not checked, and a
        // real failure shows up as the IOException below.
        dir.mkdirs();
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(new File(dir, src.getName()))) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of file, which ends the copy.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            SystemToast.makeTextShow("保存成功");
        } catch (IOException e) {
            SystemToast.makeTextShow("保存失败");
        }
    }
}
