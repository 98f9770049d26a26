/*
 * Process-wide holder that starts the AdMob and Pangle SDKs and keeps a StoreBackend listener.
 * init starts AdMob with a listener that logs adapter status, then starts Pangle with a config
 * built from the app id: debug off, texture view on, COPPA set to 0. The single instance is
 * created through the nested holder class the first time getInstance is called.
 */
package app.ads.core.sdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.android.gms.ads.MobileAds;

public class AdSdkManager {

  public app.report.store.StoreBackend sdkListener;
  /**
   * One callback instance is reused for every Pangle init call.
   */
  public final TTAdSdk.InitCallback pangleCallback = new PangleInitCallback(this);

  public static AdSdkManager getInstance() {
    return InstanceHolder.getInstance();
  }

  public void init(Context context, String pangleAppId) {
    MobileAds.initialize(context, new InitStatusListener(this));
    initPangle(context, pangleAppId);
  }

  public final void initPangle(Context context, String pangleAppId) {
    TTAdConfig ttAdConfig = buildConfig(pangleAppId);
    TTAdSdk.init(context, ttAdConfig, pangleCallback);
  }

  public void setSdkListener(app.report.store.StoreBackend sdkListener) {
    this.sdkListener = sdkListener;
  }

  public app.report.store.StoreBackend getSdkListener() {
    return sdkListener;
  }

  public final TTAdConfig buildConfig(String appid) {
    return new TTAdConfig.Builder()
        .appId(appid)
        .debug(false)
        .useTextureView(true)
        .coppa(0)
        .build();
  }

  /**
   * The JVM initializes this class on first access, so the instance is built exactly once without
   * explicit locking.
   */
  private static class InstanceHolder {

    public static final AdSdkManager INSTANCE = new AdSdkManager();

    public static AdSdkManager getInstance() {
      return INSTANCE;
    }
  }
}
