/*
 * Receives a tracker URL together with a flag telling whether sending it succeeded.
 */
package app.vast.tracker;

public interface TrackerListener {
    void onTrackerSent(String url, boolean success);
}
