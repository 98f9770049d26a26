// Stand-in for Pangle SDK: a ring drawn as two half arcs, the second in its own paint.
package com.bytedance.sdk.openadsdk.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class TwoSemicirclesView extends View {
    public float radius;
    public Paint paintOne = paint(Color.WHITE);
    public Paint paintTwo = paint(Color.GRAY);

    public TwoSemicirclesView(Context context) {
        super(context);
    }

    public TwoSemicirclesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static Paint paint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(color);
        return paint;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public Paint getPaintTwo() {
        return paintTwo;
    }

    public void setPaintTwo(Paint paint) {
        this.paintTwo = paint;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(radius, Math.min(cx, cy));
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(oval, 0, 180, false, paintOne);
        canvas.drawArc(oval, 180, 180, false, paintTwo);
    }
}
