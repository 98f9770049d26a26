/*
 * Robolectric checks for the reward-ad widgets: the top bar with its sound, skip and dislike
 * buttons, the dislike dialog with its reason and option lists, the self-hiding toast, and the
 * express view that renders a backup view. Each check appends callback names to calls and then
 * compares the whole sequence, so the order of clicks matters. JUnit builds a new instance for
 * every method, which gives each check its own activity and list.
 */
package adsdk.core.internal.component.reward.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import adsdk.core.internal.component.reward.widget.top.DislikeListener;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.component.reward.top.TopLayoutDislike2;
import com.bytedance.sdk.openadsdk.component.reward.view.FullRewardExpressView;
import com.bytedance.sdk.openadsdk.component.reward.view.RewardDislikeDialog;
import com.bytedance.sdk.openadsdk.component.reward.view.RewardDislikeToast;
import com.bytedance.sdk.openadsdk.core.nativeexpress.FullRewardExpressBackupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)

public class RewardWidgetsTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final List<String> calls = new ArrayList<>();

    @Test
    public void topBarButtonsReachTheListenerAndSoundToggles() {
        TopLayoutDislike2 bar = new TopLayoutDislike2(activity);
        // A click made before any listener is set still flips the value read through
        // TopLayoutDislike2.O00000Oo to true. A second click later flips it back to false.
        bar.soundView.performClick();
        assertTrue(TopLayoutDislike2.O00000Oo(bar));
        // The expected list shows the wiring: the sound button reaches onFooterClick, skip reaches
        // onCloseClick and dislike reaches onWebsiteClick.
        bar.setListener(new DislikeListener() {
            public void onCloseClick(View view) { calls.add("close"); }
            public void onFooterClick(View view) { calls.add("sound"); }
            public void onWebsiteClick(View view) { calls.add("website"); }
        });
        bar.soundView.performClick();
        bar.skipView.performClick();
        bar.dislikeView.performClick();
        assertEquals(Arrays.asList("sound", "close", "website"), calls);
        assertEquals(false, TopLayoutDislike2.O00000Oo(bar));
        // After two toggles, the sound button's drawable must have been created from tt_unmute;
        // the resource id is looked up by name.
        int unmute = activity.getResources().getIdentifier("tt_unmute", "drawable", activity.getPackageName());
        assertEquals(unmute, shadowOf(bar.soundView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void dislikeReasonsWithOptionsOpenTheOptionsOthersCloseThePanel() {
        // One reason carries a sub-option and the other carries none, so both branches of a reason
        // tap are exercised.
        FilterWord withOptions = new FilterWord("1", "Not interested");
        withOptions.addOption(new FilterWord("11", "Seen it"));
        FilterWord plain = new FilterWord("2", "Offensive");
        RewardDislikeDialog dialog = new RewardDislikeDialog(activity, Arrays.asList(withOptions, plain));
        dialog.setCallback(new RewardDislikeDialog.O000000o_2() {
            public void a(View view) { calls.add("shown"); }
            public void O000000o(View view) { calls.add("dismissed"); }
            public void O00000Oo(View view) { calls.add("submitted"); }
            public void O000000o(int position, FilterWord word) { calls.add(position + ":" + word.getName()); }
        });
        dialog.show();
        // Tapping a reason that has options reveals the option list and keeps the dialog visible.
        dialog.reasonList.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, dialog.optionList.getVisibility());
        assertEquals(View.VISIBLE, dialog.getVisibility());
        // Picking an option closes the dialog. That is why "0:Seen it" is followed by "dismissed".
        dialog.optionList.performItemClick(null, 0, 0);
        assertEquals(View.GONE, dialog.getVisibility());

        dialog.show();
        // A reason without options closes the panel straight away, and the confirm click
        // afterwards adds "submitted".
        dialog.reasonList.performItemClick(null, 1, 1);
        dialog.confirmButton.performClick();
        // The sequence traces both rounds: the first show, the reason at position 0, its option,
        // then dismissal; then the second show, the plain reason at position 1, dismissal and
        // submit.
        assertEquals(Arrays.asList("shown", "0:Not interested", "0:Seen it", "dismissed", "shown", "1:Offensive", "dismissed", "submitted"), calls);
    }

    @Test
    public void toastShowsThenHidesAndExpressViewFallsBackToBackup() {
        RewardDislikeToast toast = new RewardDislikeToast(activity);
        activity.setContentView(toast);
        // The work started by show is posted to the main looper, and idle runs it so the toast
        // becomes visible with its text.
        toast.show("Thanks");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, toast.getVisibility());
        assertEquals("Thanks", ((TextView) RewardDislikeToast.O000000o(toast)).getText().toString());
        // Two seconds of looper time pass the toast's hide delay, leaving it GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, toast.getVisibility());

        FullRewardExpressView express = new FullRewardExpressView(activity, "Reward ad");
        activity.setContentView(express);
        View[] shown = new View[1];
        // render returns true, and after idle it passes the backup view to the callback. The same
        // instance is kept in express.O000OoO and carries the title given to the constructor.
        assertTrue(express.render(view -> shown[0] = view));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(express.O000OoO);
        assertEquals(express.O000OoO, shown[0]);
        assertEquals("Reward ad", ((FullRewardExpressBackupView) shown[0]).titleView.getText().toString());
    }
}
