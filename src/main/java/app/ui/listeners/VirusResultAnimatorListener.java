/*
 * Animator listener for the virus result screen that only logs a cancel. When the animation ends,
 * it stops the activity's animation view and opens the result page. Android calls onAnimationEnd
 * after onAnimationCancel, so a cancelled animation opens the page too.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.referrer.Strings;
import app.util.LogUtils;

import com.dalvevan.cleaner.ui.activitys.VirusResultActivity;

public class VirusResultAnimatorListener extends AnimatorListenerAdapter {
    public final VirusResultActivity activity;

    public VirusResultAnimatorListener(VirusResultActivity virusResultActivity) {
        this.activity = virusResultActivity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        LogUtils.debug(Strings.decode(""), Strings.decode(""));
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.activity.animationView.cancelAnimation();
        LogUtils.debug(Strings.decode(""), Strings.decode(""));
        this.activity.openResultPage();
    }
}
