/*
 * Tests the one-click junk clean page and the speed page that leads to it.
 * oneCleanIntentFromSpeedPage builds the speed page, closes its storage prompt and returns the
 * intent that page started, so several tests open the clean page through it. The other tests open
 * it with a bare intent. The tests cover the app scan and the move to the result page, and keeping
 * a granted storage tree. They also cover listing cache, temporary and ad files per package from
 * files written under external storage, group selection totals and recursive deletion.
 */
package com.dalvevan.cleaner.ui.activitys;

import static com.dalvevan.cleaner.ui.activitys.CleanTestSupport.installApp;
import static com.dalvevan.cleaner.ui.activitys.CleanTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import app.junk.clean.adapter.ItemGroup;
import app.ui.listeners.DialogDismissListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {

    /**
     * Builds the speed page with one string and one int extra, then runs the prompt's close
     * listener directly. The started intent is popped from the application's queue and must target
     * the clean page.
     */
    private Intent oneCleanIntentFromSpeedPage() {
        Bundle extras = new Bundle();
        extras.putString("", "");
        extras.putInt("", 1);
        IncreaseSpeedActivity speed = Robolectric.buildActivity(IncreaseSpeedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IncreaseSpeedActivity.class).putExtras(extras)).setup().get();
        // The storage prompt's close button goes on to the one-click clean page
        new DialogDismissListener(speed).onClick(null);
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OneCleanActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void scanListsUserAppsThenCleanOpensTheResultPage() {
        // Both apps are installed before the page is built, so they are in the package manager
        // when the scan runs.
        installApp("com.example.game", "Game");
        installApp("com.example.chat", "Chat");
        OneCleanActivity activity = Robolectric.buildActivity(OneCleanActivity.class, oneCleanIntentFromSpeedPage()).setup().get();

        // Group 0 holds the scanned apps. Once both apps are in, the first item must be selected;
        // it may be either label because the order is not fixed.
        assertTrue(runUntil(() -> activity.getGroups().get(0).children.size() == 2, 5000));
        ItemGroup.ItemInfo first = activity.getGroups().get(0).children.get(0);
        assertTrue(first.selected);
        assertTrue(first.title.equals("Game") || first.title.equals("Chat"));

        Application app = RuntimeEnvironment.getApplication();
        // No click is sent, so the page has to start the result page by itself within up to 60
        // real seconds (20000 tripled).
        assertTrue(runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 20000));
        assertEquals(ResultPageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Scanning must be over once the result page has been started.
        assertFalse(activity.getScanning());
    }

    @Test
    public void storageGrantOnTheSpeedPageIsKeptAndOpensTheCleanPage() {
        IncreaseSpeedActivity speed = Robolectric.buildActivity(IncreaseSpeedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IncreaseSpeedActivity.class)).setup().get();
        // A document-tree URI for Android/data on the primary volume, with ':' and '/'
        // percent-encoded.
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata");
        // The storage picker answers the prompt's request 2001 (its hidden URI keeps the prompt's own request from the host)
        speed.onActivityResult(2001, Activity.RESULT_OK, new Intent().setData(tree)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        // The page must persist a permission on the returned tree, so the first persisted entry is
        // that URI. The clean page must be started next.
        assertEquals(tree, speed.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        assertEquals(OneCleanActivity.class.getName(), shadowOf(speed).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Parent directories are created first. The file holds the given number of zero bytes, so its
     * length equals the size the page reports.
     */
    private static void write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[bytes]);
    }

    /**
     * Sums item.time over one group's children whose iconUrl equals the package. In these tests
     * time holds an item's byte size and iconUrl its package name.
     */
    private static long size(OneCleanActivity activity, int group, String packageName) {
        return activity.getGroups().get(group).children.stream()
                .filter(item -> packageName.equals(item.iconUrl)).mapToLong(item -> item.time).sum();
    }

    @Test
    public void cacheTemporaryAndAdGroupsListTheFilesTheAppReaches() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installApp("com.example.game", "Game");
        // Persisting the same Android/data tree permission the speed page takes lets the page
        // treat that folder as reachable.
        app.getContentResolver().takePersistableUriPermission(Uri.parse(
                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"), Intent.FLAG_GRANT_READ_URI_PERMISSION);
        File game = new File(Environment.getExternalStorageDirectory(), "Android/data/com.example.game");
        // One file of each kind in the game's data folder. The cache file is expected in group 1,
        // the .tmp file in group 2 and the file under ads/ in group 3, each matched by its exact
        // size below.
        write(new File(game, "cache/page.bin"), 1000);
        write(new File(game, "files/upload.tmp"), 300);
        write(new File(game, "files/ads/banner.png"), 700);
        // 50 KiB in the app's own external cache. Group 1's total for the app's package must be at
        // least this, since other cache content may add to it.
        write(new File(app.getExternalCacheDir(), "page.bin"), 50 * 1024);
        // The lock screen's boost button opens the page without extras: all four groups
        OneCleanActivity activity = Robolectric.buildActivity(OneCleanActivity.class, new Intent(app, OneCleanActivity.class)).setup().get();

        // The wait ends once group 3 has an item; the other groups are read after that.
        assertTrue(runUntil(() -> !activity.getGroups().get(3).children.isEmpty(), 10000));
        assertEquals(1000, size(activity, 1, "com.example.game"));
        assertEquals(300, size(activity, 2, "com.example.game"));
        assertEquals(700, size(activity, 3, "com.example.game"));
        assertTrue(size(activity, 1, app.getPackageName()) >= 50 * 1024);
    }

    @Test
    public void groupCheckBoxSelectsAllItemsAndSumsTheirSizes() {
        OneCleanActivity activity = Robolectric.buildActivity(OneCleanActivity.class, oneCleanIntentFromSpeedPage()).setup().get();
        ItemGroup group = activity.getGroups().get(0);
        // Two hand-made items of 100 and 250 bytes are added to group 0, outside any scan.
        for (long size : new long[]{100, 250}) {
            ItemGroup.ItemInfo item = new ItemGroup.ItemInfo();
            item.time = size;
            group.children.add(item);
        }
        // Child index -1 acts on the whole group: both items are selected, timestamp becomes their
        // sum of 350 and expanded is true. Unchecking child 1 (250) then leaves 100, and expanded
        // turns false.
        activity.setChildChecked(0, -1, true);
        assertEquals(350, group.timestamp);
        assertTrue(group.expanded);
        activity.setChildChecked(0, 1, false);
        assertEquals(100, group.timestamp);
        assertFalse(group.expanded);
    }

    @Test
    public void deleteFileRemovesADirectoryTree() throws Exception {
        OneCleanActivity activity = Robolectric.buildActivity(OneCleanActivity.class, oneCleanIntentFromSpeedPage()).setup().get();
        File dir = Files.createTempDirectory("junk").toFile();
        new File(dir, "cache").mkdirs();
        Files.write(new File(dir, "cache/a.tmp").toPath(), new byte[]{1, 2});
        // This is the page's deleteFile(File), not Context.deleteFile(String). The directory holds
        // a subdirectory with a file, so it can only disappear if the deletion recurses.
        activity.deleteFile(dir);
        assertFalse(dir.exists());
    }
}
