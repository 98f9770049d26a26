/*
 * Turns the image loader's result into the ad's load outcome: a bitmap is placed on the close view
 * and reported as success, while a null result, a missing bitmap or an error is reported as
 * failure.
 */
package ad.interaction.loader;

import ad.sdk.impl.base.image.ImageCallback;
import ad.sdk.impl.base.image.ImageResult;

import android.graphics.Bitmap;

public class InteractionImageCallback implements ImageCallback<Bitmap> {

    public final InteractionAd owner;

    public InteractionImageCallback(InteractionAd interactionAd) {
        this.owner = interactionAd;
    }

    @Override
    public void onSuccess(ImageResult<Bitmap> resp) {
        if (resp == null || resp.getBitmap() == null) {
            // callback is set only by init, so each report checks it for null first.
            if (InteractionAd.getCallback(owner) != null) {
                InteractionAd.getCallback(owner).onFailure();
            }
        } else {
            // The loaded bitmap is shown in the close view.
            InteractionAd.getCloseView(owner).setImageBitmap(resp.getBitmap());
            if (InteractionAd.getCallback(owner) != null) {
                InteractionAd.getCallback(owner).onSuccess();
            }
        }
    }

    @Override
    public void onError(int code, String message, Throwable throwable) {
        if (InteractionAd.getCallback(owner) != null) {
            InteractionAd.getCallback(owner).onFailure();
        }
    }
}
