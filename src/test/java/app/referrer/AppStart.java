/*
 * Runs the whole app headless: it starts the manifest's launcher activity, then loops over steps
 * that idle the main looper, start any activity the app asked for, record screens not seen before
 * and perform the next scripted tap. A step that saves a screen or taps resets the quiet counter.
 * The run ends after QUIET_STEPS steps with nothing new or after MAX_STEPS steps in all. started
 * keeps the activity controllers in launch order, and its last entry is the top screen that both
 * record and tap look at. seen makes each activity, fragment or dialog object be saved only once.
 */
package app.referrer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The start command: the Application from the manifest, then the launcher activity; the main looper runs
 * so the app goes on by itself, and each activity it starts is started in turn. Every screen reached
 * (activity, fragment, dialog) is printed and saved as a PNG under target/screens/.
 * Run: mvn -o -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class AppStart {
    /**
     * Simulated milliseconds the main looper moves on each step.
     */
    private static final long STEP_MS = 100;
    /**
     * 100 quiet steps of 100 ms each: 10 simulated seconds with no new screen and no tap end the
     * run.
     */
    private static final int QUIET_STEPS = 100;
    /**
     * A hard limit of 600 steps, or 60 simulated seconds, for an app that keeps showing new
     * screens.
     */
    private static final int MAX_STEPS = 600;

    private final File dir = new File("target/screens");
    /**
     * Keyed by the objects themselves, so a new instance of a class already saved counts as a new
     * screen.
     */
    private final Set<Object> seen = new LinkedHashSet<>();
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /**
     * Running number that prefixes each PNG file name and gives the total printed at the end.
     */
    private int shots;
    // -Dappstart.taps=Next,Close: views (id name or text) the user taps, in order, as each one shows
    private final Deque<String> taps = new ArrayDeque<>(Arrays.asList(System.getProperty("appstart.taps", "").split(",")));

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("APP " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launch);
        int quiet = 0;
        for (int step = 0; step < MAX_STEPS && quiet < QUIET_STEPS; step++) {
            Thread.sleep(5); // lets the app's worker threads post their results
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            // Only one queued start is taken per step; further queued starts are launched on the
            // following steps.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                launch(next);
            }
            // The non-short-circuit | runs both record and tap on every step, so a new screen or a
            // tap resets the quiet count.
            quiet = record() | tap() ? 0 : quiet + 1;
        }
        System.out.println("SCREENS " + shots + " saved under " + dir.getPath());
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null) { // leaves the app (settings, uninstall, a web link): printed, not started
            System.out.println("INTENT " + intent.getAction() + " " + intent.getData());
            return;
        }
        String name = intent.getComponent().getClassName();
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // The covered activity is paused and stopped, as on a device, but it stays in started and
        // is not destroyed.
        if (!started.isEmpty()) {
            started.get(started.size() - 1).pause().stop();
        }
        started.add(Robolectric.buildActivity(cls, intent).setup());
        // Records at once, so a screen that finishes before the next step is still saved.
        record();
    }

    /** Taps the next view of appstart.taps when a shown dialog or the top activity holds it. */
    private boolean tap() {
        // Drops one blank name per call, as the default property value or a doubled comma leaves;
        // any other blank is dropped on a later step.
        taps.remove("");
        if (taps.isEmpty() || started.isEmpty()) {
            return false;
        }
        List<View> roots = new ArrayList<>();
        // Showing dialogs are searched before the activity, because they are drawn over it.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                roots.add(d.getWindow().getDecorView());
            }
        }
        roots.add(started.get(started.size() - 1).get().getWindow().getDecorView());
        for (View root : roots) {
            // Only the head of the queue is looked for, so taps keep their order; a name not yet
            // on screen waits for a later step.
            View v = find(root, taps.peek());
            if (v != null) {
                System.out.println("TAP " + taps.poll());
                // a touch at the view's place on screen: whatever is drawn there gets it
                v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
                // The position is read after the view has been scrolled into sight, so the touch
                // lands where the view is now drawn.
                int[] at = new int[2];
                v.getLocationInWindow(at);
                // A down and then an up at the view's centre, sent to the root, so whichever view
                // is on top at that point gets the touch.
                for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    long t = SystemClock.uptimeMillis();
                    // Example: a 200 by 80 view at 40, 600 in the window is touched at 140, 640.
                    root.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0));
                }
                return true;
            }
        }
        return false;
    }

    private static View find(View v, String name) {
        // Pre-order depth-first search: the first shown view whose text equals the name, or whose
        // id entry name does, wins; isShown also needs every ancestor visible.
        if (v.isShown() && (v instanceof TextView && name.contentEquals(((TextView) v).getText())
                || v.getId() > 0 && name.equals(idName(v)))) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String idName(View v) {
        try {
            // Ids without a resource entry make this throw Resources.NotFoundException; null then
            // never equals the name.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Prints and saves each screen not seen before; true when there was one. */
    private boolean record() {
        boolean any = false;
        if (started.isEmpty()) {
            return false;
        }
        Activity top = started.get(started.size() - 1).get();
        // A finishing activity is neither saved nor added to seen.
        if (!top.isFinishing() && seen.add(top)) {
            any |= save("activity", top.getClass().getName(), top.getWindow().getDecorView());
        }
        if (top instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
                // Only resumed fragments with a view are saved, and they are marked only when they
                // are saved.
                if (f.isResumed() && f.getView() != null && seen.add(f)) {
                    any |= save("fragment", f.getClass().getName(), f.getView());
                }
            }
        }
        // The shadow's list also holds dismissed dialogs, so only those still showing are saved.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && seen.add(d)) {
                any |= save("dialog", d.getClass().getName(), d.getWindow().getDecorView());
            }
        }
        return any;
    }

    private boolean save(String kind, String name, View view) {
        System.out.println("SCREEN " + kind + " " + name);
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        // A view that was never laid out has no size, and a bitmap cannot be made with 0 width or
        // height, so it is measured and laid out at the display's full size.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, dm.widthPixels, dm.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Transparent window areas are painted white instead of staying clear in the PNG.
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        // Example: the third shot of com.app.MainActivity is saved as
        // 03-activity-MainActivity.png.
        File file = new File(dir, String.format("%02d-%s-%s.png", ++shots, kind, name.substring(name.lastIndexOf('.') + 1)));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            System.out.println("  could not save " + file + ": " + e);
            // Still true: the screen was new even though the file failed, so the quiet count is
            // reset.
            return true;
        }
        System.out.println("  saved " + file.getPath());
        return true;
    }
}
