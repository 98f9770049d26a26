/*
 * Plain holders for an app-open ad's media: a model with an image mode, an optional video and a
 * list of images, each image carrying a width and a height.
 */
package app.ads.sdk.component.model;

import java.util.ArrayList;
import java.util.List;

/** Ad material of the app-open ad screens. */
public class AdData {

    public static class AdModel {
        public int imageMode;
        public ImageData video;
        /**
         * Final and created empty, so callers add images to it rather than replace the list.
         */
        public final List<ImageData> imageList = new ArrayList<>();

        public int getImageMode() {
            return imageMode;
        }

        /**
         * Returns false for a null model as well as for one without a video.
         */
        public static boolean hasVideo(AdModel model) {
            return model != null && model.video != null;
        }

        public ImageData getVideo() {
            return video;
        }

        public List<ImageData> getImageList() {
            return imageList;
        }
    }

    public static class ImageData {
        public final int width;
        public final int height;

        public ImageData(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
