/*
 * Lays out a list of image URLs as a grid of two columns, 80dp per row, placing each child by hand
 * instead of through measure and layout passes. setUrlList stores the URLs. The first onLayout
 * records the width and posts a refresh, and later calls to setUrlList post a refresh directly.
 * refresh rebuilds every child. It chooses rows with generateChildrenLayout, sets this view's
 * height with layoutParams, and then positions each cell with findPosition and layoutImageView.
 * Unless mIsShowAll is set, at most MAX_COUNT cells appear, and the last one carries a dimmed "+N"
 * overlay for the hidden images. Tapping an image opens ImageScanActivity with that image's path.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamevik.baselibrary.util.DisplayUtil;
import com.quamevik.baselibrary.util.ImageLoader2;
import com.valvator.doctor.R;
import com.valvator.doctor.chart.ImageScanActivity;

import java.util.TimerTask;

/**
 * 九宫格布局
 * 1.控制间距
 */

public class NinePictureLayout extends ViewGroup {
    /**
     * Fallback spacing, used as a raw value in pixels when the layout attribute is absent.
     */
    private static final float DEFUALT_SPACING = 10f;
    private float mSpacing = DEFUALT_SPACING;//单位间距


    private int mColumns;//列数
    private int mRows;//行数
    private int mTotalWidth;//总布局的宽度
    /**
     * Cleared after the first onLayout. Until then the width is unknown, so setUrlList only stores
     * its data and leaves the refresh to onLayout.
     */
    private boolean mIsFirst = true;//是否是第一次进来,用于避免初始化方法调用多次
    private String[] mUrlList = null;
    /**
     * When true, every URL gets its own cell. When false, the grid is capped at MAX_COUNT cells.
     */
    private boolean mIsShowAll = false;//是否显示全部内容

    private static final int MAX_COUNT = 4;//最大显示数量
    private static final int COLUMN = 2;

    /**
     * While true, layoutImageView skips loading the image for index 2. Only refresh clears it, and
     * only for a two-URL list.
     */
    private Boolean hideThree=true;

    public NinePictureLayout(Context context) {
        super(context);
        init(context);
    }

    public NinePictureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
        // The spacing attribute is resolved to pixels by getDimension, so a dp value in XML
        // arrives already scaled.
        mSpacing = a.getDimension(R.styleable.NineGridLayout_sapcing, DEFUALT_SPACING);

