/*
 * Checks navigation on the settings and about pages. click performs a click, lets 700 ms of fake
 * time pass and pops the next started activity from the application, so each call returns the page
 * that click opened, or null if none was started. The settings test expects the language row
 * hidden, the two agreement rows to open the web page with URLs from Settings2, about-us to open
 * its page and the back icon to finish. The about test checks the version line and the service
 * link.
 */
package com.dalvevan.cleaner.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.config.Settings2;
import app.referrer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static Intent click(View view) {
        view.performClick();
        // Fake time passes before reading, so a start that is posted rather than immediate is
        // already queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theAgreementRowsOpenTheirPagesAndAboutUsOpensAboutUs() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals("the language row is hidden", View.GONE, activity.findViewById(R.id.item_language).getVisibility());

        Intent terms = click(activity.findViewById(R.id.item_userAgree));
        assertEquals(WebActivity.class.getName(), terms.getComponent().getClassName());
        // The terms row must carry Settings2.secondaryKey() as its URL extra and the privacy row
        // primaryKey(); the extra's name comes from WebActivity's companion getter.
        assertEquals(Settings2.secondaryKey(), terms.getStringExtra(WebActivity.Companion.getEXTRA_URL()));
        Intent privacy = click(activity.findViewById(R.id.item_privacyAgree));
        assertEquals(Settings2.primaryKey(), privacy.getStringExtra(WebActivity.Companion.getEXTRA_URL()));
        assertEquals(AboutUsActivity.class.getName(),
                click(activity.findViewById(R.id.item_aboutUs)).getComponent().getClassName());

        // The returned intent is not checked; the back icon just has to finish the activity.
        click(activity.findViewById(R.id.iv_left_icon));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutUsShowsTheAppNameAndVersionAndOpensTheTerms() throws PackageManager.NameNotFoundException {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // versionName is read for the app's own package, and the label must be appName followed
        // directly by it with no separator.
        String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        assertEquals(activity.getString(R.string.appName) + version,
                ((TextView) activity.findViewById(R.id.tvAboutasVersion)).getText().toString());

        Intent terms = click(activity.findViewById(R.id.tvAboutasService));
        // The service link must pass Settings2.shared.getServiceUrl() as the web page's URL extra.
        assertEquals(Settings2.shared.getServiceUrl(), terms.getStringExtra(WebActivity.Companion.getEXTRA_URL()));
    }
}
