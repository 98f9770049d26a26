/*
 * Callback type that adds onResult, taking a VideoAction and a message, to
 * VideoControllerCallback.
 */
package app.ad.view.click;

import app.video.action.VideoAction;
import app.media.player.controller.VideoControllerCallback;

public interface VideoResultCallback extends VideoControllerCallback {
    void onResult(VideoAction action, String message);
}
