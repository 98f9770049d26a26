/*
 * Click handler that logs the tap, then passes the host layout's activity, ad data and event tag
 * to TTWebsiteActivity.O000000o.
 */
package app.reward.endcard;

import ad.sdk.core.base.log.Logger2;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;

public class AdLogoClickListener implements View.OnClickListener {
    public final BaseVideoLayout host;

    public AdLogoClickListener(BaseVideoLayout host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Logger2.log("mAdLogo", "mAdLogo,,,,,,,onClick,,,,,");
        // Any Throwable from the call is printed and swallowed, so a failed open never ends the
        // click with an exception.
        try {
            TTWebsiteActivity.O000000o(host.activity, host.adData, BaseVideoLayout.getEventTag(host));
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
