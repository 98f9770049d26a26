/*
 * Shows a virus scan screen that either runs a real scan of installed user packages or plays a
 * timed progress animation over them. initViews reads cloud config flags and a stored JSON package
 * list to pick the path. A real scan goes through the scanner built by initScanner. The other path
 * calls startProgressAnimation alone. The callback and listener objects are given this activity
 * and can reach its views, Gson, duration and completion flag through the static accessors.
 * openResultPage starts the result screen and finishes this one, and onStop cancels whatever scan
 * or animation is running.
 */
package com.dalvevan.cleaner.ui.activitys;

import app.cleaner.core.IdRes;
import app.cleaner.core.LayoutRes;
import app.referrer.Strings;
import app.popup.frequency.PrefsHelper;
import app.ads.ids.AdPositionIds;
import app.ui.listeners.VirusScanAnimatorListener;
import app.ui.listeners.VirusScanCallback;
import app.ui.listeners.VirusScanLoader;
import app.base.activity.BaseActivity;
import app.util.AppInfoLoader;
import app.util.FileSizeUtils;
import app.util.LogUtils;
import com.google.gson.Gson;
import app.ads.core.AdManagers;
import app.ad.report.SingleReporter;
import app.cloud.config.CloudConfigManager;
import app.virus.engine.scanner.ScanResult2;
import O00000o.O000O00o.O000000o.O00000Oo.O00000Oo_2;
import app.virus.engine.model.ScanMode;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

public class VirusScanActivity extends BaseActivity {

    public static final String TAG = "";

    /**
     * Parses the stored package list in initViews and is handed out to other classes through
     * getGson.
     */
    public final Gson gson = new Gson();

    public LottieAnimationView lottieView;
    public ProgressBar progressBar;
    public TextView packageNameView;

    public ValueAnimator animator;
    public ScanResult2 scanner;

    public int scanMode;
    public boolean fromBackground = false;

    public boolean isScanComplete = false;

    /**
     * Length of the fake progress animation in milliseconds (ValueAnimator units).
     * loadScanDuration may replace the 6000 default with a cloud config value.
     */
    public int duration = 6000;

    // Accessors used by the scan callbacks and animator listener
    public static ProgressBar getProgressBar(VirusScanActivity activity) {
        return activity.progressBar;
    }

    public static TextView getPackageNameView(VirusScanActivity activity) {
        return activity.packageNameView;
    }

    public static Gson getGson(VirusScanActivity activity) {
        return activity.gson;
    }

    public static int getDuration(VirusScanActivity activity) {
        return activity.duration;
    }

    public static boolean isScanComplete(VirusScanActivity activity) {
        return activity.isScanComplete;
    }

    public static String getTag() {
        return TAG;
    }

    public static void openResultPage(VirusScanActivity activity, ArrayList list) {
        activity.openResultPage(list);
    }

    /**
     * Returns the value it just stored, so a caller can set the flag and test it in one
     * expression.
     */
    public static boolean setScanComplete(VirusScanActivity activity, boolean complete) {
        activity.isScanComplete = complete;
        return complete;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_virus_scan;
    }


    @Override
    public void initViews() {
        // Must run before startProgressAnimation further down, which reads duration when it builds
        // the animator.
        loadScanDuration();

        SingleReporter.reportName(this, Strings.decode(""));
        SingleReporter.reportName(this, Strings.decode(""));

        // The result page ads are requested here, before any scan or animation starts.
        AdManagers.getInterstitialManager().preloadAd(this,
                AdPositionIds.INSTANCE.getResultPageInterstitialId());
        AdManagers.getNativeManager().preloadAd(this,
                AdPositionIds.INSTANCE.getResultPageNativeId());

        lottieView = findViewById(IdRes.lav_virus_scanning);
        progressBar = findViewById(IdRes.pb_scanning_progress);
        packageNameView = findViewById(IdRes.tv_scanning_package_name);

        findViewById(IdRes.iv_back).setOnClickListener(v -> finish());
        // Mode 14 hides the back arrow, and onBackPressed gives the same mode a route to
        // MainActivity.
        if (scanMode == 14) {
            findViewById(IdRes.iv_back).setVisibility(View.GONE);
        } else {
            findViewById(IdRes.iv_back).setVisibility(View.VISIBLE);
        }

        // This cloud flag defaults to true. When it is false, no scanner is built and only the
        // animation runs, so scanner stays null.
        boolean scanEnabled =
                CloudConfigManager.getInstance().getBoolean(Strings.decode(""),
                        true);
        if (scanEnabled) {
            LogUtils.debug(TAG,
                    Strings.decode(""));

            List<String> packageList;
            // Chooses between every user package and the filtered list from getScanPackages. Both
            // lists are compared against the stored list below.
            boolean useAllUserPackages =
                    CloudConfigManager.getInstance().getBoolean(Strings.decode(""), true);
            if (useAllUserPackages) {
                LogUtils.debug(TAG,
                        Strings.decode(""));
                packageList = AppInfoLoader.INSTANCE.getUserPackageNames(this);
            } else {
                LogUtils.debug(TAG,
                        Strings.decode(""));
                packageList = getScanPackages();
            }

            PrefsHelper.INSTANCE.getInstance();
            String string = PrefsHelper.INSTANCE.getString(Strings.decode(""),
                    "");
            // An empty stored string means there is no previous list to compare against, so a full
            // scan runs.
            if (TextUtils.isEmpty(string)) {
                initScanner();
                startScan(packageList);
            } else {
                // The Type from VirusScanLoader tells Gson what to build from the JSON. A null
                // result is handled as if no list had been stored.
                List<String> lastPackageList = (List<String>) gson.fromJson(string, new VirusScanLoader(this).getType());
                //当上次未能成功拿到包名列表,则本次重新扫描
                if (lastPackageList == null) {
                    initScanner();
                    startScan(packageList);
                } else {
                    boolean startScanApk = false;
                    // A scan runs only when the current list holds a package the stored list
                    // lacks. Removed packages alone do not trigger one. Example: stored [a,b,c]
                    // and current [a,b] finds nothing new and only animates; current [a,b,d] finds
                    // d and scans.
                    if (!lastPackageList.equals(packageList)) {
                        for (String currentPackage : packageList) {
                            if (!lastPackageList.contains(currentPackage)) {
                                initScanner();
                                startScan(packageList);
                                // Breaking at the first new package keeps initScanner and
                                // startScan from running more than once.
                                startScanApk = true;
                                break;
                            }
                        }
                        //开启动画去展示进度
                        if (!startScanApk) {
                            startProgressAnimation();
                        }
                    } else {
                        startProgressAnimation();
                    }
                }
            }

        } else {
            LogUtils.debug(TAG, Strings.decode(""));
            startProgressAnimation();
        }

    }

