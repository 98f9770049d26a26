/*
 * Runnable that passes the view's own visibility to O00000Oo when TimeUtil.isViewVisible(view, 0,
 * 5) holds, and passes View.GONE when that check fails.
 */
package ad.nativeexpress.callback;

import ad.sdk.base.core.internal.TimeUtil;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;

public class ExpressVisibilityTask implements Runnable {

  public final NativeExpressView expressView;

  public ExpressVisibilityTask(NativeExpressView view) {
    this.expressView = view;
  }

  @Override
  public void run() {
    if (TimeUtil.isViewVisible(expressView, 0, 5)) {
      expressView.O00000Oo(expressView.getVisibility());
    } else {
      expressView.O00000Oo(View.GONE);
    }
  }
}
