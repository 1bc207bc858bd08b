/*
 * Shows a set of URL images as equal square cells, four per row, inside a view group that sizes
 * its own height. setUrlList stores the URLs and sets visibility. The first onLayout works out the
 * cell width from the view's width and starts the first refresh; later updates post refresh to the
 * view's message queue. Each refresh removes all children, works out rows and columns, sets the
 * group's height, then creates, places and loads one image view per visible cell. When collapsed,
 * only the first row is shown; changeIsShowAll switches between that row and every row.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quamevik.baselibrary.util.ImageLoader2;

import java.util.TimerTask;

public class FourPictureLayout extends ViewGroup {

    private static final float DEFUALT_SPACING = 10f;

    /**
     * The isload flag means a given image view starts its load once. Because refresh builds new
     * views each time, every refresh loads each shown URL again.
     */
    protected void displayImage(TagImageView imageView, String url) {
        if (!imageView.isIsload()) {
            imageView.setIsload(true);
            ImageLoader2.loadImage(getContext(), url, imageView);
        }
    }

    private int mTotalWidth;

    private float mSpacing = DEFUALT_SPACING;

    private int mRows;

    private int mColumns;

    private int mSingleWidth;
    private boolean mIsFirst = true;
    private String[] mUrlList = null;
    private boolean mIsShowAll = false;

    public FourPictureLayout(Context context) {
        super(context);
        init(context);
    }

    public FourPictureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected Context mContext;


    private void init(Context context) {
        this.mContext = context;
        // mUrlList is still null at this point, so every new instance starts hidden until
        // setUrlList gives it URLs.
        if (getListSize(mUrlList) == 0) {
            this.setVisibility(GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mTotalWidth = r - l;
        // Three gaps sit between four columns, so with a width of 430 and spacing 10 each cell is
        // (430 - 30) / 4 = 100.
        mSingleWidth = (int) ((mTotalWidth - 3 * mSpacing) / 4);
        // The first refresh waits for the first layout, so cell sizes are never worked out from a
        // width of zero.
        if (mIsFirst) {
            notifyDataSetChanged();
            mIsFirst = false;
        }
    }

    public boolean ismIsShowAll() {
        return mIsShowAll;
    }

    public void changeIsShowAll() {
        this.mIsShowAll = !mIsShowAll;
        notifyDataSetChanged();
    }

    public void setmIsShowAll(boolean mIsShowAll) {
        this.mIsShowAll = mIsShowAll;
    }

    public void setSpacing(float mSpacing) {
        this.mSpacing = mSpacing;
    }

    public void setUrlList(String... mUrlList) {
        if (getListSize(mUrlList) == 0) {
            this.setVisibility(GONE);
            return;
        } else {
            this.setVisibility(VISIBLE);
        }
        this.mUrlList = null;
        this.mUrlList = mUrlList;
        // Before the first layout the URLs are only stored, and onLayout does the refresh.
        if (!mIsFirst) {
            notifyDataSetChanged();
        }
    }

    public void notifyDataSetChanged() {
        // The runnable is posted to the view's handler, so refresh runs on the UI thread after the
        // current message finishes.
        this.post(new TimerTask() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    private Boolean hide = true;

    private void refresh() {
        // Clearing the children stops repeated refreshes from stacking duplicate image views.
        this.removeAllViews();
        int len = getListSize(mUrlList);
        if(len==4){
            hide = false;
        }
        if(len>0){
            this.setVisibility(VISIBLE);
        }else{
            this.setVisibility(GONE);
        }
        generateChildrenLayout(len);
        layoutParams();
        // The rows times columns bound caps what is shown: ten URLs while collapsed give a 1 by 4
        // grid, so only the first four appear.
        for (int i = 0; i < len && i < mRows * mColumns; i++) {
            String url = mUrlList[i];
            TagImageView iv = createImageView(i, url);
            layoutImageView(iv, i, url, false);
        }
    }

    private void layoutParams() {
        // The height is rows of cells plus the gaps between them, so three rows of 100 with
        // spacing 10 give 320.
        int h = (int) (mSingleWidth * mRows + mSpacing * (mRows - 1));
        // This expects layout params to already be set, which holds once the view sits in a
        // parent.
        ViewGroup.LayoutParams params = this.getLayoutParams();
        params.height = h;
        Log.e("layoutParams: ",h+"");
        this.setLayoutParams(params);
    }

    private TagImageView createImageView(int position, String url) {
        TagImageView iv = new TagImageView(mContext);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setPosation(position);
        return iv;
    }

    private void layoutImageView(TagImageView iv, int position, String url,
                                 boolean isTag) {
        // The same quarter-width formula as in onLayout, so every cell is the same size even when
        // fewer than four columns are used.
        int singleWidth = (int) ((mTotalWidth - 3 * mSpacing) / 4);
        int[] pos = findPosition(position);
        // For position 5 with four columns, findPosition gives row 1 and column 1, so with a cell
        // of 100 and spacing 10 both left and top are 110.
        int left = (int) (pos[1] * (singleWidth + mSpacing));
        int top = (int) (pos[0] * (singleWidth + mSpacing));
        // Children get their bounds here, before addView, because onLayout never positions them.
        iv.layout(left, top, left + singleWidth, top + singleWidth);
        addView(iv);
        displayImage(iv, url);
    }

    /**
     * Gives the text height for a size as descent minus ascent, rounded up.
     */
    private int getFontHeight(float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    /**
     * 计算位置
     */
    private int[] findPosition(int childNum) {
        // If no cell matches childNum, the result stays row 0, column 0.
        int[] position = new int[2];
        for (int i = 0; i < mRows; i++) {
            for (int j = 0; j < mColumns; j++) {
                if ((i * mColumns + j) == childNum) {
                    position[0] = i;// 行
                    position[1] = j;// 列
                    break;
                }
            }
        }
        return position;
    }

    /**
     * 计算行数和列数
     */
    private void generateChildrenLayout(int len) {
        // Up to four URLs fill one row with one column per URL; zero URLs give zero columns, so
        // nothing is drawn.
        if (len <= 4) {
            mRows = 1;
            mColumns = len;
        } else {
            mColumns = 4;
            if (mIsShowAll) {
                // Rounds up, so nine URLs give 9 / 4 = 2 plus 1 for the remainder, which makes 3
                // rows.
                mRows = len / 4;
                if (len % 4 > 0) {
                    mRows += 1;
                }
            } else {
                mRows = 1;
            }
        }
    }

    /**
     * A null or empty array both count as zero URLs.
     */
    private int getListSize(String... urls) {
        if (urls == null || urls.length == 0) {
            return 0;
        } else {
            return urls.length;
        }
    }

}
