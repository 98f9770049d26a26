package ad.sdk.base.core.internal;

import android.graphics.Rect;
import android.view.View;

public class TimeUtil {
    /**
     * Whether the view is shown with at least minPercent of its area on screen; minSize is the
     * smallest width and height in pixels it must have.
     */
    public static boolean isViewVisible(View view, int minSize, int minPercent) {
        if (view == null || !view.isShown() || view.getWidth() < minSize || view.getHeight() < minSize) {
            return false;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) return false;
        long area = (long) view.getWidth() * view.getHeight();
        return area > 0 && (long) rect.width() * rect.height() * 100 >= area * minPercent;
    }
}
