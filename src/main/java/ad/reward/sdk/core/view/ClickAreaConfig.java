/*
 * Holds six per-area click flags, each starting true, and prints them in toString.
 */
package ad.reward.sdk.core.view;

public class ClickAreaConfig {
    public boolean clickButtonArea = true;
    public boolean clickLowerContentArea = true;
    public boolean clickLowerNonContentArea = true;
    public boolean clickUpperContentArea = true;
    public boolean clickUpperNonContentArea = true;
    public boolean clickVideoArea = true;

    /**
     * Prints the flags in an order that differs from the field order: upper areas, then lower
     * areas, then button, then video.
     */
    @Override
    public String toString() {
        return "ClickArea{clickUpperContentArea=" + this.clickUpperContentArea + ", clickUpperNonContentArea=" + this.clickUpperNonContentArea + ", clickLowerContentArea=" + this.clickLowerContentArea + ", clickLowerNonContentArea=" + this.clickLowerNonContentArea + ", clickButtonArea=" + this.clickButtonArea + ", clickVideoArea=" + this.clickVideoArea + '}';
    }
}
