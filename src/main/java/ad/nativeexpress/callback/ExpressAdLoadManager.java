/*
 * Loads template ads for one request at a time and turns the returned models into
 * TTNativeExpressAd objects. loadAd records the slot and listeners, sets the loading flag and
 * sends the request through AdRequester with an AdLoadCallback. That callback stores the models,
 * caches image and video materials, and calls dispatchResults, which posts a LoadResultTask to the
 * main thread. The loading flag is shared by the success and error paths, so whichever of
 * dispatchResults or notifyError clears it first is the only one that reports. Each path ends in
 * reset, which clears the ad lists, cancels the scheduled futures and drops the manager from the
 * static instance set.
 */
package ad.nativeexpress.callback;

import ad.media.video.player.cache.preload.task.model.MaterialRecord;
import ad.sdk.base.common.log.Logger;
import ad.sdk.base.core.download.DownloadManager;
import ad.sdk.base.core.download.DownloadTask;
import ad.sdk.base.core.download.config.DownloadConfig;
import ad.sdk.base.core.internal.AdDataHolder.AdModel;
import ad.sdk.base.core.internal.AdDataHolder.ImageData;
import ad.sdk.base.core.internal.AdDataHolder.LoadSession;
import ad.sdk.base.core.internal.AdRequester;
import ad.reward.view.AdRuntime;
import ad.sdk.base.core.internal.DrawableRes;
import ad.sdk.base.core.internal.banner.BannerAd;
import ad.sdk.base.core.internal.banner.BannerVideoAd;
import ad.sdk.base.core.internal.cache.material.MaterialCacheManager;
import ad.sdk.base.core.internal.layout.AdLayoutHolder;
import ad.sdk.base.core.internal.layout.AdLayoutVideoHolder;
import ad.report.task.EventReporter;
import ad.sdk.base.core.util.AppInfoUtil;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CacheDirFactory;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.h.a.b;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 模板广告加载管理器
 */
public class ExpressAdLoadManager {

  /**
   * Every manager is added here on construction and removed only by reset, so it stays reachable
   * from this set until its load finishes or fails.
   */
  public static Set<ExpressAdLoadManager> instances = Collections.synchronizedSet(new HashSet<>());

  public Context context;
  /**
   * True from loadAd until dispatchResults or notifyError swaps it back to false; a second loadAd
   * while it is true is dropped.
   */
  public final AtomicBoolean loading = new AtomicBoolean(false);
  /**
   * Sent with the request and used by createExpressAd to choose the ad class; loadAd overwrites
   * this default of 5.
   */
  public int adType = 5;
  /**
   * AdLoadCallback sets pendingAds and loadedAds to the same list object, so clearing either one
   * in reset empties both.
   */
  public List<AdModel> pendingAds;
  public List<AdModel> loadedAds;
  public AdSlot adSlot;
  public TTAdNative.NativeExpressAdListener adListener;
  public LoadCallback loadCallback;
  /**
   * These futures are only null-checked and cancelled, through reset.
   */
  public ScheduledFuture<?> timeoutFuture = null;
  public ScheduledFuture<?> checkValidFuture = null;
  public ScheduledFuture<?> checkValidDoneFuture = null;
  /**
   * Set at the start of every loadAd call; LoadResultTask measures bid-ad load time from it.
   */
  public long startTime = 0;
  public final AdRequester requester;

  public ExpressAdLoadManager(Context context) {
    if (context != null) {
      // Keeps the application context rather than the caller's own, falling back to the runtime's
      // app context when null is passed.
      this.context = context.getApplicationContext();
    } else {
      this.context = AdRuntime.getAppContext();
    }
    this.requester = AdRuntime.getAdManager();
    instances.add(this);
  }

  public static ExpressAdLoadManager create(Context context) {
    return new ExpressAdLoadManager(context);
  }

  public void loadAd(
      AdSlot slot,
      int loadType,
      TTAdNative.NativeExpressAdListener adListener,
      int timeOut) {
    loadAd(slot, loadType, adListener, null, timeOut);
  }

  public void loadAd(
      AdSlot slot,
      int loadType,
      TTAdNative.NativeExpressAdListener adListener,
      LoadCallback loadCallback,
      int timeOut) {
    // Written before the busy check, so a rejected call still moves the start time of the load
    // already in progress.
    this.startTime = System.currentTimeMillis();

    if (this.loading.get()) {
      Logger.debug("ExpressAdLoadManager", "express ad is loading...");
      return;
    }
    this.adType = loadType;

    this.loading.set(true);

    this.adSlot = slot;
    this.adListener = adListener;
    this.loadCallback = loadCallback;

    requestAds(adSlot, adListener);
  }

