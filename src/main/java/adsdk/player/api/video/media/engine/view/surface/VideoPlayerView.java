/*
 * Gives a controller one render view's View, SurfaceHolder, visibility and surface listener,
 * whatever its kind.
 */
package adsdk.player.api.video.media.engine.view.surface;

import android.view.SurfaceHolder;
import android.view.View;

/**
 * The view a video renders into.
 */
public interface VideoPlayerView {
    View getView();

    SurfaceHolder getHolder();

    void setVisibility(int visibility);

    void setSurfaceCallback(PlaybackListener listener);
}
