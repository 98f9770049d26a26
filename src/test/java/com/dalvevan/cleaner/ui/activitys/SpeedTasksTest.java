package com.dalvevan.cleaner.ui.activitys;

import static com.dalvevan.cleaner.ui.activitys.CleanTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import app.popup.frequency.PrefsHelper;
import app.referrer.StringResources;

import com.dalvevan.cleaner.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Boost, battery saver and cooler share IncreaseSpeedActivity; the hidden type name picks the first branch. */
@RunWith(RobolectricTestRunner.class)
public class SpeedTasksTest {

    @Before
    public void setUp() {
        // The app reads the last-run day off the host's clock
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    private IncreaseSpeedActivity launch() {
        // The bundle the home page's boost card hands on
        Bundle extras = new Bundle();
        extras.putString("", "");
        extras.putInt("", 1);
        return Robolectric.buildActivity(IncreaseSpeedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IncreaseSpeedActivity.class).putExtras(extras)).setup().get();
    }

    @Test
    public void firstRunShowsTheTaskAndCountsItsProgress() {
        IncreaseSpeedActivity activity = launch();
        assertTrue(IncreaseSpeedActivity.Companion.isMainEntryOf(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.containerAnim).getVisibility());
        // The progress text counts up each second from the task's first label (a slow step may pass 3% by)
        TextView progress = activity.findViewById(R.id.tv_progress);
        assertTrue(progress.getText().toString(), runUntil(() -> progress.getText().toString().matches("([3-9]|\\d\\d)%"), 6000));
    }

    @Test
    public void taskRunTodayPlaysTheRestAnimationThenOpensTheResultPageInItsPlace() {
        PrefsHelper.INSTANCE.putLong("", System.currentTimeMillis());
        IncreaseSpeedActivity activity = launch();
        assertEquals(activity.getString(StringResources.booster_rest), ((TextView) activity.findViewById(R.id.tv_progress)).getText().toString());
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 8000));
        assertEquals(ResultPageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The speed page is done once its result page opens
        assertTrue(activity.isFinishing());
    }
}
