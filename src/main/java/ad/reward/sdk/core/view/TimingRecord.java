/*
 * Records timestamps of one ad flow and derives durations at the moment each setter runs.
 * setStartTime must come first, because setTiming and setEndTime subtract startTime when called.
 * Nothing recomputes the durations if startTime changes later.
 */
package ad.reward.sdk.core.view;

public class TimingRecord {
    public long clickDuration;
    public long endTime;
    public long lastEventTime;
    public long loadDuration;
    public long renderDuration;
    public long resultCode;
    public long startTime;
    public long totalDuration;
    public int type;

    public int getType() {
        return this.type;
    }

    public long getTotalDuration() {
        return this.totalDuration;
    }

    public long getLastEventTime() {
        return this.lastEventTime;
    }

    /**
     * With startTime 1000 and endTime 2500, totalDuration becomes 1500.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
        this.totalDuration = this.endTime - this.startTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Splits the span into consecutive intervals. With startTime 1000, renderTime 1300,
     * finishLoadTime 1500 and showTime 2100, loadDuration is 300, renderDuration 200 and
     * clickDuration 600. Out-of-order times give negative values.
     */
    public void setTiming(long renderTime, long finishLoadTime, int resultCode, long showTime) {
        this.loadDuration = renderTime - this.startTime;
        this.renderDuration = finishLoadTime - renderTime;
        this.resultCode = (long) resultCode;
        this.clickDuration = showTime - finishLoadTime;
    }

    public void setLastEventTime(long lastEventTime) {
        this.lastEventTime = lastEventTime;
    }

    public long getRenderDuration() {
        return this.renderDuration;
    }

    public long getClickDuration() {
        return this.clickDuration;
    }

    public long getResultCode() {
        return this.resultCode;
    }

    public long getLoadDuration() {
        return this.loadDuration;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
