/*
 * On each scroll change of the express view, calls the view's static O000000o hook, then removes
 * and reposts its O00000Oo runnable 500 ms later. A burst of scrolls therefore leads to one
 * delayed run after the last one.
 */
package ad.nativeexpress.callback;

import android.view.ViewTreeObserver;

import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;

/** 监听模板视图滚动变化, 滚动后延迟 500ms 重新检查可见状态 */
public class ExpressScrollListener implements ViewTreeObserver.OnScrollChangedListener {

  public final NativeExpressView expressView;

  public ExpressScrollListener(NativeExpressView view) {
    this.expressView = view;
  }

  @Override
  public void onScrollChanged() {
    NativeExpressView.O000000o(expressView);
    expressView.removeCallbacks(NativeExpressView.O00000Oo(expressView));
    expressView.postDelayed(NativeExpressView.O00000Oo(expressView), 500);
  }
}
