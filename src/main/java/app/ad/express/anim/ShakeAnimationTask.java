/*
 * Starts a rotating shake on the view returned by ShakeAnimationView.O000000o, but only if that
 * view is non-null. It attaches a ShakeAnimationEndListener so that each run is followed by a
 * restart.
 */
package app.ad.express.anim;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.bytedance.sdk.component.adexpress.widget.ShakeAnimationView;

public class ShakeAnimationTask implements Runnable {
    public final ShakeAnimationView view;
    
    public ShakeAnimationTask(ShakeAnimationView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (ShakeAnimationView.O000000o(view) != null) {
            // Swings from -14 to 14 degrees about a pivot at 90% of the view's own width and
            // height, over 1000 ms. With the 250 ms pause, each cycle lasts 1250 ms.
            RotateAnimation rotateAnimation = new RotateAnimation(-14f, 14f, 
                    Animation.RELATIVE_TO_SELF, 0.9f, 
                    Animation.RELATIVE_TO_SELF, 0.9f);
            ShakeAnimationView.O00000Oo_2 interpolator = new ShakeAnimationView.O00000Oo_2(null);
            rotateAnimation.setInterpolator(interpolator);
            rotateAnimation.setDuration(1000);
            rotateAnimation.setAnimationListener(new ShakeAnimationEndListener(this, rotateAnimation));
            ShakeAnimationView.O000000o(view).startAnimation(rotateAnimation);
        }
    }
}
