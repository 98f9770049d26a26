/*
 * Carries layout, sizing, timing and retry settings for rendering an ad, assembled through the
 * nested Builder. A caller chains Builder setters and then calls build, whose constructor copies
 * every builder field into the new config. Anything left unset stays at the Java default: 0 for
 * numbers, false for autoPlay, null for styleName and extra.
 */
package ad.reward.sdk.core.view;

import ad.reward.sdk.base.api.AdRenderable;
import ad.sdk.core.component.common.ImageSpecs;

import android.util.SparseArray;

import org.json.JSONObject;

public class AdLayoutConfig implements AdRenderable {
    /**
     * Most fields are final and fixed at construction. imageSpecs, index, retryCount and extra are
     * not final and can still be changed on a built config.
     */
    public final boolean autoPlay;
    public final float heightRatio;
    public SparseArray<ImageSpecs.ImageSpec> imageSpecs;
    public int index;
    public final long showDelay;
    public final String styleName;
    public final float topPadding;
    public final long timeout;
    public final float widthRatio;
    public int retryCount;
    public final int displayMode;
    public final float leftPadding;
    public final int layoutType;
    public final int maxCount;
    public final int orientation;
    public JSONObject extra;

    /**
     * Copies references, not contents. imageSpecs and extra are the very objects the builder
     * holds, so later changes made through those objects appear in this config, and two configs
     * built from one builder share them.
     */
    public AdLayoutConfig(Builder builder) {
        this.widthRatio = builder.widthRatio;
        this.heightRatio = builder.heightRatio;
        this.leftPadding = builder.leftPadding;
        this.topPadding = builder.topPadding;
        this.showDelay = builder.showDelay;
        this.timeout = builder.timeout;
        this.orientation = builder.orientation;
        this.layoutType = builder.layoutType;
        this.displayMode = builder.displayMode;
        this.maxCount = builder.maxCount;
        this.styleName = builder.styleName;
        this.imageSpecs = builder.imageSpecs;
        this.autoPlay = builder.autoPlay;
        this.retryCount = builder.retryCount;
        this.extra = builder.extra;
        this.index = builder.index;
    }

    public static class Builder {
        public boolean autoPlay;
        public float heightRatio;
        /**
         * Starts as an empty array rather than null, so a config built without setImageSpecs still
         * has a usable imageSpecs. Passing null to setImageSpecs replaces it with null.
         */
        public SparseArray<ImageSpecs.ImageSpec> imageSpecs = new SparseArray();
        public int index = 0;
        public long showDelay;
        public String styleName;
        public float topPadding;
        public long timeout;
        public float widthRatio;
        public int retryCount;
        public int displayMode;
        public float leftPadding;
        public int layoutType;
        public int maxCount;
        public int orientation;
        public JSONObject extra;

        /**
         * Each setter stores its argument unchanged, with no range check, and returns this so
         * calls can be chained before build.
         */
        public Builder setWidthRatio(float widthRatio) {
            this.widthRatio = widthRatio;
            return this;
        }

        public Builder setHeightRatio(float heightRatio) {
            this.heightRatio = heightRatio;
            return this;
        }

        public Builder setLayoutType(int layoutType) {
            this.layoutType = layoutType;
            return this;
        }

        public Builder setShowDelay(long showDelay) {
            this.showDelay = showDelay;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setDisplayMode(int displayMode) {
            this.displayMode = displayMode;
            return this;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        public Builder setLeftPadding(float leftPadding) {
            this.leftPadding = leftPadding;
            return this;
        }

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setTopPadding(float topPadding) {
            this.topPadding = topPadding;
            return this;
        }

        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder setStyleName(String styleName) {
            this.styleName = styleName;
            return this;
        }

        public Builder setImageSpecs(SparseArray<ImageSpecs.ImageSpec> imageSpecs) {
            this.imageSpecs = imageSpecs;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setExtra(JSONObject extra) {
            this.extra = extra;
            return this;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        /**
         * Can be called more than once; each call makes a new config from the builder's current
         * values.
         */
        public AdLayoutConfig build() {
            return new AdLayoutConfig(this);
        }
    }
}
