// Stand-in for Pangle SDK: ring that fills while an express ad's long press lasts.
package com.bytedance.sdk.component.adexpress.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import app.ad.express.anim.RingProgressUpdateListener;

public class RingProgressView extends View {
    public float progress;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator animator;

    public RingProgressView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
    }

    public static void O000000o(RingProgressView view, Float progress) {
        view.progress = progress;
    }

    public void O000000o() {
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1500);
        animator.addUpdateListener(new RingProgressUpdateListener(this));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(6f, 6f, getWidth() - 6f, getHeight() - 6f, -90f, progress, false, paint);
    }
}
