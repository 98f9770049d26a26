/*
 * Adds a gate and a follow-up step to ClickReporter's click handling for a video ad. A click
 * passes only once the reporter is marked interactive and the click area or the creative counts as
 * visible. Then the base report runs and, when a renderer is set, its download click. The other
 * setters only store their value.
 */
package adsdk.core.base.component.video;

import android.content.Context;
import android.view.View;

import ad.reward.view.ClickReporter;
import adsdk.player.api.video.media.engine.view.bind.VideoConfig;
import adsdk.renderer.api.ad.video.model.AdRenderer;
import com.bytedance.sdk.openadsdk.TTNativeAd;

/**
 * Click listener of a video ad's creative (cover, logo, button): a click counts while the click
 * area or the creative shows; a download ad's click also starts its download.
 */
public class ShowReporter extends ClickReporter {
    public final AdData adData;
    public boolean autoPlay;
    public boolean embedded;
    public boolean fullscreenCover;
    /**
     * Starts false, so every click is ignored until setInteractive(true) is called.
     */
    public boolean interactive;
    public VideoConfig videoConfig;
    public AdRenderer renderer;
    public TTNativeAd nativeAd;

    public ShowReporter(Context context, AdData adData, String tag, int clickArea) {
        super(context, adData, tag, clickArea);
        this.adData = adData;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setEmbedded(boolean embedded) {
        this.embedded = embedded;
    }

    public void setFullscreenCover(boolean fullscreenCover) {
        this.fullscreenCover = fullscreenCover;
    }

    public void setVideoConfig(VideoConfig videoConfig) {
        this.videoConfig = videoConfig;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setRenderer(AdRenderer renderer) {
        this.renderer = renderer;
    }

    public void setNativeAd(TTNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    /**
     * Both visibility checks return true here, so the gate in onClick turns only on interactive
     * unless a subclass overrides them.
     */
    public boolean isCreativeVisible() {
        return true;
    }

    public boolean isClickAreaVisible() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (!interactive || !(isClickAreaVisible() || isCreativeVisible())) {
            return;
        }
        // The click is reported through the base class first; the download step follows only when
        // a renderer has been set.
        super.onClick(v);
        if (renderer != null) {
            renderer.onDownloadClick();
        }
    }
}
