/*
 * Holds the VAST tracking URLs of one ad, grouped by event, and fires them as playback events
 * arrive. Each add method appends trackers to a list, and fromJson fills all the lists from JSON
 * that toJson writes with the same keys. Each fire method hands one list to fireTrackers, which
 * adds the owner's tracking info. trackProgress, called repeatedly during playback, fires the
 * fractional and absolute trackers that are due and reports the quartile events. adMeta and
 * logExtra should be set before playback, because trackEvent passes them along.
 */
package ad.vast.tracking;

import ad.sdk.core.reward.view.AppContext2;
import ads.sdk.core.ad.model.AdData;
import app.vast.tracker.TrackerListener;
import app.vast.tracker.AbsoluteTracker;
import app.vast.tracker.EventTracker;
import app.vast.tracker.FractionalTracker;

import com.bytedance.sdk.openadsdk.c.e;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VastTracker {

    public List<EventTracker> errorTrackers = new ArrayList<EventTracker>();
    public List<EventTracker> impressionTrackers = new ArrayList<EventTracker>();
    public List<EventTracker> pauseTrackers = new ArrayList<EventTracker>();
    public List<EventTracker> resumeTrackers = new ArrayList<EventTracker>();
    public List<EventTracker> completeTrackers = new ArrayList<EventTracker>();
    public List<EventTracker> closeTrackers = new ArrayList<EventTracker>();
    public List<EventTracker> skipTrackers = new ArrayList<EventTracker>();
    public List<EventTracker> clickTrackers = new ArrayList<EventTracker>();
    public List<EventTracker> muteTrackers = new ArrayList<EventTracker>();
    public List<EventTracker> unMuteTrackers = new ArrayList<EventTracker>();

    public List<FractionalTracker> fractionalTrackers = new ArrayList<FractionalTracker>();
    public List<AbsoluteTracker> absoluteTrackers = new ArrayList<AbsoluteTracker>();

    /**
     * Optional source of tracking info; when it is null, trackers are sent with null info.
     */
    public EventCallback owner;
    /**
     * Time of the last progress check that was actually evaluated, in milliseconds; it starts at
     * 0, so the first call always gets past the throttle.
     */
    public long lastProgressTime;
    /**
     * Set once by trackProgress and never cleared here, so each quartile event is reported at most
     * once per instance.
     */
    public boolean firstQuartileReached, midpointReached, thirdQuartileReached;
    public String logExtra;
    public AdData adMeta;

    public VastTracker(EventCallback owner) {
        this.owner = owner;
    }

    /**
     * Unlike the other fire methods, it passes -1 instead of a playback value and forwards a
     * caller-supplied listener.
     */
    public void fireError(TrackerListener listener) {
        fireTrackers(-1, errorTrackers, listener);
    }

    public void addErrorTrackers(List<EventTracker> trackers) {
        errorTrackers.addAll(trackers);
    }

    public void fireImpression(long audioVolume) {
        fireTrackers(audioVolume, impressionTrackers, null);
    }

    public void addImpressionTrackers(List<EventTracker> trackers) {
        impressionTrackers.addAll(trackers);
    }

    public void firePause(long audioVolume) {
        fireTrackers(audioVolume, pauseTrackers, null);
    }

    public void addPauseTrackers(List<EventTracker> trackers) {
        pauseTrackers.addAll(trackers);
    }

    public void fireResume(long audioVolume) {
        fireTrackers(audioVolume, resumeTrackers, null);
    }

    public void addResumeTrackers(List<EventTracker> trackers) {
        resumeTrackers.addAll(trackers);
    }

    public void fireComplete(long audioVolume) {
        fireTrackers(audioVolume, completeTrackers, null);
    }

    public void addCompleteTrackers(List<EventTracker> trackers) {
        completeTrackers.addAll(trackers);
    }

    public void fireClose(long audioVolume) {
        fireTrackers(audioVolume, closeTrackers, null);
    }

    public void addCloseTrackers(List<EventTracker> trackers) {
        closeTrackers.addAll(trackers);
    }

    public void fireSkip(long audioVolume) {
        fireTrackers(audioVolume, skipTrackers, null);
    }

    public void addSkipTrackers(List<EventTracker> trackers) {
        skipTrackers.addAll(trackers);
    }

    public void fireClick(long audioVolume) {
        fireTrackers(audioVolume, clickTrackers, null);
    }

    public void addClickTrackers(List<EventTracker> trackers) {
        clickTrackers.addAll(trackers);
    }

    public void fireMute(long audioVolume) {
        fireTrackers(audioVolume, muteTrackers, null);
    }

    public void addMuteTrackers(List<EventTracker> trackers) {
        muteTrackers.addAll(trackers);
    }

    public void fireUnMute(long audioVolume) {
        fireTrackers(audioVolume, unMuteTrackers, null);
    }

    /**
     * Forwards the position to fireMute unchanged.
     */
    public void O0000OOo(long position) {
        fireMute(position);
    }

    /**
     * Forwards the position to fireUnMute unchanged.
     */
    public void O0000Oo0(long position) {
        fireUnMute(position);
    }

    public void addUnMuteTrackers(List<EventTracker> trackers) {
        unMuteTrackers.addAll(trackers);
    }

    /**
     * Re-sorts the whole list after appending, so collectTrackers always walks it in the trackers'
     * natural order, however many batches were added.
     */
    public void addFractionalTrackers(List<FractionalTracker> trackers) {
        fractionalTrackers.addAll(trackers);
        Collections.sort(fractionalTrackers);
    }

    public void addAbsoluteTrackers(List<AbsoluteTracker> trackers) {
        absoluteTrackers.addAll(trackers);
        Collections.sort(absoluteTrackers);
    }

    /**
     * Every fire method funnels through here, so the owner's tracking info is read again on each
     * send.
     */
    public final void fireTrackers(long audioVolume, List<EventTracker> trackers, TrackerListener listener) {
        EventTracker.sendTrackers(trackers, listener, audioVolume, owner != null ? owner.getTrackingInfo() : null);
    }

    /**
     * The 1000 ms throttle is checked before the inputs are validated. Invalid calls (negative
     * audioVolume or non-positive totalVolume) do not update lastProgressTime, so they do not
     * delay the next valid call.
     */
    public void trackProgress(long audioVolume, long totalVolume) {
        // Progress is evaluated at most once per second
        if (System.currentTimeMillis() - lastProgressTime < 1000) {
            return;
        }
        if (audioVolume >= 0 && totalVolume > 0) {
            lastProgressTime = System.currentTimeMillis();
            // For example, 3000 over 10000 gives 0.3, which is at least 0.25, so firstQuartile is
            // reported if it has not been already.
            float progressFraction = audioVolume / (float) totalVolume;
            List<EventTracker> trackers = collectTrackers(audioVolume, progressFraction);
            fireTrackers(audioVolume, trackers, null);
            // Because this is an else-if chain, at most one quartile event is reported per
            // evaluated call. A jump from 0.1 to 0.8 reports firstQuartile now, then midpoint and
            // thirdQuartile on later calls, each at least a second apart.
            if (progressFraction >= 0.25f && !firstQuartileReached) {
                trackEvent("firstQuartile");
                firstQuartileReached = true;
            } else if (progressFraction >= 0.5f && !midpointReached) {
                trackEvent("midpoint");
                midpointReached = true;
            } else if (progressFraction >= 0.75f && !thirdQuartileReached) {
                trackEvent("thirdQuartile");
                thirdQuartileReached = true;
            }
        }
    }

    /**
     * Sends the event name under the key "event", with adMeta, logExtra and the label
     * "vast_play_track". Any exception is caught and dropped, so a failure here never interrupts
     * trackProgress.
     */
    public final void trackEvent(String name) {
        try {
            JSONObject extraJson = new JSONObject();
            extraJson.put("event",name);
            e.O00000Oo(AppContext2.getAppContext(),adMeta,logExtra,"vast_play_track",extraJson);
        }catch (Exception e){

        }
    }

    /**
     * Fractional trackers are matched against progressFraction and absolute trackers against the
     * raw audioVolume. The result lists the fractional matches first, then the absolute matches,
     * each in sorted order. Whether a tracker can match again on later calls depends on
     * isFractionReached and isPositionReached.
     */
    public List<EventTracker> collectTrackers(long audioVolume, float progressFraction) {
        List<EventTracker> trackers = new ArrayList<EventTracker>();

        // Add fractional trackers
        for (int i = 0; i < fractionalTrackers.size(); i++) {
            FractionalTracker tracker = fractionalTrackers.get(i);
            if (tracker.isFractionReached(progressFraction)) {
                trackers.add(tracker);
            }
        }

        // Add absolute trackers
        for (int i = 0; i < absoluteTrackers.size(); i++) {
            AbsoluteTracker tracker = absoluteTrackers.get(i);
            if (tracker.isPositionReached(audioVolume)) {
                trackers.add(tracker);
            }
        }

        return trackers;
    }

    /**
     * Writes each list under the same key that fromJson reads, so the output can be fed back to
     * rebuild the trackers.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject trackerJSON = new JSONObject();

        trackerJSON.put("errorTrackers", EventTracker.trackersToJson(errorTrackers));
        trackerJSON.put("impressionTrackers", EventTracker.trackersToJson(impressionTrackers));
        trackerJSON.put("pauseTrackers", EventTracker.trackersToJson(pauseTrackers));
        trackerJSON.put("resumeTrackers", EventTracker.trackersToJson(resumeTrackers));
        trackerJSON.put("completeTrackers", EventTracker.trackersToJson(completeTrackers));
        trackerJSON.put("closeTrackers", EventTracker.trackersToJson(closeTrackers));
        trackerJSON.put("skipTrackers", EventTracker.trackersToJson(skipTrackers));
        trackerJSON.put("clickTrackers", EventTracker.trackersToJson(clickTrackers));
        trackerJSON.put("muteTrackers", EventTracker.trackersToJson(muteTrackers));
        trackerJSON.put("unMuteTrackers", EventTracker.trackersToJson(unMuteTrackers));
        trackerJSON.put("fractionalTrackers", fractionalTrackersToJson());
        trackerJSON.put("absoluteTrackers", absoluteTrackersToJson());
        return trackerJSON;
    }

    /**
     * Appends to the lists rather than replacing them, so calling it twice, or on an instance that
     * already has trackers, leaves duplicates. Missing keys give null from optJSONArray, and that
     * null goes straight to the parse methods.
     */
    public void fromJson(JSONObject obj) {
        addErrorTrackers(EventTracker.parseTrackers(obj.optJSONArray("errorTrackers")));
        addImpressionTrackers(EventTracker.parseTrackers(obj.optJSONArray("impressionTrackers")));
        // Pause, resume, mute and unmute are the only lists parsed with parseRepeatableTrackers
        // and the flag true. All the other event lists use parseTrackers.
        addPauseTrackers(EventTracker.parseRepeatableTrackers(obj.optJSONArray("pauseTrackers"), true));
        addResumeTrackers(EventTracker.parseRepeatableTrackers(obj.optJSONArray("resumeTrackers"), true));
        addCompleteTrackers(EventTracker.parseTrackers(obj.optJSONArray("completeTrackers")));
        addCloseTrackers(EventTracker.parseTrackers(obj.optJSONArray("closeTrackers")));
        addSkipTrackers(EventTracker.parseTrackers(obj.optJSONArray("skipTrackers")));
        addClickTrackers(EventTracker.parseTrackers(obj.optJSONArray("clickTrackers")));
        addMuteTrackers(EventTracker.parseRepeatableTrackers(obj.optJSONArray("muteTrackers"), true));
        addUnMuteTrackers(EventTracker.parseRepeatableTrackers(obj.optJSONArray("unMuteTrackers"), true));
        // Going through the add methods re-sorts the fractional and absolute lists after loading.
        addFractionalTrackers(EventTracker.parseFractionalTrackers(obj.optJSONArray("fractionalTrackers")));
        addAbsoluteTrackers(EventTracker.parseAbsoluteTrackers(obj.optJSONArray("absoluteTrackers")));
    }

    /**
     * Serializes each fractional tracker in the list's current sorted order.
     */
    public final JSONArray fractionalTrackersToJson() throws JSONException {
        JSONArray list = new JSONArray();
        for (FractionalTracker tracker : fractionalTrackers) {
            list.put(tracker.toJson());
        }
        return list;
    }

    /**
     * Serializes each absolute tracker in the list's current sorted order.
     */
    public final JSONArray absoluteTrackersToJson() throws JSONException {
        JSONArray list = new JSONArray();
        for (AbsoluteTracker tracker : absoluteTrackers) {
            list.put(tracker.toJson());
        }
        return list;
    }

    /**
     * Read only by trackEvent; if it is never set, null is passed there.
     */
    public void setAdMeta(AdData mAdMeta) {
        this.adMeta = mAdMeta;
    }

    /**
     * Read only by trackEvent, alongside adMeta.
     */
    public void setLogExtra(String logExtra) {
        this.logExtra = logExtra;
    }
}
