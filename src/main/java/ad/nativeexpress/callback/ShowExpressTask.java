/*
 * Runnable counterpart of HideExpressTask: when run, it calls the express view's O00000Oo with
 * View.VISIBLE.
 */
package ad.nativeexpress.callback;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;

public class ShowExpressTask implements Runnable {

  public final NativeExpressView expressView;

  public ShowExpressTask(NativeExpressView view) {
    this.expressView = view;
  }

  @Override
  public void run() {
    expressView.O00000Oo(View.VISIBLE);
  }
}
