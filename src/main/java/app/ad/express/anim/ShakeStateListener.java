/*
 * Acts only when the reported state equals 1, calling a() on ShakeAnimationView.O00000Oo(view) if
 * that is non-null; every other state is ignored.
 */
package app.ad.express.anim;

import app.ad.express.callback.StateListener;

import com.bytedance.sdk.component.adexpress.widget.ShakeAnimationView;

public class ShakeStateListener implements StateListener {
    public final ShakeAnimationView view;
    
    public ShakeStateListener(ShakeAnimationView view) {
        this.view = view;
    }

    @Override
    public void onStateChanged(int state) {
        if (state == 1) {
            if (ShakeAnimationView.O00000Oo(view) != null) {
                ShakeAnimationView.O00000Oo(view).a();
            }
        }
    }
}
