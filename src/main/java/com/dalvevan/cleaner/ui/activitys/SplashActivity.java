/*
 * Splash screen that shows a splash ad, or a privacy dialog on first use, before routing the user
 * on. initViews obtains a SplashAdHolder from an ARouter SplashAdProvider, or a default one, takes
 * the progress bar and Lottie view from it and starts startSplashFlow. When a preference flag
 * defaulting to true is set, the flow shows the privacy dialog and initialises the ad SDK;
 * otherwise it starts the timer and progress animation, preloads a backup native ad and asks
 * AdManager for the splash ad. Callback objects built with this activity come back through the
 * static forwarders, and every exit path funnels into navigateNext, which picks the next screen
 * once.
 */
package com.dalvevan.cleaner.ui.activitys;

import app.language.support.util.LanguageUtils;
import app.cleaner.ui.ViewGroupUtils;
import com.splashad.core.holder.impl.DefaultSplashAdHolder;
import com.splashad.core.holder.impl.SplashAdHolder;
import com.splashad.core.holder.impl.SplashAdProvider;

import app.ads.core.AdManagers;
import app.ad.report.SingleReporter;
import app.device.ChannelUtil;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cleaner.app.IdRes;
import com.cleaner.app.LayoutRes;
import app.referrer.Strings;
import app.ads.ids.AdPositionIds;
import app.ads.splash.loader.AdManager;
import app.net.config.state.ConfigStateHolder;
import app.net.config.MobileConfigHolder;
import app.popup.frequency.PrefsHelper;
import app.ui.listeners.AgreementClickListener;
import app.ui.listeners.ResultCallback2;
import app.ui.listeners.SplashCallback;
import app.base.activity.BaseActivity;
import app.timer.ui.PrivacyDialog;
import app.util.DisplayUtils;
import app.util.LogUtils;
import app.permission.PermissionUtil;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.mobile.common.widgets.CycleProgress;

public class SplashActivity extends BaseActivity implements ConfigStateHolder {
    public static final String TAG = Strings.decode("");

    public CycleProgress progressBar;
    public RelativeLayout loadingLayout;
    public LottieAnimationView lottieView;
    public FrameLayout splashContainer;


    // 第三方开屏广告调用api
    public AdManager loader;
    public SplashAdHolder impl;

    /**
     * Bound to the main Looper, so callbacks running on ad or SDK threads can post UI work through
     * it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public MobileConfigHolder splashPresenter;
    /**
     * Set in parseIntent; true only when the launch extras carry the byte value 2.
     */
    public boolean fromExternal = false;
    public PrivacyDialog permissionDialog;
    /**
     * Checked in onResume, where a value of 1 triggers navigateNext; set from outside through
     * setResumeState.
     */
    public int resumeState = 0;

    /**
     * Guards navigateNext so the skip button, resume and ad callbacks cannot open the next screen
     * more than once.
     */
    public boolean hasJumped = false;

    public boolean guideShown = false;

    /**
     * Static forwarders let listener classes constructed with this activity reach its views,
     * handler and navigation methods.
     */
    public static CycleProgress getProgressBar(SplashActivity activity) {
        return activity.progressBar;
    }

    public static void checkPermissions(SplashActivity activity) {
        activity.checkPermissions();
    }

    public static Handler getMainHandler(SplashActivity activity) {
        return activity.mainHandler;
    }

    public static void navigateNext(SplashActivity activity) {
        activity.navigateNext();
    }

    public static void hideLottieView(SplashActivity activity) {
        activity.hideLottieView();
    }

    public static void openRoute(SplashActivity activity) {
        activity.openRoute();
    }

    public static int setResumeState(SplashActivity activity, int state) {
        activity.resumeState = state;
        return state;
    }

    public static void navigateToPage(SplashActivity activity, Class c, Bundle bundle) {
        activity.openActivity(c, bundle);
    }

    public static void showAdView(SplashActivity activity, View view) {
        activity.showAdView(view);
    }

    public static void navigateTo(SplashActivity activity, Class c, Bundle bundle) {
        activity.openActivity(c, bundle);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_splash;
    }

