package app.timer.ui;

import android.view.View;

/**
 * Base class for click listeners.
 */
public abstract class ClickListenerBase implements View.OnClickListener {

}
