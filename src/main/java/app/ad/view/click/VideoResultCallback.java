package app.ad.view.click;

import app.ad.view.action.PlayerAction;
import app.media.player.controller.VideoControllerCallback;

/**
 * Controller callback extended with one method that takes a player action and a message string.
 */
public interface VideoResultCallback extends VideoControllerCallback {
    void onResult(PlayerAction action, String message);
}
