/*
 * Pairs a source URL with the file name or path the download is saved to.
 */
package ad.sdk.base.core.download;

public class DownloadTask {
    public final String url;
    public final String fileName;

    public DownloadTask(String url, String fileName) {
        this.url = url;
        this.fileName = fileName;
    }
}
