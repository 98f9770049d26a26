/*
 * Places two children of SlideRightView using the measured size of O00000Oo(view). O000000o starts
 * one full width off to the left, and O00000o0 sits at the horizontal middle. It must run after
 * measurement.
 */
package app.ad.express.anim;

import android.widget.FrameLayout;

import app.ad.express.core.widget.util.DimensionUtils;

import com.bytedance.sdk.component.adexpress.widget.SlideRightView;

public class SlideRightLayoutTask implements Runnable {
    public final SlideRightView view;
    
    public SlideRightLayoutTask(SlideRightView view) {
        this.view = view;
    }

    @Override
    public void run() {
        FrameLayout.LayoutParams lp = 
                (FrameLayout.LayoutParams) SlideRightView.O000000o(view).getLayoutParams();
        // Example: width 300, height 100, 7 dip = 14 px and 5 dip = 10 px give O000000o a top of
        // 36 and a left of -300, and O00000o0 a top of 40 and a left of 150.
        lp.topMargin = (int) (SlideRightView.O00000Oo(view).getMeasuredHeight() / 2.0f 
                - DimensionUtils.dipToPx(view.getContext(), 7));
        lp.leftMargin = -(SlideRightView.O00000Oo(view).getMeasuredWidth());
        SlideRightView.O000000o(view).setLayoutParams(lp);
        
        FrameLayout.LayoutParams lp2 = 
                (FrameLayout.LayoutParams) SlideRightView.O00000o0(view).getLayoutParams();
        lp2.topMargin = (int) (SlideRightView.O00000Oo(view).getMeasuredHeight() / 2.0f 
                - DimensionUtils.dipToPx(view.getContext(), 5));
        lp2.leftMargin = (int) (SlideRightView.O00000Oo(view).getMeasuredWidth() / 2.0f);
        SlideRightView.O00000o0(view).setLayoutParams(lp2);
    }
}
