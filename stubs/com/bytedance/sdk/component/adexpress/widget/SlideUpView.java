// Stand-in for Pangle SDK: bar growing upwards, the "slide up" hint of express ads.
package com.bytedance.sdk.component.adexpress.widget;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import app.ad.express.anim.SlideUpEndListener;
import app.ad.express.anim.SlideUpHeightListener;

public class SlideUpView extends RelativeLayout {
    public final View barView;
    public final AnimatorSet animatorSet = new AnimatorSet();

    public SlideUpView(Context context) {
        super(context);
        barView = new View(context);
        barView.setBackgroundColor(Color.WHITE);
        LayoutParams lp = new LayoutParams(20, 0);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(barView, lp);
    }

    public void O000000o() {
        ValueAnimator height = ValueAnimator.ofInt(0, 200);
        height.addUpdateListener(new SlideUpHeightListener(this));
        animatorSet.play(height);
        animatorSet.setDuration(1000);
        animatorSet.addListener(new SlideUpEndListener(this));
        animatorSet.start();
    }

    public static AnimatorSet O000000o(SlideUpView view) { return view.animatorSet; }

    public static View O00000Oo(SlideUpView view) { return view.barView; }
}
