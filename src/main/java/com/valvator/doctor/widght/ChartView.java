/*
 * Custom View that draws a line chart of PointData values. setData copies the points, picks a Y
 * maximum when none was configured, stores the last point's x position in stepEnd, and then asks
 * for a new layout and a redraw. onMeasure sizes the width from stepEnd, so the view widens with
 * the number of points. onDraw optionally draws dashed axes and grid lines, then for each point
 * draws a shaded area and a segment back to the previous point, a dot, the value label and up to
 * two x-axis labels. Styling comes from the ChartView attributes, read once in the constructor.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.valvator.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class ChartView extends View {

    /**
     * X pixel of the last point; stays 0 until setData runs resetParam.
     */
    int stepEnd;
    //坐标轴画笔和折线画笔
    private Paint mAxisPaint = new Paint(), mBrokenLinePaint = new Paint();
    private Paint mXYAxisPaint = new Paint();
    //圆点画笔
    private Paint mPointPaint = new Paint();
    //坐标轴文字画笔、圆点文字画笔、填充色区域画笔
    private Paint mAxisTxtPaint = new Paint(), mPointTxtPaint = new Paint(), mShapePaint = new Paint();
    private Context mContext;
    //横纵轴宽度和颜色

    private int mAxisColor;
    private float mAxisWidth;
    private int mPointColor;
    private float mBrokenLineWidth;
    private int mBrokenLineColor;
    private float mXYAxisWidth;
    private int mXYAxisColor;
    //横纵向数据点文字颜色和大小
    private int mAxisTxtColor;
    private float mAxisTxtSize;
    private int mPointTxtColor;
    private float mPointTxtSize;
    //填充色、是否展示XY轴、是否展示阴影、点和点距离、Y轴最大数值、Y轴平分数、Y轴文字单位、底部高度
    private int mShapeStartColor;
    private int mShapeEndColor;
    private boolean isShowTable;
    private boolean isShowShadow;
    private int mHSpace;
    /**
     * Y value drawn at the top of the plot. A value of 0 means setData computes it from the data;
     * once it is nonzero it is kept, so later setData calls do not recompute it.
     */
    private float maxValue;
    private String unit;
    /**
     * Number of horizontal grid lines above the baseline (gridLineCount), not a pixel distance.
     */
    private int mVSpace;
    private float mBottomHeight;

    /**
     * The view's own copy of the points; setData clears it and refills it from the caller's list.
     */
    List<PointData> dataList = new ArrayList<>();

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartView(Context mContext, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        TypedArray typedArray = this.mContext
                .getTheme().obtainStyledAttributes(attrs, R.styleable.ChartView, 0, 0);
        //横纵轴宽度和颜色
        mAxisWidth = typedArray.getDimensionPixelSize(R.styleable.ChartView_axisWidth, dip2px(1));
        mAxisColor = typedArray.getColor(R.styleable.ChartView_axisColor, Color.parseColor("#3c3c3c"));
        //圆点颜色、折线和辅助线宽度与颜色
        mPointColor = typedArray.getColor(R.styleable.ChartView_pointColor, Color.parseColor("#5b7fdf"));
        // The default here is 1 pixel, not 1 dp like the other widths.
        mBrokenLineWidth = typedArray.getDimensionPixelSize(R.styleable.ChartView_brokenLineWidth, 1);
        mBrokenLineColor = typedArray.getColor(R.styleable.ChartView_brokenLineColor, Color.parseColor("#5b7fdf"));
        // Reads the same attribute as mAxisWidth, so the two widths are always equal.
        mXYAxisWidth = typedArray.getDimensionPixelSize(R.styleable.ChartView_axisWidth, dip2px(1));
        mXYAxisColor = typedArray.getColor(R.styleable.ChartView_xyAxisColor, Color.parseColor("#BBBBBB"));
        //横纵向数据点文字颜色和大小
        mAxisTxtColor = typedArray.getColor(R.styleable.ChartView_axisTextColor, Color.parseColor("#BBBBBB"));
        mAxisTxtSize = typedArray.getDimensionPixelSize(R.styleable.ChartView_axisTextSize, dip2px(10));
        mPointTxtColor = typedArray.getColor(R.styleable.ChartView_pointTextColor, Color.parseColor("#5b7fdf"));
        mPointTxtSize = typedArray.getDimensionPixelSize(R.styleable.ChartView_pointTextSize, dip2px(9));
        //填充色、是否展示XY轴、是否展示阴影、Y轴平分数、点和点距离、Y轴Max数值
        mShapeStartColor = typedArray.getColor(R.styleable.ChartView_shapeStartColor, Color.parseColor("#ffffff"));
        mShapeEndColor = typedArray.getColor(R.styleable.ChartView_shapeEndColor, Color.parseColor("#3F0079FF"));
        isShowTable = typedArray.getBoolean(R.styleable.ChartView_showTable, false);
        isShowShadow = typedArray.getBoolean(R.styleable.ChartView_showShadow, false);

        mHSpace = typedArray.getDimensionPixelSize(R.styleable.ChartView_pointSpace, dip2px(50));
        mVSpace = typedArray.getInt(R.styleable.ChartView_gridLineCount, 5);

        // Read as an integer attribute, so the configured maximum cannot be fractional.
        maxValue = typedArray.getInt(R.styleable.ChartView_maxValue, 0);
        unit = typedArray.getString(R.styleable.ChartView_unit);
        //最底部高度
        mBottomHeight = typedArray.getDimensionPixelSize(R.styleable.ChartView_bottomHeight, dip2px(15));

        // The TypedArray is released once every value has been copied into fields; initPaint uses
        // only the fields.
        typedArray.recycle();
        initPaint();
    }

    private void initPaint() {
        //坐标轴画笔和折线画笔
        mAxisPaint.setStrokeWidth(mAxisWidth);
        mAxisPaint.setColor(mAxisColor);
        mPointPaint.setColor(mPointColor);
        mBrokenLinePaint.setStrokeWidth(mBrokenLineWidth);
        mBrokenLinePaint.setColor(mBrokenLineColor);
        mBrokenLinePaint.setAntiAlias(true);
        mXYAxisPaint.setStrokeWidth(mXYAxisWidth);
        mXYAxisPaint.setColor(mXYAxisColor);
        mXYAxisPaint.setAntiAlias(true);
        // Dashes of 4 px drawn and 4 px skipped for the axes and grid lines.
        mXYAxisPaint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));
        //坐标轴文字画笔
        mAxisTxtPaint.setColor(mAxisTxtColor);
        mAxisTxtPaint.setTextSize(mAxisTxtSize);
        //圆点文字画笔
        mPointTxtPaint.setColor(mPointTxtColor);
        mPointTxtPaint.setTextSize(mPointTxtSize);
        mPointTxtPaint.setTextAlign(Paint.Align.LEFT);
        //填充色区域画笔
        mShapePaint.setAntiAlias(true);
        mShapePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is the chart span plus padding; e.g. at density 2 with 4 points and the default
        // spacing, start 10 + 3*100 = 310, plus 5*18 = 90 for labels, gives 400 plus padding. An
        // exact height gets the vertical padding added; any other height mode uses the spec size
        // unchanged.
        setMeasuredDimension(getTableEnd() + getPaddingLeft() + getPaddingRight(), MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? (MeasureSpec.getSize(heightMeasureSpec) + (getPaddingTop() + getPaddingBottom())) : MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The grid is drawn first so the points and lines paint over it.
        if (isShowTable) {
            drawYTable(canvas);
        }

        drawPoint(canvas);

    }

    private void drawYTable(Canvas canvas) {
        //x轴和y轴
        canvas.drawLine(getStart(), getYValue(0), stepEnd, getYValue(0), mXYAxisPaint);
        canvas.drawLine(getStart(), getYValue(0), getStart(), getYValue(maxValue), mXYAxisPaint);

        //横向网格线
        for (int i = 1; i <= mVSpace; i++) {
            // Grid lines sit at equal fractions of maxValue; e.g. 5 lines with maxValue 10 fall at
            // 2, 4, 6, 8 and 10. The loop starts at 1, so the baseline is not drawn twice.
            float v = (float) i / mVSpace * maxValue;
            canvas.drawLine(getStart(), getYValue(v), stepEnd, getYValue(v), mXYAxisPaint);
        }
    }

    private void drawPoint(Canvas canvas) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        // A vertical gradient from the baseline (start color) up to the top edge (end color);
        // CLAMP repeats the edge colors outside that range.
        LinearGradient shader = new LinearGradient(0, getHeight() - mBottomHeight, 0, 0,
                new int[]{mShapeStartColor, mShapeEndColor}, null, Shader.TileMode.CLAMP);
        mShapePaint.setShader(shader);

        //首先画底部填充色
        for (int i = 0; i < dataList.size(); i++) {
            // Each segment joins point i-1 to point i, so the first point only gets its dot and
            // labels.
            if (i > 0) {
                if (isShowShadow) {
                    // A closed quadrilateral from the baseline up to both segment ends fills the
                    // area under that segment.
                    Path path = new Path();
                    path.moveTo(getStart() + mHSpace * (i - 1), getHeight() - mBottomHeight);
                    path.lineTo(getStart() + mHSpace * (i - 1), getYValue(dataList.get(i - 1).getY()));
                    path.lineTo(getStart() + mHSpace * i, getYValue(dataList.get(i).getY()));
                    path.lineTo(getStart() + mHSpace * i, getHeight() - mBottomHeight);
                    path.close();
                    canvas.drawPath(path, mShapePaint);
                }
                //画折线
                canvas.drawLine(getStart() + mHSpace * (i - 1), getYValue(dataList.get(i - 1).getY()), getStart() + mHSpace * i, getYValue(dataList.get(i).getY()), mBrokenLinePaint);

                if (isShowTable) {
                    // A vertical grid line at every point after the first; the first point's x is
                    // already covered by the Y axis in drawYTable.
                    canvas.drawLine(getStart() + mHSpace * i, getYValue(0), getStart() + mHSpace * i, getYValue(maxValue), mXYAxisPaint);

                }
            }
            //圆点

            canvas.drawCircle(getStart() + mHSpace * i, getYValue(dataList.get(i).getY()), dip2px(2), mPointPaint);
            //画圆点数值文字
            Paint.FontMetrics metrics = mPointTxtPaint.getFontMetrics();
            // Half the text height minus the descent, used together with 4 dp to lift the value
            // label's baseline above the dot.
            float dis = (metrics.bottom - metrics.top) / 2 - metrics.bottom;
            float mPointTxtPaintY = getYValue(dataList.get(i).getY()) - dis - dip2px(4);
            // The value label starts 5 dp to the right of the dot.
            float x = getStart() + mHSpace * i + dip2px(5);
            if (TextUtils.isEmpty(unit)) {
                canvas.drawText(dataList.get(i).getY() + "", x, mPointTxtPaintY, mPointTxtPaint);
            } else {
                canvas.drawText(dataList.get(i).getY() + unit, x, mPointTxtPaintY, mPointTxtPaint);
            }
            //画横轴文字
            canvas.drawText(dataList.get(i).getX(), getStart() + mHSpace * i, getYValue(0) + mAxisTxtSize, mAxisTxtPaint);
            if (!TextUtils.isEmpty(dataList.get(i).getNext())) {
                canvas.drawText(dataList.get(i).getNext(), getStart() + mHSpace * i, getYValue(0) + mAxisTxtSize * 2, mAxisTxtPaint);
            }

        }


    }

    private int getTableEnd() {
        // Leaves room to the right of the last point, five point-text sizes wide, for its value
        // label.
        return stepEnd + (int) (mPointTxtSize * 5);
    }

    private int getStart() {
        return dip2px(5);
    }


    /**
     * Maps a value into the plot area h = height − bottomHeight − 15 dp. 0 lands on height −
     * bottomHeight and maxValue lands at 15 dp. E.g. height 400, bottomHeight 30, density 2: h =
     * 340, so y = 5 with max 10 gives 340 − 170 + 30 = 200.
     */
    private int getYValue(float y) {
        float h = getHeight() - mBottomHeight - dip2px(15);

        return (int) (h - (y / maxValue) * h) + dip2px(15);//顶部留出15
    }

    private void resetParam() {
        // With n points the last one sits at start + (n − 1) spacings; a single point gives
        // stepEnd equal to start.
        stepEnd = getStart() + mHSpace * (dataList.size() - 1);
    }


    public void setData(List<PointData> dataList) {
        if (dataList == null) {
            throw new RuntimeException("dataList cannot is null!");
        }
        // An empty list hides the view and returns before clearing, so the previous points stay
        // stored.
        if (dataList.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        // Makes the view visible again if an earlier empty list hid it.
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }
        this.dataList.clear();
        this.dataList.addAll(dataList);
        if (maxValue == 0) //如果没有给定最大值，则需我们去计算
        {
            maxValue = dataList.get(0).getY();
            for (int i = 1; i < dataList.size(); i++) {
                if (dataList.get(i).getY() > maxValue) {
                    maxValue = dataList.get(i).getY();
                }
            }
        }
        // Applies when every point is 0, or when the configured and computed maximum is 0, so
        // getYValue never divides by zero.
        if (maxValue == 0) //计算结果仍为0时使用默认最大值
        {
            maxValue =10;
        }
        Log.e("maxValue: ", "" + maxValue);
        // Must run before requestLayout because onMeasure reads stepEnd to get the width.
        resetParam();
        requestLayout();//重绘控件，重新布局
        postInvalidate();//在onMeasure完成后，再onDraw里绘制
    }

    /**
     * 根据手机的分辨率dip 的单位 转成为px(像素)
     */
    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating so the result rounds to the nearest pixel; e.g. 5 dp at
        // density 1.5 gives 7.5 + 0.5 = 8.
        return (int) (dpValue * scale + 0.5f);
    }


}
