/*
 * Holds a view's size, whether it is shown, and what percent of its area is visible, as measured
 * by of().
 */
package ad.reward.view;

import android.graphics.Rect;
import android.view.View;

/** How much of a view shows on screen. */
public class ViewState {
    public final int width;
    public final int height;
    public final boolean shown;
    public final int visiblePercent;

    public ViewState(int width, int height, boolean shown, int visiblePercent) {
        this.width = width;
        this.height = height;
        this.shown = shown;
        this.visiblePercent = visiblePercent;
    }

    public static ViewState of(View view) {
        if (view == null) return new ViewState(0, 0, false, 0);
        Rect rect = new Rect();
        boolean shown = view.isShown() && view.getGlobalVisibleRect(rect);
        long area = (long) view.getWidth() * view.getHeight();
        // This is visible area over full area: e.g. 200x100 with a 200x50 visible rect gives
        // 100*10000/20000 = 50. Longs keep large views from overflowing, and a null, hidden or
        // zero-size view gives 0.
        int percent = area <= 0 || !shown ? 0 : (int) (100L * rect.width() * rect.height() / area);
        return new ViewState(view.getWidth(), view.getHeight(), shown, percent);
    }
}
