package adsdk.core.internal.component.reward.widget;

/** The page an end card shows, for the card's website click. */
public interface ShowCallback {
    String getUrl();
}
