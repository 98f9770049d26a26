package ad.sdk.core.component.common;

/**
 * Where the views of an ad sat on screen when it was clicked.
 */
public class ImageSpecs {

    public static class ImageSpec {
        public final int x;
        public final int y;
        public final int width;
        public final int height;

        public ImageSpec(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }
}
