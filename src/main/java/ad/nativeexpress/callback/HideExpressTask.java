/*
 * Runnable that, when run, calls the express view's O00000Oo with View.GONE, the same value
 * ExpressVisibilityTask passes when its check fails.
 */
package ad.nativeexpress.callback;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;

public class HideExpressTask implements Runnable {

  public final NativeExpressView expressView;

  public HideExpressTask(NativeExpressView view) {
    this.expressView = view;
  }

  @Override
  public void run() {
    expressView.O00000Oo(View.GONE);
  }
}
