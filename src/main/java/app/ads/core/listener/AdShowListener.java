/*
 * Callback contract for showing an ad: shown, clicked, closed, or an error with a code and
 * message.
 */
package app.ads.core.listener;

public interface AdShowListener {

  void onAdShown();

  void onError(int code, String msg);

  void onAdClosed();

  void onAdClicked();
}
