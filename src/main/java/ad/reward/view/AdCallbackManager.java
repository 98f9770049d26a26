/*
 * Keeps one shared record of the current ad's state: an enabled flag, an in-progress flag, native
 * ad info, the ad model and one interaction listener for each ad kind (reward, full-screen,
 * app-open, renderer). Callers store the model and listeners through the setters and read them
 * back through the getters. reset returns every field to its starting value.
 */
package ad.reward.view;

import com.bytedance.sdk.openadsdk.TTAppOpenAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import ad.video.player.api.renderer.helper.AdRenderer;
import adsdk.express.core.base.model.data.nativead.entity.NativeAdInfo;

//广告回调管理类，统一保存各种广告回调及状态
public class AdCallbackManager {
    /**
     * getInstance creates this on its first call and returns the same object afterwards; the field
     * is public, so it can also be replaced directly.
     */
    public static AdCallbackManager instance;
    /**
     * Starts true, and reset sets it back to true.
     */
    public boolean enabled = true;
    public boolean inProgress = false;
    public NativeAdInfo nativeAd;
    public AdRenderer interactionAdListener;
    public AdModels.AdData adModel;
    public TTRewardVideoAd.RewardAdInteractionListener rewardListener;
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenListener;
    public TTAppOpenAd.AppOpenAdInteractionListener appOpenListener;


    public static AdCallbackManager getInstance() {
        if (instance == null) {
            instance = new AdCallbackManager();
        }
        return instance;
    }


    public boolean isEnabled() {
        return enabled;
    }


    public TTRewardVideoAd.RewardAdInteractionListener getRewardListener() {
        return rewardListener;
    }

    public AdModels.AdData getAdModel() {
        return adModel;
    }

    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getFullScreenListener() {
        return fullScreenListener;
    }

    public TTAppOpenAd.AppOpenAdInteractionListener getAppOpenListener() {
        return appOpenListener;
    }


    public AdRenderer getInteractionAdListener() {
        return interactionAdListener;
    }


    /**
     * Restores the construction-time state: both flags go back to their defaults and every stored
     * ad and listener is cleared to null. Getters then return null until the matching setter is
     * called again.
     */
    public void reset() {
        enabled = true;
        inProgress = false;
        nativeAd = null;
        adModel = null;
        rewardListener = null;
        fullScreenListener = null;
        appOpenListener = null;
        interactionAdListener = null;
    }

    public void setInProgress(boolean progress) {
        this.inProgress = progress;
    }

    public void setEnabled(boolean enable) {
        this.enabled = enable;
    }

    public void setAdModel(AdModels.AdData model) {
        this.adModel = model;
    }

    public void setFullScreenListener(TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        this.fullScreenListener = listener;
    }

    public void setRewardListener(TTRewardVideoAd.RewardAdInteractionListener listener) {
        this.rewardListener = listener;
    }
    public void setAppOpenListener(TTAppOpenAd.AppOpenAdInteractionListener listener){this.appOpenListener = listener;}

    /**
     * The argument is stored as the renderer listener; the nativeAd field is not touched here and
     * changes only by direct field access.
     */
    public void setInteractionAdListener(                    AdRenderer nativeAd) {
        this.interactionAdListener =nativeAd ;
    }

}
