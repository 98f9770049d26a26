package ads.fullscreen.endcard;

import ads.sdk.core.ad.model.AdData;
import sdk.openad.core.ads.helper.SlotTypeHelper;
import ad.sdk.core.base.log.Logger2;

import com.bytedance.sdk.openadsdk.c.e;

/**
 * Handles the end of a video download: stores the cache path and either reports the
 * cached video or, for a preload, keeps the result in the cache.
 */
public class VideoDownloadCallback implements FullRewardExpressShowTask.Callback<Object> {

    public final FullScreenVideoLoader loader;
    public final AdData videoCallback;
    public final FileListener fileListener;

    /**
     * Without a listener the cached report below is skipped as well, not only the callback.
     */
    public VideoDownloadCallback(FullScreenVideoLoader loader, AdData videoCallback, FileListener fileListener) {
        this.loader = loader;
        this.videoCallback = videoCallback;
        this.fileListener = fileListener;
    }

    @Override
    public void onResult(boolean success, Object referenceTask) {
        Logger2.debug("FullScreenVideoLoadManager", "download video file: " + success +
                ", preload: " + loader.preloadOnly);

        // Compute video cache file path.
        if (success) {
            FullRewardExpressShowTask showTask = FullRewardExpressShowTask
                    .getInstance(AppContext.getContext(loader.appContext));
            String videoPath = showTask.getCachePath(videoCallback);
            // The path is handed over only after a successful download. This happens before the
            // preload check, so both preload and normal loads receive it.
            fileListener.onFileReady(videoPath);
        }

        // Report the downloaded video unless this was only a preload.
        if (!loader.preloadOnly) {
            // This call runs for every non-preload result, including failed downloads.
            e.O000000o(videoCallback);
            if (success) {
                if (loader.listener != null) {
                    e.b(AppContext.getContext(loader.appContext), videoCallback,
                            SlotTypeHelper.getSlotType(loader.adData.getDurationSlotType()),
                            loader.videoCacheInfo);
                    loader.listener.onFullScreenVideoCached();
                }
            }
        } else {
            if (success) {
                FullRewardExpressShowTask showTask = FullRewardExpressShowTask
                        .getInstance(AppContext.getContext(loader.appContext));
                // A successful preload goes to the show task instead of the listener.
                showTask.show(loader.adData, videoCallback);
            }
        }
    }
}
