/*
 * Reports a verified reward to the activity's RewardAdInteractionListener. It passes true with the
 * values from O00000Oo and O00000o0, an error code of 0 and an empty message.
 */
package ad.landing.ui;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity;

public class RewardVerifyRunnable implements Runnable{
    public final TTRewardVideoActivity activity;

    public RewardVerifyRunnable(TTRewardVideoActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {
    TTRewardVideoAd.RewardAdInteractionListener listener= activity.O000o;
    // Nothing is reported when no listener is set.
    if (listener !=null) {
      listener.onRewardVerify(true, TTRewardVideoActivity.O00000Oo(activity), TTRewardVideoActivity.O00000o0(activity),0,"");
  }
    }
}
