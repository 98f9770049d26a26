package ads.sdk.core.ad.fullscreen.endcard;

/**
 * The player behind an end card.
 */
public interface ShowCallback {
    long getPlayedTime();
}
