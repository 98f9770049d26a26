/*
 * Tests the home pages MainActivity builds for each channel: -1 gives HomeFragment's card layout,
 * 107 gives the HomeFragment2 card list, and 101 gives a tab bar with tools and me pages. start
 * sets the static channel, builds the activity, idles and drains the activity starts made during
 * startup. After that, open (a direct click) and tap (a real touch through the card host) report
 * only the start their own action caused, through started. tearDown resets the channel and the
 * time zone, because both are static and would leak into other tests.
 */
package app.toolkit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.cleaner.ui.home.card.CleanerHomeLayout;
import app.config.InflaterFlags;
import app.device.ChannelUtil;
import app.popup.frequency.PrefsHelper;
import app.popup.frequency.TimeStore;
import app.popup.frequency.WallClock;
import app.referrer.R;

import com.dalvevan.cleaner.ui.activitys.IncreaseSpeedActivity;
import com.dalvevan.cleaner.ui.activitys.MainActivity;
import com.dalvevan.cleaner.ui.activitys.OneCleanActivity;
import com.dalvevan.cleaner.ui.activitys.PrivacyCleanActivity;
import com.dalvevan.cleaner.ui.activitys.SettingsActivity;
import com.dalvevan.cleaner.ui.activitys.WiFiScanningActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {

    @After
    public void tearDown() {
        // cachedChannel is static and outlives the test, so it is put back to -1.
        ChannelUtil.cachedChannel = -1;
        WallClock.restore();
    }

    static void idle() {
        // Moves the main looper 700 ms ahead so that delayed startup posts and click results run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    static MainActivity start(int channel) {
        ChannelUtil.cachedChannel = channel;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Empties the queue of starts made during startup, so the next started() returns only what
        // the test triggered.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        return activity;
    }

    /** Clicks the view and returns the class name of the activity it started. */
    static String open(View view) {
        // performClick calls the click listener directly, with no touch dispatch.
        view.performClick();
        return started();
    }

    /** Taps at the view's place in the home's card host, as the user does; returns the activity it started. */
    static String tap(View view) {
        // The touch goes through the host, so any touch handling there and in the views between
        // runs as it does for a user.
        ViewGroup host = view.getRootView().findViewById(R.id.ll_item_fun);
        Rect r = new Rect();
        view.getDrawingRect(r);
        // Turns the view's own rectangle into host coordinates; for example, a 100 by 50 card at
        // 20, 300 in the host is touched at 70, 325.
        host.offsetDescendantRectToMyCoords(view, r);
        long t = SystemClock.uptimeMillis();
        host.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        host.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
        return started();
    }

    static String started() {
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // null when nothing was started, for example when a permission dialog is shown instead.
        return next == null ? null : next.getComponent().getClassName();
    }

    static int titleColor(View card) {
        return ((TextView) card.findViewById(R.id.tv_title)).getCurrentTextColor();
    }

    static int tabTextColor(MainActivity activity, int tab) {
        // The tab's label is read as the second child of the tab's layout.
        return ((TextView) ((android.view.ViewGroup) activity.findViewById(tab)).getChildAt(1)).getCurrentTextColor();
    }

    @Test
    public void theHomePageMarksFeaturesNotRunTodayAndEachCardOpensItsFeature() {
        // Noon keeps "today" away from midnight for every time the page compares.
        WallClock.at(12 * 60);
        MainActivity activity = start(-1);
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        CleanerHomeLayout cards = home.getContent();
        // A red title marks a feature as due.
        int red = activity.getColor(R.color.color_DD4949);
        assertEquals("network never run: the CPU cooler is urgent", red, titleColor(cards.cpuCoolerView));
        assertEquals(red, titleColor(cards.saveBatteryView));
        assertNotEquals("two marks already: the booster stays normal", red, titleColor(cards.phoneBoosterView));

        // Both static flags are cleared first, so finding them true afterwards shows that the taps
        // set them.
        InflaterFlags.enableAnimation = false;
        InflaterFlags.enableLogging = false;
        // The booster, the battery saver and the CPU cooler all open the same speed activity.
        assertEquals(IncreaseSpeedActivity.class.getName(), tap(cards.phoneBoosterView));
        assertTrue(InflaterFlags.enableAnimation);
        assertEquals(IncreaseSpeedActivity.class.getName(), tap(cards.saveBatteryView));
        assertTrue(InflaterFlags.enableLogging);
        assertEquals(IncreaseSpeedActivity.class.getName(), tap(cards.cpuCoolerView));
        assertEquals(WiFiScanningActivity.class.getName(), tap(cards.wifiSecurityView));
        assertEquals(PrivacyCleanActivity.class.getName(), tap(cards.clipboardPrivacyView));
        assertEquals(SettingsActivity.class.getName(), open(home.getTitle().ivSettings));
    }

    @Test
    public void eachRunTodayClearsItsCardsMark() {
        WallClock.at(12 * 60);
        // The cooler's and the battery saver's runs, as the speed page records them
        TimeStore.getInstance().setCpuTime(System.currentTimeMillis());
        TimeStore.getInstance().setPowerTime(System.currentTimeMillis());
        // The boost page (one group) records its run as it opens its result page
        Bundle boost = new Bundle();
        // The extra picks the boost page's single-group mode.
        boost.putInt("", 1);
        // openResultPage is called directly, so the run is recorded without the boost itself
        // running.
        Robolectric.buildActivity(OneCleanActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OneCleanActivity.class).putExtras(boost)).setup().get().openResultPage();

        // The home page is built only after all three runs are stored, so it reads them.
        MainActivity activity = start(-1);
        CleanerHomeLayout cards = ((HomeFragment) activity.getSupportFragmentManager().getFragments().get(0)).getContent();
        int red = activity.getColor(R.color.color_DD4949);
        assertNotEquals(red, titleColor(cards.cpuCoolerView));
        assertNotEquals(red, titleColor(cards.saveBatteryView));
        assertNotEquals(red, titleColor(cards.phoneBoosterView));
    }

    @Test
    public void theHeaderAndTheJunkCleanCardAskForStorageFirst() {
        MainActivity activity = start(-1);
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Nothing is started: the header first asks for storage access in a dialog.
        assertNull(open(home.getHeader().animationView));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Dismissed, so the next isShowing check can only pass if the junk-clean card shows a
        // dialog of its own.
        ShadowDialog.getLatestDialog().dismiss();
        assertNull(tap(home.getContent().junkCleanView));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theCardsPageListsTheFeatureCardsAndItsSettingsIconOpensSettings() {
        MainActivity activity = start(107);
        // Channel 107 shows HomeFragment2 in place of the card layout.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment2);
        RecyclerView list = activity.findViewById(R.id.rv_main);
        assertEquals(9, list.getAdapter().getItemCount());
        // findViewById returns the first match in child order, which is the title of the first
        // card in the list.
        TextView first = list.findViewById(R.id.tv_item_card_title);
        assertEquals("Junk Clean", first.getText().toString());
        assertEquals(SettingsActivity.class.getName(), open(activity.findViewById(R.id.iv_item_title_setting)));
    }

    @Test
    public void onChannel101TheToolsTabListsSevenToolsThatOpenTheirFeature() {
        MainActivity activity = start(101);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_tab).getVisibility());
        // Clicks the tools tab; idling lets ViewPager2 change page before it is checked.
        activity.findViewById(R.id.ll_tookit).performClick();
        idle();
        // Page 1 is the tools page; page 2 is the me page.
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.vp_content)).getCurrentItem());
        assertEquals("the picked tab is highlighted", activity.getColor(R.color.color_6726FF), tabTextColor(activity, R.id.ll_tookit));
        assertEquals(activity.getColor(R.color.color_909090), tabTextColor(activity, R.id.ll_home));
        RecyclerView tools = activity.findViewById(R.id.rv_content);
        assertEquals(7, tools.getAdapter().getItemCount());
        // Child 0 is the first row laid out, which is the first tool.
        assertEquals("Junk Clean", ((TextView) tools.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        InflaterFlags.enableLogging = false;
        // No idle is needed here, because startActivity is recorded by the shadow application at
        // once.
        tools.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IncreaseSpeedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("opened from the toolkit", 15, next.getIntExtra("", 0));
        assertTrue(InflaterFlags.enableLogging);
    }

    @Test
    public void theMePageShowsTheTotalCleanedAndOpensSettings() {
        // Example: 3 * 1024 * 1024 bytes are stored, and the me page shows the total as "3.0".
        PrefsHelper.getInstance().putLong("", 3L * 1024 * 1024); // the total the result page adds to
        MainActivity activity = start(101);
        activity.findViewById(R.id.ll_mine).performClick();
        idle();
        assertEquals(2, ((ViewPager2) activity.findViewById(R.id.vp_content)).getCurrentItem());
        assertEquals("3.0", ((TextView) activity.findViewById(R.id.mTvTotalJunkSize)).getText().toString());
        assertEquals(SettingsActivity.class.getName(), open(activity.findViewById(R.id.mLayoutSettings)));
        // Opening settings from the me page leaves the main activity running.
        assertFalse(activity.isFinishing());
    }
}
