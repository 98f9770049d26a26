/*
 * Declares what a VideoLayout reports to its controller on top of VideoCallback: the life of its
 * SurfaceHolder or SurfaceTexture, clicks on its title, detail, play, next and pause views, and
 * seek-bar changes. Each method names the layout that raised it first.
 */
package app.media.player.controller;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.View;

import adsdk.player.api.video.media.engine.view.VideoLayout;
import adsdk.player.api.video.media.engine.view.bind.VideoCallback;

/**
 * What a video layout hands its controller: its render surface and the user's clicks and seeks.
 */
public interface VideoControllerCallback extends VideoCallback {
    /**
     * Holder and texture events are separate pairs; VideoPlayer takes a SurfaceHolder through
     * setDisplay or a Surface through setSurface.
     */
    void onSurfaceCreated(VideoLayout layout, SurfaceHolder holder);

    void onSurfaceChanged(VideoLayout layout, SurfaceHolder holder, int format, int width, int height);

    void onSurfaceDestroyed(VideoLayout layout, SurfaceHolder holder);

    void onSurfaceTextureAvailable(VideoLayout layout, SurfaceTexture surfaceTexture);

    void onSurfaceTextureDestroyed(VideoLayout layout, SurfaceTexture surfaceTexture);

    void handleTitleClick(VideoLayout layout, View view);

    void handleDetailClick(VideoLayout layout, View view);

    void handlePlayClick(VideoLayout layout, View view);

    void onNextClick(VideoLayout layout, View view);

    void onPauseClick(VideoLayout layout, View view);

    void onPlayClick(VideoLayout layout, View view);

    void handleSeekProgress(VideoLayout layout, int progress, boolean fromUser);

    void handleSeekStart(VideoLayout layout, int progress);

    void handleSeekStop(VideoLayout layout, int progress);
}
