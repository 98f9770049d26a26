/*
 * A FrameLayout that clips its own drawing, children included, to a rounded rectangle. draw asks
 * updatePath for a cached Path, then clips the canvas to it before the normal drawing runs. init
 * sets a default radius of 10 dp. setCornerRadius and setRoundMode only store values, so a change
 * shows up at the next draw, when updatePath sees that the inputs differ.
 */
package com.dalvevan.cleaner.ui.widgets;

import app.device.ResourceUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundRectLayout extends FrameLayout{

    /**
     * Clip outline reused across draws; init creates it with even-odd fill, and updatePath resets
     * and refills it.
     */
    public Path path;

    public int cornerRadius;

    public int roundMode = 1; // 0 无效果 1 全圆 2 左圆 3 上圆 4 右圆 5 下圆

    public RoundRectLayout(Context context) {
        super(context);
        init();
    }

    public RoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * These four fields hold the inputs of the most recent path build and start at 0; updatePath
     * compares them with the current values.
     */
    public int lastWidth;
    public int lastHeight;
    public int lastCornerRadius;
    public int lastRoundMode;

    /**
     * 只有当宽高、圆角大小或圆角模式发生变化时，才更新圆角矩形
     */
    public final void updatePath() {
        // The path is rebuilt only when size, radius or round mode changes. The first call always rebuilds,
        // because lastCornerRadius starts at 0 and init sets a non-zero radius.
        if (getWidth() == lastWidth
                && getHeight() == lastHeight
                && lastCornerRadius == cornerRadius
                && lastRoundMode == roundMode) {
            return;
        }

        lastWidth = getWidth();
        lastHeight = getHeight();
        lastCornerRadius = cornerRadius;
        lastRoundMode = roundMode;

        path.reset();
        // Any other non-zero mode leaves the path empty after reset, and draw still clips to that
        // empty path.
        switch (roundMode) {
            case 1:
                path.addRoundRect(new RectF(0, 0, lastWidth, lastHeight), cornerRadius, cornerRadius, Path.Direction.CW);
                break;
            case 2:
                // The array gives x and y radii for each corner in the order top-left, top-right,
                // bottom-right, bottom-left, so mode 2 rounds only the two left corners.
                path.addRoundRect(new RectF(0, 0, lastWidth, lastHeight), new float[] {
                        cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius}, Path.Direction.CW);
                break;
            case 3:
                path.addRoundRect(new RectF(0, 0, lastWidth, lastHeight), new float[] {
                        cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0}, Path.Direction.CW);
                break;
            case 4:
                path.addRoundRect(new RectF(0, 0, lastWidth, lastHeight), new float[] {
                        0,  0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0,  0}, Path.Direction.CW);
                break;
            case 5:
                path.addRoundRect(new RectF(0,  0, lastWidth, lastHeight), new float[] {
                        0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, Path.Direction.CW);
                break;
        }


    }

    public final void init() {
        path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        setCornerRadius(ResourceUtil.dpToPx(10));
    }

    @Override
    public void draw(Canvas canvas) {
        if (roundMode != 0) {
            // The canvas is saved before the clip, so restoreToCount removes the clip after
            // super.draw and later drawing on this canvas is not clipped.
            int save = canvas.save();
            updatePath();
            canvas.clipPath(path);
            super.draw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.draw(canvas);
        }
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
    }

    public void setRoundMode(int mode) {
        roundMode = mode;
    }

}
