/*
 * Shows local image paths as 80dp picture tiles with a delete mark, and shows one marker entry as
 * an add tile instead. A single delegate binds every item into cells built in code, and the cells'
 * image views are found again by their ids. Taps go to the caller's OnClickListener.
 */
package com.valvator.doctor.chart.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.quamevik.baselibrary.uis.adapters.ItemDelegate;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.quamevik.baselibrary.util.DisplayUtil;
import com.quamevik.baselibrary.util.ImageLoader2;
import com.valvator.doctor.R;

import java.util.List;

/**
 * The picked evidence images, each with a delete mark, and the "default_image" placeholder that
 * adds more. The cell is built in code.
 */
public class ImageAdapter extends MultiItemTypeAdapter<String> {

    /**
     * A list entry equal to this string is the add tile; any other entry is taken as a file path.
     */
    private static final String ADD = "default_image";
    /**
     * IMAGE and DELETE are view ids set on the views built in onCreateViewHolder, so the holder's
     * id lookups in convert find them.
     */
    private static final int IMAGE = 1;
    private static final int DELETE = 2;

    public ImageAdapter(Context context, List<String> files, final OnClickListener listener) {
        super(context, files);
        addItemViewDelegate(new ItemDelegate<String>() {
            @Override
            public int getItemViewLayoutId() {
                // No layout resource is needed, because onCreateViewHolder is overridden and
                // builds the cell itself.
                return 0;
            }

            @Override
            public boolean isForViewType(String item, int position) {
                // One delegate accepts every item, and convert alone tells the add tile apart from
                // pictures.
                return true;
            }

            @Override
            public void convert(CommonHolder holder, String file, int position) {
                ImageView image = holder.getView(IMAGE);
                if (ADD.equals(file)) {
                    image.setImageResource(R.mipmap.ic_photo);
                    holder.setVisible(DELETE, false);
                    image.setOnClickListener(v -> listener.chooseImage());
                } else {
                    ImageLoader2.loadLocalFile(mContext, file, image);
                    holder.setVisible(DELETE, true);
                    // Cells are recycled, so without this a cell that last showed the add tile
                    // would keep its chooseImage listener.
                    image.setOnClickListener(null);
                    // The lambda captures this item's path, so onDelete receives the path to
                    // remove rather than a position.
                    holder.setOnClickListener(DELETE, v -> listener.onDelete(file));
                }
            }
        });
    }

    @NonNull
    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = DisplayUtil.dp2px(80);
        FrameLayout cell = new FrameLayout(mContext);
        cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        ImageView image = new ImageView(mContext);
        image.setId(IMAGE);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int margin = DisplayUtil.dp2px(5);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The 5dp margin leaves a free corner where the 18dp delete mark overlaps the picture.
        imageParams.setMargins(margin, margin, margin, margin);
        cell.addView(image, imageParams);
        // It is added after the image, so FrameLayout draws it on top.
        ImageView delete = new ImageView(mContext);
        delete.setId(DELETE);
        delete.setImageResource(R.mipmap.ic_image_delete);
        cell.addView(delete, new FrameLayout.LayoutParams(DisplayUtil.dp2px(18), DisplayUtil.dp2px(18), Gravity.TOP | Gravity.END));
        return new CommonHolder(mContext, cell);
    }

    public interface OnClickListener {

        void chooseImage();

        void onDelete(String file);
    }
}
