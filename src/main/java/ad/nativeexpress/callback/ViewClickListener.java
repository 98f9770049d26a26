/*
 * Callback for a click on an ad view, giving the clicked view, a click position and the layout
 * config.
 */
package ad.nativeexpress.callback;

import ad.sdk.base.core.internal.AdDataHolder.AdLayoutConfig;

import android.view.View;

/** 广告视图点击事件回调 */
public interface ViewClickListener {
  void onViewClick(View view, int clickPosition, AdLayoutConfig config);
}
