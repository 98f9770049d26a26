package ads.sdk.core.ad.model.vast;

import app.vast.tracker.EventTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * The VAST companion shown as end card: an image or HTML, with its view and click trackers.
 */
public class EndCardMaterial {
    public String imageUrl;
    public String html;
    public int videoWidth;
    public int videoHeight;
    public String clickThroughUrl;
    public String assetUri;
    public long playedTime = -1;
    public List<EventTracker> viewTrackers = new ArrayList<>();
    public List<EventTracker> clickTrackers = new ArrayList<>();

    public String getImageUrl() {
        return imageUrl;
    }

    public String getHtml() {
        return html;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    /**
     * The end card is shown: sends its view trackers with the played time.
     */
    public void setPlayedTime(long playedTime) {
        this.playedTime = playedTime;
        EventTracker.sendTrackers(viewTrackers, null, playedTime, assetUri);
    }

    /**
     * The end card is clicked: sends its click trackers with the played time.
     */
    public void reportPlayTime(long playedTime) {
        EventTracker.sendTrackers(clickTrackers, null, playedTime, assetUri);
    }
}
