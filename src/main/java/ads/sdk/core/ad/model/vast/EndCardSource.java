/*
 * Parses a VAST XML string into the ad's video URL, duration, click-through URL and title, its
 * playback trackers and at most one end card. parse returns null when parsing throws, when it
 * yields no document, or when the document has no Linear element. Only the first Linear is read,
 * and its trackers fill vastTracker. The companions are scanned in document order, and the first
 * one with a usable image, HTML or iframe resource becomes endCardMaterial. Several getters return
 * that same tracker or material.
 */
package ads.sdk.core.ad.model.vast;

import ad.vast.tracking.EventCallback;
import ad.vast.tracking.VastTracker;

import app.vast.tracker.EventTracker;
import app.vast.util.VastXmlUtil;
import app.vast.xml.VastLinear;
import app.vast.xml.VastMediaFile;
import app.vast.xml.VastParser;
import app.vast.xml.VastResource;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.ArrayList;
import java.util.List;

/**
 * The VAST part of an ad: its video, its trackers and its end card.
 */
public class EndCardSource implements EventCallback {
    /**
     * Starts as "" and is not set by parse.
     */
    public String adLogId = "";
    public String videoUrl;
    public double durationSeconds;
    public String clickThroughUrl;
    public String title;
    /**
     * The tracker gets this object as its callback, so getTrackingInfo gives it whatever videoUrl
     * holds when the tracker asks.
     */
    public VastTracker vastTracker = new VastTracker(this);
    public EndCardMaterial endCardMaterial;

    /**
     * Builds the model from a VAST document; null when it holds no linear creative.
     */
    public static EndCardSource parse(String vast) {
        VastParser parser = new VastParser();
        // Any exception from the parser becomes null, the same result as a document with no linear
        // creative.
        try {
            parser.parse2(vast);
        } catch (Exception e) {
            return null;
        }
        if (parser.document == null) return null;
        NodeList linears = parser.document.getElementsByTagName("Linear");
        // Without a Linear the result is null, even if the document has companions.
        if (linears.getLength() == 0) return null;
        EndCardSource source = new EndCardSource();
        VastLinear linear = new VastLinear(linears.item(0));
        List<VastMediaFile> mediaFiles = linear.getMediaFiles();
        // Takes the first media file in document order, with no choice by type or size; videoUrl
        // stays null when there are none.
        if (!mediaFiles.isEmpty()) source.videoUrl = mediaFiles.get(0).getText();
        source.durationSeconds = linear.getDurationSeconds();
        source.clickThroughUrl = linear.getClickThroughUrl();
        source.title = VastXmlUtil.getChildText(parser.document, "AdTitle");

        VastTracker tracker = source.vastTracker;
        EventTracker error = parser.getError();
        // The parser yields at most one error tracker, which is wrapped in a one-element list.
        if (error != null) {
            List<EventTracker> errors = new ArrayList<>();
            errors.add(error);
            tracker.addErrorTrackers(errors);
        }
        List<EventTracker> impressions = new ArrayList<>();
        // Impression elements are collected from the whole document, not only from the chosen
        // Linear.
        NodeList impressionNodes = parser.document.getElementsByTagName("Impression");
        for (int i = 0; i < impressionNodes.getLength(); i++) {
            String url = VastXmlUtil.getText(impressionNodes.item(i));
            // Empty or missing impression URLs are skipped, so an empty element adds no tracker.
            if (url != null && !url.isEmpty()) impressions.add(new EventTracker.Builder(url).build());
        }
        tracker.addImpressionTrackers(impressions);
        tracker.addPauseTrackers(linear.getPauseTrackers());
        tracker.addResumeTrackers(linear.getResumeTrackers());
        tracker.addCompleteTrackers(linear.getCompleteTrackers());
        tracker.addCloseTrackers(linear.getCloseTrackers());
        tracker.addSkipTrackers(linear.getSkipTrackers());
        tracker.addClickTrackers(linear.getClickTrackers());
        tracker.addMuteTrackers(linear.getMuteTrackers());
        tracker.addUnMuteTrackers(linear.getUnmuteTrackers());
        tracker.addFractionalTrackers(linear.getQuartileTrackers());
        tracker.addAbsoluteTrackers(linear.getTrackingEvents());

        NodeList companions = parser.document.getElementsByTagName("Companion");
        // The loop stops once a material is set. Example: for companions [no resource, HTML,
        // image], the first is skipped by continue and the HTML one is used.
        for (int i = 0; i < companions.getLength() && source.endCardMaterial == null; i++) {
            Node companion = companions.item(i);
            VastResource resource = new VastResource(companion);
            EndCardMaterial material = new EndCardMaterial();
            String creativeType = resource.getCreativeType();
            // A static resource counts as an image only when its creative type is absent or starts
            // with "image". "image/png" passes; any other type falls through to the HTML and
            // iframe checks.
            if (resource.getStaticResourceUrl() != null && (creativeType == null || creativeType.startsWith("image"))) {
                material.imageUrl = resource.getStaticResourceUrl();
            } else if (resource.getHtmlResourceUrl() != null) {
                material.html = resource.getHtmlResourceUrl();
            } else if (resource.getIframeResourceUrl() != null) {
                // An iframe resource also goes into html, so callers see no difference from an
                // HTML resource.
                material.html = resource.getIframeResourceUrl();
            } else {
                continue;
            }
            Integer width = VastXmlUtil.getIntAttribute(companion, "width");
            Integer height = VastXmlUtil.getIntAttribute(companion, "height");
            // A missing or unreadable size attribute becomes 0.
            material.videoWidth = width == null ? 0 : width;
            material.videoHeight = height == null ? 0 : height;
            // May be null; EndCardClickHandler then uses the linear's clickThroughUrl.
            material.clickThroughUrl = VastXmlUtil.getText(VastXmlUtil.findChild(companion, "CompanionClickThrough"));
            for (Node click : VastXmlUtil.findChildren(companion, "CompanionClickTracking")) {
                String url = VastXmlUtil.getText(click);
                // Null URLs are skipped; empty ones are still added.
                if (url != null) material.clickTrackers.add(new EventTracker.Builder(url).build());
            }
            Node events = VastXmlUtil.findChild(companion, "TrackingEvents");
            // Only Tracking children of TrackingEvents whose event attribute is "creativeView"
            // count as view trackers.
            for (Node view : VastXmlUtil.findChildren(events, "Tracking", "event", java.util.Collections.singletonList("creativeView"))) {
                String url = VastXmlUtil.getText(view);
                if (url != null) material.viewTrackers.add(new EventTracker.Builder(url).build());
            }
            // The video URL goes with every tracker call the material makes.
            material.assetUri = source.videoUrl;
            source.endCardMaterial = material;
        }
        // endCardMaterial may still be null when no companion had a usable resource.
        return source;
    }

    public EndCardMaterial getEndCardMaterial() {
        return endCardMaterial;
    }

    public String getTitle() {
        return title;
    }

    public String getAdLogId() {
        return adLogId;
    }

    public VastTracker getVideoTracker() {
        return vastTracker;
    }

    /**
     * Returns the end card material, whose clickTrackers hold the companion click URLs, not a
     * VastTracker.
     */
    public EndCardMaterial getClickTracker() {
        return endCardMaterial;
    }

    /**
     * Same tracker as getVideoTracker and getVastTracker.
     */
    public VastTracker O000000o() {
        return vastTracker;
    }

    public VastTracker getVastTracker() {
        return vastTracker;
    }

    @Override
    public String getTrackingInfo() {
        // The tracker callback gets the video URL as its tracking info, null when the Linear had
        // no media file.
        return videoUrl;
    }
}