  public final void requestAds(AdSlot slot, TTAdNative.NativeExpressAdListener listener) {
    if (slot == null) {
      return;
    }

    LoadSession loadModel = new LoadSession();
    loadModel.loadType = 2;

    // The callback gets this manager and the same slot, and later passes that slot on to
    // cacheMaterials.
    requester.load(slot, loadModel, adType, new AdLoadCallback(this, slot));
  }

  /**
   * For each pending model, queues a download of every image with a non-empty URL when its
   * material is ready. It also saves a material record for a video ad whose slot code is supported
   * and whose caching is enabled in the runtime config.
   */
  public final void cacheMaterials(AdSlot slot) {
    if (pendingAds == null) {
      return;
    }
    for (AdModel item : pendingAds) {
      if (item.isMaterialReady() && item.getImages() != null && !item.getImages().isEmpty()) {
        for (ImageData image : item.getImages()) {
          if (!TextUtils.isEmpty(image.getUrl())) {
            DownloadTask task = new DownloadTask(image.getUrl(), image.getFileName());
            DownloadManager.getInstance()
                .getDownloader()
                .download(
                    task,
                    DownloadConfig.defaultPriority(),
                    image.getWidth(),
                    image.getHeight(),
                    null);
          }
        }
      }
      // Independent of the image branch above, so one model can queue images and also save a video
      // record.
      if (AdModel.isVideoAd(item) && item.getVideo() != null && item.getVideo().getUrl() != null) {
        int code = AppInfoUtil.toSlotCode(item.getSlotType());
        if (!AdRuntime.getConfigHolder().isSupported(String.valueOf(code))
            || !AdRuntime.getConfigHolder().isEnabled()) {
          // Skips only the video record for this model; its images were already queued above.
          continue;
        }
        MaterialRecord record =
            AdModel.createMaterialRecord(
                CacheDirFactory.getICacheDir(item.getCacheDirName()).a(), item);
        // The record carries the model and the slot under these keys for the material cache.
        record.put("material_meta", item);
        record.put("ad_slot", slot);
        MaterialCacheManager.save(record, null);
      }
    }
  }

  /**
   * Each cancel method ignores a null or already cancelled future and swallows any exception, so
   * reset can call all three without checks.
   */
  public final void cancelTimeoutTask(boolean mayInterruptIfRunning) {
    try {
      if (timeoutFuture != null && !timeoutFuture.isCancelled()) {
        Logger.debug(
            "ExpressAdLoadManager",
            "TimeOutFutureTask-->cancel......success="
                + timeoutFuture.cancel(mayInterruptIfRunning));
      }
    } catch (Throwable ignored) {
    }
  }

  public final void cancelCheckValidTask(boolean mayInterruptIfRunning) {
    try {
      if (checkValidFuture != null && !checkValidFuture.isCancelled()) {
        Logger.debug(
            "ExpressAdLoadManager",
            "CheckValidFutureTask-->cancel......success="
                + checkValidFuture.cancel(mayInterruptIfRunning));
      }
    } catch (Throwable ignored) {
    }
  }

  public final void cancelCheckValidDoneTask(boolean mayInterruptIfRunning) {
    try {
      if (checkValidDoneFuture != null && !checkValidDoneFuture.isCancelled()) {
        Logger.info(
            "ExpressAdLoadManager",
            "CheckValidDoneFutureTask-->cancel.....success="
                + checkValidDoneFuture.cancel(mayInterruptIfRunning));
      }
    } catch (Throwable ignored) {
    }
  }

  public final void dispatchResults(long requestStartTime) {
    // getAndSet makes this one-shot: if notifyError already cleared the flag, no result task is
    // posted, and the reverse also holds.
    if (loading.getAndSet(false)) {
      // Listener callbacks in LoadResultTask therefore run on the main thread, whatever thread
      // delivered the response.
      new Handler(Looper.getMainLooper())
          .post(new LoadResultTask(this, requestStartTime));
    }
  }

  /**
   * Reports a failed load with ad type, slot code id, slot name and error code. The slot name
   * comes from the first pending ad and stays empty when there is none, as in a code-108 failure
   * after an empty response, where the shared list is empty.
   */
  public final void reportFailure(int code) {
    String slotName = "";
    if (pendingAds != null && pendingAds.size() > 0) {
      slotName = AppInfoUtil.toSlotName(pendingAds.get(0).getSlotType());
    }
    b builder =
        b.O000000o()
            .O000000o(adType)
            .O00000o0(adSlot.getCodeId())
            .O00000oO(slotName);
    builder.O00000Oo(code).O00000oo(DrawableRes.errorMessage(code));
    EventReporter.getInstance().reportTimedEvent(builder);
  }

