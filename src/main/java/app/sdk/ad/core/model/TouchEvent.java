package app.sdk.ad.core.model;

import android.view.View;

/** Handles both the touch and the click on an ad's view. */
public interface TouchEvent extends View.OnClickListener, View.OnTouchListener {
}
