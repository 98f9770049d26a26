/*
 * Resets the video when clicked, by casting the owning layout's video configuration to
 * VideoResetListener and calling onVideoReset; a null configuration makes the click do nothing.
 */
package app.ad.view.click;

import adsdk.player.api.video.media.engine.view.bind.VideoConfig;
import media.player.control.VideoResetListener;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {

    public final NativeVideoLayout owner;

    public ActionClickListener(NativeVideoLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        VideoConfig videoConfig = owner.videoConfig;
        if (videoConfig != null) {
            ((VideoResetListener) videoConfig).onVideoReset();
        }
    }
}
