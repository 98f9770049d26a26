// Stand-in for Pangle SDK: TextureView a video ad renders into.
package com.bykv.vk.openvk.component.video.api.renderview;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;

import adsdk.player.api.video.media.engine.view.surface.PlaybackListener;
import adsdk.player.api.video.media.engine.view.surface.VideoPlayerView;

public class SSRenderTextureView extends TextureView implements VideoPlayerView {

    public SSRenderTextureView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    // a TextureView has no SurfaceHolder; its surface comes through the SurfaceTextureListener
    @Override
    public SurfaceHolder getHolder() {
        return null;
    }

    @Override
    public void setSurfaceCallback(PlaybackListener listener) {
        setSurfaceTextureListener(listener);
    }
}
