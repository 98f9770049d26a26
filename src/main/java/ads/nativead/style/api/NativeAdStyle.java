package ads.nativead.style.api;

import android.view.View;
import android.view.ViewGroup;

/**
 * 原生广告样式控制器接口
 */
public interface NativeAdStyle {
    /**
     * 应用样式到广告视图
     * @param adView 广告根视图
     */
    void applyStyle(View adView);

    /**
     * 获取布局资源ID
     */
    int getLayoutRes();
    
    /**
     * 获取容器视图
     */
    ViewGroup getContainer();
}
