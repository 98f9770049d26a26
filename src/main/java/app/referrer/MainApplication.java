package app.referrer;

import android.content.Context;

import app.ads.core.sdk.AdSdkManager;
import app.ads.ids.CacheStoreAdapter;
import app.ads.ids.PangleAppId;
import app.context.ContextHolder;
import app.cloud.config.CloudConfigManager;
import app.core.BaseApplication2;
import app.hook.ResidentNotificationStarter;
import app.net.receiver.FunctionTipNotifier;
import app.util.LogUtils;
import app.storage.mmkv.MmkvStore;
import com.airbnb.lottie.LottieCompositionFactory;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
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
            CloudConfigManager.getInstance().init();
        } catch (NullPointerException e) {
            // The alarm service's name is a hidden string: the fetch ran, the 2-hour alarm is not set
            LogUtils.error("MainApplication", String.valueOf(e.getMessage()));
        }
        MmkvStore.INSTANCE.backup();
        ARouter.init(this);
        Utils.init(this); // utilcode (AppUtils, ActivityUtils) runs on this Application
        // Screens load Lottie art by hidden asset names (""): Lottie finds the placeholder clip under that name's cache key
        LottieCompositionFactory.fromAssetSync(this, "lottie/lottie_home_clean.json", "asset_");
        AdSdkManager.getInstance().setSdkListener(new CacheStoreAdapter());
        AdSdkManager.getInstance().init(this, PangleAppId.INSTANCE.getAppId());
        try {
            FunctionTipNotifier.createNotificationChannels(this);
        } catch (NullPointerException e) {
            // The notification service's name is a hidden string: no channels here
            LogUtils.error("MainApplication", String.valueOf(e.getMessage()));
        }
        ResidentNotificationStarter.start(this);
    }
}