    /**
     * Uses the current duration as the fallback, so the 6000 default stays when the config key has
     * no value.
     */
    public final void loadScanDuration() {
        int time = CloudConfigManager.getInstance().getInt(Strings.decode("")
                , duration);
        duration = time;
    }

    /**
     * Must be called before startScan, which calls scan on this field. Each call replaces any
     * earlier scanner.
     */
    public final void initScanner() {
        ScanResult2.Builder builder = new ScanResult2.Builder(this);
        builder.setMode(ScanMode.INTL);
        builder.setTimeout(30000);
        builder.setInterval(30000);
        scanner = builder.build();
    }

    /**
     * Keeps only packages for which isFromExpectedInstaller returns false. The others are logged
     * and dropped.
     */
    public final List<String> getScanPackages() {
        List<String> userPackageNames = AppInfoLoader.INSTANCE.getUserPackageNames(this);
        List<String> scanPackages = new ArrayList<>();
        for (String name : userPackageNames) {
            if (!FileSizeUtils.isFromExpectedInstaller(this, name)) {
                LogUtils.info(TAG, Strings.decode("") + name);
                scanPackages.add(name);
            } else {
                LogUtils.info(TAG, Strings.decode
                        ("") + name);
            }
        }
        return scanPackages;
    }

    public final void startProgressAnimation() {
        LogUtils.debug(TAG, Strings.decode(""));
        // Always iterates over every user package, even when initViews picked the filtered list.
        final List<String> packageList = AppInfoLoader.INSTANCE.getUserPackageNames(this);

        // Animates an index from the first to the last package over duration milliseconds. Each
        // frame shows that package name and its share of the list.
        animator = ValueAnimator.ofInt(0, packageList.size() - 1);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            int progress = (int) animation.getAnimatedValue();
            String s = packageList.get(progress);
            if (!TextUtils.isEmpty(s)) {
                packageNameView.setText(s);
            }
            // Divides as float before scaling, then truncates. With 50 packages the last index 49
            // gives 49/50*100 = 98, so the bar stops at 98.
            int percent = (int) ((float) progress / packageList.size() * 100);
            progressBar.setProgress(percent);
        });
        animator.addListener(new VirusScanAnimatorListener(this));
        animator.start();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        LogUtils.debug(TAG, Strings.decode(""));
        // scanner is null when only the animation path ran, hence the check. The Lottie view is
        // cancelled without a check because initViews assigned it.
        if (scanner != null) {
            scanner.cancel();
        }
        lottieView.cancelAnimation();
        if (animator != null) {
            animator.cancel();
        }
        super.onStop();
    }

    /**
     * Requires initScanner to have run. The start time and the same package list go to the
     * callback together with the scan call's false flag.
     */
    public final void startScan(List<String> packageNameList) {
        LogUtils.debug(TAG, Strings.decode(""));
        final long startTime = System.currentTimeMillis();


        scanner.scan(packageNameList, new VirusScanCallback(this, startTime, packageNameList), false);

    }

    public final void openResultPage(ArrayList<O00000Oo_2> scanList) {
        VirusResultActivity.startVirusResult(this, scanList, scanMode
                , fromBackground);
        // Finishing here removes the scan screen from the back stack once the result screen is
        // launched.
        finish();
    }

    /**
     * Passes the mode and the background flag as intent extras. restoreState reads them back from
     * its Bundle.
     */
    public static void start(Context mContext, int mode, boolean fromBackground) {
        Intent intent = new Intent(mContext, VirusScanActivity.class);
        intent.putExtra(Strings.decode(""), mode);
        intent.putExtra(Strings.decode(""), fromBackground);
        mContext.startActivity(intent);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // With no bundle the fields keep their declared values, 0 and false. With a bundle a
        // missing mode falls back to 1.
        if (savedInstanceState != null) {
            scanMode = savedInstanceState.getInt(Strings.decode(""), 1);
            fromBackground = savedInstanceState.getBoolean(Strings.decode(""), false);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; mode 14 then also opens MainActivity.
        super.onBackPressed();
        LogUtils.debug(TAG, Strings.decode(""));
        if (scanMode == 14) {
            openActivity(MainActivity.class);
        }
    }


}
