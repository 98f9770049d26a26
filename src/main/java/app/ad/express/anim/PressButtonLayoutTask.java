/*
 * Offsets the child from O000000o by half the measured size of O00000Oo(view) minus 5 dip, with no
 * extra 20 dip shift. Because it reads measured sizes, it must run after a measure pass.
 */
package app.ad.express.anim;

import android.widget.FrameLayout;

import app.ad.express.core.widget.util.DimensionUtils;

import com.bytedance.sdk.component.adexpress.widget.PressButtonInteractView;

public class PressButtonLayoutTask implements Runnable {
    public final PressButtonInteractView view;
    
    public PressButtonLayoutTask(PressButtonInteractView view) {
        this.view = view;
    }

    @Override
    public void run() {
        FrameLayout.LayoutParams lp = 
                (FrameLayout.LayoutParams) PressButtonInteractView.O000000o(view).getLayoutParams();
        lp.topMargin = (int) (PressButtonInteractView.O00000Oo(view).getMeasuredHeight() / 2.0f 
                - DimensionUtils.dipToPx(view.getContext(), 5));
        lp.leftMargin = (int) (PressButtonInteractView.O00000Oo(view).getMeasuredWidth() / 2.0f 
                - DimensionUtils.dipToPx(view.getContext(), 5));
        // Bottom and right mirror top and left with the opposite sign. For a height of 200 and 5
        // dip = 10 px, top is (int)(100 - 10) = 90 and bottom is (int)(-100 + 10) = -90.
        lp.bottomMargin = (int) (-PressButtonInteractView.O00000Oo(view).getMeasuredHeight() / 2.0f 
                + DimensionUtils.dipToPx(view.getContext(), 5));
        lp.rightMargin = (int) (-PressButtonInteractView.O00000Oo(view).getMeasuredWidth() / 2.0f 
                + DimensionUtils.dipToPx(view.getContext(), 5));
        PressButtonInteractView.O000000o(view).setLayoutParams(lp);
    }
}
