package adsdk.core.base.component.video;

import android.content.Context;

import ad.reward.view.AdRuntime;

/**
 * A video ad as its player and video layout read it.
 */
public class AdData {
    public String title;
    public String description;
    public String source;
    public String buttonText;
    public int interactionType;
    public String deepLinkUrl;
    public int showType;
    // ad slot kind: 7 reward video, 8 full-screen video, 9 draw (vertical feed) video
    public int adType;
    public boolean landingPage;
    public VideoInfo videoInfo;
    // the landing page the video's detail opens
    public String targetUrl;
    // 2: the link2 page (the video over the page, shown once loaded)
    public int landingType;
    public Image logoImage;
    public final AdInfo adInfo = new AdInfo();

    public static class VideoInfo {
        public String videoUrl;
        public String coverUrl;
        // seconds
        public double duration;

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public double getDuration() {
            return duration;
        }
    }

    public static class Image {
        public String url;

        public String getUrl() {
            return url;
        }
    }

    public static class AdInfo {
        public Context getContext() {
            return AdRuntime.getAppContext();
        }
    }

    /**
     * An ad that opens its own page in place (interaction type 2 or 3) rather than an app, a
     * download or a call.
     */
    public static boolean isDirectAd(AdData ad) {
        return ad != null && (ad.interactionType == 2 || ad.interactionType == 3);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSource() {
        return source;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public int getShowType() {
        return showType;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public Image getLogoImage() {
        return logoImage;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }
}
