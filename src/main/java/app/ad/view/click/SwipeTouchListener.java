/*
 * Tells taps from swipes on a controller view. It records x at ACTION_DOWN and, at ACTION_UP,
 * tells the controller whether the finger moved less than 10px horizontally. During a move it
 * keeps the parent from taking over the gesture.
 */
package app.ad.view.click;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public class SwipeTouchListener implements View.OnTouchListener {

    public final AdController owner;
    /**
     * Set on each ACTION_DOWN and read on the next ACTION_UP. An UP without a preceding DOWN
     * compares against the old value.
     */
    public float downX;

    public SwipeTouchListener(AdController owner) {
        this.owner = owner;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float currentX = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = currentX;
                break;

            case MotionEvent.ACTION_UP:
                // a horizontal travel under 10px since ACTION_DOWN is reported as true
                AdController.setSwipeTriggered(owner, Math.abs(downX - event.getX()) < 10.0F);
                break;

            case MotionEvent.ACTION_MOVE:
                // Stops the parent from intercepting the drag so this view keeps getting the
                // gesture; ACTION_CANCEL releases this again.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;

            case MotionEvent.ACTION_CANCEL:
                v.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Every path returns false, so the event is never consumed here and other handlers still
        // see it.
        return false;
    }
}
