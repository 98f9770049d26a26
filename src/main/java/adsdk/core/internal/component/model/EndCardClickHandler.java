package adsdk.core.internal.component.model;

import adsdk.core.internal.component.model.event.EventCallback;

import android.view.View;

/** A click on an end card: the click handler's work, then the end card's own action, then the event. */
public class EndCardClickHandler implements View.OnClickListener {
    public final String tag;
    public final EventCallback eventCallback;
    public final View.OnClickListener clickHandler;

    public EndCardClickHandler(String tag, EventCallback eventCallback, View.OnClickListener clickHandler) {
        this.tag = tag;
        this.eventCallback = eventCallback;
        this.clickHandler = clickHandler;
    }

    @Override
    public void onClick(View view) {
        if (clickHandler != null) clickHandler.onClick(view);
        onEndcardAction();
        if (eventCallback != null) eventCallback.onEvent(tag, view);
    }

    public void onEndcardAction() {
    }
}
