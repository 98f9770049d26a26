package adsdk.player.api.video.media.engine.view.surface;

import android.view.SurfaceHolder;
import android.view.TextureView;

/**
 * Hears of the render view's surface, whether a SurfaceView's or a TextureView's.
 */
public interface PlaybackListener extends SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
}
