// Stand-in for Pangle SDK: hand over a ripple, the "press here" hint of express ads.
package com.bytedance.sdk.component.adexpress.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ad.express.anim.HandLongPressAnimListener;
import app.ad.express.anim.HandLongPressLayoutTask;

public class HandLongPressView extends FrameLayout {
    public final Context context;
    public final RippleView rippleView;
    public final ImageView handView;
    public boolean rippleOn = true;
    public ObjectAnimator animator;

    public HandLongPressView(Context context) {
        super(context);
        this.context = context;
        rippleView = new RippleView(context);
        addView(rippleView, new LayoutParams(-1, -1));
        handView = new ImageView(context);
        handView.setBackgroundColor(Color.WHITE);
        handView.setVisibility(INVISIBLE);
        addView(handView, new LayoutParams(40, 40, Gravity.TOP | Gravity.LEFT));
        post(new HandLongPressLayoutTask(this));
    }

    public void O000000o() {
        animator = ObjectAnimator.ofFloat(handView, "scaleX", 1f, 0.8f);
        animator.setDuration(500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addListener(new HandLongPressAnimListener(this));
        animator.start();
    }

    public void O00000Oo() {
        if (animator != null) animator.cancel();
    }

    public static ImageView O000000o(HandLongPressView view) { return view.handView; }

    public static RippleView O00000Oo(HandLongPressView view) { return view.rippleView; }

    public static Context O00000o0(HandLongPressView view) { return view.context; }

    public static boolean O00000o(HandLongPressView view) { return view.rippleOn; }

    public static void O000000o(HandLongPressView view, boolean on) { view.rippleOn = on; }
}
