/*
 * Holds a single int count that starts at 0 and is set without checks.
 */
package ad.reward.sdk.core.view;

public class ProgressCounter {
    public int count = 0;

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
