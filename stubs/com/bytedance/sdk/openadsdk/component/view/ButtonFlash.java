// Stand-in for Pangle SDK: call-to-action button with a light band sweeping across it.
package com.bytedance.sdk.openadsdk.component.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.TextView;

import app.dislike.ui.FlashAnimatorListener;

public class ButtonFlash extends TextView {
    public float width;
    public float translateY;
    public Matrix matrix;
    public LinearGradient gradient;
    public final Paint paint = new Paint();
    public ValueAnimator animator;

    public ButtonFlash(Context context) {
        super(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        matrix = new Matrix();
        gradient = new LinearGradient(0, 0, w / 2f, h, new int[]{0x00ffffff, 0x73ffffff, 0x00ffffff}, null, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new FlashAnimatorListener(this));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gradient != null) canvas.drawPaint(paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) animator.cancel();
    }

    public static float O000000o(ButtonFlash flash) { return flash.width; }

    public static Matrix O00000Oo(ButtonFlash flash) { return flash.matrix; }

    public static float O00000o0(ButtonFlash flash) { return flash.translateY; }

    public static LinearGradient O00000o(ButtonFlash flash) { return flash.gradient; }
}
