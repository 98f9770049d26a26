/*
 * Draws a horizontal pill-shaped progress bar: a background track in one color, with a bar in the
 * progress color clipped onto it whose width follows progressWidth. The constructor fixes the
 * sizes and paints, and onSizeChanged records the view size. startAnimation and reset change
 * progressWidth and request a redraw, which onDraw renders. startAnimation grows the bar from 60%
 * to full width, and reset shows it at full width again. onSizeChanged must have run first: while
 * viewWidth is still 0, both leave a zero-width bar.
 */
package com.mobile.common.widgets;

import app.ids.StringDecoder;
import app.sdk.common.Styleable;
import app.device.ResourceUtil;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 动画进度条
 */
@SuppressLint("DrawAllocation")
public class CycleProgress extends View {
    public final int barHeight;
    public final int borderWidth;
    public final Paint fillPaint;
    public final Paint gradientPaint;
    public int progressColor;

    public CycleProgress(Context context) {
        this(context, null);
    }

    public CycleProgress(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CycleProgress(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // Both colors come from the CycleProgressView styleable, and the track defaults to white
        // when its attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, Styleable.CycleProgressView);
        int progressBgColor = typedArray.getColor(Styleable.CycleProgressView_cycleProgressBgColor, Color.WHITE);
        progressColor = typedArray.getColor(Styleable.CycleProgressView_cycleProgressColor, Color.parseColor(StringDecoder.decode("")));
        barHeight = ResourceUtil.dpToPx(7);
        borderWidth = ResourceUtil.dpToPx(1);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(barHeight);
        fillPaint.setColor(progressBgColor);
        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        int borderColor = Color.parseColor(StringDecoder.decode(""));
        borderPaint.setColor(borderColor);
        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint.setStrokeWidth(barHeight);
        gradientPaint.setStyle(Paint.Style.FILL);
        Paint progressBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressBorderPaint.setStyle(Paint.Style.STROKE);
        progressBorderPaint.setStrokeWidth(borderWidth);
        progressBorderPaint.setColor(borderColor);
        // A hardware layer gives the view its own offscreen buffer, so the SRC_IN mode in onDraw
        // blends the bar only against the track drawn in that buffer, not against the window
        // behind it.
        setLayerType(LAYER_TYPE_HARDWARE, null);
        typedArray.recycle();
    }

    private static final float PROGRESS_INIT = 0.6f;
    private static final float PROGRESS_MAX = 1f;
    public float progress;
    public int viewHeight;
    public int progressWidth;
    public int viewWidth;

    /**
     * 恢复初始底色
     */
    public void reset(){
        // Cancelling stops the update callbacks, which would otherwise keep overwriting
        // progressWidth after the reset.
        if (animator != null){
            //Stop running animator
            animator.cancel();
            animator = null;
        }
        //Restore initial state
        progressWidth = viewWidth;
        invalidate();
    }
    public ValueAnimator animator;
    public void startAnimation(){
        // PROGRESS_MAX / 0.1 is 10, so the animation lasts 1000 * 10 = 10000 ms; the guard matters
        // only if the constants change to give a value below 1.
        int duration = (int) (PROGRESS_MAX / 0.1);
        if (duration == 0){
            duration = 1;
        }
        //Animator execute once, play from 60%
        progressWidth = (int) (viewWidth * PROGRESS_MAX);
        animator = ValueAnimator.ofFloat(PROGRESS_INIT, PROGRESS_MAX).setDuration(1000L * duration);
        animator.addUpdateListener(animation -> {
            // Each frame maps the animated fraction to pixels, e.g. 0.6 on a 300 px wide view
            // gives progressWidth 180.
            progress = (float) animation.getAnimatedValue();
            progressWidth = (int) (progress * viewWidth);
            invalidate();
        });
        animator.start();
    }

    /**
     * 画进度条
     * @param canvas Canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //Background area inset by the border width
        RectF fillRect = new RectF(borderWidth, borderWidth, viewWidth - borderWidth, barHeight - borderWidth);
        // Radius barHeight / 2 uses integer division, e.g. 21 px gives 10, which rounds the ends
        // into a pill.
        canvas.drawRoundRect(fillRect, barHeight / 2, barHeight / 2, fillPaint);

        //Create progress area
        RectF colorRect = new RectF(borderWidth / 2, borderWidth / 2, progressWidth - borderWidth / 2, viewHeight - borderWidth / 2);

        Path dst = new Path();
        Path path = new Path();
        PathMeasure pathMeasure = new PathMeasure();
        path.moveTo(0f, 0f);
        path.lineTo(viewWidth, 0f);
        pathMeasure.setPath(path, false);
        pathMeasure.getSegment(0f, pathMeasure.getLength() * progress, dst, true);

        //Implement progresses from left to right
        LinearGradient linearGradient = new LinearGradient(borderWidth / 2, borderWidth / 2, progressWidth, barHeight - borderWidth / 2, progressColor, progressColor, Shader.TileMode.REPEAT);
        // The shader runs from progressColor to progressColor, so the bar is one solid color;
        // SRC_IN keeps its pixels only where the track already has pixels, so the bar takes on the
        // track's rounded outline.
        gradientPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        gradientPaint.setShader(linearGradient);
        canvas.drawRoundRect(colorRect, barHeight / 2, barHeight / 2, gradientPaint);

        //支持透明的正确显示
        gradientPaint.setXfermode(null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always barHeight whatever the parent asks, and the width spec is passed on
        // as given.
        setMeasuredDimension(widthMeasureSpec, barHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // These sizes feed startAnimation, reset and onDraw, and they stay 0 until the first
        // layout.
        viewHeight = h;
        viewWidth = w;
    }
}
