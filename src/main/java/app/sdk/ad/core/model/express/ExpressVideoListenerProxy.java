package app.sdk.ad.core.model.express;

/** Told of the video of an express end card. */
public interface ExpressVideoListenerProxy {
}
