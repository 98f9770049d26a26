/*
 * Connects the dislike dialog's callbacks to TTAppOpenAdActivity. a(View) sets the activity's
 * O0000Ooo_3 flag and calls O00000o0(), and O000000o(View) clears the flag and calls O00000Oo().
 * Choosing a filter word calls the static O0000OOo(activity) at most once.
 */
package ad.landing.ui;

import android.view.View;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.activity.TTAppOpenAdActivity;
import com.bytedance.sdk.openadsdk.component.view.TTAppOpenAdDislikeDialog;

public class AppOpenDislikeListener implements TTAppOpenAdDislikeDialog.O000000o_2 {

    public final TTAppOpenAdActivity activity;

    public AppOpenDislikeListener(TTAppOpenAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.O0000Ooo_3.set(true);
        activity.O00000o0();
    }

    @Override
    public void O000000o(View view) {
        activity.O0000Ooo_3.set(false);
        activity.O00000Oo();
    }

    @Override
    public void O00000Oo(View view) {

    }

    @Override
    public void O000000o(int position, FilterWord word) {
        // O0000o00_3 latches on the first accepted word. Null words and words with second options
        // never set it, and once it is set, later picks are ignored.
        if (!activity.O0000o00_3.get()
                && word != null
                && !word.hasSecondOptions()) {
            activity.O0000o00_3.set(true);
            TTAppOpenAdActivity.O0000OOo(activity);
        }
    }
}
