package adsdk.openad.base.core.model;

import ad.reward.view.ClickHandler;
import ad.video.player.api.renderer.helper.AdRenderer;

import android.app.Activity;

/** Click handlers of the full-screen styles. */
public class AdClickHandlers {

    /** Handles touches on the download (call to action) parts of a style. */
    public static class TouchEvent extends ClickReporter {
        public TouchEvent(Activity activity, ads.sdk.core.ad.model.AdData adData, String tag, int slotType) {
            super(activity, adData, tag, slotType);
        }
    }

    /** A touch and click on a style's views: reported, the target opened, the download handled by its listener. */
    public static class ClickReporter extends ClickHandler {
        public Activity activity;
        public AdRenderer downloadListener;

        public ClickReporter(Activity activity, ads.sdk.core.ad.model.AdData adData, String tag, int slotType) {
            super(activity, adData, tag, slotType);
            this.activity = activity;
        }

        public void setActivity(Activity activity) {
            this.activity = activity;
        }

        public void setDownloadListener(AdRenderer listener) {
            this.downloadListener = listener;
            setRenderer(listener);
        }
    }

    public static class ShowReporter extends ClickReporter {
        public ShowReporter(Activity activity, ads.sdk.core.ad.model.AdData adData, String tag, int slotType) {
            super(activity, adData, tag, slotType);
        }
    }
}
