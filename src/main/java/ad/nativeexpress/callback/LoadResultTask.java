/*
 * Runs on the main thread after a response and delivers the outcome to the manager's listeners.
 * With at least one loaded model, it builds one express ad per model for the
 * NativeExpressAdListener, logs a load event and passes the list on, while the LoadCallback gets
 * the raw models. With no models, both listeners hear failure code 108. It ends by resetting the
 * manager on either branch.
 */
package ad.nativeexpress.callback;

import ad.sdk.base.core.internal.AdDataHolder.AdModel;
import ad.sdk.base.core.internal.DrawableRes;
import ad.sdk.base.core.util.AppInfoUtil;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.c.e;

import java.util.ArrayList;
import java.util.List;

public class LoadResultTask implements Runnable {

  public final ExpressAdLoadManager manager;
  public final long timestamp;

  public LoadResultTask(ExpressAdLoadManager manager, long startTime) {
    this.manager = manager;
    this.timestamp = startTime;
  }

  @Override
  public void run() {
    if (ExpressAdLoadManager.getLoadedAds(manager) != null
        && ExpressAdLoadManager.getLoadedAds(manager).size() > 0) {
      if (ExpressAdLoadManager.getAdListener(manager) != null) {
        // One entry per model, in order; a model whose ad type has no mapping contributes null.
        List<TTNativeExpressAd> result =
            new ArrayList<>(ExpressAdLoadManager.getLoadedAds(manager).size());
        for (AdModel ad : (List<AdModel>) ExpressAdLoadManager.getLoadedAds(manager)) {
          result.add(ExpressAdLoadManager.createExpressAd(manager, ad));
        }
        if (!result.isEmpty()) {
          // A slot with bid markup logs through e.O000000o with the time since the manager's
          // startTime. Otherwise, e.b gets the context, the slot's duration slot type, and the
          // start time captured when this task was created.
          if (!TextUtils.isEmpty(ExpressAdLoadManager.getAdSlot(manager).getBidAdm())) {
            long duration = System.currentTimeMillis() - ExpressAdLoadManager.getStartTime(manager);
            e.O000000o(
                (AdModel) ExpressAdLoadManager.getLoadedAds(manager).get(0),
                AppInfoUtil.toAdType(ExpressAdLoadManager.getAdType(manager)),
                duration);
          } else {
            e.b(
                ExpressAdLoadManager.getContext(manager),
                (AdModel) ExpressAdLoadManager.getLoadedAds(manager).get(0),
                AppInfoUtil.toAdType(ExpressAdLoadManager.getAdSlot(manager).getDurationSlotType()),
                timestamp);
          }
          ExpressAdLoadManager.getAdListener(manager).onNativeExpressAdLoad(result);
        } else {
          ExpressAdLoadManager.getAdListener(manager).onError(103, DrawableRes.errorMessage(103));
          ExpressAdLoadManager.reportFailure(manager, 103);
        }
      }
      // Runs whether or not an express ad listener is set.
      if (ExpressAdLoadManager.getLoadCallback(manager) != null) {
        ExpressAdLoadManager.getLoadCallback(manager)
            .onSuccess(ExpressAdLoadManager.getLoadedAds(manager));
      }
    } else {
      if (ExpressAdLoadManager.getAdListener(manager) != null) {
        ExpressAdLoadManager.getAdListener(manager).onError(108, DrawableRes.errorMessage(108));
        ExpressAdLoadManager.reportFailure(manager, 108);
      }
      if (ExpressAdLoadManager.getLoadCallback(manager) != null) {
        ExpressAdLoadManager.getLoadCallback(manager).onFailed();
      }
    }
    // reset clears the list just handed to onSuccess, since it is the manager's own list and not a
    // copy; a callback that keeps the reference sees it emptied.
    ExpressAdLoadManager.resetManager(manager);
  }
}
