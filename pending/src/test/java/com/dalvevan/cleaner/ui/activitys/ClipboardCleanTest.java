package com.dalvevan.cleaner.ui.activitys;

import static com.dalvevan.cleaner.ui.activitys.CleanTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvevan.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClipboardCleanTest {

    @Test
    public void clearsThePrimaryClipThenHidesTheTopBar() {
        Context app = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("otp", "123456"));

        PrivacyCleanActivity activity = Robolectric.buildActivity(PrivacyCleanActivity.class,
                new Intent(app, PrivacyCleanActivity.class).putExtras(new Bundle())).setup().get();

        assertTrue(runUntil(() -> !clipboard.hasPrimaryClip(), 2000));
        assertFalse(clipboard.hasPrimaryClip());
        assertTrue(runUntil(() -> activity.findViewById(R.id.rl_pc_top_bar).getVisibility() == View.GONE, 6000));
        assertEquals(0, activity.findViewById(R.id.rl_pc_top_bar).getVisibility() == View.GONE ? 0 : 1);
    }
}
