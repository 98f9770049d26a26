/*
 * Reads a linear creative's DOM node and turns its TrackingEvents, VideoClicks, Duration, Icons
 * and MediaFiles children into tracker objects, URLs and wrapper objects. Most tracker getters go
 * through getTrackingUrls, which collects the non-null texts of Tracking nodes matched on an event
 * name. getTrackersByEvent wraps those as plain EventTrackers, while pause, resume, mute and
 * unmute build them marked as user actions. Quartile and progress entries are merged into sorted
 * lists, either as fractions or as absolute milliseconds. No state is cached beyond the node, so
 * every call re-reads the XML and the getters can be called in any order.
 */
package app.vast.xml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Node;

import app.vast.tracker.AbsoluteTracker;
import app.vast.tracker.EventTracker;
import app.vast.tracker.FractionalTracker;
import app.vast.util.VastXmlUtil;

public class VastLinear {
    /**
     * Every getter starts its search from this node and never modifies it.
     */
    public final Node node;

    public VastLinear (Node node) {
        this.node = node;
    }

    /**
     * Quartile URLs get fixed fractions of 0.25, 0.5 and 0.75, and each progress Tracking whose
     * offset passes isFractionalOffset then adds its own fraction to the same list.
     */
    public List<FractionalTracker> getQuartileTrackers() {
        List<FractionalTracker> trackers = new ArrayList<>();
        addTrackers(trackers, getTrackingUrls("firstQuartile"), 0.25f);
        addTrackers(trackers, getTrackingUrls("midpoint"), 0.5f);
        addTrackers(trackers, getTrackingUrls("thirdQuartile"), 0.75f);

        Node trackingEvents = VastXmlUtil.findChild(node, "TrackingEvents");
        if (null != trackingEvents) {
            List<Node> progressEvents = VastXmlUtil.findChildren(
                    trackingEvents, "Tracking", "event", Collections.singletonList("progress"));
            for (Node progress : progressEvents) {
                String offset = VastXmlUtil.getAttribute(progress, "offset");
                // A progress entry without an offset attribute has no position and is ignored.
                if (null == offset) {
                    continue;
                }
                offset = offset.trim();
                if (FractionalTracker.isFractionalOffset(offset)) {
                    String url = VastXmlUtil.getText(progress);
                    try {
                        // For "12.5%" the percent sign is removed and 12.5 / 100 gives 0.125; text
                        // that Float.parseFloat rejects lands in the catch and that entry is
                        // skipped.
                        float fraction = Float.parseFloat(offset.replace("%", "")) / 100f;
                        if (fraction >= 0f) {
                            trackers.add(new FractionalTracker.Builder(url, fraction).build());
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }

        // The order comes from FractionalTracker's own ordering, so the quartile entries added
        // first do not necessarily stay first.
        Collections.sort(trackers);
        return trackers;
    }

    /**
     * Start and creativeView URLs are placed at 0 ms, and each progress Tracking whose offset
     * passes isAbsoluteOffset is placed at the milliseconds returned by parseOffset.
     */
    public List<AbsoluteTracker> getTrackingEvents() {
        List<AbsoluteTracker> trackers = new ArrayList<>();
        List<String> startUrls = getTrackingUrls("start");
        for (String url : startUrls) {
            trackers.add(new AbsoluteTracker.Builder(url, 0L).build());
        }

        Node trackingEvents = VastXmlUtil.findChild(node, "TrackingEvents");
        if (null != trackingEvents) {
            List<Node> progressEvents =
                    VastXmlUtil.findChildren(
                            trackingEvents, "Tracking", "event", Collections.singletonList("progress"));
            for (Node progress : progressEvents) {
                String offset = VastXmlUtil.getAttribute(progress, "offset");
                if (null == offset) {
                    continue;
                }
                offset = offset.trim();
                // This check picks the progress entries this method handles; getQuartileTrackers
                // reads the same progress nodes but applies isFractionalOffset.
                if (AbsoluteTracker.isAbsoluteOffset(offset)) {
                    String url = VastXmlUtil.getText(progress);
                    int offsetMillis = AbsoluteTracker.parseOffset(offset);
                    // A negative result from parseOffset is dropped, so only non-negative offsets
                    // become trackers.
                    if (offsetMillis >= 0) {
                        trackers.add(new AbsoluteTracker.Builder(url, offsetMillis).build());
                    }
                }
            }

            List<Node> creativeViewEvents =
                    VastXmlUtil.findChildren(trackingEvents, "Tracking", "event", Collections.singletonList("creativeView"));
            for (Node creativeView : creativeViewEvents) {
                String url = VastXmlUtil.getText(creativeView);
                if (null != url) {
                    trackers.add(new AbsoluteTracker.Builder(url, 0L).build());
                }
            }
        }

        Collections.sort(trackers);
        return trackers;
    }

    /**
     * Wraps every URL that getTrackingUrls returns for the event in an EventTracker without the
     * user-action flag; the list is empty when nothing matches.
     */
    public final List<EventTracker> getTrackersByEvent(String event) {
        List<String> trackingUrls = getTrackingUrls(event);
        List<EventTracker> trackers = new ArrayList<>(trackingUrls.size());

        for (String url : trackingUrls) {
            trackers.add(new EventTracker.Builder(url).build());
        }

        return trackers;
    }

    /**
     * Appends one tracker per URL, all with the same fraction, to the caller's list; if either
     * list is null, nothing is added.
     */
    public final void addTrackers(List<FractionalTracker> trackers, List<String> trackingUrls, float fraction) {
        if (null == trackers || null == trackingUrls) {
            return;
        }
        for (String url : trackingUrls) {
            trackers.add(new FractionalTracker.Builder(url, fraction).build());
        }
    }

    /**
     * Collects the text of the Tracking nodes under TrackingEvents that match the event value and
     * skips nodes whose text is null; returns an empty mutable list when TrackingEvents is absent.
     */
    public final List<String> getTrackingUrls(String event) {
        List<String> trackingUrls = new ArrayList<>();

        Node trackingEvents = VastXmlUtil.findChild(node, "TrackingEvents");
        if (null == trackingEvents) {
            return trackingUrls;
        }

        List<Node> trackers =
                VastXmlUtil.findChildren(
                        trackingEvents, "Tracking", "event", Collections.singletonList(event));

        for (Node tracker : trackers) {
            String uri = VastXmlUtil.getText(tracker);
            if (null != uri) {
                trackingUrls.add(uri);
            }
        }

        return trackingUrls;
    }

    /**
     * Unlike the plain trackers from getTrackersByEvent, pause trackers are built with
     * setUserAction(true).
     */
    public List<EventTracker> getPauseTrackers() {
        List<String> trackingUrls = getTrackingUrls("pause");
        List<EventTracker> trackers = new ArrayList<>();

        for (String url : trackingUrls) {
            EventTracker.Builder builder = new EventTracker.Builder(url);
            builder.setUserAction(true);
            trackers.add(builder.build());
        }
        return trackers;
    }

    public List<EventTracker> getCompleteTrackers() {
        return getTrackersByEvent("complete");
    }

    /**
     * Resume trackers carry the same user-action marking as pause.
     */
    public List<EventTracker> getResumeTrackers() {
        List<String> trackingUrls = getTrackingUrls("resume");
        List<EventTracker> trackers = new ArrayList<>();

        for (String url : trackingUrls) {
            EventTracker.Builder builder = new EventTracker.Builder(url);
            builder.setUserAction(true);
            trackers.add(builder.build());
        }
        return trackers;
    }

    /**
     * Close URLs come first, then closeLinear ones; addAll works because getTrackersByEvent
     * returns a fresh ArrayList.
     */
    public List<EventTracker> getCloseTrackers() {
        List<EventTracker> trackers = getTrackersByEvent("close");
        trackers.addAll(getTrackersByEvent("closeLinear"));
        return trackers;
    }

    public List<EventTracker> getSkipTrackers() {
        return getTrackersByEvent("skip");
    }

    /**
     * Mute trackers are also marked as user actions.
     */
    public List<EventTracker> getMuteTrackers() {
        List<String> trackingUrls = getTrackingUrls("mute");
        List<EventTracker> trackers = new ArrayList<>();

        for (String url : trackingUrls) {
            EventTracker.Builder builder = new EventTracker.Builder(url);
            builder.setUserAction(true);
            trackers.add(builder.build());
        }
        return trackers;
    }

    /**
     * Returns null when there is no VideoClicks child; otherwise it returns whatever
     * VastXmlUtil.getText gives for the ClickThrough child.
     */
    public String getClickThroughUrl() {
        Node videoClicks = VastXmlUtil.findChild(node, "VideoClicks");
        if (null == videoClicks) {
            return null;
        }
        return VastXmlUtil.getText(VastXmlUtil.findChild(videoClicks, "ClickThrough"));
    }

    /**
     * Unmute trackers are also marked as user actions, matching mute.
     */
    public List<EventTracker> getUnmuteTrackers() {
        List<String> trackingUrls = getTrackingUrls("unmute");
        List<EventTracker> trackers = new ArrayList<>();

        for (String url : trackingUrls) {
            EventTracker.Builder builder = new EventTracker.Builder(url);
            builder.setUserAction(true);
            trackers.add(builder.build());
        }
        return trackers;
    }

    /**
     * Builds one plain EventTracker per ClickTracking under VideoClicks whose text is non-null;
     * the list is empty when VideoClicks is missing.
     */
    public List<EventTracker> getClickTrackers() {
        List<EventTracker> trackers = new ArrayList<>();
        Node videoClicks = VastXmlUtil.findChild(node, "VideoClicks");
        if (null == videoClicks) {
            return trackers;
        }

        List<Node> clickTrackings = VastXmlUtil.findChildren(videoClicks, "ClickTracking");

        for (Node t : clickTrackings) {
            String url = VastXmlUtil.getText(t);
            if (null != url) {
                trackers.add(new EventTracker.Builder(url).build());
            }
        }

        return trackers;
    }

    // Duration is "HH:MM:SS(.mmm)"; returns 0 when missing or malformed
    public double getDurationSeconds() {
        Node duration = VastXmlUtil.findChild(node, "Duration");
        if (null == duration) {
            return 0;
        }

        String[] segments = VastXmlUtil.getText(duration).split(":");

        // Any text that does not split into exactly three colon-separated parts, such as "90" or
        // "1:30", yields 0.
        if (3 != segments.length) {
            return 0;
        }

        float seconds;
        try {
            // For "01:02:03.5", 1*3600 + 2*60 gives 3720, and adding 3.5 gives 3723.5 seconds; the
            // float is widened to double on return.
            seconds =
                    Integer.parseInt(segments[0].trim()) * 3600 + Integer.parseInt(segments[1].trim()) * 60;
            seconds += Float.parseFloat(segments[2].trim());
        } catch (Exception e) {
            return 0;
        }

        return seconds;
    }

    /**
     * Wraps each Icon child of Icons in a VastIcon, in the order findChildren returns them; the
     * list is empty when Icons is absent.
     */
    public List<VastIcon> getIcons() {
        List<VastIcon> icons = new ArrayList<>();
        Node iconsNode = VastXmlUtil.findChild(node, "Icons");
        if (null == iconsNode) {
            return icons;
        }
        List<Node> iconNodes = VastXmlUtil.findChildren(iconsNode, "Icon");

        for (Node iconNode : iconNodes) {
            icons.add(new VastIcon(iconNode));
        }

        return icons;
    }

    /**
     * Wraps each MediaFile child of MediaFiles in a VastMediaFile, in the order findChildren
     * returns them; the list is empty when MediaFiles is absent.
     */
    public List<VastMediaFile> getMediaFiles() {
        List<VastMediaFile> mediaFiles = new ArrayList<>();
        Node mediaFilesNode = VastXmlUtil.findChild(node, "MediaFiles");

        if (null == mediaFilesNode) {
            return mediaFiles;
        }

        List<Node> mediaFileNodes = VastXmlUtil.findChildren(mediaFilesNode, "MediaFile");

        for (Node mediaFileNode : mediaFileNodes) {
            mediaFiles.add(new VastMediaFile(mediaFileNode));
        }

        return mediaFiles;
    }
}
