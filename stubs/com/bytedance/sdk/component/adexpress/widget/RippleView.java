// Stand-in for Pangle SDK: expanding ripple circle of the express ads' press hints.
package com.bytedance.sdk.component.adexpress.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import app.ad.express.anim.RippleRedrawListener;
import app.ad.express.anim.RippleUpdateListener;

public class RippleView extends View {
    public float radius;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator growAnimator;
    public ValueAnimator shrinkAnimator;

    public RippleView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setAlpha(120);
    }

    public static void O000000o(RippleView view, float radius) {
        view.radius = radius;
    }

    // grows the ripple
    public void O000000o() {
        growAnimator = ValueAnimator.ofFloat(0f, Math.max(getWidth(), getHeight()) / 2f);
        growAnimator.setDuration(300);
        growAnimator.addUpdateListener(new RippleUpdateListener(this));
        growAnimator.start();
    }

    // shrinks the ripple
    public void O00000Oo() {
        shrinkAnimator = ValueAnimator.ofFloat(radius, 0f);
        shrinkAnimator.setDuration(300);
        shrinkAnimator.addUpdateListener(new RippleRedrawListener(this));
        shrinkAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
