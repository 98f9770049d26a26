/*
 * One-shot layout listener for the fullscreen treatment: on the first layout pass it makes the
 * decor background transparent, lifts the container by a negative top margin equal to the status
 * bar height, unregisters itself, then clears every system UI flag on the decor view.
 */
package app.hook;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public final class StatusBarOffsetListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View decorView;
    public final ViewGroup container;
    public final Activity activity;

    public StatusBarOffsetListener(View decorView, ViewGroup container, Activity activity) {
        this.decorView = decorView;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        decorView.setBackgroundColor(Color.TRANSPARENT);

        // The cast requires the container's layout params to be FrameLayout.LayoutParams; anything
        // else throws ClassCastException inside the layout callback.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Example: a 72 px status bar gives a topMargin of -72, moving the content up under the
        // status bar; if the height resource is not found the margin is 0.
        params.topMargin = -SystemUiHelper.getStatusBarHeight(activity);
        container.setLayoutParams(params);

        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        SystemUiHelper.applyImmersive(decorView, true);
    }
}
