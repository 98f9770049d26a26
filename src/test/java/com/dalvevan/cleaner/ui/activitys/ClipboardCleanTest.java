/*
 * Opens the privacy clean screen with a bundle holding one int extra and checks that the progress
 * text starts as the cleaning string. It then waits in real time for the top bar to be hidden and
 * for the result page to be started.
 */
package com.dalvevan.cleaner.ui.activitys;

import static com.dalvevan.cleaner.ui.activitys.CleanTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvevan.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClipboardCleanTest {

    @Test
    public void cleanAnimatesThenOpensTheResultPage() {
        Application app = RuntimeEnvironment.getApplication();
        // The bundle the toolkit's clipboard tool hands on
        Bundle bundle = new Bundle();
        bundle.putInt("", 15);
        PrivacyCleanActivity activity = Robolectric.buildActivity(PrivacyCleanActivity.class,
                new Intent(app, PrivacyCleanActivity.class).putExtras(bundle)).setup().get();
        assertEquals(activity.getString(R.string.privacy_cleanning),
                ((TextView) activity.findViewById(R.id.tv_progress)).getText().toString());

        // Up to 8000 ms, tripled inside runUntil. The top bar turning GONE is the point this test
        // waits for before looking for the next page.
        assertTrue(runUntil(() -> activity.findViewById(R.id.rl_pc_top_bar).getVisibility() == View.GONE, 8000));
        // peekNextStartedActivity looks without removing, so the following getNextStartedActivity
        // still returns that same intent.
        assertTrue(runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 8000));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ResultPageActivity.class.getName(), next.getComponent().getClassName());
    }
}
