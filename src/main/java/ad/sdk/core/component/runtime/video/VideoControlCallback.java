package ad.sdk.core.component.runtime.video;

/**
 * What an ad's end card page may ask of the video page.
 */
public interface VideoControlCallback {
    void onPlayerAction(int action);

    void onVisibilityChanged(boolean visibility);

    void clickEndCardButton();

    long getPlayPosition();

    int getPlayState();

    void showEndCard();

    void pauseVideo();
}
