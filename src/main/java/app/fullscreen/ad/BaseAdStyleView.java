/*
 * Common base for full-screen ad style views. The constructor stores the activity, ad data and
 * size, and the setters fill in orientation, scale, slot id and touch listener. Subclasses then
 * build their views in showIn and set bar and video visibility in updateVideoControls. The setters
 * must run before showIn, because both subclasses read these fields while building.
 */
package app.fullscreen.ad;

import adsdk.openad.base.core.model.AdClickHandlers.TouchEvent;
import adsdk.openad.base.core.model.AdModels.AdData;
import adsdk.openad.base.core.component.fullscreen.widget.VisibilityControls;
import adsdk.openad.base.core.component.fullscreen.VideoControls.Controls;

import android.app.Activity;
import android.widget.FrameLayout;

public abstract class BaseAdStyleView {
    public int orientation;
    public float scale;
    public String slotId;
    public int height;
    public int width;
    public AdData material;
    /**
     * Touch listener shared by subclasses; when it is null, FullImageAdView builds its own
     * listener for each view.
     */
    public TouchEvent downloadListener;
    public Activity activity;

    public BaseAdStyleView(Activity paramActivity, AdData material, int width, int height) {
        this.activity = paramActivity;
        this.material = material;
        this.width = width;
        this.height = height;
    }

    public abstract boolean isBottomBarHidden();

    public abstract boolean isTopBarHidden();

    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

    public final void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public final void setDownloadListener(TouchEvent downloadListener) {
        this.downloadListener = downloadListener;
    }

    public abstract void showIn(FrameLayout frameLayout);

    /**
     * Returns null when a style has no mute handling; FullInteractionAdView overrides it to
     * forward mute changes to its style view.
     */
    public MuteListener createMuteListener() {
        return null;
    }

    public abstract void updateVideoControls(Controls videoControls, VisibilityControls visibilityControls);

    public interface MuteListener {
        void onMuteChanged(boolean muted);
    }
}
