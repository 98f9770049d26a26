/*
 * Builds the two ad views of a rewarded video inside one root view and lays out one of them on
 * request. The constructor derives the ad type from the ad data's source and creates a renderer
 * only for one interaction type. It then attaches both views to the root and gives each the same
 * renderer. update later picks one view by style number and passes it the config's paddings, size
 * ratios and image specs.
 */
package ad.reward.view;

import sdk.ad.core.reward.view.widget.PrimaryAdView;
import sdk.ad.core.reward.view.widget.SecondaryAdView;
import ads.sdk.core.ad.model.AdData;
import ad.reward.sdk.core.view.AdLayoutConfig;
import ad.sdk.core.component.common.ImageSpecs.ImageSpec;
import ads.core.sdk.component.util.AppInfoUtil;
import ad.video.player.api.renderer.helper.AdRenderer;
import ad.video.player.api.renderer.helper.VideoAdHelper;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

public class RewardedVideoController {
    public final AdData adConfig;
    public final Context context;
    public AdRenderer videoHelper;
    public PrimaryAdView primaryView;
    public SecondaryAdView secondaryView;
    public View containerView;

    public String adType = "rewarded_video";

    public RewardedVideoController(Context context, AdData data, View root) {
        adConfig = data;
        this.context = context;
        containerView = root;

        // The "rewarded_video" default is overwritten on every construction, and both views
        // receive this type plus its numeric code.
        adType = AppInfoUtil.toAdType(AppInfoUtil.parseSource(data.getAdSource()));

        // interaction type 4 needs a video renderer
        if ((adConfig.getInteractionType() == 4)) {
            // For any other interaction type videoHelper stays null, and that null is what both
            // views receive below.
            videoHelper = VideoAdHelper.create(context, adConfig, adType);
        }

        primaryView = new PrimaryAdView(context, data, adType, AppInfoUtil.adTypeCode(adType));
        primaryView.attach(containerView);
        primaryView.setRenderer(videoHelper);

        secondaryView = new SecondaryAdView(context, data, adType, AppInfoUtil.adTypeCode(adType));
        secondaryView.attach(containerView);
        secondaryView.setRenderer(videoHelper);
    }

    // style 1 lays out the primary view, style 2 the secondary one; -1 does nothing
    public void update(int adStyle, AdLayoutConfig config) {
        // Returning early here keeps the field reads below from running on a null config.
        if (adStyle == -1 || config == null) {
            return;
        }
        float left = config.leftPadding;
        float top = config.topPadding;
        float width = config.widthRatio;
        float height = config.heightRatio;
        SparseArray<ImageSpec> imageSpecs = config.imageSpecs;

        // Styles other than 1 and 2 match no case, so the method ends without changing anything.
        switch (adStyle) {
            case 1:
                if (primaryView != null) {
                    primaryView.setLayoutConfig(config);
                    // The config is stored on the view and also unpacked into separate arguments,
                    // and both styles pass the same trailing true.
                    primaryView.applyLayout(containerView, left, top, width, height, imageSpecs, true);
                }
                break;
            case 2:
                if (secondaryView != null) {
                    secondaryView.setLayoutConfig(config);
                    secondaryView.applyLayout(containerView, left, top, width, height, imageSpecs, true);
                }
                break;
        }
    }
}
