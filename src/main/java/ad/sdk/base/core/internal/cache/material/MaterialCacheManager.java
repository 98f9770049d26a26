/*
 * Saves an ad's video material by handing its URL to the shared DownloadManager, to be stored in
 * the record's dir under the hex of the URL's hash.
 */
package ad.sdk.base.core.internal.cache.material;

import ad.media.video.player.cache.preload.task.model.MaterialRecord;
import ad.sdk.base.core.download.DownloadManager;
import ad.sdk.base.core.download.DownloadTask;
import ad.sdk.base.core.download.config.DownloadConfig;

import java.io.File;

/** Caches video materials of ads into their cache directory. */
public class MaterialCacheManager {
    public static void save(MaterialRecord record, Runnable onDone) {
        // A record without a URL, such as one built for a non-video ad, is dropped and onDone
        // never runs.
        if (record == null || record.url == null) return;
        // The path is made absolute, so DownloadManager keeps it as given instead of placing it
        // under tt_materials.
        DownloadTask task = new DownloadTask(record.url, new File(record.dir, Integer.toHexString(record.url.hashCode())).getAbsolutePath());
        DownloadManager.getInstance().getDownloader().download(task, DownloadConfig.defaultPriority(), 0, 0, onDone);
    }
}
