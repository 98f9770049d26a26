/*
 * Counts touch events and finger lifts on a web view once bindWebView installs it as the touch
 * listener. Both flags must be set before binding, since with both off nothing is installed.
 */
package sdk.ads.impl.core.reward.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

/** Counts the clicks and touches on a landing web view, when enabled. */
public class WebClickListener implements View.OnTouchListener {
    public final Context context;
    public boolean clickEnabled = true;
    public boolean touchEnabled = true;
    public int clicks;
    public int touches;

    public WebClickListener(Context context) {
        this.context = context;
    }

    public static WebClickListener create(Context context) {
        return new WebClickListener(context);
    }

    public void setClickEnabled(boolean enabled) {
        clickEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void bindWebView(WebView webView) {
        if (clickEnabled || touchEnabled) webView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event counts as a touch, so a tap with two moves adds 4 touches and 1 click.
        if (touchEnabled) touches++;
        if (clickEnabled && event.getActionMasked() == MotionEvent.ACTION_UP) clicks++;
        // Returning false leaves the event for the WebView itself to handle.
        return false;
    }
}
