/*
 * Lookup table from GestureLockDot.State ordinals to the branch numbers 1 to 3, filled once when
 * the class is initialised.
 */
package app.timer.mapping;

import app.core.main.DebugLog.widget.gesture.GestureLockDot;

// 将 GestureLockDot.State 的序号映射为 switch 分支编号
public class SwitchMapHolder {
    public static final int[] dotStateOrdinals;

    static {
        // The array is sized by the enum's current values, so any state other than the three below
        // maps to 0.
        dotStateOrdinals = new int[GestureLockDot.State.values().length];
        // Each entry is set in its own try block, so a missing constant leaves only its own slot
        // at 0 instead of making class initialisation fail.
        try {
            dotStateOrdinals[GestureLockDot.State.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
            // Purposefully exception avoidance.
        }
        try {
            dotStateOrdinals[GestureLockDot.State.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
            // Purposefully exception avoidance.
        }
        try {
            dotStateOrdinals[GestureLockDot.State.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
            // Purposefully exception avoidance.
        }
    }
}
