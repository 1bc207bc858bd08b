// Stand-in for the easyshow3d STL viewer (com.dyman.easyshow3d): a plain view that draws the added models as
// coloured wireframes, all fitted together into the view, and turns them in 10 degree steps.
package com.dyman.easyshow3d.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dyman.easyshow3d.bean.ModelObject;

import java.util.ArrayList;
import java.util.List;

public class ShowModelView extends View {
    private static final float STEP = 10f;

    private final List<ModelObject> models = new ArrayList<>();
    private final List<float[]> colors = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float angleX;
    private float angleY;

    public ShowModelView(Context context) {
        this(context, null);
    }

    public ShowModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * rgba: red, green, blue and alpha, each 0..1.
     */
    public void addModel(ModelObject model, float[] rgba) {
        models.add(model);
        colors.add(rgba);
        invalidate();
    }

    public void clearModels() {
        models.clear();
        colors.clear();
        invalidate();
    }

    public void rotateUp() {
        angleX -= STEP;
        invalidate();
    }

    public void rotateDown() {
        angleX += STEP;
        invalidate();
    }

    public void rotateLeft() {
        angleY -= STEP;
        invalidate();
    }

    public void rotateRight() {
        angleY += STEP;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (models.isEmpty() || getWidth() == 0) {
            return;
        }
        float[] min = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE};
        float[] max = {-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        for (ModelObject model : models) {
            for (int i = 0; i < 3; i++) {
                min[i] = Math.min(min[i], model.min[i]);
                max[i] = Math.max(max[i], model.max[i]);
            }
        }
        float size = Math.max(max[0] - min[0], Math.max(max[1] - min[1], max[2] - min[2]));
        float scale = size > 0 ? 0.8f * Math.min(getWidth(), getHeight()) / size : 1f;
        double ax = Math.toRadians(angleX);
        double ay = Math.toRadians(angleY);
        float cosX = (float) Math.cos(ax), sinX = (float) Math.sin(ax);
        float cosY = (float) Math.cos(ay), sinY = (float) Math.sin(ay);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        for (int m = 0; m < models.size(); m++) {
            float[] v = models.get(m).vertices;
            float[] rgba = colors.get(m);
            paint.setColor(Color.argb(channel(rgba, 3), channel(rgba, 0), channel(rgba, 1), channel(rgba, 2)));
            float[] screen = new float[v.length / 3 * 2];
            for (int p = 0, s = 0; p < v.length; p += 3, s += 2) {
                float x = v[p] - (min[0] + max[0]) / 2;
                float y = v[p + 1] - (min[1] + max[1]) / 2;
                float z = v[p + 2] - (min[2] + max[2]) / 2;
                float x1 = x * cosY + z * sinY;
                float z1 = -x * sinY + z * cosY;
                float y1 = y * cosX - z1 * sinX;
                screen[s] = cx + x1 * scale;
                screen[s + 1] = cy - y1 * scale;
            }
            float[] lines = new float[screen.length / 6 * 12];
            for (int t = 0, l = 0; t + 5 < screen.length; t += 6) {
                for (int e = 0; e < 3; e++) {
                    int a = t + e * 2;
                    int b = t + ((e + 1) % 3) * 2;
                    lines[l++] = screen[a];
                    lines[l++] = screen[a + 1];
                    lines[l++] = screen[b];
                    lines[l++] = screen[b + 1];
                }
            }
            canvas.drawLines(lines, paint);
        }
    }

    private static int channel(float[] rgba, int i) {
        float value = rgba != null && rgba.length > i ? rgba[i] : 1f;
        return Math.max(0, Math.min(255, Math.round(value * 255)));
    }
}
