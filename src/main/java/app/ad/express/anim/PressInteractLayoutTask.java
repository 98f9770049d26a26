/*
 * Rewrites the FrameLayout margins of the PressInteractView child from O000000o using half the
 * measured size of O00000Oo(view). It must run after that view is measured, or the sizes read as
 * zero.
 */
package app.ad.express.anim;

import android.widget.FrameLayout;

import app.ad.express.core.widget.util.DimensionUtils;

import com.bytedance.sdk.component.adexpress.widget.PressInteractView;

public class PressInteractLayoutTask implements Runnable {
    public final PressInteractView view;
    
    public PressInteractLayoutTask(PressInteractView view) {
        this.view = view;
    }

    @Override
    public void run() {
        FrameLayout.LayoutParams lp = 
                (FrameLayout.LayoutParams) PressInteractView.O000000o(view).getLayoutParams();
        // Example: with a zero size and dipToPx giving 10 and 40, top is (int)(0 - 10) + 40 = 30.
        // The 20 dip term passes O00000o0(view) to dipToPx instead of getContext().
        lp.topMargin = (int) (PressInteractView.O00000Oo(view).getMeasuredHeight() / 2.0f 
                - DimensionUtils.dipToPx(view.getContext(), 5))
                + (int) DimensionUtils.dipToPx(PressInteractView.O00000o0(view), 20);
        lp.leftMargin = (int) (PressInteractView.O00000Oo(view).getMeasuredWidth() / 2.0f 
                - DimensionUtils.dipToPx(view.getContext(), 5))
                + (int) DimensionUtils.dipToPx(PressInteractView.O00000o0(view), 20);
        lp.bottomMargin = (int) (-PressInteractView.O00000Oo(view).getMeasuredHeight() / 2.0f 
                + DimensionUtils.dipToPx(view.getContext(), 5));
        lp.rightMargin = (int) (-PressInteractView.O00000Oo(view).getMeasuredWidth() / 2.0f 
                + DimensionUtils.dipToPx(view.getContext(), 5));
        PressInteractView.O000000o(view).setLayoutParams(lp);
    }
}
