// Stand-in for Pangle SDK: SurfaceView a video ad renders into.
package com.bykv.vk.openvk.component.video.api.renderview;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

import adsdk.player.api.video.media.engine.view.surface.PlaybackListener;
import adsdk.player.api.video.media.engine.view.surface.VideoPlayerView;

public class SSRenderSurfaceView extends SurfaceView implements VideoPlayerView {

    public SSRenderSurfaceView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setSurfaceCallback(PlaybackListener listener) {
        getHolder().addCallback(listener);
    }
}
