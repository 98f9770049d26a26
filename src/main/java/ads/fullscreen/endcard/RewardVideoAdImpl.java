/*
 * Wraps one loaded reward video ad together with its slot. The first showRewardVideoAd call with a
 * non-null activity registers the ad in SHOWING under its ad id and hands the interaction listener
 * to AdCallbackManager. It then starts the reward video activity by class name, passing the ad
 * JSON, the slot code id and the reward name and amount as extras. Later calls do nothing.
 */
package ads.fullscreen.endcard;

import ad.reward.view.AdCallbackManager;
import ads.sdk.core.ad.model.AdData;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A loaded reward video ad; showing it opens the reward video page.
 */
public class RewardVideoAdImpl implements TTRewardVideoAd {
    public static final String ACTIVITY = "com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity";
    /** Ads being shown, by ad id, for the page to find its listener. */
    public static final Map<String, RewardVideoAdImpl> SHOWING = new ConcurrentHashMap<>();

    public final Context context;
    public final AdData adData;
    public final AdSlot adSlot;
    public RewardAdInteractionListener listener;
    public boolean shown;

    public RewardVideoAdImpl(Context context, AdData adData, AdSlot adSlot) {
        this.context = context;
        this.adData = adData;
        this.adSlot = adSlot;
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * An ad is shown once.
     */
    @Override
    public void showRewardVideoAd(Activity activity) {
        if (shown || activity == null) return;
        shown = true;
        // The ad is registered before the page starts, so the page can look it up by the id it
        // finds in the ad JSON.
        SHOWING.put(adData.getId(), this);
        Intent intent = new Intent().setClassName(activity, ACTIVITY);
        intent.putExtra("ad", adData.json.toString());
        intent.putExtra("code_id", adSlot.getCodeId());
        intent.putExtra("reward_name", adSlot.getRewardName());
        intent.putExtra("reward_amount", adSlot.getRewardAmount());
        // The listener is registered before the activity starts, so the page can report to it.
        AdCallbackManager.getInstance().setRewardListener(listener);
        activity.startActivity(intent);
    }
}
