/*
 * System UI visibility listener whose callback does nothing; setting it replaces any earlier
 * listener on the view.
 */
package app.hook;

import android.view.View;

public final class VisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    @Override
    public void onSystemUiVisibilityChange(int visibility) {}
}
