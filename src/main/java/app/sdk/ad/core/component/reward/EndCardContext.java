package app.sdk.ad.core.component.reward;

/** The video an end card follows. */
public interface EndCardContext {
    long getPlayPosition();
}
