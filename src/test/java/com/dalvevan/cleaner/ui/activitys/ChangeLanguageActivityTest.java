/*
 * Checks the language picker. It sets French, waits 700 ms of fake time for the list, expects 11
 * rows and clicks the first. It then expects the language config to follow the system, the
 * activity to finish and the splash screen to be started.
 */
package com.dalvevan.cleaner.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.referrer.R;
import app.referrer.core.util.LanguageConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageActivityTest {

    @Test
    public void pickingALanguageAppliesItAndRestartsFromTheSplash() {
        // Starting from an explicit language means that following the system afterwards can only
        // come from the click.
        LanguageConfig.setLanguage("fr");
        ChangeLanguageActivity activity = Robolectric.buildActivity(ChangeLanguageActivity.class).setup().get();
        // 700 ms of fake time let the list fill and lay out its rows, so getChildAt(0) has a view
        // to click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        RecyclerView list = activity.findViewById(R.id.mRvList);
        assertEquals(11, list.getAdapter().getItemCount());

        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // the rows' language codes are hidden strings (""): picking one follows the system language
        assertTrue(LanguageConfig.isFollowingSystem());
        assertTrue(activity.isFinishing());
        // The restart is popped from the application's queue of started activities.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }
}
