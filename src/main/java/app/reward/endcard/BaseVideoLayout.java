/*
 * Binds an ad and an event tag to the activity's video container, which it finds by the resource
 * name tt_video_reward_container through ResourceHelper, and resizes that container. init must run
 * before adjustSize; otherwise adjustSize finds no container and does nothing.
 */
package app.reward.endcard;

import ads.sdk.core.ad.model.AdData;
import ads.sdk.core.base.util.ResourceHelper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The video part of the reward/full-screen page: its container, sized to the area it gets. */
public class BaseVideoLayout {
    public final Activity activity;
    public AdData adData;
    /**
     * This tag is used until init replaces it with the caller's tag.
     */
    public String eventTag = "rewarded_video";
    public FrameLayout videoContainer;
    public View locationView;
    public LocationListener locationListener;

    public interface LocationListener {
        void setViewX(int x);
    }

    public BaseVideoLayout(Activity activity) {
        this.activity = activity;
    }

    public void init(AdData data, String tag) {
        adData = data;
        eventTag = tag;
        // The lookup gives null when the activity's layout lacks that id, which turns adjustSize
        // into a no-op.
        videoContainer = activity.findViewById(ResourceHelper.getId(activity, "tt_video_reward_container"));
    }

    public static String getEventTag(BaseVideoLayout layout) {
        return layout.eventTag;
    }

    public boolean isSkipEnabled() {
        // Always true in this class, so this layout never blocks skipping.
        return true;
    }

    // the video fills the area it is given
    public void adjustSize(int availableW, int availableH) {
        if (videoContainer == null) return;
        ViewGroup.LayoutParams lp = videoContainer.getLayoutParams();
        lp.width = availableW;
        lp.height = availableH;
        videoContainer.setLayoutParams(lp);
    }
}
