/*
 * Holds a downloadable file's URL, file name and size through plain getters and setters, with no
 * checks on the values.
 */
package ad.reward.sdk.core.view;

public class DownloadAsset {
    public String fileName;
    public int size;
    public String url;

    public String getUrl() {
        return this.url;
    }

    public String getFileName() {
        return this.fileName;
    }

    public int getSize() {
        return this.size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