  /**
   * Only the first report wins. The listener gets onError and the LoadCallback gets onFailed, both
   * on the calling thread and before reset.
   */
  public final void notifyError(int code, String message) {
    if (loading.getAndSet(false)) {
      if (adListener != null) {
        adListener.onError(code, message);
      }
      if (loadCallback != null) {
        loadCallback.onFailed();
      }
      reset();
    }
  }

  /**
   * Maps adType, and whether the model has a video, to an ad class. For example, type 5 with a
   * video gives ExpressVideoAd and type 5 without one gives ExpressBannerAd, while type 9 gives
   * DrawExpressAd either way.
   */
  public final TTNativeExpressAd createExpressAd(AdModel ad) {
    switch (adType) {
      case 1:
        if (ad.getVideo() != null) {
          return new BannerVideoAd(context, ad, adSlot);
        }
        return new BannerAd(context, ad, adSlot);
      case 2:
        if (ad.getVideo() != null) {
          return new AdLayoutVideoHolder(context, ad, adSlot);
        }
        return new AdLayoutHolder(context, ad, adSlot);
      case 5:
        if (ad.getVideo() != null) {
          return new ExpressVideoAd(context, ad, adSlot);
        }
        return new ExpressBannerAd(context, ad, adSlot);
      case 9:
        return new DrawExpressAd(context, ad, adSlot);
      // Any other type yields null, which LoadResultTask still adds to its result list.
      default:
        return null;
    }
  }

  /**
   * Runs at the end of both the result path and the error path, leaving the manager out of the
   * instance set.
   */
  public final void reset() {
    if (pendingAds != null) {
      pendingAds.clear();
    }
    if (loadedAds != null) {
      loadedAds.clear();
    }
    cancelCheckValidTask(true);
    cancelCheckValidDoneTask(true);
    cancelTimeoutTask(true);
    removeFromInstances();
  }

  public final void removeFromInstances() {
    instances.remove(this);
  }

  /**
   * Optional second listener given to loadAd; it gets the raw models on success and onFailed on
   * any failure.
   */
  public interface LoadCallback {
    void onSuccess(List<AdModel> models);
    void onFailed();
  }

  /**
   * These static accessors and setters let AdLoadCallback and LoadResultTask read and change this
   * manager's state.
   */
  public static Context getContext(ExpressAdLoadManager manager) {
    return manager.context;
  }

  public static long getStartTime(ExpressAdLoadManager manager) {
    return manager.startTime;
  }

  public static AdSlot getAdSlot(ExpressAdLoadManager manager) {
    return manager.adSlot;
  }

  public static List getLoadedAds(ExpressAdLoadManager manager) {
    return manager.loadedAds;
  }

  public static TTAdNative.NativeExpressAdListener getAdListener(ExpressAdLoadManager manager) {
    return manager.adListener;
  }

  public static int getAdType(ExpressAdLoadManager manager) {
    return manager.adType;
  }

  public static TTNativeExpressAd createExpressAd(ExpressAdLoadManager manager, AdModel ad) {
    return manager.createExpressAd(ad);
  }

  public static void notifyError(ExpressAdLoadManager manager, int code, String message) {
    manager.notifyError(code, message);
  }

  public static void reportFailure(ExpressAdLoadManager manager, int code) {
    manager.reportFailure(code);
  }

  public static LoadCallback getLoadCallback(ExpressAdLoadManager manager) {
    return manager.loadCallback;
  }

  public static void resetManager(ExpressAdLoadManager manager) {
    manager.reset();
  }

  public static void cacheMaterials(ExpressAdLoadManager manager, AdSlot slot) {
    manager.cacheMaterials(slot);
  }

  public static void dispatchResults(ExpressAdLoadManager manager, long requestStartTime) {
    manager.dispatchResults(requestStartTime);
  }

  /**
   * Stores the list reference without copying it and returns the same list.
   */
  public static List setPendingAds(ExpressAdLoadManager manager, List ads) {
    manager.pendingAds = ads;
    return ads;
  }

  public static List setLoadedAds(ExpressAdLoadManager manager, List ads) {
    manager.loadedAds = ads;
    return ads;
  }
}
