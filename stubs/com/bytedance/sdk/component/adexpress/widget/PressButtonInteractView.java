// Stand-in for Pangle SDK: hand pressing a button, the "press" hint of express ads.
package com.bytedance.sdk.component.adexpress.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ad.express.anim.PressButtonAnimListener;
import app.ad.express.anim.PressButtonLayoutTask;

public class PressButtonInteractView extends FrameLayout {
    public final RippleView rippleView;
    public final ImageView handView;
    public boolean rippleOn = true;
    public ObjectAnimator animator;

    public PressButtonInteractView(Context context) {
        super(context);
        rippleView = new RippleView(context);
        addView(rippleView, new LayoutParams(-1, -1));
        handView = new ImageView(context);
        handView.setBackgroundColor(Color.WHITE);
        handView.setVisibility(INVISIBLE);
        addView(handView, new LayoutParams(40, 40, Gravity.TOP | Gravity.LEFT));
        post(new PressButtonLayoutTask(this));
    }

    public void O000000o() {
        animator = ObjectAnimator.ofFloat(handView, "scaleX", 1f, 0.8f);
        animator.setDuration(500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addListener(new PressButtonAnimListener(this));
        animator.start();
    }

    public static ImageView O000000o(PressButtonInteractView view) { return view.handView; }

    public static RippleView O00000Oo(PressButtonInteractView view) { return view.rippleView; }

    public static boolean O00000o0(PressButtonInteractView view) { return view.rippleOn; }

    public static void O000000o(PressButtonInteractView view, boolean on) { view.rippleOn = on; }
}
