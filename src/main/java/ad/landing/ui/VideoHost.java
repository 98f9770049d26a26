package ad.landing.ui;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

/**
 * The video page the web events of its end card go to.
 */
public class VideoHost {
    public TTBaseVideoActivity activity;

    public VideoHost(TTBaseVideoActivity activity) {
        this.activity = activity;
    }
}
