/*
 * Runnable that shows the ad card result, doing nothing unless a result holder exists. The card
 * layout is filled from the card ad model and embedded ad. Then the result manager is hidden and
 * the controller is marked as having shown its result.
 */
package app.ad.view.click;

import app.image.Logger2;

public class ControllerResultTask implements Runnable {
    public final NativeVideoController controller;

    public ControllerResultTask(NativeVideoController nativeVideoController) {
        this.controller = nativeVideoController;
    }
    @Override
    public void run() {
        if (NativeVideoController.getResultHolder(controller) != null) {
            NativeVideoController.getCardLayout(controller)
                    .showResult(NativeVideoController.getCardAdModel(controller),
                            NativeVideoController.getCardEmbeddedAd(controller), false);

            NativeVideoController.getResultManager(controller).hide();
            controller.setResultShown(true);
            Logger2.log("CSJ_VIDEO_NativeController",
                    "Show result page after error.......showAdCard");
        }
    }
}
