package ads.nativead.binder;

import app.ads.core.listener.AdShowListener;
import app.ads.core.listener.CacheableAd;

import android.app.Activity;

/**
 * Activity 依赖广告绑定器
 * 展示广告时需要 Activity 上下文
 */
public interface ActivityAdBinder extends ContextAdBinder {
    /**
     * 展示广告
     * @param activity Activity 上下文
     * @param ad 缓存的广告对象
     * @param showListener 交互回调
     */
    void show(Activity activity, CacheableAd ad, AdShowListener showListener);
}