    @Override
    public void initViews() {

        LogUtils.debug(TAG, Strings.decode("") + LanguageUtils.getAppLocale().getLanguage());
        LogUtils.debug(TAG, Strings.decode("") + LanguageUtils.getSystemLocale().getLanguage());

        hasJumped = false;

        splashPresenter = new MobileConfigHolder();
        splashPresenter.attach(this);


        splashContainer = findViewById(IdRes.splash_container);

        loadingLayout = findViewById(IdRes.rl_loading);

        // 初始化开屏广告
        loadAd();
        // A provider may return no holder; then the views and the splash flow are skipped and the
        // screen stays as inflated.
        if (impl == null) {
            return;
        }

        progressBar = impl.progressBar;
        lottieView = impl.lottieView;

        startSplashFlow();
    }

    public final void findProgressBar() {
        // Falls back to the layout's own progress bar when the ad holder did not supply one.
        if (progressBar == null) {
            progressBar = findViewById(IdRes.progressBar);
        }
    }

    public final void openRoute() {
        PermissionUtil.createRequest(this).build(Strings.decode("")).request(new ResultCallback2(this));
    }

    public final void jumpByIntent() {

        // getExtras() is assumed non-null: this is only reached when fromExternal is true, and
        // parseIntent sets that only when extras exist.
        Bundle bundle = getIntent().getExtras();
        String category = bundle.getString(Strings.decode(""), Strings.decode(""));
        int freePosition = bundle.getInt(Strings.decode(""), 1);
        // Compares the hash before equals(), the same pattern a switch on strings uses, so most
        // non-matching categories are rejected by one int comparison.
        int hashCode = category.hashCode();
        if (hashCode == 81679069 && category.equals(Strings.decode(""))) {
            VirusScanActivity.start(context, freePosition, fromExternal);
        } else if (hashCode == 2664213 && category.equals(Strings.decode(""))) {
            WiFiScanningActivity.Companion.start(context, freePosition, fromExternal);
        } else if (hashCode == 1186196854 && category.equals(Strings.decode(""))) {
            PrivacyCleanActivity.Companion.start(context, freePosition, fromExternal);
        } else {
            // Any unmatched category, including the default, goes to IncreaseSpeedActivity with
            // the whole launch bundle passed on.
            Intent resultIntent = new Intent(context, IncreaseSpeedActivity.class);
            resultIntent.putExtras(bundle);
            startActivity(resultIntent);
        }
        finish();
    }

    public final void navigateNext() {
        if (hasJumped) {
            return;
        }

        hasJumped = true;

        // Both branches report the same loader version suffix under different names, and only
        // while the loader still exists.
        if (fromExternal) {
            if (null != loader) {

                SingleReporter.reportName(this, Strings.decode("") + loader.getVersionSuffix());
            }
        } else {
            if (null != loader) {

                SingleReporter.reportName(this, Strings.decode("") + loader.getVersionSuffix());
            }
        }
        PrefsHelper prefs = PrefsHelper.INSTANCE;
        prefs.getInstance();
        // The first branch needs both the stored flag and guideShown; an external launch otherwise
        // takes jumpByIntent, and everything else opens MainActivity.
        if (prefs.getBoolean(Strings.decode(""), true) && guideShown) {
            openHomeByState();
        } else if (fromExternal) {
            jumpByIntent();
        } else {
            openActivity(MainActivity.class);
        }
    }

    /**
     * Despite its name this only requests the splash ad, with SplashCallback receiving the result;
     * it does nothing once onDestroy has cleared loader.
     */
    public final void checkPermissions() {

        LogUtils.debug(TAG, Strings.decode(""));
        if (null == loader) {
            return;
        }

        loader.loadAd(this, fromExternal, new SplashCallback(this));
    }


    public final void loadAdRoute() {
        // Returns null when no SplashAdProvider is registered with ARouter, and the default holder
        // is used instead.
        SplashAdProvider service = ARouter.getInstance().navigation(SplashAdProvider.class);
        if (service != null) {
            impl = service.createHolder(this);
        } else {
            impl = new DefaultSplashAdHolder(this);
        }

        if (impl == null) {
            return;
        }
        // The holder's views and loadingLayout are passed to ViewGroupUtils.moveChildren to
        // combine the ad holder's content with the loading area.
        ViewGroupUtils.moveChildren(impl, loadingLayout);
    }

