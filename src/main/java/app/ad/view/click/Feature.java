package app.ad.view.click;

/**
 * Options of a native video layout.
 */
public enum Feature {
    // the media view stays shown even when the video does not play by itself
    alwayShowMediaView,
    // the height given stays, whatever the video's aspect
    fixedSize
}
