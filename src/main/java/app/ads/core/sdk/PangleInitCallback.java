/*
 * Logs the outcome of Pangle SDK initialization at info level: a success message, or the failure
 * code and message. Neither outcome triggers any other action.
 */
package app.ads.core.sdk;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public class PangleInitCallback implements TTAdSdk.InitCallback {

  public final AdSdkManager manager;

  public PangleInitCallback(AdSdkManager adSdkManager) {
    this.manager = adSdkManager;
  }

  @Override
  public void success() {
    ads.util.Logger2.logInfo(TAG, "pangle ad sdk init succeeded");
  }

  @Override
  public void fail(int code, String msg) {
    ads.util.Logger2.logInfo(TAG, "pangle ad sdk init failed code:" + code + " message:" + msg);
  }

  private static final String TAG = "AdSDKManager";
}
