package ads.nativead.binder;

import app.ads.core.listener.AdLoadListener;

import android.content.Context;

/**
 * 广告加载绑定器
 */
public interface ContextAdBinder {
    /**
     * 加载广告
     * @param context 上下文
     * @param listener 加载监听
     */
    void load(Context context, AdLoadListener listener);
}
