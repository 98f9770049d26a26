/*
 * Runnable that AgreementClickListener posts 200 ms after consent; it sends the splash activity
 * onward through SplashActivity.openRoute.
 */
package app.ui.listeners;

import com.dalvevan.cleaner.ui.activitys.SplashActivity;

public class StartRunnable implements Runnable {
    public final AgreementClickListener listener;

    public StartRunnable(AgreementClickListener agreementClickListener) {
        this.listener = agreementClickListener;
    }

    @Override
    public void run() {
        SplashActivity.openRoute(this.listener.activity);
    }
}
