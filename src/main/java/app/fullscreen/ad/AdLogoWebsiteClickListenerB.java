/*
 * Handles taps on the ad-logo view of every layout bound through bindViews by passing the owner's
 * activity, ad data and ad type to TTWebsiteActivity.O000000o.
 */
package app.fullscreen.ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;

public class AdLogoWebsiteClickListenerB implements View.OnClickListener {
    public final FullImageAdView owner;

    public AdLogoWebsiteClickListenerB(FullImageAdView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Any Throwable is printed, not rethrown, so a failed launch leaves the ad screen running.
        try {
            TTWebsiteActivity.O000000o(owner.activity, FullImageAdView.getAdInfo(owner), FullImageAdView.getAdType(owner));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
