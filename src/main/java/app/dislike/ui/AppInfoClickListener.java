package app.dislike.ui;

import android.view.View;

/**
 * Setting a click listener makes the info bar clickable, so taps there stop at it.
 */
public class AppInfoClickListener implements View.OnClickListener {
    public final AppInfoView appInfo;

    public AppInfoClickListener(AppInfoView appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(View v) {
        // Swallows clicks on the app info area.
    }
}
