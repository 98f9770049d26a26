/*
 * Describes one image by URL, size, scale and alt text, and converts it to a TTImage. toTTImage
 * converts only images that pass isValid.
 */
package ad.reward.sdk.core.view;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTImage;

public class ImageData {
    public String altText;
    public boolean enabled;
    public int height;
    /**
     * No setter exists here for scale, so it stays 0.0 unless the field is assigned directly.
     */
    public double scale;
    public String url;
    public int width;

    /**
     * Passes height before width to the TTImage constructor; altText and enabled are not carried
     * over.
     */
    public static TTImage toTTImage(ImageData image) {
        return (image == null || !image.isValid()) ? null : new TTImage(image.getHeight(), image.getWidth(), image.getUrl(), image.getScale());
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Ignores enabled and scale, so a disabled image with a URL and both sizes at least 1 still
     * counts as valid.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(this.url) && this.width > 0 && this.height > 0;
    }

    public String getAltText() {
        return this.altText;
    }

    public double getScale() {
        return this.scale;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setAltText(String altText) {
        this.altText = altText;
    }
}
