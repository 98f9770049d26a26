/*
 * One-shot global layout listener: on the first layout pass after registration it turns off
 * fits-system-windows on the held view, hides the status bar through SystemUiHelper, then
 * unregisters itself.
 */
package app.hook;

import android.view.View;
import android.view.ViewTreeObserver;

public final class FitsWindowsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;

    public FitsWindowsLayoutListener(View view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        view.setFitsSystemWindows(false);
        SystemUiHelper.applyImmersive(view, false);
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
