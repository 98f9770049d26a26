/*
 * Handles a player error on the thread its task is posted to, using the listener's
 * NativeVideoController as shared state. It stores the code and extra on the controller, and stops
 * there if the video is still playing and extra is not -1004. Otherwise it may show the result
 * page, hides the error holder, reports the last position to the result callback and notifies the
 * play callback. Each callback is checked for null before use.
 */
package app.ad.view.click;

import app.image.Logger2;
import app.media.base.util.ProgressUtils;
import app.media.player.error.PlayerError;

public class ControllerErrorTask implements Runnable {
    public final VideoStateListener controller;
    public final PlayerError error;

    public ControllerErrorTask(VideoStateListener listener, PlayerError playerError) {
        this.controller = listener;
        this.error = playerError;
    }

    @Override
    public void run() {
        int errorCode = error.getCode();
        int extra = error.getExtra();
        // Stored before the early return, so the controller keeps the latest code and extra even
        // when the error is ignored.
        NativeVideoController.setErrorState(controller.controller, errorCode, extra);
        Logger2.log("CSJ_VIDEO_NativeController", "CALLBACK_ON_ERROR、、before isVideoPlaying、、、、、");

        // Errors while playing are ignored unless the extra code is -1004
        if (controller.controller.isVideoPlaying() && extra != -1004) {
            return;
        } else {
            Logger2.log("CSJ_VIDEO_NativeController",
                    "Video play error： errorcode,extra、、、、、、、" + errorCode + "," + extra);
            // shouldShowResult decides from the code and extra. When it is true, the result layout
            // is filled from the ad model and embedded ad, and the controller is marked as shown
            // before the page opens.
            if (NativeVideoController.shouldShowResult(controller.controller, errorCode, extra)) {
                Logger2.log("CSJ_VIDEO_NativeController", "Play video error，show result page、、、、、、、");
                NativeVideoController.getResultLayout(controller.controller)
                        .showResult(NativeVideoController.getAdModel(controller.controller),
                                NativeVideoController.getEmbeddedAd(controller.controller), false);

                controller.controller.setResultShown(true);
                controller.controller.showResultPage();
            }

            if (NativeVideoController.getErrorView(controller.controller) != null) {
                NativeVideoController.getErrorHolder(controller.controller).hide();
            }

            if (NativeVideoController.getResultCallback(controller.controller) != null) {
                // Sends the last play position along with the percent that ProgressUtils computes
                // from that same position against the video duration.
                NativeVideoController.getResultCallback(controller.controller)
                        .reportError(
                                NativeVideoController.getLastPlayPosition(controller.controller),
                                ProgressUtils.calculatePercent(
                                        NativeVideoController.getLastPlayPosition(controller.controller),
                                        NativeVideoController.getVideoDuration(controller.controller)
                                )
                        );
            }

            if (NativeVideoController.getPlayCallback(controller.controller) != null
                    && NativeVideoController.getPlayCallback(controller.controller).get() != null) {
                // On the -1004 path the video can still be playing. In that case the play callback
                // gets no onVideoError.
                if (!controller.controller.isVideoPlaying()) {
                    NativeVideoController.getPlayCallback(controller.controller).get()
                            .onVideoError(errorCode, extra);
                }
            }
        }
    }
}
