/*
 * Per-frame update that slides the ButtonFlash's matrix horizontally, hands it to O00000o when
 * present, and then redraws the view.
 */
package app.dislike.ui;

import android.animation.ValueAnimator;

import com.bytedance.sdk.openadsdk.component.view.ButtonFlash;

public class FlashAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ButtonFlash flash;

    public FlashAnimatorListener(ButtonFlash flash) {
        this.flash = flash;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedFraction = (float) animation.getAnimatedValue();
        // The cast needs a Float-valued animator. With w from O000000o, x = w * (2f - 1), so
        // fraction 0 gives -w, 0.5 gives 0 and 1 gives w; for example w = 100 at 0.25 gives -50.
        float animatedValue = ButtonFlash.O000000o(flash) * 2 * animatedFraction - ButtonFlash.O000000o(flash);
        if (ButtonFlash.O00000Oo(flash) != null) {
            ButtonFlash.O00000Oo(flash).setTranslate(animatedValue, ButtonFlash.O00000o0(flash));
        }
        if (ButtonFlash.O00000o(flash) != null) {
            ButtonFlash.O00000o(flash).setLocalMatrix(ButtonFlash.O00000Oo(flash));
        }
        flash.invalidate();
    }
}
