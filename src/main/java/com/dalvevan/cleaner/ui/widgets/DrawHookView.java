/*
 * Draws a self-animating check mark. Each onDraw grows a circle arc by 2 percent, and once the
 * circle is full it grows the two strokes of a tick. It then schedules the next frame 6 ms later.
 * px/py and x1/y1 carry each stroke's length from frame to frame, and restart zeroes them to
 * replay the drawing.
 */
package com.dalvevan.cleaner.ui.widgets;

import app.cleaner.core.ColorRes;
import app.cleaner.core.Styleable;
import app.device.ResourceUtil;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DrawHookView extends View {
    public final Paint paint;
    public int progress = 0;

    //绘制勾勾的参数
    public int px = 0;
    public int py = 0;

    public int x1 = 0;
    public int y1 = 0;

    public DrawHookView(Context context) {
        this(context, null);
    }

    public DrawHookView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawHookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(attrs,
                Styleable.DrawHookView, defStyleAttr, 0);
        final int color = a.getColor(Styleable.DrawHookView_dhv_color, -1);
        a.recycle();

        paint = new Paint();
        paint.setColor(getResources().getColor(ColorRes.white));
        paint.setStrokeWidth(ResourceUtil.dpToPx(3));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The attribute colour replaces the white set above. Its -1 default is opaque white as an
        // ARGB int.
        paint.setColor(color);
    }

    public void restart() {
        resetState();
        postInvalidate();
    }

    public final void resetState() {
        progress = 0;
        px = 0;
        py = 0;
        x1 = 0;
        y1 = 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The sweep is progress*360/100 degrees, so the circle closes after 50 frames. progress is
        // never capped, and later frames keep drawing the full circle.
        progress = progress + 2;
        int radius = getWidth() / 2;
        // Example for a width of 100: radius 50, tick start x 25, side 45. The oval spans 4..96 on
        // both axes because width is used for both.
        int bottom = radius - radius / 2;

        int side = radius - 5;

        RectF oval = new RectF(radius - side - 1, radius - side - 1, radius + side + 1, radius +
                side + 1);

        canvas.drawArc(oval, 180, progress * 360 / 100, false, paint);

        if (progress >= 100) {
            // The first stroke grows one pixel right and down per frame until px reaches (50-5)/3
            // = 15, ending at (40,65).
            if (px < (radius - 5) / 3) {
                px++;
                py++;
            }
            canvas.drawLine(bottom, radius, bottom + px, radius + py, paint);

            // Runs once: it snapshots the corner into x1/y1 and pushes px one past the limit, so
            // this test and the growth test above both fail afterwards.
            if (px == (radius - 5) / 3) {
                x1 = px;
                y1 = py;
                px++;
                py++;
            }

            if (px >= (radius - 5) / 3) {
                // The second stroke rises one pixel per frame while x1 <= side. With side 45, x1
                // goes from 15 to 46 and y1 from 15 to -16, ending at (71,34).
                if (x1 <= side) {
                    x1++;
                    y1--;
                }
            }

            canvas.drawLine(bottom + px, radius + py, bottom + x1, radius + y1, paint);
        }
        // Keeps redrawing every 6 ms indefinitely, even after both strokes are finished.
        postInvalidateDelayed(6);
    }


}
