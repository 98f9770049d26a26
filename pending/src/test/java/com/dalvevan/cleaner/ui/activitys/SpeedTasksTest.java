package com.dalvevan.cleaner.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.popup.frequency.PrefsHelper;
import app.referrer.StringResources;

import com.dalvevan.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Boost, battery saver and cooler share IncreaseSpeedActivity; the hidden type name picks the first branch. */
@RunWith(RobolectricTestRunner.class)
public class SpeedTasksTest {

    private IncreaseSpeedActivity launch() {
        Bundle extras = new Bundle();
        extras.putString("", "");
        extras.putInt("", 1);
        return Robolectric.buildActivity(IncreaseSpeedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IncreaseSpeedActivity.class).putExtras(extras)).setup().get();
    }

    @Test
    public void firstRunShowsTheTaskProgressOnItsTheme() {
        IncreaseSpeedActivity activity = launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.containerAnim).getVisibility());
        assertEquals(activity.getString(StringResources.power_saving), ((TextView) activity.findViewById(R.id.tv_progress)).getText().toString());
        assertTrue(IncreaseSpeedActivity.Companion.isMainEntryOf(activity));
    }

    @Test
    public void taskRunTodayShowsTheRestMessage() {
        PrefsHelper.INSTANCE.putLong("", System.currentTimeMillis());
        IncreaseSpeedActivity activity = launch();
        assertEquals(activity.getString(StringResources.booster_rest), ((TextView) activity.findViewById(R.id.tv_progress)).getText().toString());
    }
}
