package adsdk.player.api.video.media.engine.view.bind;

/**
 * What a video layout reports its surface and clicks to.
 */
public interface VideoCallback {
}
