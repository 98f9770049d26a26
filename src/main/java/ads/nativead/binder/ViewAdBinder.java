package ads.nativead.binder;

import app.ads.core.listener.AdShowListener;
import app.ads.core.listener.CacheableAd;
import ads.nativead.style.api.NativeAdStyle;

import android.content.Context;
import android.view.View;

/**
 * View 广告绑定器
 * 负责生成原生广告视图组件 (Native Ad View)
 */
public interface ViewAdBinder extends ContextAdBinder {
    /**
     * 创建广告视图
     * @param context Context
     * @param ad 缓存的广告对象
     * @param style 样式控制器
     * @param listener 交互监听
     * @return 构建好的 View
     */
    View createView(Context context, CacheableAd ad, NativeAdStyle style, AdShowListener listener);
}
