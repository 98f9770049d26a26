/*
 * Records pairs of a time and a ViewState in two parallel lists, kept in step under the object's
 * lock, and prints them as time:percent entries.
 */
package ad.mediation.sdk.adapter.stats;

import ad.reward.view.ViewState;

import java.util.ArrayList;
import java.util.List;

/** The states an ad view went through, with their times. */
public class AdStats {
    public final List<Long> times = new ArrayList<>();
    public final List<ViewState> states = new ArrayList<>();

    public synchronized void record(long time, ViewState state) {
        times.add(time);
        states.add(state);
    }

    @Override
    public synchronized String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < times.size(); i++) {
            ViewState s = states.get(i);
            // A state that was not shown prints -1 instead of its percent, for example 1000:-1;
            sb.append(times.get(i)).append(':').append(s.shown ? s.visiblePercent : -1).append(';');
        }
        return sb.toString();
    }
}
