/*
 * Image kinds a request can ask for; BITMAP is the only one.
 */
package ad.sdk.impl.base.image;

public enum ImageType {
    BITMAP
}
