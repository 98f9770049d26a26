/*
 * Holds the CycleProgressView attribute array and its two colour attribute indexes as constants
 * taken from the generated R class.
 */
package app.sdk.common;

import com.dalvevan.cleaner.R;

public final class Styleable {
    public static final int[] CycleProgressView = R.styleable.CycleProgressView;
    public static final int CycleProgressView_cycleProgressBgColor = R.styleable.CycleProgressView_cycleProgressBgColor;
    public static final int CycleProgressView_cycleProgressColor = R.styleable.CycleProgressView_cycleProgressColor;
}
