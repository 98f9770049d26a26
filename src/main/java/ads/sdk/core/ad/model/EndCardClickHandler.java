/*
 * Handles a click on a VAST end card. It runs the optional delegate listener, then the two
 * subclass hooks, then the optional event callback. It then opens a click-through page with
 * ACTION_VIEW. The page comes from the source's end card material first and falls back to the
 * source's own click-through URL. Touches are only recorded, never consumed, so the click still
 * reaches onClick(View).
 */
package ads.sdk.core.ad.model;

import adsdk.core.internal.component.model.event.EventCallback;

import ads.sdk.core.ad.model.vast.EndCardSource;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

/**
 * Click on a VAST end card: the subclass reports it, then the card's click-through page opens.
 */
public class EndCardClickHandler implements View.OnClickListener, View.OnTouchListener {
    public final String tag;
    public final EndCardSource source;
    public TouchEvent lastTouch;
    public EventCallback eventCallback;
    public View.OnClickListener clickHandler;

    public EndCardClickHandler(String tag, EndCardSource source) {
        this.tag = tag;
        this.source = source;
    }

    // an end card click handled by another click handler first, then told as an event
    public EndCardClickHandler(String tag, EventCallback eventCallback, View.OnClickListener clickHandler) {
        // Without a source, onClick(View) finds no URL and stops after the listeners and hooks.
        this(tag, (EndCardSource) null);
        this.eventCallback = eventCallback;
        this.clickHandler = clickHandler;
    }

    public void onClick() {
    }

    public void onEndcardAction() {
    }

    @Override
    public void onClick(View view) {
        // The delegate runs before the hooks and the event callback, so anything it changes is
        // already in place when they run.
        if (clickHandler != null) clickHandler.onClick(view);
        onClick();
        onEndcardAction();
        if (eventCallback != null) eventCallback.onEvent(tag, view);
        String url = null;
        if (source != null && source.getEndCardMaterial() != null) url = source.getEndCardMaterial().clickThroughUrl;
        // TextUtils.isEmpty treats null and "" alike, so a material URL of "" also falls back to
        // the source's URL.
        if (TextUtils.isEmpty(url) && source != null) url = source.clickThroughUrl;
        if (TextUtils.isEmpty(url)) return;
        // If no installed app handles the URL, the exception is swallowed; the click has already
        // been reported by then.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The view's context may not be an Activity, and starting an activity from such a
            // context needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        onTouch(new TouchEvent(event.getActionMasked(), event.getRawX(), event.getRawY(), event.getEventTime()));
        // Returning false leaves the event unconsumed, so the view still turns the touch into a
        // click.
        return false;
    }

    public void onTouch(TouchEvent touchEvent) {
        // Only the latest touch is kept; each new one overwrites it.
        lastTouch = touchEvent;
    }
}
