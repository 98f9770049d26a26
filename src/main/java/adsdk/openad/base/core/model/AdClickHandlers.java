package adsdk.openad.base.core.model;

/** Click handlers of the full-screen styles. */
public class AdClickHandlers {

    /** Handles touches on the download (call to action) parts of a style. */
    public static class TouchEvent {
    }
}
