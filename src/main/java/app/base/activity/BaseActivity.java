/*
 * Base activity that applies the app's chosen language, makes the status bar transparent, and
 * listens for a broadcast that finishes it. attachBaseContext wraps the context with the app
 * locale unless the language follows the system, and onCreate then forces the resource
 * configuration to that same locale. The finish receiver is registered through the SDK helper in
 * onCreate and removed in onDestroy, so each activity instance holds one registration for its
 * lifetime. The framework hooks return fixed defaults: injection on, extension and event bus off.
 */
package app.base.activity;

import app.language.support.util.LanguageUtils;
import app.referrer.MainApplication;
import app.referrer.StringResources;
import app.referrer.Strings;
import app.base.api.Consent;
import app.net.config.state.ControllerProvider;
import app.util.LogUtils;
import app.util.StatusBarUtils;
import app.util.ToastManager;
import app.referrer.ui.base.AbstractActivity;
import app.referrer.ui.scaffold.core.ScaffoldDelegate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * 基础的 {@link Activity}，实现了基础的框架需求
 */
public abstract class BaseActivity extends AbstractActivity implements ControllerProvider, Consent {

    /**
     * One receiver per activity; the same instance must reach both register and unregister so the
     * helper can match them.
     */
    public BroadcastReceiver receiver = new FinishReceiver(this);

    @Override
    public boolean useExtension() {
        return false;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public boolean useInjection() {
        return true;
    }

    @Override
    public void setupScaffold(ScaffoldDelegate.Config config) {

    }

    @Override
    public AbstractActivity.Extension provideExtension() {
        return null;
    }

    @Override
    @Deprecated
    public void initData(Bundle bundle) {

    }

    /**
     * 获取上下文
     */
    public Context getActivityContext() {
        return this;
    }

    /**
     * 显示文字
     */
    public void showToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            // Uses the shared application as the toast context rather than this activity.
            ToastManager.show(MainApplication.getSharedApp(), text);
        }
    }

    @Override
    public MainApplication getController() {
        // The cast holds only while the running application is a MainApplication; any other class
        // throws ClassCastException.
        return (MainApplication) getApplication();
    }

    /**
     * 注册关闭页面的广播接收器
     */
    public final void registerReceiver3() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Strings.decode(""));
        filter.addCategory(Strings.decode(""));
        // Registered through the SDK helper, so removal in unregisterReceiver2 must go through the
        // same helper.
        MainApplication.getSdkHelper().registerReceiver(receiver, filter);
    }

    /**
     * 注销关闭页面的广播接收器
     */
    public final void unregisterReceiver2() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Strings.decode(""));
        filter.addCategory(Strings.decode(""));
        MainApplication.getSdkHelper().unregisterReceiver(receiver);
    }

    @Override
    public void showNetworkError() {
        this.showToast(getString(StringResources.tips_network_error));
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Logs both the app and the system language before choosing which context to attach.
        LogUtils.info(Strings.decode(""), Strings.decode("") + LanguageUtils.getAppLocale().getLanguage());
        LogUtils.info(Strings.decode(""), Strings.decode("") + LanguageUtils.getSystemLocale().getLanguage());

        // Following the system keeps the base context untouched; otherwise the wrapped context
        // carries the app locale into resources.
        if (LanguageUtils.isFollowingSystem()) {
            super.attachBaseContext(newBase);
        } else {
            super.attachBaseContext(LanguageUtils.wrapContext(newBase));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-applies the app locale to this activity's resources after creation.
        setLocale(LanguageUtils.getAppLocale());
        // A failure here is printed and ignored, so onCreate still reaches the receiver
        // registration.
        try {
            StatusBarUtils.setTransparentStatusBar(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.registerReceiver3();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration made in onCreate.
        unregisterReceiver2();
        super.onDestroy();
    }

    public void setLocale(Locale locale) {
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Mutates the resources' own Configuration in place, then pushes it back with the current
        // display metrics.
        config.locale = locale;
        resources.updateConfiguration(config, dm);
    }
}
