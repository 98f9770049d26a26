/*
 * Turns the outcome of a download into a preload result. A response that is successful and has an
 * existing file counts as success, and anything else counts as failure. Each outcome reports in
 * the same order: it calls the optional callback with onResult(flag, null), writes a debug log,
 * and then passes the task, flag, ad data, code and message to
 * FullRewardExpressShowTask.notifyPreload.
 */
package ads.sdk.core.ad.fullscreen.endcard;

import ads.sdk.core.ad.model.AdData;
import ad.base.net.DownloadCallback;
import ad.base.net.request.HttpCall;
import ad.base.net.HttpResponse;
import ad.sdk.core.base.log.Logger2;
import ads.fullscreen.endcard.FullRewardExpressShowTask;

import java.io.IOException;

public class FullRewardExpressRenderListener extends DownloadCallback {
    public final FullRewardExpressShowTask task;
    public final FullRewardExpressShowTask.PreloadCallback callback;
    public final AdData data;

    public FullRewardExpressRenderListener(FullRewardExpressShowTask task, FullRewardExpressShowTask.PreloadCallback callback, AdData data) {
        this.task = task;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        // A successful response whose file is null or missing on disk still takes the failure
        // branch.
        if (response.isSuccessful() && response.getFile() != null && response.getFile().exists()) {
            if (callback != null) {
                callback.onResult(true, null);
            }
            Logger2.debug("FullScreenVideoCache", "onResponse: FullScreenVideo preload success ");
            FullRewardExpressShowTask.notifyPreload(task, true, data, response.getCode(), response.getMessage());
        } else {
            if (callback != null) {
                callback.onResult(false, null);
            }
            Logger2.debug("FullScreenVideoCache", "onResponse: FullScreenVideo preload Fail ");
            FullRewardExpressShowTask.notifyPreload(task, false, data, response.getCode(), response.getMessage());
        }
    }

    @Override
    public void onFailure(HttpCall call, IOException exception) {
        if (callback != null) {
            callback.onResult(false, null);
        }
        Logger2.debug("FullScreenVideoCache", "onFailure: FullScreenVideo preload fail ");
        // A transport failure has no HTTP response, so -2 stands in for the status code and the
        // exception message is passed as the message.
        FullRewardExpressShowTask.notifyPreload(task, false, data, -2L, exception.getMessage());
    }
}
