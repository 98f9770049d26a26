/*
 * Connects the reward dislike dialog to TTBaseVideoActivity. a(View) sets O000O0OO_2 and calls
 * O0000OOo(activity), and O000000o(View) clears it and calls O0000Oo0(activity); each then runs a
 * follow-up on O0000o when a check allows it. Choosing a filter word calls O0000Oo(activity) at
 * most once.
 */
package ad.landing.ui;

import android.view.View;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.component.reward.view.RewardDislikeDialog;

public class RewardDislikeListener implements RewardDislikeDialog.O000000o_2 {

    public final TTBaseVideoActivity activity;

    public RewardDislikeListener(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.O000O0OO_2.set(true);
        TTBaseVideoActivity.O0000OOo(activity);
        // The O0000o follow-up is conditional and is skipped when O0000OOo() returns false.
        if (activity.O0000o.O0000OOo()) {
            activity.O0000o.O0000oOo();
        }
    }

    @Override
    public void O000000o(View view) {
        activity.O000O0OO_2.set(false);
        TTBaseVideoActivity.O0000Oo0(activity);
        if (activity.O0000o.O0000Oo()) {
            activity.O0000o.O0000oOO();
        }
    }

    @Override
    public void O00000Oo(View view) {

    }

    @Override
    public void O000000o(int i, FilterWord filterWord) {
        // O000O0Oo_2 latches after the first accepted word. Null words and words with second
        // options never set it.
        if (!activity.O000O0Oo_2.get()
                && filterWord != null
                && !filterWord.hasSecondOptions()) {
            activity.O000O0Oo_2.set(true);
            TTBaseVideoActivity.O0000Oo(activity);
        }
    }
}
