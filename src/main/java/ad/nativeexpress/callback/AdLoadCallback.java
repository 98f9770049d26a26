/*
 * Receives the outcome of the ad request made by ExpressAdLoadManager and drives its next steps.
 * An error goes straight to notifyError, and a success with a null or empty ad list becomes error
 * code -3. Otherwise the ads are stored, their materials are cached for the slot, and results are
 * dispatched using the manager's recorded start time.
 */
package ad.nativeexpress.callback;

import ad.sdk.base.core.internal.AdDataHolder.AdGroup;
import ad.sdk.base.core.internal.AdRequester.RequestCallback;
import ad.sdk.base.core.internal.DrawableRes;

import com.bytedance.sdk.openadsdk.AdSlot;

/**
 * AdRequester 回调: 保存返回的广告数据, 缓存素材并分发结果
 */
public class AdLoadCallback implements RequestCallback {

  public final AdSlot slot;
  public final ExpressAdLoadManager manager;

  public AdLoadCallback(ExpressAdLoadManager manager, AdSlot slot) {
    this.manager = manager;
    this.slot = slot;
  }

  @Override
  public void onError(int code, String message) {
    ExpressAdLoadManager.notifyError(manager, code, message);
  }

  @Override
  public void onSuccess(AdGroup response) {
    if (response.getAds() == null || response.getAds().isEmpty()) {
      ExpressAdLoadManager.notifyError(manager, -3, DrawableRes.errorMessage(-3));
      return;
    }
    // The pending list must be set before cacheMaterials, which reads it; dispatchResults then
    // posts the task that reads the loaded list.
    ExpressAdLoadManager.setPendingAds(manager, response.getAds());
    ExpressAdLoadManager.setLoadedAds(manager, response.getAds());
    ExpressAdLoadManager.cacheMaterials(manager, slot);
    ExpressAdLoadManager.dispatchResults(manager, ExpressAdLoadManager.getStartTime(manager));
  }
}
