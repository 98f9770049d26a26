package app.timer.core;

/** State of an {@link IntervalTimer}. */
public enum TimerState {
    IDLE,
    RUNNING
}
