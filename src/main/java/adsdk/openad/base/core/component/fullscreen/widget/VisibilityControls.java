package adsdk.openad.base.core.component.fullscreen.widget;

/** Shows or hides the parts around a full-screen ad. */
public interface VisibilityControls {
    void setTopBarVisibility(int visibility);

    void setBottomBarVisibility(int visibility);

    void setVideoVisibility(int visibility);
}
