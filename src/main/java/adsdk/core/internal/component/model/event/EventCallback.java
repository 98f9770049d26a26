package adsdk.core.internal.component.model.event;

import android.view.View;

/** Told of an event on an end card, under its tag. */
public interface EventCallback {
    void onEvent(String tag, View view);
}
