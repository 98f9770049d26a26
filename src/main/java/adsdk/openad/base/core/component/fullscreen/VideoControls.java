package adsdk.openad.base.core.component.fullscreen;

public class VideoControls {

    /** The video controls of a full-screen ad. */
    public interface Controls {
        void setSoundEnabled(boolean enabled);

        void setTopBarHidden(boolean hidden);

        void setBottomBarHidden(boolean hidden);

        void showVideoControls();
    }
}
