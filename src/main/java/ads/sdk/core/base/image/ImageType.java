/*
 * Kinds of image a request can ask for; BITMAP is the only one and the default.
 */
package ads.sdk.core.base.image;

public enum ImageType {
    BITMAP
}