        a.recycle();
        init(context);
    }

    private final String TAG = NinePictureLayout.class.getSimpleName();


    protected Context mContext;

    private void init(Context context) {
        this.mContext = context;
        // mUrlList is still null during construction, so a new instance always starts hidden until
        // setUrlList supplies URLs.
        if (getListSize(mUrlList) == 0) {
            setVisibility(GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are never measured here, because refresh sizes and places each one itself with
        // layout().
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The width is refreshed on every layout pass, and layoutImageView divides it into the two
        // cell widths.
        mTotalWidth = r - l;
        if (mIsFirst) {
            notifyDataSetChanged();
            mIsFirst = false;
        }
    }

    /**
     * 设置间距
     *
     * @param spacing
     */
    public void setSpacing(float spacing) {
        this.mSpacing = spacing;
    }

    public void setUrlList(String... urlList) {
        if (getListSize(urlList) == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        mUrlList = null;
        this.mUrlList = urlList;

        // After the first layout the width is known, so new data can be drawn at once.
        if (!mIsFirst) {
            notifyDataSetChanged();
        }
    }

    public void notifyDataSetChanged() {
        // TimerTask is used only as a Runnable. post defers refresh to the UI thread's queue, so
        // it runs after the current layout pass instead of inside it.
        post(new TimerTask() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    private void refresh() {
        // Each refresh builds fresh image views. The isIsload guard in displayImage therefore
        // applies only within a single view's lifetime.
        removeAllViews(); //去除所有视图，重新按图片的数量布局
        int urlCount = getListSize(mUrlList);
        if (urlCount==2){
            hideThree=false;
        }
        if (urlCount > 0) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
        // A single image spans the full width at 80dp high and skips the grid calculations
        // entirely.
        if (urlCount == 1) {//单张图片特殊处理
            String url = mUrlList[0];
            final TagImageView iv = createOneImageView(0, url);
            // This needs existing layout params, so the view must already be attached to a parent
            // or have params set.
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = DisplayUtil.dp2px(80);
            setLayoutParams(layoutParams);
            iv.layout(0, 0, mTotalWidth, DisplayUtil.dp2px(80));
            displayImage(mContext, iv, url);
            iv.setPath(url);
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TagImageView tag = (TagImageView) v;
                    ImageScanActivity.start(mContext, null, tag.getPath());
                }
            });
            addView(iv);
            return;
        }

        generateChildrenLayout(urlCount);
        layoutParams();
        for (int i = 0; i < urlCount; i++) {
            String url = mUrlList[i];
            TagImageView imageView;
            // Example: with 6 URLs, indexes 0 to 2 are placed normally. Index 3 is then placed
            // with the "+2" overlay and the loop breaks, so 4 cells show in total.
            if (!mIsShowAll) {
                if (i < 3) {
                    imageView = createImageView(i, url);
                    layoutImageView(imageView, i, url, false);
                } else {
                    if (urlCount > MAX_COUNT) {//超过4张图片显示+字样
                        imageView = createImageView(i, url);
                        layoutImageView(imageView, i, url, true);
                        break;
                    }else {
                        imageView = createImageView(i, url);
                        layoutImageView(imageView, i, url, false);
                    }
                }


            } else {
                imageView = createImageView(i, url);
                layoutImageView(imageView, i, url, false);
            }
            // The URL is stored on the view so the click handler can read it back from the tapped
            // view.
            imageView.setPath(url);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TagImageView tag = (TagImageView) v;
                    ImageScanActivity.start(mContext, null, tag.getPath());
                }
            });
        }
    }

    private void layoutParams() {
        // Example: 2 rows, 80dp converted to 160px, and 10px spacing give 160*2 + 10*1 = 330px of
        // height.
        int height = DisplayUtil.dp2px(80);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = (int) ((height * mRows) + (mSpacing * (mRows-1)));
        setLayoutParams(layoutParams);

    }

    /**
     * 创建单个图片控件
     *
     * @param i
     * @param url
     * @return
     */
    private TagImageView createOneImageView(int i, String url) {
        TagImageView iv = new TagImageView(mContext);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setPosation(i);
        return iv;
    }

    /**
     * 创建子view
     *
     * @param i
     * @param url
     * @return
     */
    private TagImageView createImageView(int i, final String url) {

        TagImageView iv = new TagImageView(mContext);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setPosation(i);
        return iv;

    }

    /**
     * 为子view定位
     *
     * @param imageView
     * @param i
     * @param url
     * @param showNumIfMoreImage
     */
    private void layoutImageView(TagImageView imageView, int i, String url, boolean showNumIfMoreImage) {

        // Example: a width of 1000 and spacing of 10 give a cell width of (1000-10)/2 = 495. Index
        // 3 lands in row 1, column 1, so left = 505 and top = cell height + 10.
        int singleWidth = (int) ((mTotalWidth -  mSpacing * 1.0f) / 2f);
        int singleheight = DisplayUtil.dp2px(80);

        int[] position = findPosition(i);
        int left = (int) ((singleWidth + mSpacing) * position[1]);
        int top = (int) ((singleheight + mSpacing) * position[0]);

        int right = left + singleWidth;
        int bottom = top + singleheight;

        imageView.layout(left, top, right, bottom);
        addView(imageView);
        if (showNumIfMoreImage) {
            // The overlay count is the number of URLs beyond the four that are shown. For example,
            // 7 URLs give "+3".
            int moreNum = getListSize(mUrlList) - MAX_COUNT;
            if (moreNum > 0) {
                TextView tv = new TextView(mContext);
                tv.setText("+" + String.valueOf(moreNum));
                tv.setTextColor(Color.WHITE);
                // Top padding pushes the label down toward the vertical middle of the cell. The
                // black background at alpha 120 of 255 dims the image underneath.
                tv.setPadding(0, singleheight / 2 - getFontHeight(30), 0, 0);
                tv.setTextSize(30);
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundColor(Color.BLACK);
                tv.getBackground().setAlpha(120);
                tv.layout(left, top, right, bottom);
                addView(tv);
            }
        }
        // The view is still added and positioned, but no image is requested for it.
        if (i==2&&hideThree){
            return;
        }
        displayImage(mContext, imageView, url);
    }

    /**
     * 获取字体高度
     *
     * @param fontSize
     * @return
     */
    private int getFontHeight(float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The font height is the ascent-to-descent span, rounded up to whole pixels.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    /**
     * 根据index寻找位置
     *
     * @param i
     * @return
     */
    private int[] findPosition(int i) {
        // Scans row by row for the cell whose index j*mColumns+k equals i, giving row i/mColumns
        // and column i%mColumns. An index beyond mRows*mColumns matches no cell and yields {0, 0}.
        int[] a = new int[2];
        for (int j = 0; j < mRows; j++) {
            for (int k = 0; k < mColumns; k++) {
                if ((j * mColumns) + k == i) {
                    a[0] = j;//在第几行
                    a[1] = k;//在第几列
                    break;
                }
            }
        }
        return a;
    }

    /**
     * 生成子view layout
     *
     * @param length
     */
    private void generateChildrenLayout(int length) {
        // Example: 5 URLs with show-all give 5/2 = 2 rows, plus one for the remainder, so 3.
        // Without show-all they give MAX_COUNT/2 = 2 rows.
        if (length <= 2) {
            mRows = 1;
            mColumns = length;
        } else {
            mColumns = COLUMN;
            if (mIsShowAll) {
                mRows = length / mColumns;
                if (length % mColumns > 0) {
                    mRows++;
                }
            } else {
                // Without show-all, one row is reserved for three images and enough rows for
                // MAX_COUNT cells for four or more.
                mRows = length > 3 ? MAX_COUNT / mColumns : 1;
            }

        }

    }

    /**
     * 获取图片集合的长度
     *
     * @param imageList
     * @return
     */
    private int getListSize(String... imageList) {
        // A null or empty array both count as zero, so callers can pass an unset mUrlList
        // directly.
        if (imageList == null || imageList.length == 0)
            return 0;
        return imageList.length;
    }


    /**
     * 显示图片
     *
     * @param context
     * @param view
     * @param url
     */
    protected void displayImage(Context context, TagImageView view, String url) {
        // The flag is set before loading, so repeated calls on the same view start only one
        // request.
        if (!view.isIsload()) {
            view.setIsload(true);

            ImageLoader2.loadImageWithPlaceholder(context, url, view);
        }
    }
}
