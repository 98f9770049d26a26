/*
 * Handles the close, skip and mute buttons of the reward video top bar by acting on fields of the
 * TTRewardVideoActivity. Close calls O000000o with the AdHelper.isSkipToEndCard result for
 * O00000o0 and false, and skip calls O0000OoO. Mute flips O0000oo0 and passes the new state to
 * O0000o, O000O0oo, O0000oO and the event tracker.
 */
package ad.landing.ui;

import ad.sdk.lib.ads.component.reward.listener.TopBarClickListener;
import ad.sdk.lib.ads.component.reward.view.CountDownTimerView;
import ad.sdk.lib.ads.core.AdEntities.AdHelper;
import ad.sdk.core.base.log.Logger2;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity;

public class RewardVideoClickListener implements TopBarClickListener {
    public final TTRewardVideoActivity activity;

    public RewardVideoClickListener(TTRewardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCloseClick(View view) {
        TTRewardVideoActivity.O000000o(this.activity, AdHelper.isSkipToEndCard(this.activity.O00000o0), false);
    }

    @Override
    public void onSkipClick(View view) {
        this.activity.O0000OoO();
    }

    @Override
    public void onMuteClick(View view) {
        CountDownTimerView countDownTimerView = this.activity.O00O0Oo;
        // The mute listener receives the value of O0000oo0 from before the flip below.
        if (countDownTimerView != null && countDownTimerView.createMuteListener() != null) {
            this.activity.O00O0Oo.createMuteListener().a(this.activity.O0000oo0);
        }
        this.activity.O0000oo0 = !this.activity.O0000oo0;
        Logger2.debug("TTRewardVideoActivity", "will set is Mute " + this.activity.O0000oo0 + " mLastVolume=" + this.activity.O000O0oo.O00000Oo());
        this.activity.O0000o.O00000Oo(this.activity.O0000oo0);
        // For playable ads, the steps after this are skipped until O00oOooO is set, although
        // O0000o has already been given the new state.
        if (AdHelper.isPlayable(this.activity.O00000o0)) {
            if (!this.activity.O00oOooO.get()) {
                return;
            }
        }
        if (AdHelper.shouldSyncVolume(this.activity.O00000o0)) {
            this.activity.O000O0oo.O000000o(this.activity.O0000oo0, true);
        }
        this.activity.O0000oO.O00000o(this.activity.O0000oo0);
        if (!(this.activity.O00000o0 == null || this.activity.O00000o0.getEventTracker() == null || this.activity.O00000o0.getEventTracker().O000000o() == null)) {
            if (this.activity.O0000o != null) {
                // The tracker call depends on the new state: muting uses O0000OOo and unmuting
                // uses O0000Oo0, and each is given O0000o.O0000ooo().
                if (this.activity.O0000oo0) {
                    this.activity.O00000o0.getEventTracker().O000000o().O0000OOo(this.activity.O0000o.O0000ooo());
                } else {
                    this.activity.O00000o0.getEventTracker().O000000o().O0000Oo0(this.activity.O0000o.O0000ooo());
                }
            }
        }
    }
}
