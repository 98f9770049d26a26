/*
 * Checks the result page opened after a clean. launch builds it with a string, an int and a
 * boolean extra, and the tests show the boolean selecting between the final-result title and the
 * repeated-run title. The first test fixes the device memory figures, reads the estimator's size
 * and seeds a stored total. It then checks the titles, that the total grows by exactly the
 * estimate and that the left icon opens the main screen. The second test checks the other title.
 */
package com.dalvevan.cleaner.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.popup.frequency.MemoryEstimator;
import app.popup.frequency.PrefsHelper;
import app.referrer.StringResources;

import com.dalvevan.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultPageTest {

    private ResultPageActivity launch(boolean finalResult) {
        Bundle extras = new Bundle();
        extras.putString("", "");
        extras.putInt("", 1);
        extras.putBoolean("", finalResult);
        return Robolectric.buildActivity(ResultPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResultPageActivity.class).putExtras(extras)).setup().get();
    }

    @Test
    public void finalCleanResultShowsSizeAndAddsItToTheCleanedTotal() {
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 GB total and 1 GB free are set on the shadow before the estimate is read, so the page
        // sees the same figures when it launches.
        memory.totalMem = 4_000_000_000L;
        memory.availMem = 1_000_000_000L;
        shadowOf(am).setMemoryInfo(memory);
        long junk = MemoryEstimator.INSTANCE.getLowMemoryBytes();
        assertTrue(junk > 0);
        // Seeds the stored total with 1000. A final result must leave 1000 + junk; for example, an
        // estimate of 500,000,000 gives 500,001,000.
        PrefsHelper.INSTANCE.putLong("", 1000L);
        ResultPageActivity activity = launch(true);
        String title = ((TextView) activity.findViewById(R.id.tv_title_1)).getText().toString();
        // Only the suffix is compared because the title starts with the size text, which depends
        // on the estimate.
        assertTrue(title, title.endsWith(activity.getString(StringResources.cleaned)));
        assertEquals(activity.getString(StringResources.clean_completed), ((TextView) activity.findViewById(R.id.tv_info_1)).getText().toString());
        assertEquals(1000L + junk, PrefsHelper.INSTANCE.getLong("", 0L));

        // The left icon must start the main screen, popped from the application's queue.
        activity.findViewById(R.id.iv_left_icon).performClick();
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void repeatedRunShowsTheRestTitle() {
        ResultPageActivity activity = launch(false);
        // With false the title must equal the rest string exactly, not just end with it.
        assertEquals(activity.getString(StringResources.clean_rest), ((TextView) activity.findViewById(R.id.tv_title_1)).getText().toString());
    }
}
