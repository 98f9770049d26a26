package app.ui.listeners;

import app.referrer.Strings;
import app.ads.splash.loader.AdLoadCallback;
import app.util.LogUtils;

import android.view.View;

import com.dalvevan.cleaner.ui.activitys.SplashActivity;

public class SplashCallback implements AdLoadCallback {
    public final SplashActivity activity;

    public SplashCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAdProgress(int i) {
        SplashActivity.setResumeState(this.activity, i);
    }

    @Override
    public void onAdReady() {
        LogUtils.debug(Strings.decode(""), Strings.decode(""));
        if (SplashActivity.getProgressBar(this.activity) != null) {
            SplashActivity.getProgressBar(this.activity).post(() -> SplashActivity.getProgressBar(this.activity).finishProgress());
        }
    }

    @Override
    public void onViewReady(View view) {
        SplashActivity.showAdView(this.activity, view);
    }

    @Override
    public void onAdFailed(int i) {
        if (!this.activity.isFinishing()) {
            SplashActivity.navigateNext(this.activity);
        }
    }
}
