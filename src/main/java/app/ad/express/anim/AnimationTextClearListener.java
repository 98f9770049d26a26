/*
 * Clears the text of the target returned by AnimationText.O000000o when a view Animation ends; the
 * start and repeat callbacks do nothing.
 */
package app.ad.express.anim;

import android.view.animation.Animation;

import com.bytedance.sdk.component.adexpress.widget.AnimationText;

public class AnimationTextClearListener implements Animation.AnimationListener {
    public final AnimationText text;
    
    public AnimationTextClearListener(AnimationText text) {
        this.text = text;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A null target is skipped, so the end callback is a no-op until that target exists.
        if (AnimationText.O000000o(text) != null) {
            AnimationText.O000000o(text).setText("");
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        
    }
}