    public final void loadAd() {
        loadAdRoute();
    }

    public final void showPermissionDialog() {
        Bundle b = new Bundle();
        permissionDialog = new PrivacyDialog(this, new AgreementClickListener(this, b));
        permissionDialog.show();
    }

    public final void startSplashFlow() {
        loader = new AdManager(this, fromExternal);
        PrefsHelper prefs = PrefsHelper.INSTANCE;
        prefs.getInstance();
        if (prefs.getBoolean(Strings.decode(""), true)) {
            // The loading area is hidden while the dialog is created and the SDK is initialised,
            // then shown again.
            loadingLayout.setVisibility(View.INVISIBLE);
            showPermissionDialog();
            loader.initSdk(this);
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            hideLottieView();
            // getSplashTimer comes from BaseActivity; the timer starts before the ad request so
            // the screen keeps moving while the ad loads.
            getSplashTimer().startTimer();
            findProgressBar();
            if (null != progressBar) {
                progressBar.startAnimation();
            }
            AdManagers.getNativeManager().preloadAd(this, AdPositionIds.INSTANCE.getBackupNativeId());
            checkPermissions();
        }
    }


    public final void hideLottieView() {
        if (null == lottieView) {
            return;
        }
        lottieView.cancelAnimation();
    }

    public final void openHomeByState() {
        PrefsHelper prefs = PrefsHelper.INSTANCE;
        prefs.getInstance();
        // Writes false to a stored flag before opening the home target, with 14 passed as an int
        // extra to either destination.
        prefs.putBoolean(Strings.decode(""), false);
        Bundle b = new Bundle();
        b.putInt(Strings.decode(""), 14);
        // Channel 107 goes straight to VirusScanActivity; other channels open
        // IncreaseSpeedActivity with a string extra chosen by whether the channel is 104.
        if (ChannelUtil.INSTANCE.isChannel107()) {
            openActivity(VirusScanActivity.class, b);
        } else {
            if (ChannelUtil.INSTANCE.isChannel104()) {
                b.putString(Strings.decode(""), Strings.decode(""));
            } else {
                b.putString(Strings.decode(""), Strings.decode(""));
            }
            openActivity(IncreaseSpeedActivity.class, b);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown order: detach the config holder, dismiss the dialog, stop the animation, then
        // reset the loader and null it so a late callback that reaches checkPermissions returns
        // early.
        if (splashPresenter != null) {
            splashPresenter.detach();
        }
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
        if (lottieView != null && lottieView.isAnimating()) {
            lottieView.clearAnimation();
        }

        if (loader != null) {
            loader.reset();
            loader = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed so the user cannot leave the splash before navigation happens.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // navigateNext runs before super.onResume; hasJumped makes a repeat call harmless.
        switch (resumeState) {
            case 1:
                navigateNext();
                break;
        }

        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void parseIntent(Intent intent) {
        super.parseIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // The default of 1 means a missing extra leaves fromExternal false.
            final Byte msg = bundle.getByte(Strings.decode(""), (byte) 1);
            fromExternal = (msg == 2);
        } else {
            fromExternal = false;
        }
    }

    public final void showAdView(View view) {
        // Clears any earlier content so only one ad view and one skip button are shown.
        splashContainer.setBackgroundColor(Color.WHITE);
        splashContainer.removeAllViews();

        FrameLayout.LayoutParams rlp =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The 50 dp top margin leaves room above the ad.
        rlp.setMargins(0, DisplayUtils.dpToPx(this, 50.0F), 0, 0);
        splashContainer.addView(view, rlp);

        View skipView = LayoutInflater.from(this).inflate(LayoutRes.splash_skip_layout, null);
        // Skip goes through navigateNext, so it competes safely with the ad callback and the
        // resume path thanks to hasJumped.
        skipView.setOnClickListener(v -> navigateNext());
        splashContainer.addView(skipView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
    }
}
