package app.referrer;

import android.content.Context;

import app.context.ContextHolder;
import app.core.BaseApplication2;
import com.special.base.application.BaseApplication;

public class MainApplication extends BaseApplication2 {

    public static MainApplication sharedApp;

    public static MainApplication getSharedApp() {
        return sharedApp;
    }

    /** Registers and unregisters the app-wide receivers the screens use. */
    public static Context getSdkHelper() {
        return sharedApp;
    }

    @Override
    public void onCreate() {
        sharedApp = this;
        BaseApplication.setContext(this);
        ContextHolder.Companion.setAppContext(this);
        super.onCreate();
        try {
            app.cloud.config.CloudConfigManager.getInstance().init();
        } catch (NullPointerException e) {
            // The alarm service's name is a hidden string: the fetch ran, the 2-hour alarm is not set
            app.util.LogUtils.error("MainApplication", String.valueOf(e.getMessage()));
        }
        app.ads.core.sdk.AdSdkManager.getInstance().setSdkListener(new app.ads.ids.CacheStoreAdapter());
        app.ads.core.sdk.AdSdkManager.getInstance().init(this, app.ads.ids.PangleAppId.INSTANCE.getAppId());
    }
}
