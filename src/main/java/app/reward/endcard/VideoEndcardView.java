/*
 * Video layout for the end card that reports skipping as disabled and, after the base class has
 * sized it, fits its video container to the video's aspect ratio. The extra fitting runs only for
 * video ads with adapt mode 3, fill mode 0 and a parsable "WxH" resolution with no zero side. It
 * paints the back container black, reserves 90 dp at its bottom for orientation 1, then scales
 * videoContainer inside the remaining area, swallowing any exception on the way.
 */
package app.reward.endcard;

import ads.sdk.core.base.util.ResourceHelper;
import ads.sdk.core.ad.model.AdData;
import ad.reward.view.AdRuntime;
import ads.sdk.core.ad.util.DensityUtils;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

public class VideoEndcardView extends BaseVideoLayout {

    /**
     * Always false for this layout, replacing whatever BaseVideoLayout returns.
     */
    @Override
    public boolean isSkipEnabled() {
        return false;
    }

    public VideoEndcardView(Activity activity) {
        super(activity);
    }

    // Fits the video container into the given area while keeping the video's "WxH" aspect ratio.
    @Override
    public void adjustSize(int availableW, int availableH) {
        super.adjustSize(availableW, availableH);

        if (adData != null && AdData.isVideoAd(adData) &&
            adData.getAdaptMode() == 3 && adData.getFillMode() == 0) {
            try {
                if (adData.getVideoInfo() != null && adData.getVideoInfo().getResolution() != null) {
                    String wxhStr = adData.getVideoInfo().getResolution();
                    if (wxhStr.contains("x")) {
                        String[] wxh = wxhStr.split("x");
                        int w = Integer.parseInt(wxh[0]);
                        int h = Integer.parseInt(wxh[1]);
                        // A zero side would divide by zero in the scaling below, so the resize is
                        // skipped.
                        if (w != 0 && h != 0) {
                            // The back container is looked up by resource name on every call; if
                            // it is not found, the exception from using it is swallowed by the
                            // catch and no size changes.
                            FrameLayout container = (FrameLayout) activity.findViewById(
                                ResourceHelper.getId(activity, "tt_video_container_back"));
                            container.setBackgroundColor(Color.parseColor("#000000"));

                            if (adData.getOrientation() == 1) {
                                int bottomPadding = DensityUtils.dpToPxInt(
                                    AdRuntime.getAppContext(), 90.0f);
                                FrameLayout.LayoutParams pcLp =
                                    (FrameLayout.LayoutParams) container.getLayoutParams();
                                pcLp.bottomMargin = bottomPadding;
                                container.setLayoutParams(pcLp);
                                // The 90 dp given to the back container as bottom margin also
                                // comes off availableH, so the video is fitted into the area above
                                // it.
                                availableH -= bottomPadding;
                            }

                            FrameLayout.LayoutParams lp =
                                (FrameLayout.LayoutParams) videoContainer.getLayoutParams();
                            // Same cross-multiplication as in RewardEndcardHolder: with 1080x1800
                            // available and a 1280x720 video, 2304000 > 777600 gives width 1080
                            // and height 607.
                            int scaledW = w * availableH;
                            int scaledH = availableW * h;
                            if (scaledW > scaledH) {
                                lp.width = availableW;
                                lp.height = scaledH / w;
                            } else {
                                lp.height = availableH;
                                lp.width = scaledW / h;
                            }
                            videoContainer.setLayoutParams(lp);
                        }
                    }
                }
            } catch (Throwable t) {
            }
        }
    }

}
