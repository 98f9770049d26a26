/*
 * Maps the numeric commands and queries of a VideoControlCallback onto fields of a
 * TTBaseVideoActivity. O0000o takes the play actions and position queries, and O0000o0O takes
 * pauses and visibility changes. O0000o0o_2 and O0000o together answer the play state, and
 * O0000o00 supplies the end-card button.
 */
package ad.landing.ui;

import ad.sdk.core.component.runtime.video.VideoControlCallback;
import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

/**
 * Video control callback backed by a TTBaseVideoActivity.
 */
public class VideoControlCallbackAdapter implements VideoControlCallback {

    public final TTBaseVideoActivity activity;

    public VideoControlCallbackAdapter(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerAction(int action) {
        // Actions 1 and 5 fall through to the restart check below. Actions 2, 3 and 4 each call
        // O0000o and return, and any other value does nothing.
        if (action != 1) {
            if (action == 2) {
                this.activity.O0000o.O000000o();
                return;
            }
            if (action == 3) {
                // The boolean passed is true when either the O00oOooO flag or the O000O0OO_2 flag
                // returns true from get().
                this.activity.O0000o.O000000o(this.activity.O00oOooO.get() || this.activity.O000O0OO_2.get(), this.activity);
                return;
            }
            if (action == 4) {
                this.activity.O0000o.O0000o();
                return;
            }
            if (action != 5) {
                return;
            }
        }
        // Actions 1 and 5 restart playback from the beginning when it is neither in state O0000OOo nor O0000Oo
        if (!this.activity.O0000o.O0000OOo() && !this.activity.O0000o.O0000Oo()) {
            this.activity.O000000o(0L, false);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {
        // O0000o0O is told only when the reported visibility differs from the activity's O0000oo0.
        // Equal values do nothing.
        if (this.activity.O0000oo0 != visibility) {
            this.activity.O0000o0O.O00000o0();
        }
    }

    @Override
    public void clickEndCardButton() {
        // Either the end-card holder or its button may be null, and then the click is skipped.
        if (this.activity.O0000o00 != null && this.activity.O0000o00.O0000OoO() != null) {
            this.activity.O0000o00.O0000OoO().performClick();
        }
    }

    @Override
    public long getPlayPosition() {
        return this.activity.O0000o.O0000Ooo();
    }

    @Override
    public int getPlayState() {
        // The checks run in order and the first match wins. The O0000o0o_2 states give 4 and 5
        // before O0000o is asked. O0000o then gives 1 or 2, and everything else gives 3, including
        // when O0000Oo() is true.
        if (this.activity.O0000o0o_2.O00000o0()) {
            return 4;
        } else if (this.activity.O0000o0o_2.O00000o()) {
            return 5;
        } else if (this.activity.O0000o.O0000OoO()) {
            return 1;
        } else {
            if (this.activity.O0000o.O0000OOo()) {
                return 2;
            }
            if (!this.activity.O0000o.O0000Oo()) {
                return 3;
            }
            return 3;
        }
    }

    @Override
    public void showEndCard() {
        this.activity.O0000OoO();
    }

    @Override
    public void pauseVideo() {
        this.activity.O0000o0O.O00000Oo();
    }
}
