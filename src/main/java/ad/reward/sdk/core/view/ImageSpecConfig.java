package ad.reward.sdk.core.view;

/** Click areas of a rendered ad. */
public class ImageSpecConfig {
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
