package app.ui.listeners;

import app.cleaner.core.IdRes;
import app.referrer.StringResources;
import app.referrer.Strings;
import app.config.Settings2;
import app.popup.frequency.PrefsHelper;
import app.timer.ui.ClickListenerBase;

import android.os.Bundle;
import android.view.View;

import com.dalvevan.cleaner.ui.activitys.SplashActivity;
import com.dalvevan.cleaner.ui.activitys.WebActivity;

public class AgreementClickListener extends ClickListenerBase {
    public final SplashActivity activity;
    public final Bundle args;

    public AgreementClickListener(SplashActivity splashActivity, Bundle bundle) {
        this.activity = splashActivity;
        this.args = bundle;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == IdRes.tv_dialogper_agreement) {
            this.args.putString(Strings.decode(""), this.activity.getString(StringResources.register_name));
            this.args.putString(Strings.decode(""), Settings2.shared.getSecondaryKey());
            SplashActivity.navigateTo(this.activity, WebActivity.class, this.args);
        } else if (view.getId() == IdRes.tv_dialogper_policy) {
            this.args.putString(Strings.decode(""), this.activity.getString(StringResources.privacy_name));
            this.args.putString(Strings.decode(""), Settings2.shared.getPrimaryKey());
            SplashActivity.navigateToPage(this.activity, WebActivity.class, this.args);
        } else if (view.getId() == IdRes.btn_dialogper_next) {
            if (!(this.activity.permissionDialog == null || !this.activity.permissionDialog.isShowing() || this.activity.permissionDialog.isAgreed())) {
                SplashActivity splashActivity2 = this.activity;
                splashActivity2.showToast(splashActivity2.getString(StringResources.privacy_dialog_toast));
            } else {
                if (!(this.activity.permissionDialog == null || !this.activity.permissionDialog.isShowing())) {
                    this.activity.permissionDialog.dismiss();
                    PrefsHelper prefsHelper = PrefsHelper.INSTANCE;
                    prefsHelper.checkInit();
                    prefsHelper.putBoolean(Strings.decode(""), false);
                }
                SplashActivity.hideLottieView(this.activity);
                if (SplashActivity.getProgressBar(this.activity) != null) {
                    SplashActivity.getProgressBar(this.activity).startProgress();
                }
                SplashActivity.getMainHandler(this.activity).postDelayed(new StartRunnable(this), 200);
                this.activity.splashPresenter.initAfterConsent();
                this.activity.splashPresenter.startLoading();
            }
        }
    }
}
