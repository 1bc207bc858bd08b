/*
 * Lists the CT image series of a 3D service. Each row shows the series name, a thumbnail loaded
 * from the decoded URL of its first child file, and a download progress bar measured in child
 * files. Row taps are throttled by DoubleCheckUtils.isFastClick and report the row position to the
 * callback.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.quamevik.baselibrary.util.ImageLoader2;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.Service3dFileInfoResp;
import com.valvator.doctor.utils.DoubleCheckUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

/**
 * @ClassName: CtListAdapter
 * @Description: 3D+服务的ct图像列表
 */
public class CtListAdapter extends BaseAdapter<Service3dFileInfoResp.AttachsBean.ChildsBean> {

    private final OnItemClick onItemClick;

    public interface OnItemClick {
        void onClick(int position);
    }

    public CtListAdapter(Context context, List<Service3dFileInfoResp.AttachsBean.ChildsBean> datas,
                         OnItemClick imageAdapterOnClick) {
        super(context, R.layout.item_ct_list, datas);
        this.onItemClick = imageAdapterOnClick;
    }

    @Override
    protected void convert(CommonHolder holder, Service3dFileInfoResp.AttachsBean.ChildsBean item, final int position) {

        ImageView ivImage = holder.getView(R.id.iv_image);
        holder.setTextOrHide(R.id.tv_name, item.getFileName());
        // The item is stored on the image view as a tag keyed by the view's own id, so code
        // holding the view can recover which series it shows.
        ivImage.setTag(R.id.iv_image, item);
        try {
            // Expects at least one child file. The first child's URL is percent-decoded as UTF-8
            // before loading, so %2F becomes /.
            String ctUrl = URLDecoder.decode(item.getChilds().get(0).getUrl(), "UTF-8");
            ImageLoader2.loadImage(mContext, ctUrl, ivImage);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        final ProgressBar pb = holder.getView(R.id.progress_bar);
        // Progress counts downloaded files against the series size: with 40 children and progress
        // 10 the bar is a quarter full. The bar is visible only while isDownload is true.
        pb.setMax(item.getChilds().size());
        pb.setProgress(item.getProgress());
        if (item.isDownload()) {
            pb.setVisibility(View.VISIBLE);
        } else {
            pb.setVisibility(View.GONE);
        }
        holder.setOnClickListener(R.id.lin_item,  view -> {
            if (onItemClick != null&&!DoubleCheckUtils.isFastClick()) {
                onItemClick.onClick(position);
            }
        });
    }

}
