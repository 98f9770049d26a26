/*
 * Holds load and show timeouts, both starting at 10000, plus a source string.
 */
package ad.reward.sdk.core.view;

public class TimeoutConfig {
    public long loadTimeout = 10000;
    public String source = "";
    public long showTimeout = 10000;

    public long getLoadTimeout() {
        return this.loadTimeout;
    }

    public long getShowTimeout() {
        return this.showTimeout;
    }

    public String getSource() {
        return this.source;
    }

    /**
     * Zero or negative input stores 10, not the 10000 default, so setLoadTimeout(0) gives 10.
     */
    public void setLoadTimeout(long loadTimeout) {
        if (loadTimeout <= 0) {
            this.loadTimeout = 10;
        } else {
            this.loadTimeout = loadTimeout;
        }
    }

    /**
     * Only negative input is replaced, by 20. Zero is kept, so setShowTimeout(0) stores 0.
     */
    public void setShowTimeout(long showTimeout) {
        if (showTimeout < 0) {
            this.showTimeout = 20;
        } else {
            this.showTimeout = showTimeout;
        }
    }

    public void setSource(String source) {
        this.source = source;
    }
}
