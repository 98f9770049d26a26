/*
 * Activity base that pairs each finish and each activity start with an overridePendingTransition
 * call. It picks the right or left animation pair from the subclass's isSlideEnabled answer, while
 * finishWithFade uses a bottom/alpha pair instead.
 */
package app.ui.base;

import app.core.referrer.AnimRes;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;

public abstract class BaseTransitionActivity extends AppCompatActivity {

    public final void applyTransition(boolean forward) {
        if (forward)
            overridePendingTransition(AnimRes.right_in, AnimRes.right_out);
        else
            overridePendingTransition(AnimRes.left_in, AnimRes.left_out);
    }

    public abstract boolean isSlideEnabled();

    /**
     * With sliding enabled, closing plays right_in/right_out; otherwise it plays left_in/left_out.
     * The override comes after super.finish because Android applies it to the finish or start call
     * that just happened.
     */
    @Override
    public void finish() {
        super.finish();
        if (isSlideEnabled())
            applyTransition(true);
        else
            applyTransition(false);
    }

    /**
     * Plays right_in/right_out whatever isSlideEnabled returns.
     */
    public void finishWithSlide() {
        super.finish();
        applyTransition(true);
    }

    public void finishWithFade() {
        super.finish();
        overridePendingTransition(AnimRes.bottom_in, AnimRes.alpha_out); //applyTransition method not called
    }

    /**
     * The mapping is the reverse of finish: sliding enabled gives left_in/left_out, and disabled
     * gives right_in/right_out.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        if (isSlideEnabled())
            applyTransition(false);
        else
            applyTransition(true);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        if (isSlideEnabled())
            applyTransition(false);
        else
            applyTransition(true);
    }
}
