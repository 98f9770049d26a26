/*
 * Adds a show step that needs an Activity to the Context-based load inherited from
 * ContextAdBinder, for full-screen ads.
 */
package ads.nativead.binder;

import app.ads.core.listener.AdShowListener;
import app.ads.core.listener.CacheableAd;

import android.app.Activity;

/**
 * 全屏广告绑定器
 * 加载使用 Context，展示使用 Activity
 */
public interface FullScreenAdBinder extends ContextAdBinder {
    void show(Activity activity, CacheableAd ad, AdShowListener showListener);
}
