// Stand-in for Pangle SDK: an ad image description.
package com.bytedance.sdk.openadsdk;

public class TTImage {
    public final int height;
    public final int width;
    public final String imageUrl;
    public final double duration;

    public TTImage(int height, int width, String url, double duration) {
        this.height = height;
        this.width = width;
        this.imageUrl = url;
        this.duration = duration;
    }

    public int getHeight() { return height; }
    public int getWidth() { return width; }
    public String getImageUrl() { return imageUrl; }
    public double getDuration() { return duration; }

    public boolean isValid() {
        return !android.text.TextUtils.isEmpty(imageUrl) && width > 0 && height > 0;
    }
}
