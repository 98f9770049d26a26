/*
 * Positions the child returned by O000000o against the measured size of O00000Oo(view) by
 * rewriting its FrameLayout margins. It must run after a measure pass, and the child's params must
 * be FrameLayout.LayoutParams or the cast throws.
 */
package app.ad.express.anim;

import android.widget.FrameLayout;

import app.ad.express.core.widget.util.DimensionUtils;

import com.bytedance.sdk.component.adexpress.widget.HandLongPressView;

public class HandLongPressLayoutTask implements Runnable {
    public final HandLongPressView view;
    
    public HandLongPressLayoutTask(HandLongPressView view) {
        this.view = view;
    }

    @Override
    public void run() {
        FrameLayout.LayoutParams lp = 
                (FrameLayout.LayoutParams) HandLongPressView.O000000o(view).getLayoutParams();
        // Example: for a measured height of 200, with dipToPx giving 10 for 5 and 40 for 20,
        // topMargin is (int)(100 - 10) + 40 = 130. The 20 dip term is added only to top and left.
        lp.topMargin = (int) (HandLongPressView.O00000Oo(view).getMeasuredHeight() / 2.0f 
                - DimensionUtils.dipToPx(view.getContext(), 5)) 
                + (int) DimensionUtils.dipToPx(HandLongPressView.O00000o0(view), 20);
        lp.leftMargin = (int) (HandLongPressView.O00000Oo(view).getMeasuredWidth() / 2.0f 
                - DimensionUtils.dipToPx(view.getContext(), 5)) 
                + (int) DimensionUtils.dipToPx(HandLongPressView.O00000o0(view), 20);
        lp.bottomMargin = (int) (-HandLongPressView.O00000Oo(view).getMeasuredHeight() / 2.0f 
                + DimensionUtils.dipToPx(view.getContext(), 5));
        lp.rightMargin = (int) (-HandLongPressView.O00000Oo(view).getMeasuredWidth() / 2.0f 
                + DimensionUtils.dipToPx(view.getContext(), 5));
        HandLongPressView.O000000o(view).setLayoutParams(lp);
    }
}
