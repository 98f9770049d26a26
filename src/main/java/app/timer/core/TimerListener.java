/*
 * Receives IntervalTimer callbacks on its Handler's thread: the remaining milliseconds on each
 * tick, and the end after cancel.
 */
package app.timer.core;

public interface TimerListener {

    void onTick(long millisUntilFinished);

    void onFinish();

}
