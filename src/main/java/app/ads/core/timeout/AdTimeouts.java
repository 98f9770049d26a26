/*
 * Lifetimes after which cached ads count as expired, in milliseconds.
 */
package app.ads.core.timeout;

import java.util.concurrent.TimeUnit;

public interface AdTimeouts {

  /**
   * 120 minutes, which is 7,200,000 ms.
   */
  long APP_OPEN_EXPIRY_MS = TimeUnit.MINUTES.toMillis(120);

  /**
   * 60 minutes, which is 3,600,000 ms.
   */
  long INTERSTITIAL_EXPIRY_MS = TimeUnit.MINUTES.toMillis(60);

  long NATIVE_EXPIRY_MS = TimeUnit.MINUTES.toMillis(60);
}
