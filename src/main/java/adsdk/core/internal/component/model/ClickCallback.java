package adsdk.core.internal.component.model;

import android.view.View;

/** Handles the click on an end card before the card's own action. */
public interface ClickCallback extends View.OnClickListener {
}
