/*
 * Opens the website screen for an end card. On click, it passes the activity from
 * BackupEndcardViews, the ad data and the URL given at construction to TTWebsiteActivity.O000000o.
 */
package adsdk.core.internal.component.reward.widget.view;

import ads.sdk.core.ad.model.AdData;
import app.reward.endcard.BackupEndcardViews;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;

public class WebsiteOpenClickListener implements View.OnClickListener {
    public final BackupEndcardViews backupViews;
    public final AdData adData;
    public final String url;

    public WebsiteOpenClickListener(BackupEndcardViews backupViews, AdData adData, String url) {
        this.backupViews = backupViews;
        this.adData = adData;
        this.url = url;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            TTWebsiteActivity.O000000o(BackupEndcardViews.getActivity(this.backupViews), this.adData, this.url);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
