/*
 * Static shortcuts that return the shared interstitial, app-open and native ad managers by calling
 * each manager's getInstance.
 */
package app.ads.core;

public class AdManagers {

  public static app.ad.manager.InterstitialAdManager getInterstitialManager() {
    return app.ad.manager.InterstitialAdManager.getInstance();
  }

  public static app.ad.manager.AppOpenAdManager getAppOpenManager() {
    return app.ad.manager.AppOpenAdManager.getInstance();
  }

  public static app.ad.manager.NativeAdManager getNativeManager() {
    return app.ad.manager.NativeAdManager.getInstance();
  }
}
