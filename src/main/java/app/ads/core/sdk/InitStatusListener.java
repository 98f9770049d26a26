/*
 * Logs the result of AdMob initialization. When the SDK reports completion, the per-adapter status
 * map is formatted and written as one info line that starts with "AdMob init :", under the
 * AdSDKManager tag.
 */
package app.ads.core.sdk;

import app.common.format.AdStatusFormatter;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InitStatusListener implements OnInitializationCompleteListener {

  public final AdSdkManager manager;

  public InitStatusListener(AdSdkManager adSdkManager) {
    this.manager = adSdkManager;
  }

  @Override
  public void onInitializationComplete(InitializationStatus initializationStatus) {
    StringBuilder sb = new StringBuilder("AdMob init :");
    ads.util.Logger2.logInfo(
        TAG,
        sb.append(new AdStatusFormatter().format(initializationStatus.getAdapterStatusMap()))
            .toString()
    );
  }

  private static final String TAG = "AdSDKManager";

}
