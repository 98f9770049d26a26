// Stand-in for Pangle SDK: hand sliding right over a growing bar, the "slide" hint of express ads.
package com.bytedance.sdk.component.adexpress.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ad.express.anim.SlideRightEndListener;
import app.ad.express.anim.SlideRightLayoutTask;
import app.ad.express.anim.SlideRightWidthListener;

public class SlideRightView extends FrameLayout {
    public final ImageView handView;
    public final View trackView;
    public final View barView;
    public final AnimatorSet animatorSet = new AnimatorSet();

    public SlideRightView(Context context) {
        super(context);
        trackView = new View(context);
        addView(trackView, new LayoutParams(-1, -1));
        barView = new View(context);
        barView.setBackgroundColor(Color.WHITE);
        addView(barView, new LayoutParams(0, 20, Gravity.TOP | Gravity.LEFT));
        handView = new ImageView(context);
        handView.setBackgroundColor(Color.LTGRAY);
        addView(handView, new LayoutParams(40, 40, Gravity.TOP | Gravity.LEFT));
        post(new SlideRightLayoutTask(this));
    }

    public void O000000o() {
        ObjectAnimator move = ObjectAnimator.ofFloat(handView, "translationX", 0f, 200f);
        ValueAnimator width = ValueAnimator.ofInt(0, 200);
        width.addUpdateListener(new SlideRightWidthListener(this));
        animatorSet.playTogether(move, width);
        animatorSet.setDuration(1000);
        animatorSet.addListener(new SlideRightEndListener(this));
        animatorSet.start();
    }

    public static ImageView O000000o(SlideRightView view) { return view.handView; }

    public static View O00000Oo(SlideRightView view) { return view.trackView; }

    public static View O00000o0(SlideRightView view) { return view.barView; }

    public static AnimatorSet O00000o(SlideRightView view) { return view.animatorSet; }
}
