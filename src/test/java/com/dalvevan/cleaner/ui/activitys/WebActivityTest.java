/*
 * Checks WebActivity's download and lifecycle behaviour, building every screen with page(url),
 * which puts the address under WebActivity's EXTRA_URL key. An https address is expected to show
 * as the title and to produce exactly one DownloadManager request, whose id ApkInstaller holds. A
 * plain http address is expected to produce no request, and an empty address shows the recommend
 * title and finishes the screen. Destroying the activity is expected to delete a file placed in
 * its cache directory.
 */
package com.dalvevan.cleaner.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import app.popup.frequency.ApkInstaller;
import app.referrer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.IOException;

/** Title and address share one hidden extra key, and every address contains the hidden download mark (""). */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * Every test builds its intent here, so the extra key is always the one WebActivity reads.
     */
    private static Intent page(String url) {
        return new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(WebActivity.Companion.getEXTRA_URL(), url);
    }

    @Test
    public void anAddressIsDownloadedUnderItsTitleAndTheCacheIsClearedOnDestroy() throws IOException {
        String url = "https://127.0.0.1/update.apk";
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, page(url)).setup();
        WebActivity activity = controller.get();
        assertEquals(url, ((TextView) activity.findViewById(R.id.tv_activity_title)).getText().toString());
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(manager);
        assertEquals(1, downloads.getRequestCount());
        // The request is looked up by the download id held on the ApkInstaller instance, which
        // ties the enqueued request to the installer.
        DownloadManager.Request request = downloads.getRequest(ApkInstaller.getInstanceLazy().downloadId);
        assertEquals(Uri.parse(url), shadowOf(request).getUri());

        // The file is created only after setup, so only the destroy step can remove it.
        File cached = new File(activity.getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());
        // Runs the lifecycle in order through pause and stop to destroy; the cache is expected to
        // be gone only after destroy.
        controller.pause().stop().destroy();
        assertFalse(cached.exists());
    }

    @Test
    public void aPlainHttpApkLinkIsNotDownloaded() {
        // The same address over plain http must leave the download manager with zero requests.
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, page("http://127.0.0.1/update.apk")).setup().get();
        assertEquals(0, shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void withoutAnAddressThePageCloses() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, page("")).setup().get();
        assertEquals(activity.getString(R.string.recommend),
                ((TextView) activity.findViewById(R.id.tv_activity_title)).getText().toString());
        assertTrue(activity.isFinishing());
    }
}
